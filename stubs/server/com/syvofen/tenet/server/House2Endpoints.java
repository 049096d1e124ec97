// Part of the stand-in for the app's HTTP backend: the house members endpoints (a house's members,
// deleting a house, the estate's member settings, adding / changing / removing / sorting members) and
// the registration applications (a user applies to join a house, the house's owner approves or
// rejects). Members live in seed "members" ({id, punitId, buId, burId, pname, mobile, type 1 owner /
// 0 resident, sort, openDoorPush, picState, faceImg, idType, idCard, cardType, gender}); applications
// in seed "regApplications" (MemberApplyBean fields, status 0 pending / 1 passed / 2 rejected). An
// estate may carry "requiredFields" (the form's required field names joined by "|") and
// "tempPassRule" (the temporary pass rule is on); config "peopleAttrs" maps each attribute type to its
// options. getDoorOpenLogList pages the door openings of State.openLogs (see DoorEndpoints).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class House2Endpoints implements StandInServer.Endpoints {

    /** Rows per page of the application lists. */
    static final int PAGE_SIZE = 10;

    /** Field -> the message when the estate requires it and it is empty. */
    private static final String[][] REQUIRED_MESSAGES = {
            {"idCard", "请输入证件号码"}, {"nationCode", "请选择民族"}, {"nationalityCode", "请选择国籍"},
            {"birthPlace", "请输入籍贯"}, {"dateOfBirth", "请选择出生日期"}, {"houseType", "请选择住房类型"},
            {"checkInTime", "请选择入住时间"}, {"pcategory", "请选择人口类别"}};

    @Override
    public void register(StandInServer server) {
        server.on("getHouseMemberList", true, this::getHouseMemberList);
        server.on("delHouse", true, this::delHouse);
        server.on("getPunitConfig", true, this::getPunitConfig);
        server.on("updateHouseMember", true, this::updateHouseMember);
        server.on("addHouseMember", true, this::addHouseMember);
        server.on("delHouseMember", true, this::delHouseMember);
        server.on("sortHouseMember", true, this::sortHouseMember);
        server.on("getFormRequiredFields", true, this::getFormRequiredFields);
        server.on("getPeopleAttrTypeList", true, this::getPeopleAttrTypeList);
        server.on("addPeopleRegApplication", true, this::addPeopleRegApplication);
        server.on("findPeopleRegApplicationList", true, this::findPeopleRegApplicationList);
        server.on("findPeopleRegApplicationById", true, this::findPeopleRegApplicationById);
        server.on("cancelRegApplication", true, this::cancelRegApplication);
        server.on("remindCheckRegApplication", true, this::remindCheckRegApplication);
        server.on("findMyHouseRegApplicationList", true, this::findMyHouseRegApplicationList);
        server.on("checkRegApplication", true, this::checkRegApplication);
        server.on("updatePeopleRegApplicationById", true, this::updatePeopleRegApplicationById);
        server.on("getDoorOpenLogList", true, this::getDoorOpenLogList);
    }

    /** punitId, burId -> the house's members (HouseMember rows), by sort. */
    Object getHouseMemberList(ApiRequest r) throws ApiException {
        JsonObject house = myHouse(r, r.required("punitId"), r.required("burId"));
        List<JsonObject> members = membersOf(r.state, house);
        members.sort((a, b) -> Integer.compare(number(a, "sort"), number(b, "sort")));
        JsonArray list = new JsonArray();
        members.forEach(m -> list.add(memberRow(m)));
        return list;
    }

    /** punitId, burId: the user leaves the house (the house and the user's member row go). */
    Object delHouse(ApiRequest r) throws ApiException {
        JsonObject house = myHouse(r, r.required("punitId"), r.required("burId"));
        r.state.houses.remove(house);
        JsonObject self = memberByMobile(r.state, house, State.text(r.user, "mobile"));
        if (self != null) {
            members(r.state).remove(self);
        }
        if (State.text(house, "punitId").equals(State.text(r.user, "punitId"))
                && r.state.housesOf(State.text(r.user, "ruid")).stream()
                .noneMatch(h -> State.text(h, "punitId").equals(State.text(house, "punitId")))) {
            r.user.addProperty("punitId", "");
        }
        return null;
    }

    /** punitId -> {ruleEnable}: whether the estate's temporary pass rule is on. */
    Object getPunitConfig(ApiRequest r) throws ApiException {
        JsonObject estate = r.state.estate(r.required("punitId"));
        if (estate == null) {
            throw ApiException.fail("小区不存在");
        }
        JsonObject config = new JsonObject();
        config.addProperty("ruleEnable", estate.has("tempPassRule") && estate.get("tempPassRule").getAsBoolean());
        return config;
    }

    /** peopleId, punitId, burId, name, mobile, type, openDoorPush: the owner changes a member (or one's own row). */
    Object updateHouseMember(ApiRequest r) throws ApiException {
        JsonObject house = myHouse(r, r.required("punitId"), r.required("burId"));
        JsonObject member = member(r.state, house, r.required("peopleId"));
        boolean self = State.text(member, "mobile").equals(State.text(r.user, "mobile"));
        if (!self && !isOwner(house)) {
            throw ApiException.fail("只有户主可以修改成员");
        }
        String name = r.str("name").trim();
        if (name.isEmpty()) {
            throw ApiException.fail("请输入姓名");
        }
        String mobile = r.str("mobile").trim();
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            throw ApiException.fail("请输入正确的手机号");
        }
        member.addProperty("pname", name);
        member.addProperty("mobile", mobile);
        if (!self) {
            member.addProperty("type", r.integer("type", number(member, "type")));
        }
        member.addProperty("openDoorPush", r.integer("openDoorPush", 0) == 1 ? 1 : 0);
        return null;
    }

    /**
     * punitId, buId, burId, name, mobile, type, openDoorPush, idCard, cardType, gender, ... : a new
     * member of one of the user's houses (the estate's required fields must be filled). Answers
     * {peopleId, idType}.
     */
    Object addHouseMember(ApiRequest r) throws ApiException {
        JsonObject house = myHouse(r, r.required("punitId"), r.required("burId"));
        String name = r.str("name").trim();
        if (name.isEmpty()) {
            throw ApiException.fail("请输入成员姓名");
        }
        String mobile = r.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.fail("请输入正确的手机号");
        }
        checkRequired(r, State.text(house, "punitId"));
        if (memberByMobile(r.state, house, mobile) != null) {
            throw ApiException.fail("该手机号已是房屋成员");
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", r.state.newId());
        copyHouse(member, house);
        member.addProperty("pname", name);
        member.addProperty("mobile", mobile);
        member.addProperty("type", r.integer("type", 0));
        member.addProperty("sort", membersOf(r.state, house).size() + 1);
        member.addProperty("openDoorPush", r.integer("openDoorPush", 0));
        member.addProperty("picState", 0);
        member.addProperty("idType", 1);
        for (String key : new String[]{"idCard", "cardType", "gender", "nationCode", "nationalityCode",
                "birthPlace", "dateOfBirth", "houseType", "checkInTime", "pcategory"}) {
            member.addProperty(key, r.str(key));
        }
        members(r.state).add(member);
        JsonObject reply = new JsonObject();
        reply.addProperty("peopleId", State.text(member, "id"));
        reply.addProperty("idType", 1);
        return reply;
    }

    /** peopleId, punitId, burId: the owner removes a member (not the owner's own row). */
    Object delHouseMember(ApiRequest r) throws ApiException {
        JsonObject house = myHouse(r, r.required("punitId"), r.required("burId"));
        JsonObject member = member(r.state, house, r.required("peopleId"));
        if (!isOwner(house)) {
            throw ApiException.fail("只有户主可以删除成员");
        }
        if (State.text(member, "mobile").equals(State.text(r.user, "mobile"))) {
            throw ApiException.fail("不能删除自己");
        }
        members(r.state).remove(member);
        return null;
    }

    /** A JSON array [{punitId, burId, peopleId, sort}]: the members' new order. */
    Object sortHouseMember(ApiRequest r) throws ApiException {
        JsonElement list = r.params.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiException.fail("缺少参数 list");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject house = myHouse(r, State.text(row, "punitId"), State.text(row, "burId"));
            member(r.state, house, State.text(row, "peopleId"))
                    .addProperty("sort", (int) Double.parseDouble(State.text(row, "sort")));
        }
        return null;
    }

    /** punitId, type -> the estate's required field names joined by "|". */
    Object getFormRequiredFields(ApiRequest r) throws ApiException {
        JsonObject estate = r.state.estate(r.required("punitId"));
        if (estate == null) {
            throw ApiException.fail("小区不存在");
        }
        return State.text(estate, "requiredFields");
    }

    /** punitId, type -> that attribute type's options (PeopleAttr rows). */
    Object getPeopleAttrTypeList(ApiRequest r) throws ApiException {
        String type = r.required("type");
        JsonObject attrs = r.state.config.has("peopleAttrs") ? r.state.config.getAsJsonObject("peopleAttrs") : new JsonObject();
        if (!attrs.has(type)) {
            throw ApiException.fail("人员属性类型不存在");
        }
        return attrs.getAsJsonArray(type);
    }

    /**
     * punitId, buId, burId, pname, type, idCard, cardType, gender, ... : the user applies to be
     * registered in a house; its owner checks the application.
     */
    Object addPeopleRegApplication(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        String burId = r.required("burId");
        JsonObject estate = r.state.estate(punitId);
        JsonObject owner = estate == null ? null : ownerHouse(r.state, punitId, burId);
        if (owner == null) {
            throw ApiException.fail("房屋不存在");
        }
        String pname = r.str("pname").trim();
        if (pname.isEmpty()) {
            throw ApiException.fail("请输入姓名");
        }
        checkRequired(r, punitId);
        String ruid = State.text(r.user, "ruid");
        for (JsonObject app : State.filter(applications(r.state), "ruid", ruid)) {
            if (State.text(app, "burId").equals(burId) && number(app, "status") == 0) {
                throw ApiException.fail("您已提交过该房屋的登记申请，请等待审核");
            }
        }
        if (State.text(r.user, "mobile").equals(State.text(memberByMobile(r.state, owner, State.text(r.user, "mobile")), "mobile"))) {
            throw ApiException.fail("您已是该房屋成员");
        }
        JsonObject app = new JsonObject();
        app.addProperty("id", Long.parseLong(r.state.newId()));
        app.addProperty("ruid", ruid);
        app.addProperty("punitId", punitId);
        app.addProperty("unitName", State.text(estate, "unitName"));
        app.addProperty("buId", Long.parseLong(State.text(owner, "buId")));
        app.addProperty("buName", buildingName(estate, State.text(owner, "buId")));
        app.addProperty("burId", Long.parseLong(burId));
        app.addProperty("burName", roomName(estate, burId));
        app.addProperty("name", State.text(r.user, "realName"));
        app.addProperty("pname", pname);
        app.addProperty("mobile", r.str("mobile").isEmpty() ? State.text(r.user, "mobile") : r.str("mobile"));
        int type = r.integer("type", 0);
        app.addProperty("type", type);
        app.addProperty("typeStr", type == 1 ? "业主" : "住户");
        for (String key : APPLICATION_TEXTS) {
            app.addProperty(key, r.str(key));
        }
        app.addProperty("cardType", r.integer("cardType", 1));
        app.addProperty("houseType", r.integer("houseType", 0));
        app.addProperty("pcategory", r.integer("pcategory", 0));
        describe(r.state, app);
        setStatus(app, 0, "");
        app.addProperty("createDate", State.now());
        applications(r.state).add(app);
        return null;
    }

    /**
     * id, burId, pname, type, mobile, idCard, cardType, gender, ... : the applicant or the house's
     * owner changes a pending application (the attributes not sent stay as they were).
     */
    Object updatePeopleRegApplicationById(ApiRequest r) throws ApiException {
        JsonObject app = visibleApplication(r, r.required("id"));
        if (number(app, "status") != 0) {
            throw ApiException.fail("该申请已审核");
        }
        String pname = r.str("pname").trim();
        if (pname.isEmpty()) {
            throw ApiException.fail("请输入姓名");
        }
        checkRequired(r, State.text(app, "punitId"));
        app.addProperty("pname", pname);
        if (!r.str("mobile").trim().isEmpty()) {
            app.addProperty("mobile", r.str("mobile").trim());
        }
        int type = r.integer("type", number(app, "type"));
        app.addProperty("type", type);
        app.addProperty("typeStr", type == 1 ? "业主" : "住户");
        for (String key : APPLICATION_TEXTS) {
            if (r.params.has(key)) {
                app.addProperty(key, r.str(key));
            }
        }
        for (String key : new String[]{"cardType", "houseType", "pcategory"}) {
            if (r.params.has(key)) {
                app.addProperty(key, r.integer(key, 0));
            }
        }
        describe(r.state, app);
        return null;
    }

    /**
     * punitId, page -> HouseOpenDoorRecord rows, newest first: the door openings logged (State.openLogs)
     * in the estate by the people of the user's rooms there (their accounts or member mobiles).
     */
    Object getDoorOpenLogList(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        Set<String> ruids = new HashSet<>();
        Set<String> mobiles = new HashSet<>();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId)) {
                for (JsonObject h : State.filter(r.state.houses, "burId", State.text(house, "burId"))) {
                    if (State.text(h, "punitId").equals(punitId)) {
                        ruids.add(State.text(h, "ruid"));
                    }
                }
                membersOf(r.state, house).forEach(m -> mobiles.add(State.text(m, "mobile")));
            }
        }
        if (ruids.isEmpty()) {
            throw ApiException.fail("您在该小区没有房屋");
        }
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : State.filter(r.state.openLogs, "punitId", punitId)) {
            if (ruids.contains(State.text(log, "ruid")) || mobiles.contains(State.text(log, "mobile"))) {
                logs.add(log);
            }
        }
        logs.sort((a, b) -> Long.compare(b.get("openTime").getAsLong(), a.get("openTime").getAsLong()));
        JsonArray rows = new JsonArray();
        int page = Math.max(r.integer("page", 1), 1);
        for (int i = (page - 1) * PAGE_SIZE; i < logs.size() && i < page * PAGE_SIZE; i++) {
            JsonObject log = logs.get(i);
            String sn = (State.text(log, "sn") + State.text(log, "bleMac")).replace(":", "");
            JsonObject door = null;
            for (JsonObject d : State.filter(r.state.doors, "punitId", punitId)) {
                if (!sn.isEmpty() && State.text(d, "sn").replace(":", "").equalsIgnoreCase(sn)) {
                    door = d;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("dcName", door == null ? State.text(r.state.estate(punitId), "unitName") : State.text(door, "dcName"));
            row.addProperty("dname", door == null ? sn : State.text(door, "dname"));
            row.addProperty("createDate", log.get("openTime").getAsLong());
            String openType = State.text(log, "openType");
            int type = openType.matches("\\d+") ? Integer.parseInt(openType) : 0;
            row.addProperty("openType", type);
            row.addProperty("openTypeStr", openType.matches("\\d+") && type < OPEN_TYPES.length ? OPEN_TYPES[type] : openType);
            boolean opened = number(log, "openStatus") == 1;
            row.addProperty("openStatus", opened ? 1 : 0);
            row.addProperty("openStatusStr", opened ? "成功" : "失败");
            int io = number(log, "ioType");
            row.addProperty("ioType", io);
            row.addProperty("ioTypeStr", io == 1 ? "出" : "进");
            row.addProperty("cardNo", State.text(log, "cardNo"));
            row.addProperty("picUrl", State.text(log, "picUrl"));
            rows.add(row);
        }
        return rows;
    }

    /** page -> the user's own applications, newest first. */
    Object findPeopleRegApplicationList(ApiRequest r) {
        return page(State.filter(applications(r.state), "ruid", State.text(r.user, "ruid")), r.integer("page", 1));
    }

    /**
     * punitId, id -> one application the user made or may check. Applications keep createDate in
     * epoch s, as the lists answer it; here it is in ms, which the detail presenters divide by 1000.
     */
    Object findPeopleRegApplicationById(ApiRequest r) throws ApiException {
        JsonObject app = visibleApplication(r, r.required("id")).deepCopy();
        app.addProperty("createDate", app.get("createDate").getAsLong() * 1000);
        return app;
    }

    /** punitId, appId: the user withdraws a pending application. */
    Object cancelRegApplication(ApiRequest r) throws ApiException {
        JsonObject app = ownApplication(r, r.required("appId"));
        applications(r.state).remove(app);
        return null;
    }

    /** punitId, appId: the user reminds the house's owner of a pending application. */
    Object remindCheckRegApplication(ApiRequest r) throws ApiException {
        JsonObject app = ownApplication(r, r.required("appId"));
        app.addProperty("remindCount", number(app, "remindCount") + 1);
        return null;
    }

    /** punitId, burId, page -> the applications to the owner's house, newest first. */
    Object findMyHouseRegApplicationList(ApiRequest r) throws ApiException {
        JsonObject house = myHouse(r, r.required("punitId"), r.required("burId"));
        if (!isOwner(house)) {
            throw ApiException.fail("只有户主可以审核成员");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject app : State.filter(applications(r.state), "burId", State.text(house, "burId"))) {
            if (State.text(app, "punitId").equals(State.text(house, "punitId"))) {
                found.add(app);
            }
        }
        return page(found, r.integer("page", 1));
    }

    /** appId, checkResult (1 pass, 2 reject), checkMsg: the owner checks a pending application. */
    Object checkRegApplication(ApiRequest r) throws ApiException {
        JsonObject app = State.find(applications(r.state), "id", r.required("appId"));
        if (app == null) {
            throw ApiException.fail("申请不存在");
        }
        JsonObject house = ownedHouse(r, State.text(app, "punitId"), State.text(app, "burId"));
        if (house == null) {
            throw ApiException.fail("只有户主可以审核成员");
        }
        if (number(app, "status") != 0) {
            throw ApiException.fail("该申请已审核");
        }
        int result = r.integer("checkResult", 0);
        if (result != 1 && result != 2) {
            throw ApiException.fail("审核结果无效");
        }
        setStatus(app, result, r.str("checkMsg"));
        if (result == 1) {
            JsonObject member = new JsonObject();
            member.addProperty("id", r.state.newId());
            copyHouse(member, house);
            member.addProperty("pname", State.text(app, "pname"));
            member.addProperty("mobile", State.text(app, "mobile"));
            member.addProperty("type", number(app, "type"));
            member.addProperty("sort", membersOf(r.state, house).size() + 1);
            member.addProperty("openDoorPush", 0);
            member.addProperty("picState", 0);
            member.addProperty("idType", 1);
            member.addProperty("idCard", State.text(app, "idCard"));
            members(r.state).add(member);
            // the applicant now has the house
            JsonObject joined = new JsonObject();
            joined.addProperty("id", r.state.newId());
            joined.addProperty("ruid", State.text(app, "ruid"));
            copyHouse(joined, house);
            joined.addProperty("type", number(app, "type") == 1 ? "1" : "0");
            r.state.houses.add(joined);
        }
        return null;
    }

    // ---- helpers ----

    /** An application's text attributes, stored as sent. */
    private static final String[] APPLICATION_TEXTS = {"idCard", "nationCode", "nationalityCode", "birthPlace",
            "dateOfBirth", "checkInTime", "houseSepState", "comeTime", "engLastName", "engName", "visaValidPeriod"};

    /** How a door was opened, by openType. */
    private static final String[] OPEN_TYPES = {"App", "卡", "人脸", "蓝牙", "梯控"};

    /** The gender (0 when none was chosen) and the names of the application's coded attributes. */
    private static void describe(State state, JsonObject app) {
        JsonObject attrs = state.config.has("peopleAttrs") ? state.config.getAsJsonObject("peopleAttrs") : new JsonObject();
        String gender = State.text(app, "gender");
        app.addProperty("gender", gender.matches("\\d+") ? gender : "0");
        String[][] names = {{"gender", "2", "genderStr"}, {"cardType", "3", "cardTypeStr"}, {"nationalityCode", "4", "nationality"},
                {"nationCode", "5", "nation"}, {"houseType", "6", "houseTypeStr"}, {"pcategory", "7", "pcategoryStr"},
                {"houseSepState", "8", "houseSepStateStr"}};
        for (String[] name : names) {
            String shown = "";
            for (JsonElement e : attrs.has(name[1]) ? attrs.getAsJsonArray(name[1]) : new JsonArray()) {
                JsonObject option = e.getAsJsonObject();
                String code = option.has("code") ? State.text(option, "code") : State.text(option, "id");
                if (code.equals(State.text(app, name[0]))) {
                    shown = State.text(option, "name");
                }
            }
            app.addProperty(name[2], shown);
        }
    }

    static JsonArray members(State state) {
        return state.members;
    }

    static JsonArray applications(State state) {
        return state.regApplications;
    }

    /** The user's house with that room, else a failure. */
    static JsonObject myHouse(ApiRequest r, String punitId, String burId) throws ApiException {
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId) && State.text(house, "burId").equals(burId)) {
                return house;
            }
        }
        throw ApiException.fail("您不是该房屋的成员");
    }

    private static JsonObject ownedHouse(ApiRequest r, String punitId, String burId) {
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId) && State.text(house, "burId").equals(burId) && isOwner(house)) {
                return house;
            }
        }
        return null;
    }

    private static JsonObject ownerHouse(State state, String punitId, String burId) {
        for (JsonObject house : State.filter(state.houses, "burId", burId)) {
            if (State.text(house, "punitId").equals(punitId) && isOwner(house)) {
                return house;
            }
        }
        return null;
    }

    static boolean isOwner(JsonObject house) {
        return "1".equals(State.text(house, "type"));
    }

    static List<JsonObject> membersOf(State state, JsonObject house) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : State.filter(members(state), "burId", State.text(house, "burId"))) {
            if (State.text(m, "punitId").equals(State.text(house, "punitId"))) {
                found.add(m);
            }
        }
        return found;
    }

    static JsonObject member(State state, JsonObject house, String peopleId) throws ApiException {
        for (JsonObject m : membersOf(state, house)) {
            if (State.text(m, "id").equals(peopleId)) {
                return m;
            }
        }
        throw ApiException.fail("成员不存在");
    }

    private static JsonObject memberByMobile(State state, JsonObject house, String mobile) {
        for (JsonObject m : membersOf(state, house)) {
            if (!mobile.isEmpty() && State.text(m, "mobile").equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    private static void copyHouse(JsonObject target, JsonObject house) {
        target.addProperty("punitId", State.text(house, "punitId"));
        target.addProperty("buId", State.text(house, "buId"));
        target.addProperty("burId", State.text(house, "burId"));
    }

    /** The estate's required fields must be filled. */
    private static void checkRequired(ApiRequest r, String punitId) throws ApiException {
        String required = State.text(r.state.estate(punitId), "requiredFields");
        for (String field : required.split("\\|")) {
            for (String[] message : REQUIRED_MESSAGES) {
                if (message[0].equals(field) && (r.str(field).trim().isEmpty() || "-1".equals(r.str(field)))) {
                    throw ApiException.fail(message[1]);
                }
            }
        }
    }

    /** A member as the app's HouseMember. */
    static JsonObject memberRow(JsonObject m) {
        JsonObject row = new JsonObject();
        row.addProperty("id", State.text(m, "id"));
        row.addProperty("pname", State.text(m, "pname"));
        row.addProperty("realName", State.text(m, "pname"));
        row.addProperty("mobile", State.text(m, "mobile"));
        int type = number(m, "type");
        row.addProperty("type", type);
        row.addProperty("typeStr", type == 1 ? "业主" : "住户");
        row.addProperty("sort", number(m, "sort"));
        row.addProperty("openDoorPush", number(m, "openDoorPush"));
        row.addProperty("picState", number(m, "picState"));
        row.addProperty("faceImg", State.text(m, "faceImg"));
        row.addProperty("idType", number(m, "idType"));
        return row;
    }

    private static void setStatus(JsonObject app, int status, String remark) {
        app.addProperty("status", status);
        app.addProperty("statusStr", status == 0 ? "待审核" : status == 1 ? "已通过" : "已拒绝");
        app.addProperty("remark", remark);
    }

    private JsonObject ownApplication(ApiRequest r, String appId) throws ApiException {
        JsonObject app = State.find(applications(r.state), "id", appId);
        if (app == null || !State.text(app, "ruid").equals(State.text(r.user, "ruid"))) {
            throw ApiException.fail("申请不存在");
        }
        if (number(app, "status") != 0) {
            throw ApiException.fail("该申请已审核");
        }
        return app;
    }

    private JsonObject visibleApplication(ApiRequest r, String appId) throws ApiException {
        JsonObject app = State.find(applications(r.state), "id", appId);
        if (app == null || !State.text(app, "ruid").equals(State.text(r.user, "ruid"))
                && ownedHouse(r, State.text(app, "punitId"), State.text(app, "burId")) == null) {
            throw ApiException.fail("申请不存在");
        }
        return app;
    }

    private static JsonArray page(List<JsonObject> apps, int page) {
        List<JsonObject> sorted = new ArrayList<>(apps);
        sorted.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < sorted.size() && i < Math.max(page, 1) * PAGE_SIZE; i++) {
            list.add(sorted.get(i));
        }
        return list;
    }

    private static String buildingName(JsonObject estate, String buId) {
        for (JsonObject building : HouseEndpoints.children(estate, "buildings")) {
            if (State.text(building, "buId").equals(buId)) {
                return State.text(building, "buName");
            }
        }
        return "";
    }

    private static String roomName(JsonObject estate, String burId) {
        for (JsonObject building : HouseEndpoints.children(estate, "buildings")) {
            for (JsonObject entrance : HouseEndpoints.children(building, "entrances")) {
                for (JsonObject room : HouseEndpoints.children(entrance, "rooms")) {
                    if (State.text(room, "burId").equals(burId)) {
                        return State.text(room, "name");
                    }
                }
            }
        }
        return "";
    }

    static int number(JsonObject o, String key) {
        String text = State.text(o, key);
        try {
            return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
