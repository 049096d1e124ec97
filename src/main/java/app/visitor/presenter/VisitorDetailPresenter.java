/*
 * Loads one visitor reservation, submits a decision on it, and fetches the houses tied to its
 * unit, reporting each step to a VisitorDetailView. Every request is sent with the logged-in
 * user's ruid, and it is skipped when there is no view or no user. onDestroy clears the view and
 * every callback checks it first, so replies that arrive after the screen is closed are dropped.
 * Replies are parsed with ResponseBean.get, and fastjson reads their data part.
 */
package app.visitor.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.visitor.VisitorReservation;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.VisitorApi;
import app.util2.StringUtils2;
import app.main.core.module.visitor.contract.VisitorDetailContract;
import app.main.core.module.visitor.contract.VisitorDetailView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

/**
 * The type Visitor detail presenter.
 */
public class VisitorDetailPresenter implements VisitorDetailContract {
    /**
     * Set to null by onDestroy; after that, later calls and pending callbacks return at once.
     */
    public VisitorDetailView view;
    public DoorAccessApi localData;
    public VisitorApi remoteData;

    /**
     * Instantiates a new Visitor detail presenter.
     *
     * @param view the view
     */
    public VisitorDetailPresenter(VisitorDetailView view) {
        this.view = view;
        // Both sources are singletons fetched once per presenter.
        localData = DoorAccessApi.getInstance();
        remoteData = VisitorApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadReservation(String keyNo, final int operation) {
        // Guards against a call after onDestroy, before any user lookup or loading indicator.
        if (view == null) {
            return;
        }
        //获取当前登录用户
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        // The loading indicator is shown only after both guards pass, so an early return leaves
        // nothing on screen to hide.
        view.showLoading();
        String rUid = user.getRuid();
        remoteData.getVisitorReservationById(rUid, keyNo, operation, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // The exception's text is shown when there is one; a null exception, as passed
                // from onSuccess for an unreadable reply, falls back to the generic failure
                // string.
                view.showLoadError(e != null ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    // An unparsable reply is routed through onFailure so it is reported the same
                    // way as a network error.
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    VisitorReservation reservation = JSON.parseObject(responseBean.getData(), VisitorReservation.class);
                    view.showReservation(reservation);
                    // hideLoading is called only on this success path, after the reservation has
                    // been shown.
                    view.hideLoading();
                } else {
                    // The server message is wrapped in an exception so that onFailure shows it
                    // instead of the generic text.
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void submitReservation(String ruid, int status, String remark) {
        if (view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        // Progress text is shown before sending; once the view check passes, both reply paths end
        // with dismissAll.
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        String rUid = user.getRuid();
        // Sends the user's rUid, the reservation's ruid argument, the chosen status and the remark
        // in one call.
        remoteData.rejectReservation(rUid, ruid, status, remark, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showSubmitError(view.getContextInstance().getString(R.string.commit_failure));
                view.dismissAll();
            }

            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                // Status codes 66 and 88 are handled exactly like success. The server message is
                // shown if it is non-empty, otherwise a fixed fallback text; for example, code 66
                // with an empty message shows the fallback.
                if (responseBean.isSuccess() || responseBean.getStatusCode() == 66 || responseBean.getStatusCode() == 88) {
                    view.showSubmitResult(!StringUtils2.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : "提交成功", null, null);
                } else {
                    view.showSubmitError(responseBean.getMessage());
                }
                // Runs after either branch so the committing message is cleared on success and on
                // a server error alike.
                view.dismissAll();
            }
        });
    }

    @Override
    public void loadHouseList(final VisitorReservation reservation) {
        if (view == null) {
            return;
        }
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        String rUid = user.getRuid();
        // The unit id is turned into a string by concatenation before it is sent.
        remoteData.getAuthInfo(rUid, reservation.getPunitId() + "", new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // The progress message is dismissed before the error is shown here, but only after
                // the list is shown on success.
                view.dismissAll();
                view.showHouseListError(view.getContextInstance().getString(R.string.commit_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    // data is parsed as a JSON array of houses, and the reservation passed in is
                    // handed back with it so the view can pair the two.
                    List<NewHouseBean.House> houseList = JSON.parseArray(responseBean.getData(), NewHouseBean.House.class);
                    view.showHouseList(reservation, houseList);
                } else {
                    view.showHouseListError(responseBean.getMessage());
                }
                view.dismissAll();
            }
        });
    }

}
