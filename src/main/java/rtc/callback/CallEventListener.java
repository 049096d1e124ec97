package rtc.callback;

import com.meltevel.call.rtc2.bean.CallInfo;

/**
 * 呼叫事件监听
 */
public interface CallEventListener {


    /**
     * 收到呼叫事件(来电)
     *
     * @param callInfo 来电消息对应的呼叫结构信息
     */
    void onIncoming(CallInfo callInfo);


    /**
     * 呼出取消
     */
    void onCancel();



    /**
     * 接听
     */
    void onAnswer(CallInfo callInfo, String roomId);


    /**
     * 拒绝
     */
    void onReject(CallInfo callInfo, String msg, boolean isForceReject);


}
