/* Stand-in for Umeng push >= 6.4 (com.umeng.message.api.UPushRegisterCallback): the result of the
 * device's push registration. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
