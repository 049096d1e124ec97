/* Stand-in for the Youzan mobile SDK X5 kernel (com.youzan.androidsdkx5.YouZanSDKX5Adapter). */
package com.youzan.androidsdkx5;

import com.youzan.androidsdk.YouzanSDKAdapter;

public class YouZanSDKX5Adapter extends YouzanSDKAdapter {
}
