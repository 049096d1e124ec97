/*
 * Loads the logged-in user's registered profile and saves edits to it, reporting each step to a
 * ProfileView. loadProfile uses UserApi's callback style. updateProfile uses an Rx request run on
 * an io thread and bound to the view's lifecycle. Both show a progress message first and dismiss
 * it on every outcome. onDestroy clears the view, and each callback checks it before use.
 */
package h.s.a.l.feedback.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.UserInfoApi;
import app.client.core.http.callback.HttpCallback;
import h.s.a.l.feedback.view.ProfileEditor;
import h.s.a.l.feedback.view.ProfileView;
import app.api.punit.UserApi;
import app.util.DialogUtil;
import app.lifecycle.bind.LifecycleUtil;

import java.io.File;

import rxhttp.wrapper.exception.ParseException;

public class ProfilePresenter implements ProfileEditor {
    public ProfileView view;
    /**
     * Shared UserApi instance, used only by loadProfile.
     */
    public UserApi userService;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
        userService = UserApi.getInstance();
    }

    @Override
    public void loadProfile() {
        User user = App.getInstance().getLoginUser();

        if (view == null || user == null) return;

        // The profile is fetched by the logged-in user's ruid.
        String ruid = user.getRuid();
        view.showMessage(view.getContextInstance().getString(R.string.geting));
        userService.getRegUserInfoById(ruid, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (view == null) return;

                ResponseBean review = ResponseBean.get(data);

                // A reply that ResponseBean cannot read is handled like a network failure; onError
                // never reads its argument, so null is passed.
                if (review == null) {
                    onError(null);
                    return;
                }
                if (review.isSuccess()) {
                    // The data field is parsed into a User and shown. A failed status shows the
                    // server's message instead, and both branches dismiss the progress message.
                    User profile = JSON.parseObject(review.getData(), User.class);
                    view.showProfile(profile);
                } else {
                    view.showLoadError(review.getMessage());
                }
                view.dismissAll();
            }

            @Override
            public void onError(Exception error) {
                if (view == null) return;

                view.showLoadError("获取失败");
                view.dismissAll();
            }
        });
    }

    @Override
    public void updateProfile(String realName, String nickName, String gender, File portrait) {
        User user = App.getInstance().getLoginUser();

        if (view == null || user == null) return;

        view.showMessage(view.getContextInstance().getString(R.string.committing));
        // Sends the edited names, gender and portrait, with null in the last slot, where
        // FaceUploadPresenter passes a face file.
        UserInfoApi.updateRegUserInfo(
                view.getLifecycleOwner(),
                realName,
                nickName,
                gender,
                portrait, null
        )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doFinally(this::finishEdit)
                .to(LifecycleUtil.bindLifecycle(view.getLifecycleOwner()))
                .subscribe(this::onEditSuccess, this::onEditError);
    }

    /**
     * Runs from doFinally, so the dialog and messages close after success, error or disposal of
     * the request.
     */
    private void finishEdit() throws Throwable {
        if (view != null) {
            DialogUtil.dismiss(view.getContextInstance());
            view.dismissAll();
        }
    }

    private void onEditSuccess(String result) throws Throwable {
        if (view == null) return;
        view.showUpdateSuccess(result);
    }

    /**
     * A ParseException forwards its error code; other errors report an empty code with their
     * message.
     */
    private void onEditError(Throwable error) throws Throwable {
        if (view == null) return;

        if (error instanceof ParseException) {
            ParseException exception = (ParseException) error;
            view.showUpdateError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showUpdateError("", error.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
