/*
 * Adapts one incoming RongIM call message: it exposes the extra text, the receive status and the
 * call info, and builds outgoing reply content for a send status. RongMessageHandler and
 * TenetMessageHandler implement it.
 */
package rtc.message;

import com.meltevel.call.rtc2.bean.CallInfo;
import com.meltevel.call.rtc2.constant.ReceiveHandleMessageStatus;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;

import io.rong.imlib.model.MessageContent;

public interface MessageHandler {

    /**
     * 获取消息附加信息
     */
     String getExtra();

    /**
     * 获取接收到的消息的状态
     */
    ReceiveHandleMessageStatus getReceiveStatus();


    MessageContent buildSendMessage(SendHandleMessageStatus status, String extra);



    /**
     * 获取呼叫信息
     */

    CallInfo getCallInfo();
}
