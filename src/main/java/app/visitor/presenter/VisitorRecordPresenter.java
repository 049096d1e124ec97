/*
 * Backs a visitor registration form. It loads the authorized door channels and the visitor
 * configuration, then commits a visitor record, with an optional file, through addVisitor. All
 * three requests read the logged-in user and report through VisitorRecordView. Each callback
 * checks the view first, and onDestroy clears it so that late responses are ignored. Door channel
 * fetches and commits show a progress message that is dismissed on each outcome reaching the view.
 * The config fetch uses showLoading and onConfigLoaded instead.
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
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.VisitorApi;
import app.client.core.http.callback.HttpCallback;
import app.visitor.contract.VisitorRecordContract;
import app.visitor.contract.VisitorRecordView;

import java.io.File;
import java.util.List;

public class VisitorRecordPresenter implements VisitorRecordContract {
    public VisitorRecordView view;
    public VisitorApi service;
    public DoorAccessApi doorApi;
    public Context context;

    public VisitorRecordPresenter(Activity context, VisitorRecordView view) {
        this.context = context;
        this.view = view;
        service = VisitorApi.getInstance();
        doorApi = DoorAccessApi.getInstance();
    }

    /**
     * Loads the door channels for the house and parses a success into a DoorChannel array. Any
     * failure, including an unreadable body or a server error routed through onFailure, shows a
     * message and dismisses the progress.
     */
    @Override
    public void fetchDoorChannels(String communityId, String houseId) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        // The getting message appears only after the view and user checks pass, so an early return
        // leaves no dialog to dismiss.
        view.showMessage(view.getContextInstance().getString(R.string.geting));
        final String ruid = user.getRuid();
        doorApi.getAuthDoorChannel(ruid, communityId, houseId, new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                if (view == null) return;
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = view.getContextInstance().getString(R.string.get_failure);
                }
                view.showFetchError(message);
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
                        List<DoorChannel> channels = JSON.parseArray(mResponse.getData(), DoorChannel.class);
                        view.showDoorChannels(channels);
                        view.dismissAll();
                    } else {
                        onFailure(new Exception(mResponse.getMessage()));
                    }
                }
            }
        });
    }


    /**
     * Takes the form fields as strings and sends them with the user's ruid and punitId. peoplecnt
     * must be a decimal integer string, because Integer.valueOf throws NumberFormatException
     * otherwise, after the committing message has already been shown. file may be null and is
     * handed to addVisitor as given.
     */
    @Override
    public void commitRecord(String vplatenum, String vname, String mobile, String peoplecnt,
                             String houseId, String compId, int vtId, String begin, String end,
                             int count, boolean isFace, List<DoorChannelAuth> auths, File file) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        } else {
            String ruid = user.getRuid();
            String punitId = user.getPunitId();
            view.showMessage(view.getContextInstance().getString(R.string.committing));
            service.addVisitor(ruid, punitId, vplatenum, vname, mobile, Integer.valueOf(peoplecnt),
                    houseId, compId, vtId, begin, end, count, isFace, auths, file,
                    new HttpCallback() {
                        @Override
                        public void onFailure(Exception ex) {
                            if (view == null) return;
                            // Network failures show a fixed commit-failure string from the stored
                            // context.
                            view.showCommitError(context.getString(R.string.commit_failure));
                            view.dismissAll();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (view == null) return;
                            ResponseBean mResponse = ResponseBean.get(result);
                            if (mResponse == null) {
                                // An unreadable body is treated as a network failure.
                                onFailure(null);
                            } else {
                                // Status code 88 takes the success path, so its data is parsed as
                                // a VisitorRecordResult; dismissAll follows either branch.
                                if (mResponse.isSuccess() || mResponse.getStatusCode() == 88) {
                                    VisitorRecordResult bo = JSON.parseObject(mResponse.getData(), VisitorRecordResult.class);
                                    view.showRecordResult(bo);
                                } else {
                                    view.showCommitError(mResponse.getMessage());
                                }
                                view.dismissAll();
                            }
                        }
                    });
        }
    }

    /**
     * Calls showLoading before requesting the configuration. On success the parsed VisitorConfig
     * is shown first and onConfigLoaded is called after it. Failures go to showConfigError with
     * the server message or a generic one.
     */
    @Override
    public void fetchVisitorConfig() {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        view.showLoading();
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
                        // Runs only on success, and after showVisitorConfig has returned.
                        view.onConfigLoaded();
                    } else {
                        onFailure(new Exception(mResponse.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Detaches the view; in-flight callbacks then return early.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
