/*
 * Reads call signalling carried as a status-coded JSON text in the extra of a RongIM TextMessage,
 * parsed by TenetRTCMessage.get. Replies are built the same way: an empty-text TextMessage whose
 * extra is {"status":code,"data":...}.
 */
package rtc.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.meltevel.call.rtc2.bean.CallInfo;
import com.meltevel.call.rtc2.constant.ReceiveHandleMessageStatus;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;
import com.meltevel.call.rtc2.message.TenetRTCMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TenetMessageHandler implements MessageHandler {
    public Message message;
    public TenetRTCMessage tenetMessage;
    public String extra;

    @Override
    public String getExtra() {
        return extra;
    }

    /**
     * The content must be a TextMessage, or the cast throws ClassCastException.
     */
    public TenetMessageHandler(Message message) {
        this.message = message;
        TextMessage text = (TextMessage) message.getContent();
        tenetMessage = TenetRTCMessage.get(text.getExtra());
        this.extra = text.getExtra();

    }

    public TenetMessageHandler() {
    }

    @Override
    public ReceiveHandleMessageStatus getReceiveStatus() {
        // Only codes 0, 3 and 4 map to a status; a null tenetMessage or any other code gives null.
        if (tenetMessage == null)
            return null;
        int status = tenetMessage.getStatus();
        switch (status) {
            case 0:
                return ReceiveHandleMessageStatus.Call;
            case 3:
                return ReceiveHandleMessageStatus.HangUp;
            case 4:
                return ReceiveHandleMessageStatus.TimeOut;
        }
        return null;
    }



    @Override
    public MessageContent buildSendMessage(SendHandleMessageStatus status, String extra) {
        // Statuses not listed keep code 0, which getReceiveStatus reads as Call. For example,
        // HangUp with an empty extra gives {"status":3,"data":"{}"}, and 3 is also the code read
        // back as HangUp.
        int extraInt = 0;
        switch (status) {
            case AnswerOfAudio:
                extraInt = 6;
                break;
            case AnswerOfVideo:
                extraInt = 1;
                break;
            case Busy:
                extraInt = 5;
                break;
            case OpenDoor:
                extraInt = 7;
                break;
            case HangUp:
                extraInt = 3;
                break;
            case Reject:
                extraInt = 2;
                break;
            case InviteConfirm:
                extraInt = 9;
                break;
        }


        JSONObject json = new JSONObject();
        json.put("status", extraInt);
        if (!TextUtils.isEmpty(extra))
            json.put("data", extra);
        else
            json.put("data", new JSONObject().toJSONString());

        String js = json.toJSONString();
        TextMessage message = TextMessage.obtain("");
        message.setExtra(js);
        return message;
    }



    @Override
    public CallInfo getCallInfo() {
        // Requires tenetMessage to be non-null, which the no-argument constructor never sets.
        return tenetMessage.getCallInfo();
    }
}
