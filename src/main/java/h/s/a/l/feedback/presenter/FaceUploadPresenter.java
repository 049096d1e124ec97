/*
 * Sends a user's face photo to the server and tells the attached FaceUploadView whether it was
 * approved, rejected or failed. uploadFace posts the photo through UploadManager as a multipart
 * item, with the identifiers in a JSON string. updateFace sends the photo through the
 * registered-user update call on an io thread, bound to the view's lifecycle. Both paths read a
 * picState from the reply, where 1 means approval and -1 means rejection. The view field is the
 * only shared state: onDestroy clears it, and every callback checks it first.
 */
package h.s.a.l.feedback.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.common.UpdateFaceResult;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.ApiNames;
import h.s.a.api.UserInfoApi;
import app.base.Destroyable;
import app.client.core.http.callback.HttpCallback;
import h.s.a.m.b.MultipartUtils;
import h.s.a.l.feedback.view.FaceUploadView;
import h.s.a.network.UploadManager;
import app.api.punit.UserApi;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.MiscUtil;
import app.lifecycle.bind.LifecycleUtil;

import java.io.File;
import java.util.HashMap;

import rxhttp.wrapper.exception.ParseException;

/**
 * 上传用户人脸照片
 */
public class FaceUploadPresenter implements Destroyable {
    /**
     * Set to null by onDestroy, after which each callback returns early so no result reaches a
     * destroyed screen.
     */
    public FaceUploadView view;
    public UserApi userService;

    public Context context;


    public FaceUploadPresenter(Activity context, FaceUploadView view) {
        this.context = context;
        this.view = view;
        userService = UserApi.getInstance();
    }


    /**
     * Does nothing when no user is logged in. The map holds only strings, so idType is converted;
     * for example, 2 goes out as "2".
     */
    public void uploadFace(String punitId, String burId, String ruid, int idType, File file) {
        if (App.getInstance().getLoginUser() == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("burId", burId);
        params.put("peopleId", ruid);
        params.put("idType", idType + "");

        String json = JsonUtil.mapToJson(params).toString();

        // A null file still builds a part, with an empty path, so nothing is thrown here.
        MultipartUtils multipartUtils = MultipartUtils.createPart(
                MultipartUtils.TYPE_IMAGE, "file",
                file != null ? file.getAbsolutePath() : "");

        UploadManager.getInstance().uploadItem(ApiNames.UPLOAD_FACE_PIC, json, multipartUtils, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                Logger.error("upFace---> 上传照片结果：result = " + result);
                ResponseBean responseBean = MiscUtil.parseResponse(result);
                // Status 0 counts as success; any other status shows the server's message with an
                // empty error code.
                if (responseBean.getStatusCode() == 0) {

                    String data = responseBean.getData();
                    JSONObject jsonObject = JSON.parseObject(data);
                    // picState is read as a string, so a missing data object or field gives null,
                    // matches neither branch and leaves the view unchanged.
                    String picState = jsonObject != null ? jsonObject.getString("picState") : null;
                    if ("1".equals(picState)) {
                        view.showFaceApproved();
                    } else if ("-1".equals(picState)) {
                        view.showFaceRejected();
                    }
                } else {
                    view.showFaceError("", responseBean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (view == null) return;
                Logger.error("upFace---> 上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                view.showFaceError("", e.getMessage());
            }
        });
    }


    /**
     * Needs both a view and a logged-in user. The user's current real name, nick name and gender
     * are resent unchanged, with null where ProfilePresenter passes the portrait, so only the face
     * is submitted.
     */
    public void updateFace(File face) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) return;

        UserInfoApi.updateRegUserInfo(view.getLifecycleOwner(), user.getRealName(), user.getNickName(), user.getGender(), null, face)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .to(LifecycleUtil.bindLifecycle(view.getLifecycleOwner()))
                .subscribe(this::parseFaceResult, this::onFaceError);
    }

    /**
     * Here picState is an Integer, so null is tested before the comparisons unbox it; values other
     * than 1 and -1 show nothing.
     */
    private void parseFaceResult(String result) throws Throwable {
        if (view == null) return;

        UpdateFaceResult bean = JSON.parseObject(result, UpdateFaceResult.class);

        Integer state = bean.getPicState();

        if (state != null) {
            if (state == 1) {
                view.showFaceApproved();
            } else if (state == -1) {
                view.showFaceRejected();
            }
        }
    }


    /**
     * A ParseException carries a server error code, which is passed on; any other error reports an
     * empty code and its message.
     */
    private void onFaceError(Throwable error) throws Throwable {
        if (view == null) return;

        if (error instanceof ParseException) {
            ParseException exception = (ParseException) error;
            view.showFaceError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showFaceError("", error.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
