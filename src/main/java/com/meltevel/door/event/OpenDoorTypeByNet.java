package com.meltevel.door.event;

/**
 * 通过网络开门结果
 */
public enum OpenDoorTypeByNet {

    /**
     * Every name here also appears in OpenDoorType.
     */
    DOOR_PUSH_REPLY,//開門推送結果
        DOOR_OK,//開門成功
        NO_HPONE

}
