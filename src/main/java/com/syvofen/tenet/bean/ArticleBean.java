/*
 * Serializable form of a goods record with public fields, holding its pictures as a List of
 * PicBean and its items as Goods objects.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleBean implements Serializable {

    public String id;//物品记录id
    public String ruid;//住户id
    public String punitId;//楼盘id
    public long handlingDate;//办理时间
    public String burName;//接收单位
    public String addr;//楼盘
    public String burId;//接收单位id
    public String pmName;//判定理由
    public long releaseDate;//最终放行时间
    public int isRelease;//是否可以放行
    public List<PicBean> picBeanList;//物品图片
    public List<Goods> items;//物品清单

    /**
     * Prints eight fields only. handlingDate is quoted like text even though it is a long, and
     * pmName, releaseDate, isRelease and picBeanList are left out.
     */
    @Override
    public String toString() {
        return "ArticleBean{" +
                "id='" + id + '\'' +
                ", ruid='" + ruid + '\'' +
                ", punitId='" + punitId + '\'' +
                ", handlingDate='" + handlingDate + '\'' +
                ", burName='" + burName + '\'' +
                ", addr='" + addr + '\'' +
                ", burId='" + burId + '\'' +
                ", items=" + items +
                '}';
    }
}
