package com.syvofen.tenet.em.visitor;

/**
 * 访客码类型
 *
 */
public enum VisitorCodeTypeEm {
    /**
     * 二维码
     */
    QRCode,
    /**
     * 车牌号
     */
    CarPlate;
}
