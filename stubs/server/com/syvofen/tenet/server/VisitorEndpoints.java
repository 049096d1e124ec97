// Part of the stand-in for the app's HTTP backend: the visitor endpoints (visitor settings and
// types, passes given to visitors and their records, visitors' reservations and their review).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VisitorEndpoints implements StandInServer.Endpoints {

    /** Rows per page of the record and reservation lists. */
    static final int PAGE_SIZE = 10;
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        server.on("getVisitorConfig", true, this::getVisitorConfig);
        server.on("getVisitorType", true, this::getVisitorType);
        server.on("addVisitor", true, this::addVisitor);
        server.on("getRegUserAuthLogList", true, this::getRegUserAuthLogList);
        server.on("getVisitorReservationList", true, this::getVisitorReservationList);
        server.on("getVisitorReservationById", true, this::getVisitorReservationById);
        server.on("checkReservationNew", true, this::checkReservationNew);
    }

    /** punitId -> VisitorConfig {vcountLimit, vdayLimit, showVUpFaceImgBtn, ruShowOutConfirm} */
    Object getVisitorConfig(ApiRequest r) throws ApiException {
        return config(r.state, r.required("punitId"));
    }

    /** punitId -> [VisitorTypeBean {id, name}] */
    Object getVisitorType(ApiRequest r) throws ApiException {
        JsonArray types = new JsonArray();
        for (JsonObject type : State.filter(r.state.visitorTypes, "punitId", r.required("punitId"))) {
            JsonObject item = new JsonObject();
            item.add("id", type.get("id"));
            item.add("name", type.get("name"));
            types.add(item);
        }
        return types;
    }

    /**
     * punitId, vname, vmobile, plateNum, peopleNum, buId, burId, vtId, note, validDate
     * ("yyyy-MM-dd HH:mm"), validCount (-1 for no limit), outConfirm, dchIds; file part "file"
     * (the face photo) -> VisitorRecordResult. The pass is kept as a record of the user's.
     */
    Object addVisitor(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        if (r.str("vname").trim().isEmpty()) {
            throw ApiException.fail("请输入访客姓名");
        }
        if (r.integer("peopleNum", 0) < 1) {
            throw ApiException.fail("来访人数须大于0");
        }
        JsonObject house = ownHouse(r, punitId, r.str("burId"));
        JsonObject type = null;
        if (!r.str("vtId").isEmpty()) {
            type = find(State.filter(r.state.visitorTypes, "punitId", punitId), "id", r.str("vtId"));
            if (type == null) {
                throw ApiException.fail("访客类型不存在");
            }
        }
        JsonObject record = newPass(r, house, r.str("validDate"), State.now(), r.integer("validCount", -1));
        record.addProperty("vname", r.str("vname").trim());
        record.addProperty("vmobile", r.str("vmobile"));
        record.addProperty("vplateNum", r.str("plateNum"));
        record.addProperty("peopleNum", r.integer("peopleNum", 1));
        record.addProperty("vtId", type == null ? 0 : type.get("id").getAsInt());
        record.addProperty("vtName", type == null ? "" : State.text(type, "name"));
        record.addProperty("note", r.str("note"));
        record.addProperty("outConfirm", r.integer("outConfirm", 0));
        record.addProperty("faceImg", storeFile(r, "file"));
        record.addProperty("fromType", 1);
        r.state.visitors.add(record);
        return passResult(r.state, record);
    }

    /** punitId, page (from 1) and search fields -> [VisitorRecord], the user's newest first. */
    Object getRegUserAuthLogList(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        String ruid = State.text(r.user, "ruid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : State.filter(r.state.visitors, "createRuid", ruid)) {
            if (State.text(record, "punitId").equals(punitId) && matches(record, "vname", r.str("vname"))
                    && matches(record, "vmobile", r.str("vmobile")) && matches(record, "vplateNum", r.str("vplateNum"))) {
                mine.add(record);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject record : page(mine, r.integer("page", 1))) {
            JsonObject item = record.deepCopy();
            // a pass is valid until it expires
            item.addProperty("valid", record.get("invalidDate").getAsLong() > State.now() ? 1 : 0);
            page.add(item);
        }
        return page;
    }

    /** page (from 1) -> [VisitorReservation] made to the user, newest first. */
    Object getVisitorReservationList(ApiRequest r) {
        List<JsonObject> mine = State.filter(r.state.reservations, "ruid", State.text(r.user, "ruid"));
        mine.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject reservation : page(mine, r.integer("page", 1))) {
            page.add(reservation);
        }
        return page;
    }

    /** punitId, vrId -> VisitorReservation */
    Object getVisitorReservationById(ApiRequest r) throws ApiException {
        return reservation(r);
    }

    /**
     * punitId, vrId, result (1 accept, 2 refuse), remark; to accept also burId, vtimeBegin (epoch
     * s), validDate ("yyyy-MM-dd HH:mm"), validCount, outConfirm, dchIds. Accepting gives the
     * visitor a pass: CheckReservationBO {beginDate, validDate, code, qrcodeMsg, qrcodeUrl, smsMsg}.
     */
    Object checkReservationNew(ApiRequest r) throws ApiException {
        JsonObject reservation = reservation(r);
        if (reservation.get("state").getAsInt() != 0) {
            throw ApiException.fail("该预约已处理");
        }
        String result = r.required("result");
        if ("2".equals(result)) {
            reservation.addProperty("state", 2);
            reservation.addProperty("stateStr", "已拒绝");
            reservation.addProperty("remark", r.str("remark"));
            return null;
        }
        if (!"1".equals(result)) {
            throw ApiException.fail("审核结果无效");
        }
        JsonObject house = ownHouse(r, State.text(reservation, "punitId"), r.str("burId"));
        long begin = r.str("vtimeBegin").isEmpty() ? State.now() : Long.parseLong(r.str("vtimeBegin"));
        JsonObject record = newPass(r, house, r.str("validDate"), begin, r.integer("validCount", -1));
        record.addProperty("vname", State.text(reservation, "vname"));
        record.addProperty("vmobile", State.text(reservation, "vmobile"));
        record.addProperty("vplateNum", State.text(reservation, "vplateNum"));
        record.addProperty("peopleNum", reservation.get("peopleNum").getAsInt());
        record.addProperty("vtId", 0);
        record.addProperty("vtName", State.text(reservation, "vtype"));
        record.addProperty("note", r.str("remark"));
        record.addProperty("outConfirm", r.integer("outConfirm", 0));
        record.addProperty("faceImg", State.text(reservation, "faceImg"));
        record.addProperty("fromType", 2);
        r.state.visitors.add(record);
        reservation.addProperty("state", 1);
        reservation.addProperty("stateStr", "已同意");
        reservation.addProperty("remark", r.str("remark"));
        return passResult(r.state, record);
    }

    // ---- helpers ----

    private static JsonObject config(State state, String punitId) throws ApiException {
        JsonObject config = State.find(state.visitorConfigs, "punitId", punitId);
        if (config == null) {
            throw ApiException.fail("该小区未开通访客授权");
        }
        JsonObject reply = config.deepCopy();
        reply.remove("punitId");
        return reply;
    }

    /** The user's house burId in the estate, or a refusal. */
    private static JsonObject ownHouse(ApiRequest r, String punitId, String burId) throws ApiException {
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId) && State.text(house, "burId").equals(burId)) {
                return house;
            }
        }
        throw ApiException.fail("您在该小区暂未添加住所");
    }

    /** The user's reservation vrId, or a refusal. */
    private static JsonObject reservation(ApiRequest r) throws ApiException {
        JsonObject reservation = State.find(r.state.reservations, "id", r.required("vrId"));
        if (reservation == null || !State.text(reservation, "ruid").equals(State.text(r.user, "ruid"))) {
            throw ApiException.fail("预约不存在");
        }
        return reservation;
    }

    /**
     * A new pass record for the house, valid from begin (epoch s) until validDate, within the
     * estate's day and use-count limits; the visitor's details are added by the caller.
     */
    private JsonObject newPass(ApiRequest r, JsonObject house, String validDate, long begin, int validCount)
            throws ApiException {
        String punitId = State.text(house, "punitId");
        JsonObject config = config(r.state, punitId);
        long end;
        try {
            end = new SimpleDateFormat(DATE_FORMAT).parse(validDate).getTime() / 1000;
        } catch (ParseException e) {
            throw ApiException.fail("请选择失效日期");
        }
        if (end <= State.now() || end <= begin) {
            throw ApiException.fail("失效时间须晚于生效时间");
        }
        int dayLimit = config.get("vdayLimit").getAsInt();
        // the picker allows up to the same minute dayLimit days on, so a minute's grace
        if (dayLimit != -1 && end > State.now() + dayLimit * 86400L + 60) {
            throw ApiException.fail("有效期不能超过" + dayLimit + "天");
        }
        int countLimit = config.get("vcountLimit").getAsInt();
        if (countLimit != -1 && (validCount < 0 || validCount > countLimit)) {
            throw ApiException.fail("使用次数不能超过" + countLimit + "次");
        }
        JsonObject room = room(r.state, punitId, State.text(house, "burId"));
        String id = r.state.newId();
        JsonObject record = new JsonObject();
        record.addProperty("id", Integer.parseInt(id));
        record.addProperty("punitId", Integer.parseInt(punitId));
        record.addProperty("createRuid", Integer.parseInt(State.text(r.user, "ruid")));
        record.addProperty("createName", State.text(r.user, "realName"));
        record.addProperty("buId", Integer.parseInt(State.text(house, "buId")));
        record.addProperty("buName", room == null ? "" : State.text(room, "hinfo"));
        record.addProperty("burId", Integer.parseInt(State.text(house, "burId")));
        record.addProperty("burName", room == null ? "" : State.text(room, "name"));
        record.addProperty("beginDate", begin);
        record.addProperty("validDate", end);
        record.addProperty("invalidDate", end);
        record.addProperty("validCount", validCount);
        record.addProperty("dayLimit", dayLimit);
        record.addProperty("createDate", State.now());
        record.addProperty("state", 1);
        String code = String.format("%06d", random.nextInt(1000000));
        record.addProperty("code", code);
        record.addProperty("qrcodeMsg", "VP:" + punitId + ":" + id + ":" + code);
        record.addProperty("qrcodeUrl", "");
        record.addProperty("dchIds", r.str("dchIds"));
        return record;
    }

    /** The reply to a pass given: {beginDate, validDate, code, qrcodeMsg, qrcodeUrl, smsMsg}. */
    private static JsonObject passResult(State state, JsonObject record) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        String begin = format.format(new Date(record.get("beginDate").getAsLong() * 1000));
        String end = format.format(new Date(record.get("validDate").getAsLong() * 1000));
        JsonObject estate = state.estate(State.text(record, "punitId"));
        String sms = State.text(record, "vname") + "您好，" + State.text(estate, "unitName") + "的住户邀请您来访，通行密码*"
                + State.text(record, "code") + "#，有效期" + begin + "至" + end;
        record.addProperty("smsMsg", sms);
        JsonObject result = new JsonObject();
        result.addProperty("beginDate", begin);
        result.addProperty("validDate", end);
        result.addProperty("code", State.text(record, "code"));
        result.addProperty("qrcodeMsg", State.text(record, "qrcodeMsg"));
        result.addProperty("qrcodeUrl", State.text(record, "qrcodeUrl"));
        result.addProperty("smsMsg", sms);
        return result;
    }

    /** The room burId of the estate with its building's name as "buName", or null. */
    private static JsonObject room(State state, String punitId, String burId) {
        JsonObject estate = state.estate(punitId);
        if (estate == null || !estate.has("buildings")) {
            return null;
        }
        for (JsonElement building : estate.getAsJsonArray("buildings")) {
            JsonObject b = building.getAsJsonObject();
            if (!b.has("entrances")) {
                continue;
            }
            for (JsonElement entrance : b.getAsJsonArray("entrances")) {
                JsonObject e = entrance.getAsJsonObject();
                JsonObject room = e.has("rooms") ? State.find(e.getAsJsonArray("rooms"), "burId", burId) : null;
                if (room != null) {
                    JsonObject found = room.deepCopy();
                    found.addProperty("buName", State.text(b, "buName"));
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (State.text(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** An empty search field matches all; else the field contains it. */
    private static boolean matches(JsonObject o, String key, String search) {
        return search.isEmpty() || State.text(o, key).contains(search);
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    /** Keeps a non-empty uploaded part under /files and gives its URL ("" for none). */
    private static String storeFile(ApiRequest r, String part) {
        List<ApiRequest.Upload> uploads = r.files.get(part);
        if (uploads == null || uploads.isEmpty() || uploads.get(0).bytes.length == 0) {
            return "";
        }
        String name = r.state.newId() + "_" + uploads.get(0).filename;
        r.state.files.put(name, uploads.get(0).bytes);
        return r.state.baseUrl + "/files/" + name;
    }
}
