/*
 * Names the known message type codes; Message.getMessageType picks a constant by comparing each
 * getVal with its msgTypeId.
 */
package com.syvofen.tenet.bean.message;

/**
 * 消息类型
 */
public enum MessageType {
    /**
     * 3 工单管理
     */
    WorkOrder(3),
    ReleaseArticle(10),
    VisitorCheck(13),
    MemberRegResult(14),
    MemberCheck(15),
    ;

    private int val;

    MessageType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
