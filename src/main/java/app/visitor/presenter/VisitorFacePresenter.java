/*
 * Registers a visitor, optionally with a face photo, and loads the door channels and visitor
 * configuration the registration form needs. commitVisitor decides how to get the photo. A
 * non-blank faceImg is loaded through Glide, written to a PNG in the image cache directory and
 * passed as a File to doSubmitRecord. A blank one, or a failed load, submits with no file.
 * doSubmitRecord then calls addVisitor with the logged-in user's ruid and punitId and reports the
 * outcome to VisitorFaceView. onDestroy nulls the view so that callbacks arriving afterwards stop
 * early.
 */
package app.visitor.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bean.visitor.VisitorRecord;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.VisitorApi;
import app.client.core.http.callback.HttpCallback;
import app.rtccall.thread.MainThreadRunner;
import app.storage.CacheManager;
import app.util2.BitmapUtils;
import app.util.TimeTextUtil;
import app.visitor.contract.VisitorFaceContract;
import app.main.core.module.visitor.contract.VisitorFaceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

/**
 * 人脸识别登记的presenter
 */
public class VisitorFacePresenter implements VisitorFaceContract {
    /**
     * Set to null by onDestroy; the callbacks and doSubmitRecord check it before use.
     */
    public VisitorFaceView view;
    public VisitorApi service;
    public DoorAccessApi doorApi;
    /**
     * Activity used for Glide, for the cache directory and for string lookups in doSubmitRecord's
     * failure path.
     */
    public Context context;

    public VisitorFacePresenter(Activity context, VisitorFaceView view) {
        this.context = context;
        this.view = view;
        service = VisitorApi.getInstance();
        doorApi = DoorAccessApi.getInstance();
    }

    /**
     * Returns early only when no user is logged in. The view is checked later, inside
     * doSubmitRecord, so a Glide load that finishes after onDestroy ends without any submission.
     */
    @Override
    public void commitVisitor(VisitorRecord record, String houseId, String communityId,
                              String begin, String end, int count, boolean isFace,
                              List<DoorChannelAuth> auths) {
        if (App.getInstance().getLoginUser() == null) return;
        String faceImg = record.getFaceImg();
        if (!TimeTextUtil.isBlankText(faceImg)) {
            // load the face image as an original-size bitmap, then submit it as a file
            Glide.with(context).asBitmap().load(faceImg)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                // The file name is the current time in milliseconds plus .png,
                                // placed in the cache directory returned for this context.
                                String saveImagePath = CacheManager.getImageCacheDir(context) + "/"
                                        + System.currentTimeMillis() + ".png";
                                File imageFile = BitmapUtils.saveBitmap(context, resource, saveImagePath);
                                // Submission goes ahead only if the bitmap was actually written.
                                // When the resource is null or saving fails, nothing is submitted
                                // and the view gets no message.
                                if (imageFile != null && imageFile.exists()) {
                                    // The upload is started through MainThreadRunner rather than
                                    // directly from this Glide callback.
                                    MainThreadRunner.post(() -> doSubmitRecord(imageFile, record, houseId, communityId,
                                            begin, end, count, isFace, auths));
                                }
                            }
                            // Returning false leaves Glide's normal handling of the result in
                            // place.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed image load does not block registration: the record is
                            // submitted without a face file.
                            MainThreadRunner.post(() -> doSubmitRecord(null, record, houseId, communityId,
                                    begin, end, count, isFace, auths));
                            return false;
                        }
                    }).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            // A blank faceImg skips Glide and submits right away on the current thread.
            doSubmitRecord(null, record, houseId, communityId, begin,
                    end, count, isFace, auths);
        }
    }

    /**
     * Sends the visitor to addVisitor. Plate, name, mobile, people count and visitor type come
     * from the record, and the rest comes from the caller; imageFile may be null. It needs a live
     * view and a logged-in user, and otherwise returns without sending.
     */
    public final void doSubmitRecord(File imageFile, VisitorRecord record, String houseId,
                                     String communityId, String begin, String end,
                                     int count, boolean isFace, List<DoorChannelAuth> auths) {
        if (view == null) return;
        User user = App.getInstance().getLoginUser();
        if (user == null) return;
        final String ruid = user.getRuid();
        final String punitId = user.getPunitId();
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        service.addVisitor(ruid, punitId, record.getVplateNum(), record.getVname(), record.getVmobile(), record.getPeopleNum(),
                houseId, communityId, record.getVtId(), begin, end, count, isFace, auths, imageFile,
                new HttpCallback() {
                    @Override
                    public void onFailure(Exception ex) {
                        if (view == null) return;
                        // Network failures show a fixed commit-failure string from the stored
                        // context, not the exception text.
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
                            // Status code 88 is handled like success: its data is parsed as a
                            // VisitorRecordResult and shown. dismissAll runs in both branches.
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

    /**
     * Loads the authorized door channels for a house. Unlike the other fetches, a non-success
     * response goes straight to showFetchError with the server message.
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
                    message = view.getContextInstance().getString(R.string.get_failure);
                }
                view.showFetchError(message);
            }

            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                ResponseBean mResponse = ResponseBean.get(result);
                if (mResponse == null) {
                    onFailure(null);
                } else {
                    if (mResponse.isSuccess()) {

                        // A null data field is replaced with an empty string before parseArray is
                        // called.
                        if (mResponse.getData() == null) {
                            mResponse.setData("");
                        }
                        List<DoorChannel> channels = JSON.parseArray(mResponse.getData(), DoorChannel.class);
                        view.showDoorChannels(channels);
                    } else {
                        view.showFetchError(mResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Loads the visitor configuration. A null error, which comes from an unreadable body, falls
     * back to the generic get-failure string.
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
     * Detaches the view so that callbacks, including a delayed doSubmitRecord, return early.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
