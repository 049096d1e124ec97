/*
 * Envelope of the house list with public fields and no accessors, so readers use ecode, msg and
 * data directly; data stays null until filled.
 */
package com.syvofen.tenet.bean;

import java.util.List;

/**
 * Reply of the house list call: the response envelope with the user's houses as data.
 */
public class NewHouseBean {
    public String ecode;
    public String msg;
    public List<House> data;

    /**
     * One house of the user: building unit id, room id and the house text shown to the user.
     */
    public static class House {
        /**
         * Both ids are Strings here, while RoomBean keeps its burId as a long, so moving one
         * between the two needs parsing.
         */
        public String buId;
        public String burId;
        public String hinfo;
    }
}
