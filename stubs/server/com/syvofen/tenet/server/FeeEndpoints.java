// Part of the stand-in for the app's HTTP backend: the property-fee endpoints (the user's bills per
// room, paid and unpaid bill lists, bills paid online, the invoice switch, the prepay page with its
// recharge templates, balances, recharge records and recharge orders). Bills are the "fees" rows
// (type 1 property, 2 job; paid "0"/"1"); prepay settings per estate are "feeConfigs"; recharges
// and deductions of a room's balance are "recharges" (busiType 1 recharge, 2 deduction; state 1
// paid, 0 ordered and not paid yet). Paying happens on the payment page, which the stand-in serves
// as a plain page under /pages/ that takes no payment: an order stays unpaid.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FeeEndpoints implements StandInServer.Endpoints {

    /** Rows of one page of a paged list. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("getAdvanceReveiceList", true, this::getAdvanceReveiceList);
        server.on("getPunitBillGroupByBurId", true, this::getPunitBillGroupByBurId);
        server.on("getPunitBillListNew", true, this::getPunitBillListNew);
        server.on("getPunitBillOnlinePayList", true, this::getPunitBillOnlinePayList);
        server.on("getPunitFeeInvoiceState", true, this::getPunitFeeInvoiceState);
        server.on("getPunitFeeRechargeBalanceList", true, this::getPunitFeeRechargeBalanceList);
        server.on("getPunitFeeRechargeBalanceListV2", true, this::getPunitFeeRechargeBalanceListV2);
        server.on("getPunitFeeRechargeList", true, this::getPunitFeeRechargeList);
        server.on("getPunitFeeRechargeLog", true, this::getPunitFeeRechargeLog);
        server.on("getPunitFeeRechargeLogList", true, this::getPunitFeeRechargeLogList);
        server.on("orderPunitFeeRecharge", true, this::orderPunitFeeRecharge);
    }

    /**
     * punitId -> PrepayInfo {baseMap {unitName}, houseList [{buId, burId, hinfo, peopleId, termList}],
     * noticeList [{id, title, detailUrl}]}: the user's rooms in the estate and its prepay notices.
     */
    Object getAdvanceReveiceList(ApiRequest r) throws ApiException {
        JsonObject estate = estate(r);
        String punitId = State.text(estate, "punitId");
        JsonObject config = config(r.state, punitId);
        JsonObject info = new JsonObject();
        JsonObject base = new JsonObject();
        base.addProperty("unitName", State.text(estate, "unitName"));
        info.add("baseMap", base);
        JsonArray houses = new JsonArray();
        for (JsonObject house : rooms(r, punitId)) {
            JsonObject row = new JsonObject();
            row.addProperty("buId", Long.parseLong(State.text(house, "buId")));
            row.addProperty("burId", Long.parseLong(State.text(house, "burId")));
            row.addProperty("hinfo", hinfo(r.state, house));
            row.addProperty("peopleId", Long.parseLong(State.text(house, "id")));
            row.add("termList", list(config, "terms"));
            houses.add(row);
        }
        info.add("houseList", houses);
        info.add("noticeList", list(config, "notices"));
        return info;
    }

    /**
     * punitId -> [PunitBill {hinfo, money, payUrl, bunitId, endDate, roomId, punitId}]: one row per
     * room the user holds in the estate, with the sum of its unpaid property fees.
     */
    Object getPunitBillGroupByBurId(ApiRequest r) throws ApiException {
        String punitId = State.text(estate(r), "punitId");
        JsonArray groups = new JsonArray();
        for (JsonObject house : rooms(r, punitId)) {
            String burId = State.text(house, "burId");
            double money = 0;
            long endDate = 0;
            for (JsonObject fee : State.filter(r.state.fees, "burId", burId)) {
                if ("1".equals(State.text(fee, "type")) && !"1".equals(State.text(fee, "paid"))) {
                    money += Double.parseDouble(State.text(fee, "money"));
                    endDate = Math.max(endDate, fee.get("publishDate").getAsLong());
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("hinfo", hinfo(r.state, house));
            row.addProperty("money", money);
            row.addProperty("payUrl", r.state.baseUrl + "/pages/punitfee/apporder?punitId=" + punitId + "&burId=" + burId);
            row.addProperty("bunitId", Long.parseLong(State.text(house, "buId")));
            row.addProperty("endDate", endDate);
            row.addProperty("roomId", Long.parseLong(burId));
            row.addProperty("punitId", punitId);
            groups.add(row);
        }
        return groups;
    }

    /**
     * punitId, page, state ("0" unpaid, "1" paid) -> one page of [Bill] of the user's rooms in the
     * estate, newest first.
     */
    Object getPunitBillListNew(ApiRequest r) throws ApiException {
        String punitId = State.text(estate(r), "punitId");
        String paid = r.required("state");
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject fee : fees(r, punitId)) {
            if (paid.equals("1".equals(State.text(fee, "paid")) ? "1" : "0")) {
                bills.add(fee);
            }
        }
        return page(r, bills);
    }

    /** punitId, page -> one page of the paid bills paid online (Alipay "0", Youzan "3"), with their billId. */
    Object getPunitBillOnlinePayList(ApiRequest r) throws ApiException {
        String punitId = State.text(estate(r), "punitId");
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject fee : fees(r, punitId)) {
            String billType = State.text(fee, "billType");
            if ("1".equals(State.text(fee, "paid")) && ("0".equals(billType) || "3".equals(billType))) {
                bills.add(fee);
            }
        }
        return page(r, bills);
    }

    /** punitId -> TorleLixInvoiceState {state}: 1 when the estate issues e-invoices. */
    Object getPunitFeeInvoiceState(ApiRequest r) throws ApiException {
        JsonObject config = config(r.state, State.text(estate(r), "punitId"));
        JsonObject state = new JsonObject();
        state.addProperty("state", config != null && config.has("invoiceState") ? config.get("invoiceState").getAsInt() : 0);
        return state;
    }

    /** punitId, burId -> [RechargeBalance {termId, feeName, balance}]: the room's balance per fee term. */
    Object getPunitFeeRechargeBalanceList(ApiRequest r) throws ApiException {
        JsonObject house = room(r);
        JsonArray list = new JsonArray();
        for (JsonObject term : objects(list(config(r.state, State.text(house, "punitId")), "terms"))) {
            JsonObject row = new JsonObject();
            row.addProperty("termId", term.get("termId").getAsInt());
            row.addProperty("feeName", State.text(term, "feeName"));
            row.addProperty("balance", balance(r.state, State.text(house, "burId"), State.text(term, "termId")));
            list.add(row);
        }
        return list;
    }

    /** punitId, burId -> HouseBalance {balance}: the room's whole prepaid balance. */
    Object getPunitFeeRechargeBalanceListV2(ApiRequest r) throws ApiException {
        JsonObject house = room(r);
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", balance(r.state, State.text(house, "burId"), null));
        return balance;
    }

    /**
     * punitId, burId, chargeType (0 recharge, 1 renew) -> PrepayChargeInfo {baseMap {isCanUse,
     * noPayMoney}, templateList}: the estate's templates of that type, and the room's unpaid fees.
     */
    Object getPunitFeeRechargeList(ApiRequest r) throws ApiException {
        JsonObject house = room(r);
        String chargeType = r.required("chargeType");
        JsonObject config = config(r.state, State.text(house, "punitId"));
        double unpaid = 0;
        for (JsonObject fee : State.filter(r.state.fees, "burId", State.text(house, "burId"))) {
            if ("1".equals(State.text(fee, "type")) && !"1".equals(State.text(fee, "paid"))) {
                unpaid += Double.parseDouble(State.text(fee, "money"));
            }
        }
        JsonObject base = new JsonObject();
        base.addProperty("isCanUse", config == null ? 0 : 1);
        base.addProperty("noPayMoney", unpaid);
        JsonArray templates = new JsonArray();
        for (JsonObject template : objects(list(config, "templates"))) {
            if (State.text(template, "chargeType").equals(chargeType)) {
                templates.add(template.deepCopy());
            }
        }
        JsonObject info = new JsonObject();
        info.add("baseMap", base);
        info.add("templateList", templates);
        return info;
    }

    /**
     * page, punitId, burId, chargeType -> one page of [PrepayRecord]: the room's recharge orders of
     * that type, newest first (paid and not yet paid).
     */
    Object getPunitFeeRechargeLog(ApiRequest r) throws ApiException {
        JsonObject house = room(r);
        String chargeType = r.required("chargeType");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject recharge : State.filter(r.state.recharges, "burId", State.text(house, "burId"))) {
            if ("1".equals(State.text(recharge, "busiType")) && State.text(recharge, "chargeType").equals(chargeType)) {
                records.add(recharge);
            }
        }
        records.sort(Comparator.comparingLong((JsonObject o) -> o.get("rechargeDate").getAsLong()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject recharge : pageOf(r, records)) {
            rows.add(copy(recharge, "advanceMonth", "chargeType", "giftMonth", "money", "payDate", "payMoney",
                    "payType", "payWay", "rechargeDate", "state"));
        }
        return rows;
    }

    /**
     * punitId, burId, termId, page -> RechargeRecord {statMap {rechargeMoney, offsetMoney}, logList
     * [{busiType, date, feeName, money}]}: the paid recharges and deductions of the room's fee term.
     */
    Object getPunitFeeRechargeLogList(ApiRequest r) throws ApiException {
        JsonObject house = room(r);
        String termId = r.required("termId");
        JsonObject term = null;
        for (JsonObject t : objects(list(config(r.state, State.text(house, "punitId")), "terms"))) {
            if (State.text(t, "termId").equals(termId)) {
                term = t;
            }
        }
        if (term == null) {
            throw ApiException.fail("收费项目不存在");
        }
        double recharged = 0, offset = 0;
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject recharge : State.filter(r.state.recharges, "burId", State.text(house, "burId"))) {
            if (!State.text(recharge, "termId").equals(termId) || !"1".equals(State.text(recharge, "state"))) {
                continue;
            }
            if ("1".equals(State.text(recharge, "busiType"))) {
                recharged += recharge.get("money").getAsDouble();
            } else {
                offset += recharge.get("money").getAsDouble();
            }
            logs.add(recharge);
        }
        logs.sort(Comparator.comparingLong((JsonObject o) -> o.get("rechargeDate").getAsLong()).reversed());
        JsonArray logRows = new JsonArray();
        for (JsonObject recharge : pageOf(r, logs)) {
            JsonObject row = new JsonObject();
            row.addProperty("busiType", recharge.get("busiType").getAsInt());
            row.addProperty("date", recharge.get("rechargeDate").getAsLong());
            row.addProperty("feeName", State.text(term, "feeName"));
            row.addProperty("money", recharge.get("money").getAsDouble());
            logRows.add(row);
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("rechargeMoney", recharged);
        stat.addProperty("offsetMoney", offset);
        JsonObject record = new JsonObject();
        record.add("statMap", stat);
        record.add("logList", logRows);
        return record;
    }

    /**
     * punitId, burId, templateId, cleanLastOrder, payWay -> PrepayOrderResult {payUrl}: a recharge
     * order of the room, not paid until the payment page says so. cleanLastOrder 1 drops the
     * room's earlier unpaid orders.
     */
    Object orderPunitFeeRecharge(ApiRequest r) throws ApiException {
        JsonObject house = room(r);
        String templateId = r.required("templateId");
        JsonObject template = null;
        for (JsonObject t : objects(list(config(r.state, State.text(house, "punitId")), "templates"))) {
            if (State.text(t, "id").equals(templateId)) {
                template = t;
            }
        }
        if (template == null) {
            throw ApiException.fail("充值方式不存在");
        }
        String burId = State.text(house, "burId");
        if ("1".equals(r.str("cleanLastOrder"))) {
            for (JsonObject recharge : State.filter(r.state.recharges, "burId", burId)) {
                if ("0".equals(State.text(recharge, "state"))) {
                    r.state.recharges.remove(recharge);
                }
            }
        }
        boolean months = "1".equals(State.text(template, "reChargeType"));
        JsonObject order = new JsonObject();
        String id = r.state.newId();
        order.addProperty("id", id);
        order.addProperty("punitId", State.text(house, "punitId"));
        order.addProperty("burId", burId);
        order.addProperty("ruid", State.text(r.user, "ruid"));
        order.addProperty("termId", template.get("termId").getAsInt());
        order.addProperty("templateId", template.get("id").getAsInt());
        order.addProperty("chargeType", template.get("chargeType").getAsInt());
        order.addProperty("busiType", 1);
        order.addProperty("money", template.get(months ? "totleMoney" : "reChargeMoney").getAsDouble());
        order.addProperty("payMoney", template.get(months ? "totleMoney" : "payMoney").getAsDouble());
        order.addProperty("payType", 1);
        order.addProperty("payWay", r.integer("payWay", 1));
        order.addProperty("state", 0);
        order.addProperty("payDate", 0);
        order.addProperty("rechargeDate", State.now());
        order.addProperty("advanceMonth", months ? template.get("reChargeMonCount").getAsInt() : 0);
        order.addProperty("giftMonth", months ? template.get("giveMonCount").getAsInt() : 0);
        r.state.recharges.add(order);
        JsonObject result = new JsonObject();
        result.addProperty("payUrl", r.state.baseUrl + "/pages/punitfee/prepay?orderId=" + id);
        return result;
    }

    // ---- helpers ----

    private static JsonObject estate(ApiRequest r) throws ApiException {
        JsonObject estate = r.state.estate(r.required("punitId"));
        if (estate == null) {
            throw ApiException.fail("小区不存在");
        }
        return estate;
    }

    /** The user's houses in the estate. */
    private static List<JsonObject> rooms(ApiRequest r, String punitId) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId)) {
                rooms.add(house);
            }
        }
        return rooms;
    }

    /** punitId, burId: one of the user's houses, else a failure. */
    private static JsonObject room(ApiRequest r) throws ApiException {
        String punitId = State.text(estate(r), "punitId");
        String burId = r.required("burId");
        for (JsonObject house : rooms(r, punitId)) {
            if (State.text(house, "burId").equals(burId)) {
                return house;
            }
        }
        throw ApiException.fail("房屋不存在");
    }

    private static String hinfo(State state, JsonObject house) {
        return State.text(HouseEndpoints.houseRow(state, house), "hinfo");
    }

    private static JsonObject config(State state, String punitId) {
        return State.find(state.feeConfigs, "punitId", punitId);
    }

    private static JsonArray list(JsonObject parent, String key) {
        return parent != null && parent.has(key) ? parent.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The paid recharges less the deductions of the room (of one fee term when given). */
    private static double balance(State state, String burId, String termId) {
        double balance = 0;
        for (JsonObject recharge : State.filter(state.recharges, "burId", burId)) {
            if (!"1".equals(State.text(recharge, "state"))
                    || termId != null && !State.text(recharge, "termId").equals(termId)) {
                continue;
            }
            double money = recharge.get("money").getAsDouble();
            balance += "1".equals(State.text(recharge, "busiType")) ? money : -money;
        }
        return balance;
    }

    /** The fees of the user's rooms in the estate, newest first. */
    private static List<JsonObject> fees(ApiRequest r, String punitId) {
        List<String> burIds = new ArrayList<>();
        rooms(r, punitId).forEach(h -> burIds.add(State.text(h, "burId")));
        List<JsonObject> fees = new ArrayList<>();
        for (JsonElement e : r.state.fees) {
            JsonObject fee = e.getAsJsonObject();
            if (burIds.contains(State.text(fee, "burId"))) {
                fees.add(fee);
            }
        }
        fees.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishDate").getAsLong()).reversed());
        return fees;
    }

    /** One page of the fees as Bill rows. */
    private static JsonArray page(ApiRequest r, List<JsonObject> fees) {
        JsonArray rows = new JsonArray();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject fee : pageOf(r, fees)) {
            java.util.Date date = new java.util.Date(fee.get("publishDate").getAsLong() * 1000);
            boolean paid = "1".equals(State.text(fee, "paid"));
            boolean job = "2".equals(State.text(fee, "type"));
            JsonObject house = null;
            for (JsonObject h : r.state.housesOf(State.text(r.user, "ruid"))) {
                if (State.text(h, "burId").equals(State.text(fee, "burId"))) {
                    house = h;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", State.text(fee, "id"));
            row.addProperty("billId", State.text(fee, "id"));
            row.addProperty("billDate", day.format(date));
            row.addProperty("year", day.format(date).substring(0, 4));
            row.addProperty("month", day.format(date).substring(5, 7));
            row.addProperty("iden", day.format(date).substring(0, 7));
            row.addProperty("money", State.text(fee, "money"));
            row.addProperty("payState", paid ? "1" : "0");
            row.addProperty("payStateStr", paid ? "已缴费" : "未缴费");
            row.addProperty("payType", job ? "1" : "0");
            row.addProperty("payTypeStr", job ? "作业费" : "物业费");
            row.addProperty("chargeType", "0");
            row.addProperty("chargeTypeStr", "已出账费用");
            row.addProperty("hinfo", house == null ? "" : hinfo(r.state, house));
            // the bill's page, which the lists open on a tap
            row.addProperty("url", "{server}/pages/bill?id=" + State.text(fee, "id"));
            if (paid) {
                row.addProperty("payTime", fee.has("payTime") ? fee.get("payTime").getAsString() : "0");
                row.addProperty("billNo", State.text(fee, "billNo"));
                row.addProperty("billType", State.text(fee, "billType"));
            }
            rows.add(row);
        }
        return rows;
    }

    /** page (1-based; below 1 counts as 1) of the rows. */
    private static List<JsonObject> pageOf(ApiRequest r, List<JsonObject> rows) {
        int page = Math.max(1, r.integer("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                row.add(key, o.get(key).deepCopy());
            }
        }
        return row;
    }
}
