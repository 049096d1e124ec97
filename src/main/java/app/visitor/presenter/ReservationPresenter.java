/*
 * Drives the reservation-approval screen. It reads the logged-in user, calls the door-access and
 * visitor APIs with that user's ruid, and turns each HTTP callback into a call on ReservationView.
 * The two fetches and the commit are independent asynchronous requests that share only the view
 * field. onDestroy nulls the view, and each callback checks it first, so responses that arrive
 * after the screen is gone are dropped. Nothing is requested when no user is logged in.
 */
package app.visitor.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bo.reservation.CheckReservationBO;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.VisitorApi;
import app.client.core.http.callback.HttpCallback;
import app.visitor.contract.ReservationContract;
import lib.core.app.module.visitor.contract.ReservationView;

import java.util.List;

public class ReservationPresenter implements ReservationContract {
    /**
     * Cleared by onDestroy; callbacks test it for null before touching the screen.
     */
    public ReservationView view;
    public VisitorApi service;
    public DoorAccessApi doorApi;
    public Context context;

    public ReservationPresenter(Activity context, ReservationView view) {
        this.context = context;
        this.view = view;
        service = VisitorApi.getInstance();
        doorApi = DoorAccessApi.getInstance();
    }

    /**
     * Loads the door channels the user may authorize for one house. The data of a success response
     * is parsed as a JSON array of DoorChannel and handed to the view, and every other outcome
     * ends in showFetchError.
     */
    @Override
    public void fetchDoorChannels(String communityId, String houseId) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        final String ruid = user.getRuid();
        doorApi.getAuthDoorChannel(ruid, communityId, houseId, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    // A null error means the body could not be read as a ResponseBean, so a
                    // generic string resource is shown instead.
                    message = view.getContextInstance().getString(R.string.get_failure);
                }
                view.showFetchError(message);
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                ResponseBean mResponse = ResponseBean.get(result);
                if (mResponse == null) {
                    // Passing null routes an unparseable body through the same failure path, with
                    // the generic message.
                    onFailure(null);
                } else {
                    if (mResponse.isSuccess()) {
                        List<DoorChannel> channels = JSON.parseArray(mResponse.getData(), DoorChannel.class);
                        view.showDoorChannels(channels);
                    } else {
                        // Wrapping the server message in an Exception lets onFailure show it.
                        onFailure(new Exception(mResponse.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Submits approval of a reservation and shows a committing message while the request runs.
     * dismissAll follows a network failure, a success and a server error; when the body cannot be
     * read, onSuccess returns without touching the view.
     */
    @Override
    public void commitReservation(String rsvpId, int vtId, String houseId, String buildId, long begin,
                                  String mobiles, Integer count, boolean isFace, List<DoorChannelAuth> auths) {
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        final String ruid = user.getRuid();
        // houseId must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // for anything else, after the committing message is already shown and before any request
        // is sent.
        service.approveReservation(ruid, rsvpId, Integer.parseInt(houseId), vtId,
                begin, buildId, mobiles, count, isFace, auths, new HttpCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        if (view == null) return;
                        // Network failures show a fixed commit-failure string rather than the
                        // exception text.
                        view.showCommitError(view.getContextInstance().getString(R.string.commit_failure));
                        view.dismissAll();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (view == null) return;
                        ResponseBean mResponse = ResponseBean.get(result);
                        if (mResponse == null) return;
                        // Status codes 66 and 88 take the result path too, but only a real success
                        // has its data parsed into CheckReservationBO. For those two codes the
                        // view receives the server message with a null bo.
                        if (mResponse.isSuccess() || mResponse.getStatusCode() == 66
                                || mResponse.getStatusCode() == 88) {
                            CheckReservationBO bo = null;
                            if (mResponse.isSuccess()) {
                                bo = CheckReservationBO.get(mResponse.getData());
                            }
                            view.showReservationResult(mResponse.getMessage(), bo);
                        } else {
                            view.showCommitError(mResponse.getMessage());
                        }
                        view.dismissAll();
                    }
                });
    }

    /**
     * Loads the visitor configuration for the user's ruid and punit. Success data is parsed as one
     * VisitorConfig object, and failures follow the same message fallback as fetchDoorChannels.
     */
    @Override
    public void fetchVisitorConfig() {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        service.getVisitorConfig(user.getRuid(), user.getPunitId(), new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = view.getContextInstance().getString(R.string.get_failure);
                }
                view.showConfigError(message);
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                ResponseBean mResponse = ResponseBean.get(result);
                if (mResponse == null) {
                    onFailure(null);
                } else {
                    if (mResponse.isSuccess()) {
                        VisitorConfig payload = JSON.parseObject(mResponse.getData(), VisitorConfig.class);
                        view.showVisitorConfig(payload);
                    } else {
                        onFailure(new Exception(mResponse.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Detaches the view; pending callbacks then return early.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
