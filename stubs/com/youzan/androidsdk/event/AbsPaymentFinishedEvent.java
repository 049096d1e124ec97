/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.AbsPaymentFinishedEvent): the "paymentFinished" page event. */
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public abstract class AbsPaymentFinishedEvent extends Event {

    @Override
    public String subscribe() {
        return "paymentFinished";
    }

    public abstract void call(Context context, TradePayFinishedModel data);
}
