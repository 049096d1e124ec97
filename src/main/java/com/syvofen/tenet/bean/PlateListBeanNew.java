/*
 * Envelope of the plate search. data.places and data.passables are meant for
 * PlatePlace.getPlatePlace and PlatePassable.getPlatePassable, which pick entries by floor id;
 * data stays null unless filled.
 */
package com.syvofen.tenet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getCarByPunitAndPlate: the lots holding the plate, the floors of the car park and
 * the points through which each floor can be left.
 */
public class PlateListBeanNew {

    public String msg;
    public String ecode;//0：成功
    public Data data;

    public static class Data {
        public List<PlateLot> lots;
        public ArrayList<PlatePlace> places;
        public ArrayList<PlatePassable> passables;
    }
}
