/*
 * Holds a token string with its expiry time and refresh cycle. TokenManager compares expireTime,
 * as an absolute epoch second, with the current time, and updateCycle, in seconds, with the time
 * since the last save. fastjson serializes it through its getters, setters and no-arg constructor.
 */
package app.cache.token;

public class TokenInfo {
    private String token;

    /**
     * 过期时间
     */
    private Long expireTime;

    public Long getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }

    public Long getUpdateCycle() {
        return updateCycle;
    }

    /**
     * 刷新周期
     */
    private Long updateCycle;

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateCycle(Long updateCycle) {
        this.updateCycle = updateCycle;
    }

    /**
     * The no-arg constructor plus setters let readStoredToken's JSON parse build an instance.
     */
    public TokenInfo() {
    }

    public TokenInfo(String token, Long expireTime, Long updateCycle) {
        this.token = token;
        this.expireTime = expireTime;
        this.updateCycle = updateCycle;
    }
}
