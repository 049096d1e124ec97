/*
 * Updates the user's profile in one multipart request. The face file goes under head and the
 * background file under face, each only when non-null. realName and nickName follow, with suffix
 * sent as gender.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import app.http.BaseUrlRequests;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

/**
 * 用户信息相关接口，更新个人信息、更新头像等。
 * **/
public class UserInfoApi {

    public static Observable<String> updateRegUserInfo(LifecycleOwner owner, String name , String nickName , String suffix ,
                                                File face ,File background) {
        return BaseUrlRequests.create("updateRegUserInfo")
                .addFileIf("head", face, face != null)
                .addFileIf("face", background, background != null)
                .resetBody()
                .addParam("realName", name)
                .addParam("nickName", nickName)
                .addParam("gender", suffix)
                .asClass2(String.class);
    }

}
