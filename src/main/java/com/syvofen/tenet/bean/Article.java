/*
 * Describes one goods record as used in ArticleListBean, with public fields filled directly and a
 * toString for logging. Ids are Strings here, while ArticleBaseInfoBean keeps them as longs, and
 * pics is an array printed through Arrays.toString.
 */
package com.syvofen.tenet.bean;

import java.util.Arrays;
import java.util.List;

public class Article {
    public String id;//物品记录id
    public String ruid;//住户id
    public String punitId;//楼盘id
    public long handlingDate;//办理时间
    public String burName;//接收单位
    public String regName;//登记人
    public String addr;//楼盘
    public String burId;//接收单位id
    public int ruidType;//身份
    public int curNode;//当前节点
    public int curCheckResult;//审核状态
    /**
     * showCheckBtn and showQRBtn are plain ints that this class gives no meaning to; callers
     * decide how to read them.
     */
    public int showCheckBtn;
    public int showQRBtn;
    public String unitName;//楼盘

    public String ptypeStr;//预约类别

    public int isRelease;//是否可以放行
    public String pmName;//判定理由
    public long releaseDate;//最终放行时间
    public String[] pics;//物品图片
    public List<Goods> items;//物品清单

    public String checkResultStr;//审核文字

    /**
     * Prints most fields but leaves out ptypeStr and checkResultStr. A null pics array prints as
     * "null", and items prints each Goods through its own toString, e.g. Goods{name='', count=''}
     * for an untouched item.
     */
    @Override
    public String toString() {
        return "Article{" +
                "id='" + id + '\'' +
                ", ruid='" + ruid + '\'' +
                ", punitId='" + punitId + '\'' +
                ", handlingDate=" + handlingDate +
                ", burName='" + burName + '\'' +
                ", addr='" + addr + '\'' +
                ", burId='" + burId + '\'' +
                ", unitName='" + unitName + '\'' +
                ", items=" + items +
                ", isRelease=" + isRelease +
                ", pmName='" + pmName + '\'' +
                ", releaseDate=" + releaseDate +
                ", pics=" + Arrays.toString(pics) +
                ", regName='" + regName + '\'' +
                ", ruidType=" + ruidType +
                ", curNode=" + curNode +
                ", curCheckResult=" + curCheckResult +
                ", showCheckBtn=" + showCheckBtn +
                ", showQRBtn=" + showQRBtn +
                '}';
    }
}
