/*
 * Runs one-to-one calls on RongCloud: IM messages carry the call signalling, and the RTC engine
 * carries the media. Incoming IM messages enter through messageListener. parseMessageType picks a
 * handler for each one, and its receive status moves the status field between 0 (idle), 1
 * (ringing) and 2 (talking). answerCall sends the answer, joins the RTC room, publishes local
 * streams, subscribes the remote user and starts the call timer. releaseResources is the shared
 * teardown: it stops both timers, leaves the room and resets the call fields, while UI callbacks
 * are posted to the main thread through uiController. initCallManager must run before messages
 * arrive, and nothing is sent until one message of a known type has set messageType.
 */
package app.rtccall;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meltevel.call.rtc2.bean.CallInfo;
import com.meltevel.call.rtc2.constant.MessageType;
import com.meltevel.call.rtc2.constant.ReceiveHandleMessageStatus;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;
import com.meltevel.call.rtc2.message.CallInviteMessage;

import com.google.gson.Gson;
import rtc.callback.CallEventListener;
import rtc.callback.MessageFilter;
import rtc.callback.RtcCallback;
import rtc.message.MessageHandler;
import rtc.message.RongMessageHandler;
import rtc.message.TenetMessageHandler;
import app.rtccall.thread.MainThreadRunner;

import io.rong.common.RLog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Extends the room events listener and implements the IM connection listener, so this one instance
 * is registered both for room events in answerCall and for connection changes in initCallManager.
 */
