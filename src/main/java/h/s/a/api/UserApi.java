/*
 * Builds the account requests. Login, logout and token refresh go through FallbackUrlRequests with
 * path-style names, while getUserInfo goes through BaseUrlRequests with a bare method name. Each
 * returns an Observable that the caller must subscribe to.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.bean.account.LoginUserInfo;
import com.syvofen.tenet.bean.account.UserToken;

import app.cache.token.TokenInfo;
import app.http.BaseUrlRequests;
import app.http.FallbackUrlRequests;
import app.util2.StringUtils2;

import io.reactivex.rxjava3.core.Observable;

public class UserApi {

    /**
     * 用户登录接口
     * **/
    public static Observable<UserToken> login(LifecycleOwner owner, String phone, String passwd, String notice) {
        // platform is fixed at 1, and notes is added only when notice is non-empty.
        return FallbackUrlRequests.create("app/personal/login")
                .addParam("mobile", phone)
                .addParam("password", passwd)
                .addParam("platform", 1)
                .addParamIf("notes", notice, !StringUtils2.isEmpty(notice))
                .asClass2(UserToken.class);
    }

    /**
     * Sends no parameters of its own, and the reply body is returned as a String.
     */
    public static Observable<String> logout() {
        return FallbackUrlRequests.create("app/personal/logout")
                .asClass2(String.class);
    }

    /**
     * 刷新 token
     * **/
    public static Observable<TokenInfo> updateToken(LifecycleOwner owner) {
        return FallbackUrlRequests.create("app/personal/updateToken")
                .asClass2(TokenInfo.class);
    }

    /**
     * 请求用户信息。
     * **/
    public static Observable<LoginUserInfo> getUserInfo(LifecycleOwner owner) {
        return BaseUrlRequests.create("getUserInfo")
                .asClass2(LoginUserInfo.class);
    }

}
