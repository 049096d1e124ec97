/*
 * Reply carrying a user's profile, housing and third-party login data in a nested Data, along with
 * msg and ecode. All values are Strings, including the isHasHouse flag, so callers compare text
 * rather than booleans. toString includes Data's own text, which prints all seventeen of its
 * fields.
 */
package com.syvofen.tenet.bean;

public class CommonBean {

    public String msg;
    public String ecode;
    public Data data;

    /**
     * Non-static inner class, so a Data instance holds a hidden reference to its CommonBean and
     * needs one to be created.
     */
    public class Data {
        public String gender;//性别
        public String head;//头像
        public String hxuser;//环信ID
        public String hxpass;//环信密码
        /**
         * Text, not a boolean; this class does not fix its accepted values.
         */
        public String isHasHouse;//是否已有房
        public String nickName;//昵称
        public String realName;//真实姓名
        /**
         * ruid and punitId are Strings here, as in Article, rather than longs as in
         * ArticleBaseInfoBean.
         */
        public String ruid;//住户id
        public String punitId;//楼盘id

        public String unitKey;//楼盘编号
        public String unitName;//楼盘名称
        public String addr;//楼栋编号

        public String yzxLoginToken;//有赞token
        public String yzxUserId;//有赞用户id
        public String alias;//融云提定推送别名
        public String aliasType;//融云提定推送别
        public String ryToken;//融云token

        @Override
        public String toString() {
            return "Data{" +
                    "gender='" + gender + '\'' +
                    ", head='" + head + '\'' +
                    ", hxuser='" + hxuser + '\'' +
                    ", hxpass='" + hxpass + '\'' +
                    ", isHasHouse='" + isHasHouse + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", realName='" + realName + '\'' +
                    ", ruid='" + ruid + '\'' +
                    ", punitId='" + punitId + '\'' +
                    ", unitKey='" + unitKey + '\'' +
                    ", unitName='" + unitName + '\'' +
                    ", addr='" + addr + '\'' +
                    ", yzxLoginToken='" + yzxLoginToken + '\'' +
                    ", yzxUserId='" + yzxUserId + '\'' +
                    ", alias='" + alias + '\'' +
                    ", aliasType='" + aliasType + '\'' +
                    ", ryToken='" + ryToken + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CommonBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
