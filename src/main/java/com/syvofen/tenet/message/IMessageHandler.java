package com.syvofen.tenet.message;

import android.content.Context;

/**
 * 消息处理器
 *
 */
public interface IMessageHandler {

    /**
     * 跳转到详情，object类型是Message
     */
    void toDetail(Context context, Object object);

}
