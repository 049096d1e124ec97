/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.YouzanSDKAdapter): the web-kernel
 * adapter handed to YouzanSDK.init. */
package com.youzan.androidsdk;

public abstract class YouzanSDKAdapter {
}
