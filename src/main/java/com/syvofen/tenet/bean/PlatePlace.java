/*
 * One floor of the find-car reply, read only through getters. Lots and passables point to a floor
 * by placeId, and the static lookup turns that id into the place that carries the plan, the map
 * and nd.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One floor of a car park: its picture (the floor plan shown), the walk map used for route
 * planning and the angle nd between the plan's up direction and north.
 */
public class PlatePlace implements Serializable {
    private long placeId;//楼层id
    private String name;//楼层名称
    private String pic;//平面图地址
    private String map;//寻路地图地址
    private int nd;//偏转角度

    /**
     * The place of floorId in the list, or an empty place (no picture, no map) when the list
     * holds none.
     */
    public static PlatePlace getPlatePlace(long floorId, List<PlatePlace> places) {
        // A null list or null entries are skipped rather than failing.
        if (places != null) {
            for (PlatePlace place : places) {
                if (place != null && place.placeId == floorId) {
                    // The first match wins, so for a duplicate floor id the earlier entry is
                    // returned.
                    return place;
                }
            }
        }
        // Never null: the fallback is a new object with placeId 0, nd 0 and null name, pic and
        // map, so callers must check pic or map for null before loading.
        return new PlatePlace();
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getMap() {
        return map;
    }

    public int getNd() {
        return nd;
    }

    @Override
    public String toString() {
        return "PlatePlace{" +
                "placeId=" + placeId +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", map='" + map + '\'' +
                ", nd=" + nd +
                '}';
    }
}
