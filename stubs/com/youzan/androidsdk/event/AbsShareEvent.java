/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.AbsShareEvent): the "share_data" page event. */
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent extends Event {

    @Override
    public String subscribe() {
        return "share_data";
    }

    public abstract void call(Context context, GoodsShareModel data);
}
