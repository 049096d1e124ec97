/*
 * Three constants with no data, INIT, REFRESH and MORE, told apart only by identity.
 */
package com.syvofen.tenet.em.common;

public enum RefreshStateEm {
    INIT, REFRESH, MORE
}
