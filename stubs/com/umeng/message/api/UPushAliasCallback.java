/* Stand-in for Umeng push >= 6.4 (com.umeng.message.api.UPushAliasCallback): the result of setting
 * or deleting an alias. */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
