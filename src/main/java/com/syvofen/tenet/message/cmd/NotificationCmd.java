/*
 * Lists the commands that a tapped notification can carry, each constant holding the string sent
 * in the cmd field; NotificationHandler.toDetail switches on the constant that getOfCmd returns.
 */
package com.syvofen.tenet.message.cmd;

import app.util2.StringUtils2;

/**
 * 友盟通知栏接收消息推送指令
 */
public enum NotificationCmd {
    /**
     * 公告通知
     * 新通知
     */
    PunitNotice("hasNewNotice"),

    /**
     * 未支付账单
     * {"cmd":"hasUnpaidFee","data":{}}
     * 未支付账单
     */
    UnpaidFee("hasUnpaidFee"),

    /**
     * 工单报修详情
     * {"cmd":"jobDetail","data":{"jobId":"1036480","punitId":"0"}}
     * 工单报修通知
     */
    WorkOrderDetail("jobDetail"),

    /**
     * 事物发布
     * {"cmd":"itemsReleaseDetail","data":{"id":123,"punitId":"0"}}
     */
    ReleaseArticle("itemsReleaseDetail"),


    /**
     * 新人员登记申请提醒
     * {"cmd":"hasNewPeopleRegApplication","data":{"id":123,"punitId":"0"}}
     */
    MemberRegCheck("hasNewPeopleRegApplication"),

    /**
     * 人员登记审核结果信息
     * {"cmd":"checkFailPeopleRegApplication","data":{"id":123,"punitId":"0"}}
     */
    MemberRegResult("checkFailPeopleRegApplication"),

    /**
     * 访客预约信息
     * {"cmd":"visitorCheck","data":{"id":123,"punitId":"0"}}
     */
    VisitorCheck("visitorCheck"),

    /**
     * 家庭子成员开门
     * {"cmd":"familyOpenDoor","data":{}}
     */
    MemberOpenDoor("familyOpenDoor"),

    /**
     * 内嵌网页
     */
    Web("WebPage"),

    /**
     * 退出登录
     * {"cmd":"accountSignOut","data":{}}
     */
    AccountSignOut("accountSignOut");

    /**
     * The wire string is set once by the constructor and is not always the constant name, e.g. Web
     * is sent as WebPage and WorkOrderDetail as jobDetail.
     */
    private String cmd;

    NotificationCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose string matches; an
     * empty or unknown string gives null, which toDetail turns into a caught NullPointerException.
     */
    public static NotificationCmd getOfCmd(String cmd) {
        if (StringUtils2.isEmpty(cmd)) {
            return null;
        }
        NotificationCmd[] value = NotificationCmd.values();
        for (NotificationCmd notificationCmd : value) {
            if (StringUtils2.isEqual(notificationCmd.getCmd(), cmd)) {
                return notificationCmd;
            }
        }
        return null;
    }
}
