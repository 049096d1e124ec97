package com.meltevel.community.common.weiget.vehicle.engine;

/**
 * The type of button.
 */
public enum KeyType {
    /**
     * Any code using ordinal() depends on this order, so add new kinds at the end.
     */
    GENERAL, FUNC_DELETE, FUNC_OK, FUNC_MORE, FUNC_BACK
}
