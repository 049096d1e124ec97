/*
 * Turns push messages into user-visible actions. handle posts an event asking for the message
 * count to be refreshed. Then, on API 26 and later, it registers a notification channel and posts
 * a system notification built from the message title and text under a fresh random id. toDetail
 * reads the custom JSON carried by a PushMessage and maps its cmd string to a NotificationCmd. It
 * then opens the matching web page or routed screen, passing ids and punitId from the data object.
 * Both methods catch exceptions, so a malformed message shows or opens nothing instead of crashing
 * the caller.
 */
package com.syvofen.tenet.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvofen.tenet.bean.message.PushMessage;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.message.cmd.NotificationCmd;
import com.umeng.message.entity.UMessage;

import app.route.WebRouter;
import app.util.Logger;
import app.util2.StringUtils2;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

///////////////////////////////////////////////////////////////////////////
// 友盟通知消息处理
///////////////////////////////////////////////////////////////////////////

/**
 * 友盟通知消息处理类
 */
public class NotificationHandler implements IMessageHandler {
    /**
     * Keys in the custom JSON: the cmd value is matched against NotificationCmd strings and the
     * data value holds that command's parameters, e.g.
     * {"cmd":"jobDetail","data":{"jobId":"1036480"}}.
     */
    private static final String EXTRA_CMD = "cmd";
    private static final String EXTRA_DATA = "data";

    /**
     * Returns null below API 26 and whenever anything throws, including when msg is not a
     * UMessage; the count-refresh event is posted before the cast, so it goes out even in those
     * cases.
     */
    public Notification handle(Context context, Object msg) {
        try {
            //请求刷新消息数量
            EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_REQUEST));

