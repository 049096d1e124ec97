/*
 * A floor exit point that is read only through getters. The static filter picks out the exits of
 * one floor from the whole reply list, so a route can be planned from a lot to the exits of its
 * own floor.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A point through which a floor can be left (a lift or a ramp), in pixels of that floor's plan.
 */
public class PlatePassable implements Serializable {
    private long placeId;//楼层id
    private int x;
    private int y;

    /**
     * The passable points of floor placeId, in list order; an empty list when there are none.
     */
    public static List<PlatePassable> getPlatePassable(long placeId, List<PlatePassable> passables) {
        // A fresh list on every call, so callers may change it without touching passables.
        List<PlatePassable> result = new ArrayList<>();
        if (passables != null) {
            for (PlatePassable passable : passables) {
                // Null entries are skipped; for example, with passables on floors 3, 5 and 3 and
                // placeId 3, the result holds the first and third, in that order.
                if (passable != null && passable.placeId == placeId) {
                    result.add(passable);
                }
            }
        }
        return result;
    }

    public long getPlaceId() {
        return placeId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public String toString() {
        return "PlatePassable{" +
                "placeId=" + placeId +
                ", x=" + x +
                ", y=" + y +
                '}';
    }
}
