/*
 * Loads a page of bills for a given id through the callback-based BillApi and pushes the results
 * to a BillListView. The view reference is the shared state: onDestroy sets it to null, and both
 * callbacks check it first, so responses that arrive after teardown are dropped. When showLoading
 * is set, a waiting message is shown before the request. It is dismissed after a successful
 * response, after an error response and after a failure.
 */
package app.torlelix.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.TorleLixBillBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.BillApi;
import app.client.core.http.callback.HttpCallback;
import app.torlelix.contract.BillListPresenter;
import app.torlelix.contract.BillListView;

import java.util.List;

public class BillListPresenterImpl implements BillListPresenter {
    public BillListView view;
    public BillApi repository;

    public BillListPresenterImpl(BillListView view) {
        this.view = view;
        repository = BillApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadBills(String burId, int startIndex, boolean showLoading) {
        if (view == null) {
            return;
        }
        // Without a logged-in user there is no ruid to send, so the failure string is shown and no
        // request is made. No loading message has been shown at this point, so none needs
        // dismissing.
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            view.showError(view.getContextInstance().getString(R.string.get_failure));
            return;
        }

        if (showLoading) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }

        String ruid = user.getRuid();
        repository.getPunitBillOnlinePayList(burId, ruid, startIndex, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }

                if (showLoading) {
                    view.dismissAll();
                }

                view.showError(view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onResponse(String response) {
                if (view == null) {
                    return;
                }
                // An unparseable response is routed through onFailure, which dismisses the loading
                // message itself. The early return keeps the dismiss at the end of this method
                // from running a second time.
                ResponseBean bean = ResponseBean.get(response);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    // On success, data holds a JSON array that is parsed into Bill objects. A
                    // business error, where isSuccess is false, shows the server's message
                    // instead.
                    List<TorleLixBillBean.Bill> bills = JSON.parseArray(bean.getData(), TorleLixBillBean.Bill.class);
                    view.showBills(bills);
                } else {
                    view.showError(bean.getMessage());
                }

                if (showLoading) {
                    view.dismissAll();
                }
            }
        });
    }
}
