/*
 * Keeps a push token in memory and mirrors it in MMKV storage under a single key, behind a lazily
 * created singleton. The constructor seeds the in-memory copy from storage. onReceiveToken stores
 * and persists a token only when it differs from the cached one, and then posts it in a
 * ValueHolder on the default EventBus. deleteToken clears both copies, and hasHmsToken checks
 * memory first and storage second.
 */
package com.syvofen.tenet.config;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import h.s.a.model.ValueHolder;
import app.util.MiscUtil;
import app.util.Logger;
import app.util2.StringUtils2;
import org.greenrobot.eventbus.EventBus;

public class HMSConfigManager {
    private static final String TAG = HMSConfigManager.class.getSimpleName();
    /**
     * The volatile field is what makes the double-checked locking in getInstance work: other
     * threads never see a reference to a half-built instance.
     */
    private static volatile HMSConfigManager mInstance;

    private final static String EXTRA_CACHE_TOKEN = "hms_token";
    private String mToken;

    private final MMKV mmkv;

    private HMSConfigManager() {
        mmkv = MiscUtil.getSharedStorage();
        // When shared storage is unavailable the token simply starts as null.
        mToken = mmkv != null ? mmkv.getString(EXTRA_CACHE_TOKEN, null) : null;
    }

    public static HMSConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (HMSConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new HMSConfigManager();
                }
            }
        }
        return mInstance;
    }

    public void deleteToken() {
        // Clears the token to an empty string rather than null; the stored entry is removed
        // outright.
        mToken = "";
        if (mmkv != null) {
            mmkv.remove(EXTRA_CACHE_TOKEN);
        }
    }

    public String getToken() {
        return mToken;
    }

    public boolean hasHmsToken() {
        try {
            if (!StringUtils2.isEmpty(mToken)) {
                return true;
            }
            // Falls back to storage when memory is empty. If mmkv is null, the
            // NullPointerException is caught below and the result is false.
            boolean isEmpty = StringUtils2.isEmpty(mmkv.getString(EXTRA_CACHE_TOKEN, ""));
            if (!isEmpty) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void onReceiveToken(Context context, String token) {
        Logger.log(TAG, "onReceiveToken.");
        // Only a token that has changed is saved and broadcast, so redelivering the same token
        // posts no event.
        if (!StringUtils2.isEqual(mToken, token)) {
            mToken = token;
            mmkv.putString(EXTRA_CACHE_TOKEN, token);
            EventBus.getDefault().post(new ValueHolder(token));
        } else if (StringUtils2.isEqual(mToken, token)) {
            Logger.log(TAG, "token is same with cached, do nothing!");
        }
    }
}