public class RtcCallManager extends IRCRTCRoomEventsListener
        implements RongIMClient.ConnectionStatusListener {

    public static final String TAG = "h.x.b.a.b";
    /** 呼叫超时时间(s) */
    private static final int CALLTIMEOUT = 45;
    /** 单例对象 */
    public static RtcCallManager instance = null;
    /** 通话环境上下文 */
    public Context context;
    /** 通话过程回调事件 */
    public CallEventListener listener;
    /** Activity布局视图回调 */
    public RtcCallback uiController;
    /** 消息监听接口 */
    public MessageFilter callback;
    /** 会话状态 0：空闲， 1：响铃，2：通话 */
    public int status;
    /** 当前通话信息 */
    public CallInfo callInfo;
    /** 呼叫消息附带的参数 */
    public String callId;
    /** 通话计时器 */
    public ConnectTimeoutTask connectTimeoutTask;
    /** 响铃计时器 */
    public RingTimeoutTask ringTimeoutTask;
    /** Handler(延迟任务处理) */
    public Handler handler;
    /** 连接时长(Sec) */
    public long connectSeconds;
    /** 响铃时长(Sec) */
    public long ringSeconds;
    /** 通话类型 1：视频，2：音频 */
    public int mediaType;
    /** 离线消息中是否有待处理的呼叫 */
    public boolean inCall;
    /** 收到邀请发布时间 */
    public long callSentTime;
    /** 消息类型 */
    public MessageType messageType;
    /** 当前房间 */
    public RCRTCRoom room;
    /** 本地用户 */
    public RCRTCLocalUser localUser;
    /** 是否只订阅当前通话对方的资源 */
    public boolean filterRemoteUser;
    /** 远端用户video容器 */
    public FrameLayout remoteVideoContainer;
    /** 是否禁用接收消息 */
    public boolean receiveMessageDisabled = false;
    /**
     * Parses each IM message into call signalling and updates the shared call fields. Offline
     * messages only record a pending invite until the last one in the batch arrives. Online
     * messages act at once: an invite starts ringing or gets a Busy reply, and a hangup or timeout
     * ends the call.
     */
    public RongIMClient.OnReceiveMessageWrapperListener messageListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(
                        final Message message, int unReadCount, boolean hasPackage, boolean offline) {
                    // Checked before the MessageFilter callback, so while disabled the filter does
                    // not see any messages either.
                    if (isReceiveMessageDisabled()) {
                        CallLog.log(
                                TAG,
                                "ReceiveMessageDisable为true, 将不处理消息");
                        return false;
                    }
                    CallLog.log(TAG, "onReceived unReadCount: " + unReadCount);
                    CallLog.log(
                            TAG,
                            "onReceived " + message.getObjectName() + " sentTime: " + message.getSentTime());
                    // The filter receives every message, including ones that are not call
                    // signalling, before the type check below.
                    if (callback != null) {
                        callback.accept(message, unReadCount);
                    }
                    // Returns null for any content that is not a TextMessage and whose object name
                    // lacks "DLY:", so those messages stop here.
                    MessageType messageType = parseMessageType(message);
                    if (messageType == null) {
                        return false;
                    }

                    // A non-null type is always one of these two, so a handler always exists. A
                    // null receive status means the content is not a call signal.
                    MessageHandler messageHandler = null;
                    if (messageType == MessageType.DLYMessage) {
                        messageHandler = new RongMessageHandler(message);
                    } else if (messageType == MessageType.TextMessage) {
                        messageHandler = new TenetMessageHandler(message);
                    }
                    if (messageHandler.getReceiveStatus() == null) {
                        return false;
                    }
                    long recentSentTime = message.getSentTime();
                    CallLog.log(TAG, "当前消息为" + (offline ? "离线" : "在线") + "消息");
                    // Offline messages are replayed in a batch, and unReadCount counts down toward
                    // the last one. Each invite or hangup only updates inCall, callInfo and
                    // callId, and the final decision to ring waits for unReadCount 0.
                    if (offline) {
                        // Offline replay is ignored whenever a call is already ringing or
                        // connected.
                        if (status != 0) {
                            CallLog.log(TAG, "当前通话状态不在闲置中，不处理该消息");
                            return true;
                        }
                        switch (messageHandler.getReceiveStatus()) {
                            case Call:
                                // Drops invites older than CALLTIMEOUT. For example, an invite
                                // sent 60 s ago gives 60 / 1 = 60, which is not below 45, so it is
                                // skipped.
                                if (!isRecentCall(recentSentTime)) {
                                    return true;
                                }
                                inCall = true;
                                callSentTime = message.getSentTime();
                                callInfo = messageHandler.getCallInfo();
                                if (callInfo != null) {
                                    callInfo.setRemoteUserId(message.getSenderUserId());
                                }
                                callId = messageHandler.getExtra();
                                break;
                            case HangUp:
                            case TimeOut:
                                // A hangup or timeout from someone other than the recorded caller
                                // does not cancel the pending invite.
                                if (callInfo != null && !callInfo.getRemoteUserId().equals(message.getSenderUserId())) {
                                    break;
                                }
                                // Only a hangup sent after the recorded invite cancels it. For
                                // example, with an invite at sentTime 5000, a hangup at 4000
                                // belongs to an earlier call and leaves inCall set.
                                if (inCall && recentSentTime > callSentTime) {
                                    inCall = false;
                                    callInfo = null;
                                    callId = "";
                                }
                                break;
                            default:
                                break;
                        }
                        // After the last replayed message, a still-pending invite becomes a
                        // ringing call, exactly as an online invite would.
                        if (unReadCount == 0 && inCall) {
                            status = 1;
                            CallLog.log(
                                    TAG,
                                    "是否已经设置接听回调事件：" + (listener != null));
                            if (callInfo == null) {
                                releaseResources();
                                reportError(RTCErrorCode.UnknownError, "CallInfo 没有数据");
                                return true;
                            }
                            if (listener != null) {
                                listener.onAnswer(callInfo, callId);
                            }
                            startRingTimeout();
                        }
                    } else {
                        switch (messageHandler.getReceiveStatus()) {
                            case Call:
                                CallLog.log(TAG, "当前通话状态码：" + status);
                                // A non-idle status with no call data is treated as stale and
                                // reset, so the new invite is not answered with Busy.
                                if (status != 0 && callInfo == null) {
                                    status = 0;
                                }
                                // Already ringing or talking: reply Busy to the new caller and
                                // report the rejected invite. The last argument tells the
                                // listener the rejection came during an active call.
                                if (status == 1 || status == 2) {
                                    CallInfo sendInfo = messageHandler.getCallInfo();
                                    if (sendInfo != null) {
                                        sendInfo.setRemoteUserId(message.getSenderUserId());
                                    }
                                    // This path returns before messageType is updated at the end
                                    // of the method, so the Busy reply is built with the type kept
                                    // from an earlier message.
                                    sendStatusMessage(message.getSenderUserId(), SendHandleMessageStatus.Busy, null);
                                    if (listener != null) {
                                        listener.onReject(
                                                sendInfo, messageHandler.getExtra(), status == 2);
                                    }
                                    return true;
                                }
                                // Accepts the invite: the caller's id is stored as the remote
                                // user, and status 1 means ringing until answerCall, rejectCall or
                                // the ring timer acts.
                                callInfo = messageHandler.getCallInfo();
                                if (callInfo == null) {
                                    releaseResources();
                                    reportError(RTCErrorCode.UnknownError, "CallInfo 没有数据");
                                    return true;
                                }
                                callInfo.setRemoteUserId(message.getSenderUserId());
                                callId = messageHandler.getExtra();
                                status = 1;

                                CallLog.log(TAG, "CallInfo：" + callInfo.toString());
                                CallLog.log(TAG, "是否已经设置接听回调事件：" + (listener != null));
                                if (listener != null) {
                                    listener.onAnswer(callInfo, messageHandler.getExtra());
                                }
                                startRingTimeout();
                                break;
                            case HangUp:
                            case TimeOut:
                                // Signals from anyone but the current remote user are ignored, so
                                // a stale sender cannot end this call.
                                if (callInfo != null && !callInfo.getRemoteUserId().equals(message.getSenderUserId())) {
                                    break;
                                }
                                // A copy is taken before releaseResources nulls callInfo, so the
                                // listener still receives the ended call's data.
                                CallInfo currentCallInfo = convertObject(callInfo, CallInfo.class);
                                releaseResources();
                                // The UI gets timeOut true only for a TimeOut signal, and false
                                // for a plain hangup.
                                updateUiCallState(
                                        messageHandler.getReceiveStatus() == ReceiveHandleMessageStatus.TimeOut);
                                if (listener != null) {
                                    listener.onIncoming(currentCallInfo);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Reached only when the method falls through. Early returns leave the previous
                    // type, which later decides how sendStatusMessage builds outgoing content.
                    RtcCallManager.this.messageType = messageType;
                    return false;
                }
            };

    /**
     * Makes a copy by serialising the source to JSON with Gson and parsing it back as targetType.
     * Any exception is printed, and the method then returns null.
     */
    public static <T> T convertObject(T source, Type targetType) {
        try {
            Gson mapper = new Gson();
            return mapper.fromJson(mapper.toJson(source), targetType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断消息是否为呼叫消息
     *
     * @param objectName 消息类型名
     * @param content    消息内容
     * @return true为呼叫消息
     */
    public static boolean isCallMessage(String objectName, String content) {
        // A text message counts as an invite only when its content parses as a JSON object whose
        // "status" is 0: {"status":0} gives true, while {"status":2} or non-JSON gives false. Any
        // other object name must equal the CallInviteMessage tag.
        if (TextUtils.isEmpty(objectName) || TextUtils.isEmpty(content)) {
            return false;
        }
        if (objectName.equals(TextMessage.class.getAnnotation(MessageTag.class).value())) {
            try {
                JSONObject jsonObject = JSON.parseObject(content);
                return jsonObject != null
                        && jsonObject.containsKey("status")
                        && jsonObject.getIntValue("status") == 0;
            } catch (JSONException e) {
                return false;
            }
        }
        return objectName.equals(CallInviteMessage.class.getAnnotation(MessageTag.class).value());
    }

    /**
     * Integer division truncates the age to whole seconds. A message sent 44,999 ms ago gives 44,
     * which is recent, while 45,000 ms gives 45, which is not. A sentTime in the future gives a
     * negative age and counts as recent.
     */
    public static boolean isRecentCall(long recentSentTime) {
        return (System.currentTimeMillis() - recentSentTime) / 1000 < CALLTIMEOUT;
    }

    /**
     * 获取单一实例
     *
     * @return 单例实例
     */
    public static RtcCallManager getInstance() {
        // Created lazily. The second check inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (RtcCallManager.class) {
                if (instance == null) instance = new RtcCallManager();
            }
        }
        return instance;
    }

    public void warmUp(Context context) {
    }

    /**
     * 初始化通话
     */
    public void initCallManager() {
        // The no-argument Handler binds to the calling thread's Looper. This must therefore run on
        // a thread with a Looper, and timer ticks then run on that thread.
        RongIMClient.setOnReceiveMessageListener(messageListener);
        RongIMClient.setConnectionStatusListener(this);
        handler = new Handler();
        status = 0;
        callInfo = null;
        callId = "";
    }

    /**
     * Sets up the RTC engine singleton with hardware encoding and decoding. configureVideoStream
     * and answerCall both work through this engine.
     */
    public void initRtc(Context context) {
        RCRTCConfig.Builder builder1 = RCRTCConfig.Builder.create();
        builder1.enableHardwareDecoder(true);
        builder1.enableHardwareEncoder(true);
        RCRTCConfig config = builder1.build();
        RCRTCEngine.getInstance().init(context, config);
    }

    /**
     * 配置视频流
     *
     * @param context 上下文
     */
    public void configureVideoStream(Context context) {
        // Fixes the default camera stream at 480x640 and 15 fps, with the bitrate kept between 200
        // and 900.
        RCRTCVideoStreamConfig.Builder builder =
                RCRTCVideoStreamConfig.Builder.create();
        builder.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640);
        builder.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15);
        builder.setMinRate(200);
        builder.setMaxRate(900);
        RCRTCVideoStreamConfig videoConfig = builder.build();
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(videoConfig);
    }

    /**
     * 设置布局控制器
     *
     * @param rtcCallback Activity布局时间控制器
     */
    public void setUiController(RtcCallback rtcCallback) {
        this.uiController = rtcCallback;
    }

    /**
     * 设置回调消息监听接口
     *
     * @param callback 消息监听接口
     */
    public void setCallback(MessageFilter callback) {
        this.callback = callback;
    }

    /**
     * 设置通话过程事件监听接口
     *
     * @param listener 监听器对象
     */
    public void setListener(CallEventListener listener) {
        this.listener = listener;
    }

    public void setRemoteVideoContainer(FrameLayout remoteVideoContainer) {
        this.remoteVideoContainer = remoteVideoContainer;
    }

    /**
     * 是否正在响铃
     *
     * @return true等待接听或拒接
     */
    public boolean isRinging() {
        return status == 1;
    }

    /**
     * mediaType is set only by answerCall and reset to 0 by releaseResources. Outside a call,
     * neither this nor isVideoCall is true.
     */
    public boolean isAudioCall() {
        return mediaType == 2;
    }

    public boolean isVideoCall() {
        return mediaType == 1;
    }

    /**
     * 是否通话正在进行
     *
     * @return true为正在通话, false为没有通话
     */
    public boolean isConnected() {
        return status == 2;
    }

    /** 判断当前是否与服务器连接 */
    public boolean isConnectedToServer() {
        // Reports the IM link to the server. This is separate from status, which tracks the call
        // itself.
        ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        return status != null && status == ConnectionStatus.CONNECTED;
    }

    /**
     * 是否禁用了接收消息
     */
    public boolean isReceiveMessageDisabled() {
        return receiveMessageDisabled;
    }

    /**
     * 是否空闲
     *
     * @return true为空闲
     */
    public boolean isIdle() {
        return status == 0;
    }

    /**
     * 发送消息
     *
     * @param targetId 发送目标Id
     * @param status   消息类型
     * @param extra    附加参数
     */
    public void sendStatusMessage(
            String targetId, SendHandleMessageStatus status, String extra) {
        // The content builder follows messageType from the last handled incoming message. Before
        // any such message, messageContent stays null and nothing is sent.
        MessageContent messageContent = null;
        if (messageType == MessageType.DLYMessage) {
            messageContent = new RongMessageHandler().buildSendMessage(status, extra);
        } else if (messageType == MessageType.TextMessage) {
            messageContent = new TenetMessageHandler().buildSendMessage(status, extra);
        }
        if (messageContent == null) {
            return;
        }

        // Always sent as a private conversation to targetId. The send callbacks only log, so a
        // failed send is not reported to the UI or the listener.
        Message msg =
                Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        RongIMClient.getInstance()
                .sendMessage(
                        msg,
                        null,
                        null,
                        new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                CallLog.log(TAG, "消息已存储，待发送");
                            }

                            @Override
                            public void onSuccess(Message message) {
                                CallLog.log(TAG, "发送消息成功");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                CallLog.log(TAG, "发送消息失败, RTCErrorCode：" + errorCode);
                            }
                        });
    }

    /** 销毁通话 */
    public void destroy() {
        // The UI and filter references are cleared before teardown, so reportError and
        // updateUiCallState calls during or after it are dropped. The event listener stays set.
        uiController = null;
        callback = null;
        releaseResources();
    }

    /** 拒绝通话 */
    public void rejectCall() {
        // Reject must go out before endCallAndResetUi, because sendCallStatus needs callInfo to
        // find the remote user and the teardown clears it.
        sendCallStatus(SendHandleMessageStatus.Reject);
        endCallAndResetUi();
    }

    /** 接听通话，只订阅当前通话对方的资源 */
    public void answerCall(Context context, int mediaType) {
        // Defaults to subscribing only the caller's streams.
        answerCall(context, mediaType, true);
    }

    /** 接听通话 */
    public void answerCall(final Context contex, final int mediaType, final boolean filterRemoteUser) {
        // The ring timer is stopped first so it cannot time out the call while the room is being
        // joined.
        if (ringTimeoutTask != null) {
            ensureHandler().removeCallbacks(ringTimeoutTask);
            ringTimeoutTask = null;
        }
        // Answering is only valid while ringing with call data; any other state tears down and
        // reports that the call has ended.
        if (status != 1 || callInfo == null) {
            CallLog.log(
                    TAG,
                    "点击接听不是呼叫状态或CallInfo为空，status: "
                            + status
                            + ", callInfo data: "
                            + (callInfo != null ? callInfo.toString() : ""));
            releaseResources();
            reportError(RTCErrorCode.UnknownError, "通话已结束");
            return;
        }

        // status becomes 2 before the asynchronous join, so an invite arriving meanwhile is
        // answered with Busy.
        this.filterRemoteUser = filterRemoteUser;
        context = contex;
        status = 2;
        this.mediaType = mediaType;
        // mediaType 2 sends AnswerOfAudio, and every other value sends AnswerOfVideo.
        sendCallStatus(
                mediaType == 2
                        ? SendHandleMessageStatus.AnswerOfAudio
                        : SendHandleMessageStatus.AnswerOfVideo);
        RCRTCEngine.getInstance()
                .joinRoom(
                        callInfo.getRoomId(),
                        new IRCRTCResultDataCallback<RCRTCRoom>() {
                            @Override
                            public void onSuccess(RCRTCRoom fRoom) {
                                // The call may have been torn down during the join, for example by
                                // a hangup message. room is stored first so that releaseResources
                                // leaves the room just joined.
                                if (callInfo == null) {
                                    room = fRoom;
                                    releaseResources();
                                    reportError(RTCErrorCode.UnknownError, "加入房间成功，但获取不到对方通话的数据");
                                    return;
                                }
                                if (fRoom == null) {
                                    CallLog.log(TAG, "加入房间成功，但获取不到房间数据");
                                    releaseResources();
                                    reportError(RTCErrorCode.UnknownError, "加入房间成功，但获取不到房间数据");
                                    return;
                                }
                                CallLog.log(
                                        TAG,
                                        "加入房间成功，RoomId："
                                                + (callInfo != null ? callInfo.getRoomId() : "")
                                                + ", LocalUserId: "
                                                + fRoom.getLocalUser().getUserId());
                                room = fRoom;
                                localUser = room.getLocalUser();
                                callInfo.setLocalUserId(localUser.getUserId());
                                RCRTCEngine.getInstance().getDefaultVideoStream().stopCamera();
                                RCRTCEngine.getInstance().getDefaultAudioStream().mute(false);

                                // The listener is registered before the existing remote user is
                                // subscribed. Streams published later arrive through
                                // onRemoteUserPublishResource.
                                room.registerRoomListener(RtcCallManager.this);
                                RCRTCRemoteUser remoteUser =
                                        room.getRemoteUser(callInfo.getRemoteUserId());
                                // Covers a caller who was already in the room and publishing
                                // before this user joined.
                                if (remoteUser != null) {
                                    subscribeRemoteUser(remoteUser);
                                }
                                // A publish failure ends the whole call rather than continuing
                                // without local media.
                                localUser.publishDefaultStreams(
                                        new IRCRTCResultCallback() {
                                            @Override
                                            public void onSuccess() {
                                                CallLog.log(TAG, "发布资源成功");
                                            }

                                            @Override
                                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                                String message =
                                                        "发布资源失败，RoomId："
                                                                + (callInfo != null ? callInfo.getRoomId() : "")
                                                                + ", RTCErrorCode："
                                                                + rtcErrorCode;
                                                CallLog.log(TAG, message);
                                                releaseResources();
                                                reportError(rtcErrorCode, message);
                                            }
                                        });
                                notifyUiReady();
                                // The call timer is posted with no delay, so its first tick runs
                                // at once and shows 1 second.
                                if (connectTimeoutTask == null) {
                                    connectTimeoutTask = new ConnectTimeoutTask();
                                }
                                ensureHandler().postDelayed(connectTimeoutTask, 0);
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                String message =
                                        "加入房间失败，RoomId："
                                                + (callInfo != null ? callInfo.getRoomId() : "")
                                                + ", RTCErrorCode："
                                                + rtcErrorCode;
                                CallLog.log(TAG, message);
                                // Before the usual teardown, a repeated-room join error first
                                // leaves the room the engine still holds.
                                leaveRepeatedRoom(rtcErrorCode);
                                releaseResources();
                                reportError(rtcErrorCode, message);
                            }
                        });
    }

    /**
     * 通话结束,清理并恢复通话交互界面UI
     */
    public final void endCallAndResetUi() {
        // Passes timeOut false, so the UI treats this as a normal end and not a timeout.
        releaseResources();
        updateUiCallState(false);
    }

    /**
     * 获取当前通话信息
     *
     * @return 通话信息
     */
    public CallInfo getCurrentCallInfo() {
        return this.callInfo;
    }

    /**
     * 获取Handler，为空时创建
     */
    public final Handler ensureHandler() {
        // Created on demand with the current thread's Looper, in case initCallManager has not
        // created one yet.
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * 交互布局转向空闲状态
     */
    public final void updateUiCallState(final boolean timeOut) {
        // Nothing is posted without a UI controller. When one exists, the callback is posted to
        // the main thread because SDK callbacks can arrive on other threads.
        if (uiController == null) {
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                uiController.onStateChange(timeOut);
            }
        });
    }

    /**
     * 释放资源
     */
    public final void releaseResources() {
        // Both timers are cancelled first so neither can tick on a cleared state. The room is left
        // whenever one was joined. Calling this repeatedly is harmless.
        CallLog.log(TAG, "退出，准备释放资源");
        if (connectTimeoutTask != null) {
            ensureHandler().removeCallbacks(connectTimeoutTask);
            connectTimeoutTask = null;
        }

        if (ringTimeoutTask != null) {
            ensureHandler().removeCallbacks(ringTimeoutTask);
            ringTimeoutTask = null;
        }

        // The listener is unregistered before leaving, so no further room events reach this object
        // during teardown.
        if (room != null) {
            room.unregisterRoomListener();
            RCRTCEngine.getInstance()
                    .leaveRoom(
                            new IRCRTCResultCallback() {
                                @Override
                                public void onSuccess() {
                                    CallLog.log(TAG, "退出房间成功");
                                }

                                @Override
                                public void onFailed(RTCErrorCode rtcErrorCode) {
                                    String message = "退出房间失败, RTCErrorCode：" + rtcErrorCode;
                                    CallLog.log(TAG, message);
                                    // On a failed leave, teardown runs again. If this callback
                                    // arrives after the outer call has finished, room is already
                                    // null, so the retry only resets fields and does not leave
                                    // again.
                                    releaseResources();
                                    reportError(rtcErrorCode, message);
                                }
                            });
        }

        // Resets only the per-call fields. The listener, uiController, callback, filterRemoteUser,
        // localUser and messageType survive into the next call.
        status = 0;
        callInfo = null;
        callId = "";
        room = null;
        connectSeconds = 0;
        ringSeconds = 0;
        mediaType = 0;
    }

    public final MessageType parseMessageType(Message message) {
        // Content type is checked before the object name, so a TextMessage is always classified as
        // a text message.
        if (message.getContent() instanceof TextMessage) {
            return MessageType.TextMessage;
        } else if (message.getObjectName().indexOf("DLY:") != -1) {
            return MessageType.DLYMessage;
        }
        return null;
    }

    public final void leaveRepeatedRoom(RTCErrorCode rtcErrorCode) {
        // Acts only on the repeated-room error code. The leave result is ignored, and any
        // exception is printed instead of being thrown.
        if (rtcErrorCode == RTCErrorCode.RongRTCCodeJoinRepeatedRoom) {
            try {
                RCRTCEngine.getInstance()
                        .leaveRoom(
                                new IRCRTCResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFailed(RTCErrorCode rtcErrorCode) {
                                    }
                                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 发送挂断消息
     */
    public void hangUpAfter(long delayTime) {
        // A delay of 0 sends HangUp at once. Otherwise the remote id is captured now, because
        // endCallAndResetUi below clears callInfo before the delayed runnable runs. For example,
        // hangUpAfter(2000) ends the call locally at once and sends HangUp to the saved id 2 s
        // later.
        if (delayTime == 0) {
            sendCallStatus(SendHandleMessageStatus.HangUp);
        } else {
            final String remoteUserId = callInfo.getRemoteUserId();
            ensureHandler()
                    .postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    sendStatusMessage(
                                            remoteUserId,
                                            SendHandleMessageStatus.HangUp,
                                            null);
                                }
                            },
                            delayTime);
        }
        endCallAndResetUi();
    }

    /**
     * 发送邀请确认消息
     */
    public void sendInviteConfirm() {
        sendCallStatus(SendHandleMessageStatus.InviteConfirm);
    }

    /**
     * 发送通话消息
     *
     * @param status 消息状态类型
     */
    public void sendCallStatus(SendHandleMessageStatus status) {
        sendStatusMessage(status, null);
    }

    /**
     * 向当前通话对方发送消息
     *
     * @param status 消息状态类型
     * @param extra  扩展参数
     */
    public void sendStatusMessage(SendHandleMessageStatus status, String extra) {
        // There is no remote user to address without call data, so nothing is sent.
        if (callInfo == null) {
            return;
        }
        sendStatusMessage(callInfo.getRemoteUserId(), status, extra);
    }

    /**
     * 通知布局响应UI变化
     */
    public final void notifyUiReady() {
        // Skipped without a UI controller; otherwise uiController.onCallEnd is posted to the main
        // thread.
        if (uiController == null) {
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                uiController.onCallEnd();
            }
        });
    }

    public final void subscribeRemoteUser(final RCRTCRemoteUser remoteUser) {
        // Runs on the main thread because it creates and attaches a view.
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                List<RCRTCInputStream> streams = remoteUser.getStreams();
                for (RCRTCInputStream inputStream : streams) {
                    // A video view is attached only in a video call and only for the call's remote
                    // user. Audio streams and other users' streams are subscribed without a view.
                    if (mediaType == 1
                            && inputStream.getMediaType() == RCRTCMediaType.VIDEO
                            && remoteUser.getUserId().equals(callInfo.getRemoteUserId())) {
                        RCRTCVideoView view = new RCRTCVideoView(context);
                        if (remoteVideoContainer != null) {
                            // The container holds at most one video view: any existing first child
                            // is replaced.
                            if (remoteVideoContainer.getChildCount() > 0) {
                                remoteVideoContainer.removeViewAt(0);
                            }
                            remoteVideoContainer.addView(
                                    view,
                                    new FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        RCRTCVideoInputStream videoInputStream = (RCRTCVideoInputStream) inputStream;
                        videoInputStream.setVideoView(view);
                        videoInputStream.setStreamType(RCRTCStreamType.NORMAL);
                    }
                }

                // 订阅远端用户的全部资源流
                localUser.subscribeStreams(
                        remoteUser.getStreams(),
                        new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                CallLog.log(TAG, "订阅资源成功");
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                String message =
                                        "订阅资源失败，RoomId："
                                                + (callInfo != null ? callInfo.getRoomId() : "")
                                                + ", RemoteUserId："
                                                + remoteUser.getUserId()
                                                + ", RTCErrorCode："
                                                + rtcErrorCode;
                                CallLog.log(TAG, message);
                                releaseResources();
                                reportError(rtcErrorCode, message);
                            }
                        });
            }
        });
    }

    public final void startRingTimeout() {
        // The task is created once and reused. Posting with no delay makes its first tick count
        // ringSeconds 1 right away.
        if (ringTimeoutTask == null) {
            ringTimeoutTask = new RingTimeoutTask();
        }
        ensureHandler().postDelayed(ringTimeoutTask, 0);
    }

    /**
     * 远端用户发布资源时订阅其资源
     */
    @Override
    public void onRemoteUserPublishResource(
            RCRTCRemoteUser remoteUser, List<RCRTCInputStream> inputStreams) {
        // Nothing is subscribed once the call is gone or when there is no user.
        if (callInfo == null || remoteUser == null) {
            return;
        }

        // With filterRemoteUser false, any publishing user in the room is subscribed, though
        // subscribeRemoteUser still renders video only for the call's remote user.
        if (filterRemoteUser && !remoteUser.getUserId().equals(callInfo.getRemoteUserId())) {
            return;
        }

        subscribeRemoteUser(remoteUser);
    }

    @Override
    public void onLeaveRoom(int i) {
    }

    @Override
    public void onUserJoined(RCRTCRemoteUser rcrtcRemoteUser) {
    }

    @Override
    public void onUserLeft(RCRTCRemoteUser remoteUser) {
        if (callInfo == null || remoteUser == null) {
            return;
        }
        boolean equals = remoteUser.getUserId().equals(callInfo.getRemoteUserId());
    }

    @Override
    public void onRemoteUserUnpublishResource(
            RCRTCRemoteUser remoteUser, List<RCRTCInputStream> list) {
    }

    @Override
    public void onUserOffline(final RCRTCRemoteUser remoteUser) {
        if (callInfo == null) {
            return;
        }

        boolean equals = false;
        // Only the call's remote user going offline ends the call; other users are ignored. The UI
        // is told it was not a timeout.
        if (remoteUser != null && remoteUser.getUserId().equals(callInfo.getRemoteUserId())) {
            equals = true;
        }
        if (equals) {
            releaseResources();
            updateUiCallState(false);
        }
    }

    @Override
    public void onPublishLiveStreams(List<RCRTCInputStream> list) {
    }

    @Override
    public void onUnpublishLiveStreams(List<RCRTCInputStream> list) {
    }

    /**
     * @param remoteUser  远端用户
     * @param inputStream 远端流
     */
    @Override
    public void onRemoteUserMuteAudio(
            RCRTCRemoteUser remoteUser, RCRTCInputStream inputStream, boolean b) {
    }

    @Override
    public void onRemoteUserMuteVideo(
            RCRTCRemoteUser remoteUser, RCRTCInputStream inputStream, boolean b) {
    }

    @Override
    public void onReceiveMessage(Message message) {
    }

    @Override
    public void onVideoTrackAdd(final String trackId, final String userId) {
    }

    @Override
    public void onChanged(ConnectionStatus status) {
        RLog.i(TAG, "连接状态改变，Status: " + status);
        // Being kicked by a login on another client cancels through the listener. Every other
        // status is only logged.
        switch (status) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上报UI错误
     */
    public final void reportError(final RTCErrorCode rtcErrorCode, final String message) {
        // Errors are posted to the main thread, or dropped when no UI controller is set.
        if (uiController == null) {
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                uiController.onError(rtcErrorCode, message);
            }
        });
    }

    /**
     * Pushes the elapsed call time to the UI on the main thread; it is dropped when no UI
     * controller is set.
     */
    public final void notifyUiDuration(final long duration) {
        if (uiController == null) {
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                uiController.onDurationUpdate(duration);
            }
        });
    }

    /**
     * 通话计时任务
     */
    public class ConnectTimeoutTask implements Runnable {
        /**
         * Counts call time in seconds: tick 1 runs at once, then one tick every 1000 ms. Tick 185
         * therefore lands about 184 s after the room was joined. It ends the call and reports a
         * timeout instead of rescheduling.
         */
        @Override
        public void run() {
            connectSeconds++;
            notifyUiDuration(connectSeconds);
            if (connectSeconds >= 185) {
                // 通话时长达到上限后结束通话
                releaseResources();
                updateUiCallState(true);
            } else {
                ensureHandler().postDelayed(this, 1000);
            }
        }
    }

    /**
     * 响铃计时任务
     */
    public class RingTimeoutTask implements Runnable {
        /**
         * Counts ringing seconds the same way: tick 1 runs at once, so tick 45 runs about 44 s
         * after ringing starts. It copies callInfo before teardown, shows a timeout, and passes
         * the copy to onIncoming, or null if there was no call data.
         */
        @Override
        public void run() {
            ringSeconds++;
            if (ringSeconds >= CALLTIMEOUT) {
                final CallInfo currentCallInfo =
                        callInfo != null ? convertObject(callInfo, CallInfo.class) : null;
                releaseResources();
                updateUiCallState(true);
                if (listener != null) {
                    listener.onIncoming(currentCallInfo);
                }
            } else {
                ensureHandler().postDelayed(this, 1000);
            }
        }
    }
}
