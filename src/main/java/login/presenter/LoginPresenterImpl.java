/*
 * Drives login and token refresh against UserApi for a LoginView. Each Rx chain is bound to the
 * view's lifecycle owner through RxLife.toMain, so results arrive on the main thread. login stores
 * the fetched user and reports success only if the stored user can be read back. Any login failure
 * clears the saved token. loadUserInfo stores a refreshed TokenInfo. It reports completion whether
 * the refresh worked or failed, so the page is never left waiting.
 */
package login.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.account.LoginUserInfo;
import com.rxjava.rxlife.RxLife;

import app.cache.token.TokenInfo;
import app.cache.token.TokenManager;
import h.s.a.api.UserApi;
import app.util.LogUtils2;
import login.contract.LoginPresenter;
import login.contract.LoginView;

import rxhttp.wrapper.exception.ParseException;

public class LoginPresenterImpl implements LoginPresenter {

    public LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }


    private void onLoginInfo(LoginUserInfo entity) throws Throwable {
        if (view == null) {
            return;
        }
        // The mobile number is the value stored under the key "mobile", with an empty string as
        // the default.
        String mobile = (String) LogUtils2.get("mobile", "");
        App.getInstance().saveLoginUser(entity, mobile);
        // Reading the user back confirms the save took effect; if it did not, the token is cleared
        // so no half-logged-in state remains.
        if (App.getInstance().getLoginUser() != null) {
            view.onLoginSuccess();
        } else {
            TokenManager.getInstance().clearToken();
            view.onLoginFailed("", "登录后保存信息失败");
        }

    }

    private void onLoginError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // The token is cleared before the failure is reported, so a retry starts with no stale
        // credentials.
        TokenManager.getInstance().clearToken();
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            // For a ParseException, e.getErrorCode() is passed as the failure code. Other errors send an
            // empty code.
            view.onLoginFailed(e.getErrorCode(), e.getMessage());
        } else {
            view.onLoginFailed("", throwable.getMessage());
        }
    }

    private void onDataLoaded(TokenInfo obj) throws Throwable {
        if (view == null) {
            return;
        }
        TokenManager.getInstance().setTokenInfo(obj);
        view.onLoadComplete();
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        // A failed refresh is not reported as an error and the token is kept; the page just
        // continues.
        view.onLoadComplete();
    }

    @Override
    public void login() {
        if (view == null) {
            return;
        }
        // RxLife ties the subscription to the page lifecycle, and the view null checks in the
        // handlers cover replies that come after onDestroy.
        UserApi.getUserInfo(view.getLifecycleOwner()).to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(entity -> onLoginInfo(entity), throwable -> onLoginError(throwable));
    }

    @Override
    public void loadUserInfo() {
        if (view == null) {
            return;
        }
        UserApi.updateToken(view.getLifecycleOwner()).to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(obj -> onDataLoaded(obj), throwable -> onLoadError(throwable));
    }
}
