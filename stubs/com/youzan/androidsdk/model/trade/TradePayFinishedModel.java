/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.model.trade.TradePayFinishedModel): the
 * outcome of a shop payment. */
package com.youzan.androidsdk.model.trade;

public class TradePayFinishedModel {

    private String tid;
    private int status;
    private int payType;

    public TradePayFinishedModel() {
    }

    public TradePayFinishedModel(String tid, int status, int payType) {
        this.tid = tid;
        this.status = status;
        this.payType = payType;
    }

    public String getTid() {
        return tid;
    }

    public int getStatus() {
        return status;
    }

    public int getPayType() {
        return payType;
    }
}
