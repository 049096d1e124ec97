/*
 * Opens the detail for a message-centre Message. A non-empty detail URL goes to WebRouter;
 * otherwise the message type picks an ARouter path carrying detailId and punitId, and a null type
 * opens a plain text page with the title and content. After whichever navigation is chosen, it
 * posts MESSAGE_SET_READED with the message id on EventBus.
 */
package com.syvofen.tenet.message;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.bean.message.Message;
import com.syvofen.tenet.bean.message.MessageType;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import app.route.WebRouter;
import app.util2.StringUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理消息中心的消息，可能用于跳转到详情页面，也有可能是其他操作
 */
public class MessageCenterHandler implements IMessageHandler {

    @Override
    public void toDetail(Context context, Object object) {
        // Also returns on null, since instanceof is false for null; nothing is posted in that
        // case.
        if (!(object instanceof Message)) {
            return;
        }

        Message message = (Message) object;
        // 如果是自定义跳转页面
        if (!StringUtils2.isEmpty(message.getDetailUrl())) {
            WebRouter.openUrlWithFlag(message.getDetailUrl(), false);
        } else {
            int detailId = message.getDetailId();
            String punitId = message.getPunitId();
            MessageType messageType = message.getMessageType();// 消息类型
            if(messageType != null) {
                // A type without a case opens nothing, but the message is still marked read after
                // the switch.
                switch (messageType) {
                    case MemberCheck://跳转住户审批详情页
                        ARouter.getInstance().build("/MemberCheck/ItemDetail").withInt("id", detailId).withString("punitId", punitId).navigation(context);
                        break;
                    case MemberRegResult://跳转住户注册详情页
                        ARouter.getInstance().build("/MemberRegister/ItemDetail").withInt("id", detailId).withString("punitId", punitId).navigation(context);
                        break;
                    case VisitorCheck://跳转访客预约详情页
                        ARouter.getInstance().build("/Visitor/ReservationItemDetail").withInt("id", detailId).withString("punitId", punitId).navigation(context);
                        break;
                    case ReleaseArticle://跳转小区动态
                        // The article and work-order pages take their id as a String, so detailId
                        // is turned into text here; the other three routes pass it as an int under
                        // the key id.
                        ARouter.getInstance().build("/Article/Detail").withString("id", detailId + "").withString("punitId", punitId).navigation(context);
                        break;
                    case WorkOrder://跳转工单
                        ARouter.getInstance().build("/WorkOrder/JobDetail").withString("jobId", detailId + "").withString("punitId", punitId).navigation(context);
                        break;
                }
            } else {
                // 没有消息类型时显示文本详情
                ARouter.getInstance().build("/Message/TextDetail").withString("title", message.getTitle()).withString("text", message.getContent()).navigation(context);
            }
        }
        // 不管消息是否已经是已读，都要更新
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_SET_READED, message.getId()));// 设为已读
    }
}
