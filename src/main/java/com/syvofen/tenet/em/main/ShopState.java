/*
 * Three constants with no data, Loading, RefreshData and Error, compared only by identity.
 */
package com.syvofen.tenet.em.main;

public enum ShopState {
    Loading,
    RefreshData,
    Error
}
