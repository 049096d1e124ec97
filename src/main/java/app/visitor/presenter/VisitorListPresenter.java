/*
 * Loads pages of visitor reservations for the logged-in user, submits a decision on one, and
 * fetches the houses of a reservation's unit, reporting results to a ReservationListView. Each
 * method returns early once onDestroy has cleared the view, and each callback checks the view
 * again, so late replies are dropped. Requests carry the user's ruid, and replies go through
 * ResponseBean.get, with fastjson reading the data part. submitReservation and loadHouseList
 * follow the same steps as in VisitorDetailPresenter, including its status-code and dismiss rules.
 */
package app.visitor.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.visitor.VisitorReservation;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.VisitorApi;
import app.util2.StringUtils2;
import app.core.main.module.visitor.contract.ReservationListPresenter;
import app.main.core.module.visitor.contract.ReservationListView;
import app.client.core.http.callback.HttpCallback;

import java.util.List;

/**
 * The type Visitor list presenter.
 */
public class VisitorListPresenter implements ReservationListPresenter {
    /**
     * Cleared by onDestroy; checked before every use, including inside callbacks.
     */
    public ReservationListView view;
    public VisitorApi remoteData;

    /**
     * Instantiates a new Visitor list presenter.
     *
     * @param view the view
     */
    public VisitorListPresenter(ReservationListView view) {
        this.view = view;
        remoteData = VisitorApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadVisitorList(int page, final boolean showProgress) {
        if (view == null) {
            return;
        }
        //获取当前登录用户
        User user = App.getInstance().getLoginUser();
        // Unlike the other two methods, this one reports a missing user to the view as a load
        // error instead of returning silently.
        if (user == null) {
            view.showLoadError(view.getContextInstance().getString(R.string.get_failure));
            return;
        }
        // showProgress pairs the message shown here with the dismissAll calls in the callback, so
        // a silent refresh neither shows nor dismisses it.
        if (showProgress) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
        String rUid = user.getRuid();
        // This method keeps no page state; the caller supplies each page number, and it is passed
        // through unchanged.
        remoteData.getVisitorReservationList(rUid, page, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                if (showProgress) {
                    view.dismissAll();
                }
                // Any failure, including an unreadable reply routed here with null, shows the
                // generic text rather than the exception's message.
                view.showLoadError(view.getContextInstance().getString(R.string.get_failure));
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
                    // The data part is parsed as a JSON array, and the list goes to the view as it
                    // is, with no merging of earlier pages here.
                    List<VisitorReservation> reservationList = JSON.parseArray(responseBean.getData(), VisitorReservation.class);
                    view.showVisitorList(reservationList);
                } else {
                    // A server error reuses showLoadError and shows the server's own message.
                    view.showLoadError(responseBean.getMessage());
                }
                if (showProgress) {
                    view.dismissAll();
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
        // Progress is shown unconditionally here, unlike in loadVisitorList.
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        String rUid = user.getRuid();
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
                // Codes 66 and 88 count as success, and a non-empty server message is preferred
                // over the fixed fallback text; for example, isSuccess false with code 88 and
                // message "x" shows "x" as a result, not as an error.
                if (responseBean.isSuccess() || responseBean.getStatusCode() == 66 || responseBean.getStatusCode() == 88) {
                    view.showSubmitResult(!StringUtils2.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : "提交成功", null, null);
                } else {
                    view.showSubmitError(responseBean.getMessage());
                }
                // dismissAll follows both branches, so the committing message is cleared whatever
                // the server answered.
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
        // getPunitId is concatenated with an empty string so it is sent as text.
        remoteData.getAuthInfo(rUid, reservation.getPunitId() + "", new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // On failure the message is dismissed first; on success the list is shown first
                // and dismissed after.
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
                    // The reservation, captured as final, is passed back with the parsed houses so
                    // the view knows which reservation they belong to.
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
