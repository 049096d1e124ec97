/*
 * Holds a payment history as a serializable bean: a list of Log entries plus an Info block with
 * recharge and offset totals. Info and Log are inner, non-static classes. Each instance is
 * therefore bound to an enclosing RechargeRecord, and creating one with new needs an outer
 * RechargeRecord instance.
 */
package com.syvofen.tenet.bean.property;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录
 */
@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "unused"})
public class RechargeRecord implements Serializable {
    private List<Log> logList;
    private Info statMap;

    public List<Log> getLogList() {
        return logList;
    }

    public Info getStatMap() {
        return statMap;
    }

    public void setLogList(List<Log> logList) {
        this.logList = logList;
    }

    public void setStatMap(Info statMap) {
        this.statMap = statMap;
    }

    // Totals for the history: money recharged and money offset.
    public class Info implements Serializable {
        private double offsetMoney;
        private double rechargeMoney;

        public double getOffsetMoney() {
            return offsetMoney;
        }

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public void setOffsetMoney(double offsetMoney) {
            this.offsetMoney = offsetMoney;
        }

        public void setRechargeMoney(double rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }
    }

    // One history entry: business type code, timestamp, fee name and amount.
    public class Log implements Serializable {
        /**
         * 业务类型
         */
        private int busiType;
        private long date;

        private String feeName;

        private double money;

        public int getBusiType() {
            return busiType;
        }

        public long getDate() {
            return date;
        }

        public String getFeeName() {
            return feeName;
        }

        public double getMoney() {
            return money;
        }

        public void setBusiType(int busiType) {
            this.busiType = busiType;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
