/*
 * Holds one payload of four parts that fastjson fills from the JSON keys about, show, life and
 * news into aboutInfo, honorInfo, lifeInfo and newsList. Accessors only store and return
 * references, with no copying or checks, so a part stays null when its key is absent.
 */
package com.syvofen.tenet.vo.house;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvofen.tenet.bean.house.HouseAboutInfo;
import com.syvofen.tenet.bean.house.HouseHonorInfo;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.bean.house.HouseNews;

import java.util.List;

public class HouseCommonInfoVO
{
    @JSONField(name = "about")
    private HouseAboutInfo aboutInfo;
    /**
     * The key "show", not "honor", fills honorInfo, so the JSON name must stay as written.
     */
    @JSONField(name = "show")
    private HouseHonorInfo honorInfo;
    @JSONField(name = "life")
    private HouseLifeInfo lifeInfo;
    @JSONField(name = "news")
    private List<HouseNews> newsList;

    public HouseAboutInfo getAboutInfo()
    {
        return aboutInfo;
    }

    public HouseHonorInfo getHonorInfo()
    {
        return honorInfo;
    }

    public HouseLifeInfo getLifeInfo()
    {
        return lifeInfo;
    }

    public List<HouseNews> getNewsList()
    {
        return newsList;
    }

    public void setAboutInfo(HouseAboutInfo aboutInfo)
    {
        this.aboutInfo = aboutInfo;
    }

    public void setHonorInfo(HouseHonorInfo honorInfo)
    {
        this.honorInfo = honorInfo;
    }

    public void setLifeInfo(HouseLifeInfo lifeInfo)
    {
        this.lifeInfo = lifeInfo;
    }

    public void setNewsList(List<HouseNews> newsList)
    {
        this.newsList = newsList;
    }
}
