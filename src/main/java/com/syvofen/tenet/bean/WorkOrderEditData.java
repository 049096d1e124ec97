/*
 * Serializable holder for the data a work-order edit needs: houses, a list of WorkOrderService
 * entries, two integer flags and an id. The flags are stored as given and exposed both as raw ints
 * and as booleans.
 */
package com.syvofen.tenet.bean;

import com.syvofen.tenet.bean.house.HouseBean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderEditData implements Serializable {
    /*"houseList": 当前房屋
     "ggOpen": 公管费是否允许报修（是=1 否=0）,
     "ggList": 公管费可报修项目列表,
     "jjOpen": 家居用品购买是否允许（是=1 否=0）,
     "jjId": 家居用品的报修小类id
*/
    private List<HouseBean>       houseList;
    private List<WorkOrderService>       ggList;
    private int                          jjId;
    private int                          jjOpen;
    private int                          ggOpen;

    /**
     * True only when ggOpen equals 1; 0, any other number, or the default 0 of a field that was
     * never set all give false.
     */
    public boolean ggOpen() {
        return ggOpen == 1;
    }

    /**
     * Follows the same rule as ggOpen(): only the value 1 reads as true.
     */
    public boolean jjOpen() {
        return jjOpen == 1;
    }

    public List<WorkOrderService> getGgList() {
        return ggList;
    }

    public int getGgOpen() {
        return ggOpen;
    }

    public List<HouseBean> getHouseList() {
        return houseList;
    }

    public int getJjId() {
        return jjId;
    }

    public int getJjOpen() {
        return jjOpen;
    }

    public void setGgList(List<WorkOrderService> ggList) {
        this.ggList = ggList;
    }

    public void setGgOpen(int ggOpen) {
        this.ggOpen = ggOpen;
    }

    public void setHouseList(List<HouseBean> houseList) {
        this.houseList = houseList;
    }

    public void setJjId(int jjId) {
        this.jjId = jjId;
    }

    public void setJjOpen(int jjOpen) {
        this.jjOpen = jjOpen;
    }

}
