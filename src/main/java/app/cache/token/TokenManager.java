/*
 * Keeps one process-wide token in memory and persists it as JSON in the default MMKV store, along
 * with the save time in epoch seconds. From those it decides whether the token has expired or is
 * due for refresh. setTokenInfo writes both memory and storage, and restoreToken reloads memory
 * from storage. isExpired and needsUpdate act only once both a token and a listener are set, and
 * isExpired clears memory and storage as soon as the expiry second is reached. invalidate clears
 * the same way and also calls the listener.
 */
package app.cache.token;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class TokenManager {


    //单例
    public static TokenManager instance;

    public TokenInfo tokenInfo;
    public TokenListener listener;

    /**
     * Creates the instance on first call, checking again under the class lock before constructing.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public final void saveToken(TokenInfo tokenInfo) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString("http_token", JSON.toJSONString(tokenInfo));
        // Stored in seconds, the same unit needsUpdate subtracts from the current time.
        mmkv.putLong("token_last_update_time", System.currentTimeMillis() / 1000);
    }

    /**
     * 判断token是否需要更新
     *
     * @return true表示需要更新，false表示不需要
     */
    public boolean needsUpdate() {
        // isExpired runs first and clears an expired token, so this path returns false after
        // wiping it.
        if (isExpired()) {
            return false;
        }
        if (tokenInfo == null || listener == null) {
            return false;
        }
        Long now = System.currentTimeMillis() / 1000;
        Long updateCycle = tokenInfo.getUpdateCycle();
        Long lastUpdateTime = getLastUpdateTime();
        if (updateCycle == null || updateCycle == 0 || lastUpdateTime == null || lastUpdateTime == 0) {
            return false;
        }
        // Example: last save at 1000, cycle 600, now 1600 gives 600 >= 600, so true; at 1599 it is
        // false.
        return now - lastUpdateTime >= updateCycle;
    }

    /**
     * 判断token是否过期
     *
     * @return true表示过期，false表示不过期
     */
    public boolean isExpired() {
        if (tokenInfo == null || listener == null) {
            //token尚未初始化
            return false;
        }
        Long now = System.currentTimeMillis() / 1000;
        Long expireTime = tokenInfo.getExpireTime();
        if (expireTime == null || expireTime == 0) {
            //过期时间尚未设置
            return false;
        }
        //过期处理
        if (now >= expireTime) {
            // Clears memory and storage but does not call the listener; invalidate is the method
            // that calls it.
            clearToken();
            return true;
        }
        return false;
    }

    public final TokenInfo readStoredToken() {
        MMKV mmkv = MMKV.defaultMMKV();
        // With nothing stored, the empty default string is what reaches the parser.
        String s = mmkv.getString("http_token", "");
        return JSON.parseObject(s, TokenInfo.class);
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public Long getLastUpdateTime() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Returns 0 when no save time is stored, which needsUpdate treats as no saved token.
        return mmkv.getLong("token_last_update_time", 0);
    }

    public void restoreToken() {
        tokenInfo = readStoredToken();
    }

    public final void clearStorage() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove("http_token");
        mmkv.remove("token_last_update_time");
    }

    public void clearToken() {
        tokenInfo = null;
        clearStorage();
    }

    /**
     * 无条件认定当前Token已过期
     */
    public void invalidate() {
        clearToken();
        if (listener != null) {
            listener.onExpired();
        }
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
        saveToken(tokenInfo);
    }

    public void setListener(TokenListener listener) {
        this.listener = listener;
    }
}
