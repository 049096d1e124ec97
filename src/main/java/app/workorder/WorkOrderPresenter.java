/*
 * Loads the data a work-order edit screen needs, with one request per WorkOrderCallback hook:
 * onStart fetches unpaid job fees, onFinish fetches the house list, and onError fetches the
 * job-opening edit data. Each hook does nothing without a view or a logged-in user. Each reply is
 * unwrapped with ResponseBean before its data is parsed with fastjson. An unreadable reply is
 * treated like a network failure by calling the callback's own onFailure with null.
 */
package app.workorder;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.UnpaidFeeBean;
import com.syvofen.tenet.bean.WorkOrderEditData;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PropertyApi;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import app.workorder.view.WorkOrderCallback;
import app.workorder.view.WorkOrderEditView;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderPresenter implements WorkOrderCallback {
    public WorkOrderEditView view;
    public PropertyApi model;
    public PunitApi repository;

    public WorkOrderPresenter(WorkOrderEditView view) {
        this.view = view;
        this.model = PropertyApi.getInstance();
        this.repository = PunitApi.getInstance();
    }

    @Override
    public void onStart() {
        if (view == null) {
            return;
        }
        User loginUser = App.getInstance().getLoginUser();
        if (loginUser == null) {
            return;
        }
        // Failures, unreadable replies and unsuccessful responses are all silent here; only a
        // successful reply reaches the view.
        model.getUnpaidFee(loginUser.getRuid(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(result);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    UnpaidFeeBean.Data data = JSON.parseObject(responseBean.getData(), UnpaidFeeBean.Data.class);
                    List jobFee = new ArrayList<>();
                    // When data is null the view still gets a call, with an empty list.
                    if (data != null) {
                        jobFee = data.jobFee;
                    }
                    view.showJobFees(jobFee);
                }
            }
        });
    }

    @Override
    public void onFinish() {
        if (view == null) {
            return;
        }
        User loginUser = App.getInstance().getLoginUser();
        if (loginUser == null) {
            return;
        }
        // The R.string.geting message is shown before the request, and dismissAll runs on every
        // failure and on every parsed reply, successful or not.
        view.showMessage(view.getContextInstance().getString(R.string.geting));
        repository.getHouseList(loginUser.getPunitId(), loginUser.getRuid(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showError("");
                view.dismissAll();
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(result);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    // The data field is parsed as a JSON array of HouseBean entries.
                    List<HouseBean> houseList = JSON.parseArray(responseBean.getData(), HouseBean.class);
                    view.showHouses(houseList);
                } else {
                    view.showError(responseBean.getMessage());
                }
                view.dismissAll();
            }
        });
    }

    @Override
    public void onError() {
        if (view == null) {
            return;
        }
        User loginUser = App.getInstance().getLoginUser();
        if (loginUser == null) {
            return;
        }
        // Here a failure first closes the view's dialogs and then shows R.string.get_failure
        // through showMessage2.
        view.showMessage(view.getContextInstance().getString(R.string.geting));
        String punitId = loginUser.getPunitId();
        model.getJobOpens(punitId, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.dismissAll();
                view.showMessage2(view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(result);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }

                if (responseBean.isSuccess()) {
                    WorkOrderEditData data = JSON.parseObject(responseBean.getData(), WorkOrderEditData.class);
                    // A successful reply whose data parses to null is handled as a failure, so the
                    // user sees the get_failure message.
                    if (data != null) {
                        view.showEditData(data);
                    } else {
                        onFailure(null);
                    }
                } else {
                    view.showMessage2(responseBean.getMessage());
                    view.dismissAll();
                }
            }
        });
    }
}
