/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.YzLoginCallback): the result of a shop sign-in. */
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String msg);
}
