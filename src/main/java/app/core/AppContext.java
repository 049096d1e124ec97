/*
 * Holds the process-wide Application and sets up shared startup state. init stores the
 * Application, sets RequestSigner.rootDir, initializes MMKV with the stored Application and then
 * asks TokenManager to restore a token, in that order. initDirs builds RequestSigner's two
 * directory strings from rootDir, so it must run after init; otherwise both paths start with an
 * empty root. initAppInfo stores the identifiers that RequestSigner later sends as headers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;

import com.tencent.mmkv.MMKV;

import app.cache.token.TokenManager;

import java.lang.reflect.InvocationTargetException;

public class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * Finds the running Application through the platform's ActivityThread using reflection. A null
     * result, or any of the four caught reflection failures, ends in a NullPointerException, so
     * callers never receive null.
     */
    public static Application getApplicationByReflection() {
        try {
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static final void init(Application context, String rootDir) {
        // Only the first call, while application is still null, falls back to reflection when
        // context is null; later calls assign context as given.
        if (application == null) {
            if (context == null) {
                application = getApplicationByReflection();
            } else {
                application = context;
            }
        } else {
            application = context;
        }
        RequestSigner.rootDir = rootDir;
        MMKV.initialize(application);
        TokenManager.getInstance().restoreToken();
    }

    public static final void initDirs(String savePath, String cachePath) {
        RequestSigner.primaryDir = RequestSigner.rootDir + "/" + savePath + "/";
        RequestSigner.secondaryDir = RequestSigner.rootDir + "/" + cachePath + "/";
    }

    public static final void initAppInfo(String appId, String channel) {
        RequestSigner.appId = appId;
        RequestSigner.channel = channel;
    }
}