            UMessage umMessage = (UMessage) msg;
            int builder_id = umMessage.builder_id;
            if (Build.VERSION.SDK_INT >= 26) {
                // A new random id per call gives each message its own notification, because
                // posting with an id already in use would replace that earlier notification
                // instead.
                Random random = new Random(System.nanoTime());
                int id = random.nextInt();
                String channelId = "local_notification_id";
                CharSequence channelName = "新消息";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // Creating the channel on every call still leaves a single channel, since Android
                // treats a repeated id as an update of the existing channel and does not change an
                // existing channel's importance this way.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                NotificationManager notificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }

                // On API 26 and later a notification must name a channel; this id matches the
                // channel registered just above.
                Notification.Builder builder = new Notification.Builder(context, channelId);
                builder.setSmallIcon(AppConfig.getAppLogo())
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), AppConfig.getAppLogo()))
                        .setContentTitle(umMessage.title)
                        .setContentText(umMessage.text)
                        .setAutoCancel(true);

                Notification notification = builder.build();
                //点击后自动清除
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                if (notificationManager != null) {
                    notificationManager.notify(id, notification);
                }
                // The caller receives a second Notification built from the same builder; the one
                // shown to the user is the one already posted above.
                return builder.build();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void toDetail(final Context context, final Object msg) {
        // Any failure here, such as msg not being a PushMessage, unparsable custom JSON or an
        // unknown command, ends in the catch below, so the tap simply opens nothing.
        try {
            PushMessage pushMessage = (PushMessage) msg;
            String text = pushMessage.getText();
            String custom = pushMessage.getCustom();
            Logger.log("Notification Message Custom: " + custom);
            // When custom parses to null, the check below fails and no screen is opened.
            JSONObject object = JSON.parseObject(custom);
            //有cmd指令就直接打开
            if (object != null && object.containsKey(EXTRA_CMD)) {
                //cmd 指令
                String cmd = object.getString(EXTRA_CMD);
                // An empty or unrecognised cmd gives null, and a switch on a null enum throws
                // NullPointerException, which the catch below absorbs.
                NotificationCmd notificationCmd = NotificationCmd.getOfCmd(cmd);
                //cmd数据
                JSONObject json = object.getJSONObject(EXTRA_DATA);
                // A missing data object is replaced by an empty one so the key lookups below
                // return null instead of throwing.
                if (json == null) {
                    json = new JSONObject();
                }
                String punitId = json.getString("punitId");
                // punitId defaults to an empty string and is forwarded to detail screens; list
                // screens are opened without it.
                if (StringUtils2.isEmpty(punitId)) {
                    punitId = "";
                }
                switch (notificationCmd) {
                    case Web:
                        WebRouter.openWebPage(json.getString("webUrl"));
                        break;
                    case PunitNotice:
                        //公告通知
                        //{"cmd":"hasNewNotice","data":{}}
                        WebRouter.openWebUrl(json.getString("detailUrl"), true);
                        break;
                    case UnpaidFee:
                        //{"cmd":"hasUnpaidFee","data":{}}
                        //未支付账单
                        ARouter.getInstance().build("/PropertyFee/PushUM")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation(context);
                        break;
                    case WorkOrderDetail:
                        //{"cmd":"jobDetail","data":{"jobId":"1036480","punitId":"0"}}
                        //工单报修通知
                        String jobId = json.getString("jobId");
                        ARouter.getInstance().build("/WorkOrder/JobDetail")
                                .withString("jobId", jobId)
                                .withString("punitId", punitId)
                                .navigation(context);
                        break;
                    case ReleaseArticle:
                        //{"cmd":"itemsReleaseDetail","data":{"id":123,"punitId":"0"}}
                        //事物发布
                        if (json.containsKey("id")) {
                            String id = json.getString("id");
                            ARouter.getInstance().build("/Article/Detail")
                                    .withString("id", id)
                                    .withString("punitId", punitId)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        } else {
                            //{"cmd":"itemsReleaseDetail","data":{"punitId":"0"}}
                            ARouter.getInstance().build("/Article/List")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        }
                        break;
                    case MemberRegCheck:
                        //{"cmd":"hasNewPeopleRegApplication","data":{"id":123,"punitId":"0"}}
                        //新人员登记申请提醒
                        if (json.containsKey("id")) {
                            // getIntValue converts the value to int; a non-numeric id throws and
                            // is caught, so nothing opens.
                            int id = json.getIntValue("id");
                            ARouter.getInstance().build("/MemberCheck/ItemDetail")
                                    .withInt("id", id)
                                    .withString("punitId", punitId)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        } else {
                            //{"cmd":"hasNewPeopleRegApplication","data":{"punitId":"0"}}
                            ARouter.getInstance().build("/MemberCheck/List")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        }
                        break;
                    case MemberRegResult:
                        //{"cmd":"checkFailPeopleRegApplication","data":{"id":123,"punitId":"0"}}
                        //新人员登记申请审核失败通知
                        if (json.containsKey("id")) {
                            // getInteger returns a boxed value; an id key holding JSON null fails
                            // when withInt unboxes it, and that exception is caught below.
                            Integer id = json.getInteger("id");
                            ARouter.getInstance().build("/MemberRegister/ItemDetail")
                                    .withInt("id", id)
                                    .withString("punitId", punitId)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        } else {
                            //{"cmd":"checkFailPeopleRegApplication","data":{"punitId":"0"}}
                            ARouter.getInstance().build("/MemberRegister/List")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        }
                        break;
                    case VisitorCheck:
                        //{"cmd":"visitorCheck","data":{"id":123,"punitId":"0"}}
                        //访客预约审核结果通知
                        if (json.containsKey("id")) {
                            Integer id = json.getInteger("id");
                            ARouter.getInstance().build("/Visitor/ReservationItemDetail")
                                    .withInt("id", id)
                                    .withString("punitId", punitId)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        } else {
                            //{"cmd":"visitorCheck","data":{"punitId":"0"}}
                            ARouter.getInstance().build("/Visitor/ReservationList")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(context);
                        }
                        break;
                    case MemberOpenDoor:
                        //{"cmd":"familyOpenDoor","data":{}}
                        //家庭子成员开门通知
                        ARouter.getInstance().build("/RemoteDoor/OpenDoorRecordList")
                                .withString("title", "关注记录")
                                .navigation(context);
                        break;
                    case AccountSignOut:
                        //{"cmd":"accountSignOut","data":{}}
                        //退出登录
                        StringUtils2.isEmpty(text);
                        break;
                    default:
                        // All ten NotificationCmd constants have a case above, so this runs only
                        // if a constant is added without one; the exception is caught below like
                        // any other failure.
                        throw new NullPointerException();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
