/*
 * Loads recharge data for a given burId and the logged-in user: the balance list and a paged
 * recharge record. Each method may show a "getting" progress message and calls BillApi
 * asynchronously with the property and user ids. The callback parses the response data into
 * RechargeBalance beans or a single RechargeRecord. Balance errors go to showError and record
 * errors go to showRecordError. Both callbacks do nothing if the view field is null.
 */
package app.property.recharge;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.property.RechargeBalance;
import com.syvofen.tenet.bean.property.RechargeRecord;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.BillApi;
import app.property.recharge.view.RechargeCallback;
import app.property.recharge.view.RechargeView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class RechargePresenter implements RechargeCallback {

    public RechargeView view;

    public BillApi api;

    public RechargePresenter(RechargeView view) {
        this.view = view;
        api = BillApi.getInstance();
    }

    @Override
    public void loadBalances(String burId) {
        if (view == null) {
            return;
        }

        // 获取登录会员对象
        User user = App.getInstance().getLoginUser();
        // A missing user ends the call silently, with no progress message and no error shown.
        if (user == null) {
            return;
        }

        view.showMessage(view.getContextInstance().getString(R.string.geting));
        String puId = user.getPunitId();
        String ruId = user.getRuid();

        // BillApi takes the property id first, then the user id and burId.
        api.getPunitFeeRechargeBalanceList(puId, ruId, burId, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) {
                    return;
                }
                view.dismissAll();
                // Whatever the cause, the same get_failure text is shown; the exception's message
                // is not used.
                view.showError(view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }

                ResponseBean response = ResponseBean.get(result);
                if (response == null) {
                    onError(null);
                    return;
                }

                if (response.isSuccess()) {
                    List<RechargeBalance> list = JSON.parseArray(response.getData(), RechargeBalance.class);
                    // If a successful response's data does not parse into a list, it is treated as
                    // a failure: dialogs are dismissed and get_failure is shown.
                    if (list != null) {
                        view.showBalances(list);
                    } else {
                        onError(null);
                    }
                } else {
                    view.showError(response.getMessage());
                    view.dismissAll();
                }
            }
        });

    }

    @Override
    public void loadRecharge(String burId, int termId, int page, boolean isShowAll) {
        if (view == null) {
            return;
        }

        // 获取登录会员对象
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }

        // isShowAll decides both whether the progress message is shown and whether dismissAll runs
        // later, so a call with false leaves any open dialog alone.
        if (isShowAll) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
        String puId = user.getPunitId();
        String ruId = user.getRuid();
        api.getPunitFeeRechargeLogList(puId, ruId, burId, termId, page, new HttpCallback() {
            @Override
            public void onError(Exception e) {
                if (view == null) {
                    return;
                }

                if (isShowAll) {
                    view.dismissAll();
                }
                view.showRecordError(view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                ResponseBean response = ResponseBean.get(result);
                if (response == null) {
                    onError(null);
                    return;
                }

                if (response.isSuccess()) {
                    // The record data is a single JSON object, so parseObject is used rather than
                    // parseArray.
                    RechargeRecord record = JSON.parseObject(response.getData(), RechargeRecord.class);
                    if (record != null) {
                        view.showRecord(record);
                        if (isShowAll) {
                            view.dismissAll();
                        }
                    } else {
                        // A null record is handled as a failure, which shows get_failure in the
                        // record error area.
                        onError(null);
                    }
                } else {
                    // A server failure shows the server's own message rather than get_failure.
                    view.showRecordError(response.getMessage());
                    if (isShowAll) {
                        view.dismissAll();
                    }
                }
            }
        });

    }

}
