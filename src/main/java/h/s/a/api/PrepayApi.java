/*
 * Builds the prepayment and billing requests: recharge orders, recharge options and logs, invoice
 * state, advance receipts, grouped bills, the bill list and the balance breakdown. Most methods
 * send the ruid argument as punitId and burId as the house. owner is never used, and token, where
 * taken, is never sent. Single results are parsed with asClass2 and lists with asList, and each is
 * returned as an Observable for the caller to subscribe to.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.bean.Bill;
import com.syvofen.tenet.bean.TorleLixInvoiceState;
import com.syvofen.tenet.bean.property.HouseBalance;
import com.syvofen.tenet.bean.property.PrepayChargeInfo;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.bean.property.PrepayOrderResult;
import com.syvofen.tenet.bean.property.PrepayRecord;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;

import app.http.BaseUrlRequests;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 预缴费相关接口。
 * **/
public class PrepayApi {
	/**
	 * 申请充值。
	 * **/
    public static Observable<PrepayOrderResult> orderRecharge(LifecycleOwner owner, String ruid, String token,
                                                       int burId, int templateId) {
        // cleanLastOrder and payWay are always sent as 1.
        return BaseUrlRequests.create("orderPunitFeeRecharge")
                .addParam("punitId", ruid)
                .addParam("burId", burId)
                .addParam("templateId", templateId)
                .addParam("cleanLastOrder", 1)
                .addParam("payWay", 1)
                .asClass2(PrepayOrderResult.class);
    }

    /**
     * 获取充值类型列表。
     * **/
    public static Observable<PrepayChargeInfo> getRechargeList(LifecycleOwner owner, String ruid, String token,
                                                        int burId ,TorleLixChargeType type) {
        // chargeType is guarded by a literal true, so it is always sent. type.getValue() runs
        // before the request is built, so a null type throws a NullPointerException.
        return BaseUrlRequests.create("getPunitFeeRechargeList")
                .addParam("punitId", ruid)
                .addParam("burId", burId)
                .addParamIf("chargeType", type.getValue(), true)
                .asClass2(PrepayChargeInfo.class);
    }

    /**
     * 获取充值记录。
     * **/
    public static Observable<List<PrepayRecord>> getRechargeLog(LifecycleOwner owner, int page, String ruid, String token,
                                                         int burId , TorleLixChargeType type) {
        // page is forwarded unchanged with no bounds check, and chargeType follows the same
        // always-sent rule as in getRechargeList.
        return BaseUrlRequests.create("getPunitFeeRechargeLog")
                .addParam("page", page)
                .addParam("punitId", ruid)
                .addParam("burId", burId)
                .addParamIf("chargeType", type.getValue(), true)
                .asList(PrepayRecord.class);
    }

    /**
     * 获取预付款开票状态。
     * **/
    public static Observable<TorleLixInvoiceState> getInvoiceState(LifecycleOwner owner, String ruid, String token) {
        // Only the community id is sent, and the reply is parsed as one invoice state object.
        return BaseUrlRequests.create("getPunitFeeInvoiceState")
                .addParam("punitId", ruid)
                .asClass2(TorleLixInvoiceState.class);
    }

    /**
     * 获取预收款记录。
     * **/
    public static Observable<PrepayInfo> getAdvanceReceiveList(LifecycleOwner owner, String ruid, String token) {
        // The server name getAdvanceReveiceList is kept exactly as written, and the reply is
        // parsed as one PrepayInfo object rather than a list.
        return BaseUrlRequests.create("getAdvanceReveiceList")
                .addParam("punitId", ruid)
                .asClass2(PrepayInfo.class);
    }

    /**
     * Sends only punitId and returns the bills as a list of PunitBill entries.
     */
    public static Observable<List<PunitBill>> getBillGroupByBurId(LifecycleOwner owner, String ruid, String token) {
        return BaseUrlRequests.create("getPunitBillGroupByBurId")
                .addParam("punitId", ruid)
                .asList(PunitBill.class);
    }

    /**
     * 获取账单列表。
     * **/
    public static Observable<List<Bill>> getBillList(LifecycleOwner owner, String punitId, String ruid, int page) {
        // Unlike its neighbours, this method takes the community id as its second argument and
        // sends it as punitId, while ruid is not sent at all. state is fixed at 1 and page is
        // passed through.
        return BaseUrlRequests.create("getPunitBillListNew")
                .addParam("punitId", punitId)
                .addParam("page", page)
                .addParam("state", 1)
                .asList(Bill.class);
    }

    /**
     * 预付余额明细列表。
     * **/
    public static Observable<HouseBalance> getBalanceList(LifecycleOwner owner, String ruid, String token, int burId) {
        // Calls the V2 method name.
        return BaseUrlRequests.create("getPunitFeeRechargeBalanceListV2")
                .addParam("punitId", ruid)
                .addParam("burId", burId)
                .asClass2(HouseBalance.class);
    }
}
