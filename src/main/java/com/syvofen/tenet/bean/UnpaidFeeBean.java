/*
 * Nests the unpaid job fees in public fields with no accessors; every level is Serializable, so
 * the whole tree can be serialized together.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 未缴费用（getUnpaidFee 返回）
 */
public class UnpaidFeeBean implements Serializable {

    public static class Data implements Serializable {
        public List<JobFee> jobFee;//未支付的工单费用

        /**
         * 一笔未支付的工单费用
         */
        public static class JobFee implements Serializable {
            public String jobId;//工单ID
            /**
             * Kept as text; parsing it is left to the caller.
             */
            public String money;//金额
        }
    }
}
