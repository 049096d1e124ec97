/*
 * Application subclass that keeps one process-wide instance and the session state other code reads
 * through it. That state is the logged-in user (the first row of the local user store), a
 * permission config cached as JSON in MMKV, a database session and app data. onCreate publishes
 * the instance before it runs the startup initializers. logout tears the session down in a fixed
 * order: token, server logout, channel SDK logout, push disconnect, alias removal and user wipe,
 * badge reset, and optionally push token and ruid cleanup.
 */
package com.syvofen.tenet;

import android.app.Application;
import android.content.Context;

import anet.channel.util.Utils;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.auth.AuthConfig;
import com.syvofen.tenet.bean.AppData;
import com.syvofen.tenet.bean.account.LoginUserInfo;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.config.HMSConfigManager;
import com.syvofen.tenet.db.bean.User;
import com.tencent.mmkv.MMKV;
import com.youzan.androidsdk.YouzanSDK;

import app.push.PushManager;
import h.s.a.api.UserApi;
import app.db.core.DaoSession;
import app.data.UserManager;
import app.push2.PushHelper;
import app.init.AppInitializer;
import app.main.presenter.RuidCleaner;
import app.shared.core.data.AppUtil;
import app.util.LogUtils2;
import app.util.MiscUtil;
import app.util.TimeTextUtil;
import app.util2.StringUtils2;
import app.init.task2.TaskLog;
import app.cache.token.TokenManager;

import java.util.List;

public class App extends Application {

    public static App instance = null;

    public AppData appData;

    public DaoSession callback;

    public AuthConfig authConfig;

    /**
     * Returns the object assigned in onCreate; only when it is called before that does it build a
     * new one, using double-checked locking on the class.
     */
    public static App getInstance() {
        if (null == instance) {
            synchronized (App.class) {
                if (null == instance) {
                    instance = new App();
                }
            }
        }
        return instance;
    }

    public AppData getAppData() {
        if (appData == null) {
            appData = new AppData();
        }
        return appData;
    }

    /**
     * 清除登录状态
     */
    public void clearLoginState(Context context) {
        // The user is read before clearAll below because the alias to unbind comes from that row;
        // the alias is removed only when both it and its type are non-blank.
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            String alias = user.getAlias();
            String aliasType = user.getAliasType();
            if (!TimeTextUtil.isBlankText(alias) && !TimeTextUtil.isBlankText(aliasType)) {
                PushHelper.deleteAlias2(context, alias, aliasType);
            }
        }
        UserManager.getInstance(context).clearAll();
    }

    public void connectRongIm() {
        User user = getLoginUser();
        if (user == null) {
            return;
        }
        PushManager.connect(user.getRyToken(), user.getMobile());
    }

    /**
     * While the field is null, each call reads the "authConfig" key from MMKV and parses it
     * without storing the result in the field. A missing key, an empty string or a parse failure
     * all give null; once setAuthConfig has run, the field is returned directly.
     */
    public AuthConfig getAuthConfig() {
        if (authConfig == null) {
            MMKV mmkv = MiscUtil.getSharedStorage();
            boolean contains = mmkv.containsKey("authConfig");
            if (!contains) {
                return null;
            }
            String json = mmkv.getString("authConfig", "");
            if (StringUtils2.isEmpty(json)) {
                return null;
            }
            try {
                return JSON.parseObject(json, AuthConfig.class);
            } catch (Exception e) {
                return null;
            }
        }
        return authConfig;
    }

    public DaoSession getCallback() {
        return callback;
    }

    /**
     * The login user is the first stored row; the result is null when the store returns null or an
     * empty list.
     */
    public User getLoginUser() {
        List<User> userList = UserManager
                .getInstance(Utils.getAppContext())
                .loadAll();
        if (userList != null && userList.size() > 0) {
            return userList.get(0);
        }
        return null;
    }

    /**
     * Built from the current user's ruid and punit id with +; the result is an empty string when
     * no user is stored.
     */
    public String getUserKey() {
        User currentUser = App.getInstance().getLoginUser();
        if (currentUser != null) {
            return currentUser.getRuid() + currentUser.getPunitId();
        }
        return "";
    }

    /**
     * Persists under the same key getAuthConfig reads, then rebuilds the name lookup map; a null
     * argument ends in a NullPointerException at injectMap.
     */
    public void setAuthConfig(AuthConfig authConfig) {
        this.authConfig = authConfig;
        MiscUtil.getSharedStorage().putString("authConfig", JSON.toJSONString(this.authConfig));
        this.authConfig.injectMap();
    }

    /**
     * 用户注销
     */
    public void logout(Context context, boolean isNeedUserType) {
        //清除token
        TokenManager.getInstance().clearToken();
        UserApi.logout();
        // The Youzan SDK logout happens only on the two Deliyun channels.
        if (AppConfig.isDeliyunChannel()
                || AppConfig.isDeliyunK800Channel()) {
            YouzanSDK.userLogout(context);
        }
        //断开融云连接
        PushManager.disconnect(false);
        //清除登录状态
        clearLoginState(context);
        AppUtil.setBadgeCount(context, 0);
        // Only this path deletes the HMS push token and clears the stored ruid.
        if (isNeedUserType) {
            HMSConfigManager.getInstance().deleteToken();
            new RuidCleaner(context).clearRuid();
        }
    }

    public void setCallback(DaoSession callback) {
        this.callback = callback;
    }

    /**
     * Writes the user to the database, then reads back the first stored row; the mobile is logged
     * only if that read finds a user.
     */
    public void saveLoginUser(LoginUserInfo loginUserInfo, String mobile) {
        User.saveLoginUserToDb(loginUserInfo, mobile);
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            LogUtils2.e("mobile", mobile);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers so any getInstance call they make returns this object
        // instead of building a new one.
        instance = this;
        TaskLog.logStart(App.class);
        AppInitializer.initEarlySdk(this);
        AppInitializer.initSecondBatch(this);
        TaskLog.logCompleted(App.class);
    }

}
