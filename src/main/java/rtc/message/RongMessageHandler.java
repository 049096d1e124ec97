/*
 * Reads RongIM call messages that arrive as dedicated content classes and builds replies of those
 * classes. The message constructor keeps the message and, for an invite, its raw extra and a
 * CallInfo parsed from it. getReceiveStatus maps the content class to a status, and
 * buildSendMessage picks a reply class for each send status; only the open-door reply carries
 * extra JSON.
 */
package rtc.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meltevel.call.rtc2.bean.CallInfo;
import com.meltevel.call.rtc2.constant.ReceiveHandleMessageStatus;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;
import com.meltevel.call.rtc2.message.CallAcceptOfVideoMessage;
import com.meltevel.call.rtc2.message.CallBusyMessage;
import com.meltevel.call.rtc2.message.CallHangupMessage;
import com.meltevel.call.rtc2.message.CallInviteConfirmMessage;
import com.meltevel.call.rtc2.message.CallInviteMessage;
import com.meltevel.call.rtc2.message.CallRejectMessage;
import com.meltevel.call.rtc2.message.CallTimeoutMessage;
import com.meltevel.call.rtc2.message.CmdOpenDoorMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

public class RongMessageHandler implements MessageHandler {
    public Message message;
    public String extra;

    public CallInfo callInfo;


    /**
     * Leaves message, extra and callInfo null. buildSendMessage and buildExtraJson read none of
     * them, but getReceiveStatus needs message.
     */
    public RongMessageHandler() {
    }

    @Override
    public String getExtra() {
        return extra;
    }

    /**
     * message must be non-null; for any content other than an invite, extra and callInfo stay
     * null. The invite extra holds JSON whose data field is itself JSON text, as in
     * {"data":"{\"roomId\":\"r1\",...}"}, so it is parsed twice: once for data, then for its
     * content.
     */
    public RongMessageHandler(Message message) {
        this.message = message;
        if (message.getContent() instanceof CallInviteMessage) {
            CallInviteMessage inviteMessage = (CallInviteMessage) message.getContent();
            extra = inviteMessage.getExtra();
            JSONObject json = null;
            try {
                json = JSON.parseObject(inviteMessage.getExtra());
                if (json != null && json.containsKey("data")) {
                    String dataString = json.getString("data");
                    // A missing or empty data string returns early, leaving callInfo null even
                    // though extra is already set.
                    if (dataString == null || dataString.length() <= 0) {
                        return;
                    }

                    JSONObject data = JSON.parseObject(dataString);
                    callInfo = new CallInfo();
                    callInfo.setPunitId(data.getString("punitId"));
                    callInfo.setPunitName(data.getString("xiaoQuName"));
                    callInfo.setUnitName(data.getString("cname"));
                    callInfo.setChannelId(data.getInteger("channelId"));
                    callInfo.setDeviceType(data.getInteger("is_call_control"));
                    String roomId = data.getString("roomId");
                    callInfo.setRoomId(roomId);
                }
            } catch (JSONException e) {
                // A JSONException is only printed, so callInfo stays null or keeps whatever fields
                // were set before the failing read.
                e.printStackTrace();
            }

        }
    }

    @Override
    public ReceiveHandleMessageStatus getReceiveStatus() {
        // Checks the content class in order; any content other than invite, hang-up or timeout
        // gives null.
        if (message.getContent() instanceof CallInviteMessage)
            return ReceiveHandleMessageStatus.Call;
        else if (message.getContent() instanceof CallHangupMessage) {
            return ReceiveHandleMessageStatus.HangUp;
        } else if (message.getContent() instanceof CallTimeoutMessage) {
            return ReceiveHandleMessageStatus.TimeOut;
        }
        return null;
    }

    @Override
    public MessageContent buildSendMessage(SendHandleMessageStatus status, String extra) {
        // A null status throws NullPointerException at the switch, and unlisted statuses fall
        // through to null. Both answer cases use CallAcceptOfVideoMessage and differ only in its
        // text. The extra argument is used only for OpenDoor.
        switch (status) {
            case AnswerOfVideo:
                return CallAcceptOfVideoMessage.obtain("视频接听");
            case AnswerOfAudio:
                return CallAcceptOfVideoMessage.obtain("语音接听");
            case Busy:
                return CallBusyMessage.obtain();
            case OpenDoor:
                CmdOpenDoorMessage openDoorMessage = CmdOpenDoorMessage.obtain("开门");
                openDoorMessage.setExtra(buildExtraJson(new HashMap<>(), extra));
                return openDoorMessage;
            case HangUp:
                return CallHangupMessage.obtain("挂断");
            case Reject:
                return CallRejectMessage.obtain("拒绝接听");
            case InviteConfirm:
                return CallInviteConfirmMessage.obtain("已接收到来电消息");

        }
        return null;
    }

    @Override
    public CallInfo getCallInfo() {
        return callInfo;
    }


    /**
     * Stores extra as the string value of data, or the map serialized as JSON when extra is empty.
     * For example, extra abc gives {"data":"abc"}, and map {k=1} with an empty extra gives data
     * holding the text {"k":1}.
     */
    public final String buildExtraJson(Map<String, Object> map, String extra) {
        JSONObject json = new JSONObject();
        if (TextUtils.isEmpty(extra)) {
            JSONObject object = new JSONObject();
            for (String key : map.keySet()) {
                object.put(key, map.get(key));
            }
            extra = object.toJSONString();
        }
        json.put("data", extra);
        return json.toJSONString();
    }

}
