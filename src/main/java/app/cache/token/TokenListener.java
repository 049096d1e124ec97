/*
 * Callback a token holder calls when its token is declared expired.
 */
package app.cache.token;

public interface TokenListener {

    /**
     * 过期后被回调
     */
    void onExpired();
}
