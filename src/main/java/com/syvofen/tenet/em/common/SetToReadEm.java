/*
 * Gives each content kind a fixed integer code. The codes are grouped by tens and are not
 * contiguous, so use value rather than ordinal wherever the number is needed.
 */
package com.syvofen.tenet.em.common;

public enum  SetToReadEm {
    /**
     * 荣誉墙
     */
    PropertyHonor(10),
    /**
     * 物业快讯
     */
    PropertyNews(11),
    /**
     * 近期活动
     */
    PropertyEvent(12),
    /**
     * 推荐活动
     */
    PropertyRecommend(13),

    /**
     * 停水停电
     */
    PropertyNotice(20),
    /**
     * 首页广告
     */
    PropertyAdvertising(30),
    /**
     * 首页大图广告
     */
    PropertyLifeImage(31),
    /**
     * 首页生活
     */
    PropertyLifeMenu(40);
    public int value;
    SetToReadEm(int value){this.value=value;}

    public int getValue() {
        return value;
    }
}
