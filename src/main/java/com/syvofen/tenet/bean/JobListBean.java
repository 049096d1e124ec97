/*
 * Public-field list response: msg, ecode and the JobBean rows in data.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单列表（getJobListByRuid 返回）
 */
public class JobListBean implements Serializable {
    public String msg;//返回的信息
    public String ecode;//是否成功0成功
    public List<JobBean> data;

    /**
     * 一条工单；submitDate 为秒
     */
    public static class JobBean implements Serializable {
        public String id;//工单ID
        public String jobNo;//工单号
        public String content;//描述
        /**
         * Seconds, so multiply by 1000 before using it as milliseconds; totalFee stays text.
         */
        public long submitDate;//提交时间
        public String totalFee;//费用
        public String unitName;//房屋名称
    }
}
