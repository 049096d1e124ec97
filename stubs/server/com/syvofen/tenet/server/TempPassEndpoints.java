// Part of the stand-in for the app's HTTP backend: the temporary passes (app/leave). A house's owner
// gives one of the house's members (State.members) a temporary pass of a type from config
// "peopleAttrs" "9" for a time span; the passes are kept in State.leaves, each with the room's burId.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TempPassEndpoints implements StandInServer.Endpoints {

    /** The people attribute type of the temporary pass types (PeopleAttrType.TempPassType). */
    static final String PASS_TYPES = "9";
    /** Rows in one page of the list. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("submitLeave", true, this::submitLeave);
        server.on("getLeaveList", true, this::getLeaveList);
        server.on("deleteLeave", true, this::deleteLeave);
    }

    /**
     * punitId, burId, peopleId, type, content, beginTime, endTime (epoch s): the member of the
     * user's room gets a temporary pass.
     */
    Object submitLeave(ApiRequest r) throws ApiException {
        String burId = r.required("burId");
        room(r, burId);
        JsonObject member = State.find(r.state.members, "id", r.required("peopleId"));
        if (member == null || !State.text(member, "burId").equals(burId)) {
            throw ApiException.fail("人员不存在");
        }
        JsonObject type = null;
        JsonObject attrs = r.state.config.has("peopleAttrs") ? r.state.config.getAsJsonObject("peopleAttrs") : new JsonObject();
        if (attrs.has(PASS_TYPES)) {
            type = State.find(attrs.getAsJsonArray(PASS_TYPES), "id", r.str("type"));
        }
        if (type == null) {
            throw ApiException.fail("请选择类型");
        }
        long begin = Long.parseLong(r.required("beginTime"));
        long end = Long.parseLong(r.required("endTime"));
        if (end <= begin) {
            throw ApiException.fail("结束时间必须大于开始时间");
        }
        JsonObject pass = new JsonObject();
        pass.addProperty("id", Integer.parseInt(r.state.newId()));
        pass.addProperty("punitId", State.text(member, "punitId"));
        pass.addProperty("burId", burId);
        pass.addProperty("peopleId", State.text(member, "id"));
        pass.addProperty("pname", State.text(member, "pname"));
        pass.addProperty("mobile", State.text(member, "mobile"));
        pass.addProperty("type", State.text(type, "id"));
        pass.addProperty("typeStr", State.text(type, "name"));
        pass.addProperty("content", r.str("content"));
        pass.addProperty("beginTime", begin);
        pass.addProperty("endTime", end);
        pass.addProperty("createDate", State.now());
        pass.addProperty("createRuid", State.text(r.user, "ruid"));
        r.state.leaves.add(pass);
        return "提交成功";
    }

    /** burId, peopleId (optional), pageNum -> the room's temporary passes (TempPass rows), newest first. */
    Object getLeaveList(ApiRequest r) throws ApiException {
        String burId = r.required("burId");
        room(r, burId);
        List<JsonObject> passes = new ArrayList<>();
        for (JsonObject pass : State.filter(r.state.leaves, "burId", burId)) {
            if (r.str("peopleId").isEmpty() || r.str("peopleId").equals(State.text(pass, "peopleId"))) {
                passes.add(pass);
            }
        }
        passes.sort(Comparator.comparingLong((JsonObject p) -> p.get("id").getAsLong()).reversed());
        int from = Math.max(r.integer("pageNum", 1) - 1, 0) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, passes.size()); i++) {
            rows.add(passes.get(i));
        }
        return rows;
    }

    /** id: the temporary pass of the user's room is removed. */
    Object deleteLeave(ApiRequest r) throws ApiException {
        JsonObject pass = State.find(r.state.leaves, "id", r.required("id"));
        if (pass == null) {
            throw ApiException.fail("记录不存在");
        }
        room(r, State.text(pass, "burId"));
        r.state.leaves.remove(pass);
        return "删除成功";
    }

    /** The user's house of the room; a room not the user's is refused. */
    private static JsonObject room(ApiRequest r, String burId) throws ApiException {
        for (JsonElement e : r.state.houses) {
            JsonObject house = e.getAsJsonObject();
            if (State.text(house, "ruid").equals(State.text(r.user, "ruid")) && State.text(house, "burId").equals(burId)) {
                return house;
            }
        }
        throw ApiException.fail("暂无该房屋权限");
    }
}
