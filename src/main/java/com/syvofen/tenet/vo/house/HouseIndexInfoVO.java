/*
 * Holds one payload of six parts that fastjson fills by the names in the JSONField annotations:
 * advertising, banner, event, notice and recommend lists plus one attachInfo object. Accessors
 * only store and return references, so a caller that changes a returned list changes this object
 * too, and an absent key leaves its field null. It implements Serializable, so Java serialization
 * of an instance fails at runtime when a set field holds an element type or HouseIndexAttachInfo
 * that is not serializable.
 */
package com.syvofen.tenet.vo.house;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvofen.tenet.bean.house.HouseAdvertising;
import com.syvofen.tenet.bean.house.HouseBanner;
import com.syvofen.tenet.bean.house.HouseEvent;
import com.syvofen.tenet.bean.house.HouseIndexAttachInfo;
import com.syvofen.tenet.bean.house.HouseRecommend;
import com.syvofen.tenet.bean.notice.Notice;

import java.io.Serializable;
import java.util.List;

public class HouseIndexInfoVO implements Serializable
{
    @JSONField(name = "adList")
    private List<HouseAdvertising> advertisingList;
    @JSONField(name = "others")
    private HouseIndexAttachInfo attachInfo;
    @JSONField(name = "banner")
    private List<HouseBanner> bannerList;
    /**
     * The key is spelled "activitys" and must match the payload exactly, or eventList stays null.
     */
    @JSONField(name = "activitys")
    private List<HouseEvent> eventList;
    @JSONField(name = "notice")
    private List<Notice> noticeList;
    @JSONField(name = "recomList")
    private List<HouseRecommend> recommendList;

    public List<HouseAdvertising> getAdvertisingList()
    {
        return advertisingList;
    }

    public HouseIndexAttachInfo getAttachInfo()
    {
        return attachInfo;
    }

    public List<HouseBanner> getBannerList()
    {
        return bannerList;
    }

    public List<HouseEvent> getEventList()
    {
        return eventList;
    }

    public List<Notice> getNoticeList()
    {
        return noticeList;
    }

    public List<HouseRecommend> getRecommendList()
    {
        return recommendList;
    }

    public void setAdvertisingList(List<HouseAdvertising> advertisingList)
    {
        this.advertisingList = advertisingList;
    }

    public void setAttachInfo(HouseIndexAttachInfo attachInfo)
    {
        this.attachInfo = attachInfo;
    }

    public void setBannerList(List<HouseBanner> bannerList)
    {
        this.bannerList = bannerList;
    }

    public void setEventList(List<HouseEvent> eventList)
    {
        this.eventList = eventList;
    }

    public void setNoticeList(List<Notice> noticeList)
    {
        this.noticeList = noticeList;
    }

    public void setRecommendList(List<HouseRecommend> recommendList)
    {
        this.recommendList = recommendList;
    }
}
