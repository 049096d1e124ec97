/*
 * Groups the parts of one goods record's details: base info, the list of check steps, the button
 * flags and the item data. Each is a separate object reached through its getter, and any part that
 * was never set reads null.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleDataBean implements Serializable {
    private ArticleBaseInfoBean baseMap;//物品基本信息
    private List<ArticleCheckBean> checkList;//核查列表
    private ArticleBtnBean btnMap;//物品按钮状态
    private ArticleItemBean itemMap;//物品信息

    public ArticleBaseInfoBean getBaseMap() {
        return baseMap;
    }

    public ArticleBtnBean getBtnMap() {
        return btnMap;
    }

    public List<ArticleCheckBean> getCheckList() {
        return checkList;
    }

    public ArticleItemBean getItemMap() {
        return itemMap;
    }

    public void setBaseMap(ArticleBaseInfoBean baseMap) {
        this.baseMap = baseMap;
    }

    public void setBtnMap(ArticleBtnBean btnMap) {
        this.btnMap = btnMap;
    }

    public void setCheckList(List<ArticleCheckBean> checkList) {
        this.checkList = checkList;
    }

    public void setItemMap(ArticleItemBean itemMap) {
        this.itemMap = itemMap;
    }

    /**
     * Builds its text from each part's toString. ArticleBtnBean has no override, so btnMap shows
     * as class name and hash code, and unset parts print "null".
     */
    @Override
    public String toString() {
        return "ArticleDataBean{" +
                "baseMap=" + baseMap +
                ", checkList=" + checkList +
                ", btnMap=" + btnMap +
                ", itemMap=" + itemMap +
                '}';
    }
}
