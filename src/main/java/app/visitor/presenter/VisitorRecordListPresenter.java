/*
 * Loads the user's visitor records page by page and, for a chosen record, the houses the user is
 * authorized for. Both requests use the logged-in user's ruid and punitId and report through
 * VisitorRecordListView. Callbacks check the view for null before using it. Failure messages fall
 * back to a generic string when the response body cannot be read.
 */
package app.visitor.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.visitor.VisitorRecord;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.VisitorApi;
import app.client.core.http.callback.HttpCallback;
import app.visitor.contract.VisitorRecordListContract;
import app.main.core.module.visitor.contract.VisitorRecordListView;

import java.util.List;

public class VisitorRecordListPresenter implements VisitorRecordListContract {
    public VisitorRecordListView view;
    public VisitorApi service;

    public VisitorRecordListPresenter(VisitorRecordListView view) {
        this.view = view;
        service = VisitorApi.getInstance();
    }

    /**
     * showLoading decides both whether a progress message is shown and whether dismissAll is
     * called afterwards. A silent refresh, with showLoading false, therefore never dismisses a
     * dialog it did not open. pageIndex is passed unchanged to getAuthLogList.
     */
    @Override
    public void loadRecords(final boolean showLoading, int pageIndex) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        if (showLoading) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
        service.getAuthLogList(user.getRuid(), user.getPunitId(), pageIndex, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;

                if (showLoading) {
                    // The loading message is dismissed before the error is shown.
                    view.dismissAll();
                }
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = view.getContextInstance().getString(R.string.get_failure);
                }
                view.showFetchError(message);


            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                ResponseBean mResponse = ResponseBean.get(result);
                if (mResponse == null) {
                    // A null ResponseBean means the body could not be parsed, and it is reported
                    // with the generic failure text.
                    onFailure(null);
                } else {
                    if (mResponse.isSuccess()) {
                        List<VisitorRecord> records = JSON.parseArray(mResponse.getData(), VisitorRecord.class);
                        view.showRecords(records);
                        if (showLoading) {
                            view.dismissAll();
                        }
                    } else {
                        // Server-side errors reuse onFailure, which also dismisses the message
                        // when showLoading was true.
                        onFailure(new Exception(mResponse.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Fetches the authorized houses and returns them together with the record that was passed in,
     * so the view gets the list paired with its record. The getting message is shown whenever a
     * user is logged in, and it is dismissed on every outcome that reaches the view.
     */
    @Override
    public void loadHousesForRecord(final VisitorRecord record) {
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        final String ruid = user.getRuid();
        final String punitId = user.getPunitId();
        view.showMessage(view.getContextInstance().getString(R.string.geting));
        service.getAuthInfo(ruid, punitId, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = view.getContextInstance().getString(R.string.get_failure);
                }
                view.showHouseError(message);
                view.dismissAll();
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                ResponseBean mResponse = ResponseBean.get(result);
                if (mResponse == null) {
                    onFailure(null);
                } else {
                    if (mResponse.isSuccess()) {
                        // Success data is parsed as a JSON array of NewHouseBean.House.
                        List<NewHouseBean.House> houses = JSON.parseArray(mResponse.getData(), NewHouseBean.House.class);
                        view.showHousesForRecord(record, houses);
                        view.dismissAll();
                    } else {
                        onFailure(new Exception(mResponse.getMessage()));
                    }
                }
            }
        });
    }
}
