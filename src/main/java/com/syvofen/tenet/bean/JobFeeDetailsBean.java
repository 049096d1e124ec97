/*
 * Public-field response shape: msg and ecode, then Data with the job number, submit time, total
 * and a list of JobFeeDetail rows.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单费用明细（getJobFeeDetails 返回）
 */
public class JobFeeDetailsBean implements Serializable {
    public String msg;//返回的信息
    public String ecode;//是否成功0成功
    public Data data;

    public static class Data implements Serializable {
        public String jobNo;//工单号
        /**
         * Seconds as text: "60" needs Long.parseLong and then times 1000 to give 60000 Java
         * milliseconds.
         */
        public String submitDate;//提交时间（秒）
        public String totalMoney;//总金额
        public List<JobFeeDetail> detail;

        /**
         * 一笔费用；payState 0 未支付，payTime 为秒
         */
        public static class JobFeeDetail implements Serializable {
            public String materials;//材料说明
            public double materialsFee;//材料费
            public double laborFee;//人工费
            public double otherFee;//其他费用
            public double totalFee;//小计
            public int payState;//支付状态
            /**
             * Seconds as a long; multiply by 1000 before building a java.util.Date.
             */
            public long payTime;//支付时间
            public String payType;//支付方式
        }
    }
}
