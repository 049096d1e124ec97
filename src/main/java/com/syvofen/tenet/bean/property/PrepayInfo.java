/*
 * Bundles the data for a prepay page: a unit name, the user's houses and a list of notices. Each
 * House carries its own list of chargeable Terms. Two static helpers work on these lists.
 * House.getHouseByBurId finds a house by burId, and Term.format turns a house's terms into plain
 * fee-name strings.
 */
package com.syvofen.tenet.bean.property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrepayInfo implements Serializable {
    private Info         baseMap;
    private List<House>  houseList;
    private List<Notice> noticeList;

    public Info getBaseMap() {
        return baseMap;
    }

    public List<House> getHouseList() {
        return houseList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setBaseMap(Info baseMap) {
        this.baseMap = baseMap;
    }

    public void setHouseList(List<House> houseList) {
        this.houseList = houseList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    @SuppressWarnings("unused")
    public static class Term implements Serializable {
        private String feeName;
        private int    termId;

        /**
         * Returns a new list in every case. A null or empty input gives an empty list. Otherwise
         * the fee names are copied in input order, null names included, e.g. two terms with names
         * A and B give [A, B].
         */
        public static List<String> format(List<Term> terms) {
            if (terms == null || terms.isEmpty()) {
                return new ArrayList<>();
            }

            List<String> feeNames = new ArrayList<>();
            for (Term term : terms) {
                feeNames.add(term.getFeeName());
            }

            return feeNames;
        }

        public String getFeeName() {
            return feeName;
        }

        public int getTermId() {
            return termId;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setTermId(int termId) {
            this.termId = termId;
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class House implements Serializable {
        private int        buId;
        private int        burId;
        private String     hinfo;
        private int        peopleId;
        private List<Term> termList;

        // Linear scan that returns the first house whose burId equals the argument, so with burIds
        // [5, 7, 7] and 7 the second element is returned. A null or empty list, or no match, gives
        // null, which callers must handle.
        public static House getHouseByBurId(List<House> houseList, int burId) {
            if (houseList == null || houseList.isEmpty()) {
                return null;
            }

            for (House house : houseList) {
                if (house.getBurId() == burId) {
                    return house;
                }
            }

            return null;
        }

        public int getBuId() {
            return buId;
        }

        public int getBurId() {
            return burId;
        }

        public String getHinfo() {
            return hinfo;
        }

        public int getPeopleId() {
            return peopleId;
        }

        public List<Term> getTermList() {
            return termList;
        }

        public void setBuId(int buId) {
            this.buId = buId;
        }

        public void setBurId(int burId) {
            this.burId = burId;
        }

        public void setHinfo(String hinfo) {
            this.hinfo = hinfo;
        }

        public void setPeopleId(int peopleId) {
            this.peopleId = peopleId;
        }

        public void setTermList(List<Term> termList) {
            this.termList = termList;
        }
    }

    @SuppressWarnings("unused")
    public static class Info implements Serializable {
        private String unitName;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    @SuppressWarnings("unused")
    public static class Notice implements Serializable {
        private String detailUrl;
        private int    id;
        private String title;

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
