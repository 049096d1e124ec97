/*
 * Handles push payloads by parsing each JSON string twice. The first parse is a door-state message
 * that always goes to OpenDoorAs; the second is a generic object whose cmd field selects an
 * action. Ladder results, door-channel changes and house add/delete notices become EventBus posts,
 * and adding a house can also update and save the logged-in user. Any exception, parse failures
 * included, is caught and only printed, so a bad payload is dropped without effect. toDetail is
 * empty, so this handler acts only through handle.
 */
package com.syvofen.tenet.message;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.EventDoor.EventOpenDoor;
import com.syvofen.tenet.bean.EventDoor.OpenDoorType;
import com.syvofen.tenet.bean.EventHome;
import com.syvofen.tenet.bean.EventStairs.EventOpenLadderByNet;
import com.syvofen.tenet.bean.EventStairs.OpenLadderTypeByNet;
import com.syvofen.tenet.bean.OpenLadderState;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.message.cmd.CustomMessageCmd;
import com.syvofen.tenet.message.data.CustomMessageData;
import com.meltevel.community.common.util.Utils;
import com.meltevel.door.bean.OpenDoorMessage;

import app.data.UserManager;
import app.util.Logger;
import app.util2.StringUtils2;
import app.door.OpenDoorAs;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理自定义消息，一般是后台给的消息
 *
 */
public class CustomMessageHandler implements IMessageHandler {
    private static final String EXTRA_CMD = "cmd";// 推送消息命令参数
    private static final String EXTRA_DATA = "data";// 推送消息的消息体


    /**
     * Every payload reaches OpenDoorAs first, with or without a cmd key. Only payloads whose cmd
     * maps to a known CustomMessageCmd get as far as the switch.
     */
    public void handle(String jsonStr) {
        try {
            OpenDoorMessage openDoorMessage = JSON.parseObject(jsonStr, OpenDoorMessage.class);
            OpenDoorAs.handleDoorStateMessage(openDoorMessage);

            JSONObject jsonObject = JSON.parseObject(jsonStr);
            if(jsonObject == null) {
                return;
            }
            if(jsonObject.containsKey(EXTRA_CMD)) {
                Logger.info( "handle push message: " + jsonStr); // 接收到后台发送的推送
                CustomMessageCmd cmd = CustomMessageCmd.getOfCmd(jsonObject.getString(EXTRA_CMD));
                if (cmd == null) {
                    return;
                }

                // The data field is parsed on its own into CustomMessageData and may come out null
                // when absent. Each case below handles that differently.
                CustomMessageData messageData = JSON.parseObject(jsonObject.getString(EXTRA_DATA), CustomMessageData.class);
                switch (cmd) {
                    case NoticeDoorStateLC://推送消息 上行通知开门结果
                        // Only state 1 counts as success; any other state goes to the failure
                        // branch. Both branches post a net ladder event with the reply seq and an
                        // OpenLadderState, and only the third OpenLadderState argument differs: 1
                        // on success, 0 otherwise.
                        if (messageData != null && messageData.getState() == 1) {
                            Logger.debug("httpOpenmsg.text=推送乘梯成功");
                            EventBus.getDefault().post(new EventOpenLadderByNet(OpenLadderTypeByNet.LADDER_OK, "NET", messageData.getSeq()));
                            EventBus.getDefault().post(new OpenLadderState(1,2,1,""));
                            Logger.debug("网络,推送乘梯成功,回复序列号:"+messageData.getSeq());
                        } else {
                            Logger.debug("httpOpenmsg.text=推送乘梯失败");
                            EventBus.getDefault().post(new EventOpenLadderByNet(OpenLadderTypeByNet.LADDER_JURISDICTION, "NET", messageData.getSeq()));
                            EventBus.getDefault().post(new OpenLadderState(1,2,0,""));
                            Logger.debug("网络,推送乘梯失败,回复序列号:"+messageData.getSeq());
                        }
                        break;
                    case DoorChannelChange://通道改变
                        EventBus.getDefault().post(new EventOpenDoor(OpenDoorType.DOOR_CHANNEL_CHANGE));
                        break;
                    case AddHouse:
                        // refreshCode tells ADD_HOME listeners what changed. With the user's
                        // punitId empty or "0", the push's community is adopted and the code stays
                        // 0. With punitId "12", the user's community is kept and the code becomes
                        // 1.
                        User user = App.getInstance().getLoginUser();
                        int refreshCode = 0;
                        if(messageData != null) {
                            // Set whenever data is present, even when the user's existing
                            // community is kept.
                            user.setIsHasHouse(String.valueOf(1));
                            String punitId = user.getPunitId();
                            // 当前没有小区时，使用推送中的小区信息
                            if (StringUtils2.isEmpty(punitId) || punitId.equals("0")) {
                                // Adopting the pushed community also clears burId and hinfo and
                                // takes the pushed address, so no old values stay paired with the
                                // new community.
                                user.setPunitId(String.valueOf(messageData.getPunitId()));
                                user.setPunitName(messageData.getUnitName());
                                user.setBurId("");
                                user.setHinfo("");
                                user.setAddr(messageData.getAddr());
                                refreshCode = 0;
                            } else {
                                refreshCode = 1;
                            }
                            // Saving happens before the ADD_HOME event below is posted, and only
                            // when data was present.
                            UserManager.getInstance(Utils.getContext()).updateUser(user);
                        }
                        if(messageData != null) {
                            String text = messageData.getUnitName();
                            EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.ADD_HOME, text, refreshCode));
                        }
                        break;

                    // Nothing on the local user changes here; DEL_HOME is always posted with code
                    // 1 and only when data is present. Commands without a case fall through the
                    // switch and are ignored.
                    case DeleteHouse:
                        if(messageData != null) {
                            String text = messageData.getUnitName();
                            EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.DEL_HOME, text, 1));
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Failures anywhere in handle end here, after whatever posts already happened.
            e.printStackTrace();
        }
    }

    /**
     * Left empty; push messages have no detail page in this handler.
     */
    @Override
    public void toDetail(Context context, Object object) {
    }
}
