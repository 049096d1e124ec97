/*
 * Drives sign-in as one RxJava chain: the login request emits a UserToken, which is stored in
 * TokenManager before the user-info request runs, and the chain is bound to the view's lifecycle.
 * The resulting LoginUserInfo is saved on a background task and the view is then told of success
 * or failure; any error in the chain clears the stored token and reports failure. onDestroy nulls
 * the view, and each later step checks for that before touching it.
 */
package app.presenter;

import android.os.Build;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.account.LoginUserInfo;
import com.syvofen.tenet.bean.account.UserToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.meltevel.community.common.util.ThreadUtils;

import app.cache.token.TokenManager;
import app.contract.LoginPresenter;
import app.contract.LoginView;
import h.s.a.api.UserApi;
import app.lifecycle.bind.LifecycleUtil;
import app.util2.AppUtils;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class LoginPresenterImpl implements LoginPresenter {

    public LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Releasing the view here is what the null checks in the later callbacks guard against.
        view = null;
    }

    @Override
    public void login(String username, String password) {
        // A destroyed presenter ignores further login attempts.
        if (null == view) return;
        String deviceInfo = this.getDeviceInfo();
        // flatMap runs saveTokenAndLoadInfo only after the login request emits its token, so the
        // token is stored before the user-info request is built; the disposal follows the view's
        // lifecycle owner.
        UserApi.login(view.getLifecycleOwner(), username, password, deviceInfo)
                .doOnSubscribe(this::showLoading)
                .flatMap(this::saveTokenAndLoadInfo)
                .to(LifecycleUtil.bindToLifecycle(view.getLifecycleOwner()))
                .subscribe(loginUserInfo -> handleLoginInfo(username, password, loginUserInfo),
                        throwable -> handleLoginError(throwable));
    }

    private void showLoading(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showMessage("正在登录...");
        }
    }

    private ObservableSource<LoginUserInfo> saveTokenAndLoadInfo(UserToken bean) throws Throwable {
        TokenManager.getInstance().setTokenInfo(bean);
       return UserApi.getUserInfo(view.getLifecycleOwner());
    }

    private void handleLoginInfo(String username, String password, LoginUserInfo userInfo) throws Throwable {
        if (view == null) {
            return;
        }
        // Saving the user runs as a background task, and onSuccess then updates the view with the result.
        ThreadUtils.execute(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // If saving leaves no login user, the token just stored is dropped so it is not
                // kept without a user.
                App.getInstance().saveLoginUser(userInfo, username);
                if (App.getInstance().getLoginUser() == null) {
                    TokenManager.getInstance().clearToken();
                }
                return Boolean.TRUE;
            }

            @Override
            public void onSuccess(Boolean result) {
                // 页面可能已在后台任务执行期间销毁
                if (view == null) {
                    return;
                }
                // dismissAll runs on both outcomes; success is judged by whether a login user now
                // exists, not by the task's result, which is TRUE whenever doInBackground returns.
                view.dismissAll();
                if (App.getInstance().getLoginUser() != null) {
                    view.onLoginSuccess();
                } else {
                    view.onLoginFailure("1", "登录失败");
                }
            }
        });
    }

    private void handleLoginError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // Clearing the token also covers failures after saveTokenAndLoadInfo stored it, such as a
        // failed user-info request.
        TokenManager.getInstance().clearToken();
        // Only a ParseException supplies a code, via e.getErrorCode(); other errors report an empty code.
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            view.onLoginFailure(e.getErrorCode(), e.getMessage());
        } else {
            view.onLoginFailure("", throwable.getMessage());
        }
    }

    /**
     * Builds a one-line device description sent with login, each field filled from AppUtils and
     * Build; any exception is reported through Bugly's CrashReport and a fixed fallback text is
     * returned instead, so login still proceeds.
     */
    public final String getDeviceInfo() {
        try {
            return String.format("ver: %s, brand: %s, model: %s, android-ver: %s",
                    AppUtils.getVersionName(),
                    Build.BRAND,
                    Build.MODEL,
                    String.valueOf(Build.VERSION.SDK_INT));
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            return "获取设备信息失败";
        }
    }

}
