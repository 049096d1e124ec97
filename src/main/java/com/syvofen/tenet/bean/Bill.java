package com.syvofen.tenet.bean;

/**
 * All fields are strings, codes included, so payState, payType, chargeType and billType are
 * compared as text, not as numbers.
 */
public class Bill {
    public String id;

    public String billDate;//账单日期
    public String month;//月
    public String year;//年
    public String money;//金额
    public String iden;//日期（拼接）
    public String payState;//缴费状态 0:未缴费 1:已缴费 2:已出账
    public String payStateStr;//缴费状态
    public String payType;//缴费类型 0:物业费 1:作业费 2:停车费
    public String payTypeStr;//缴费类型
    public String chargeType;//费用类型：0已出账费用,1预缴费
    public String chargeTypeStr;//费用类型：0已出账费用,1预缴费
    public String billId;//只有预缴费 存在 为了查询关联的账单
    public String url;//已交费账单 存在 发票链接
    public String hinfo;//已交费账单 存在 发票内容
    public String payTime;//实缴-交易时间
    public String billNo;//实缴-账单流水号
    public String billType;//实缴-收款方式：0支付宝 1支票  2转账 3有赞 4现金
}
