// Part of the stand-in for the app's HTTP backend: the door endpoints (authorised doors, remote
// opening, door channels, the open-door log and the open-door records, which are inbox messages of
// type 4 kept in State.messages).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DoorEndpoints implements StandInServer.Endpoints {

    /** The message type of open-door records. */
    static final String OPEN_DOOR_MSG_TYPE = "4";
    /** Rows in one page of a list. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("getAuthDDoor", true, this::getAuthDDoor);
        server.on("openDoorRemote", true, this::openDoorRemote);
        server.on("uploadOpenLog", true, this::uploadOpenLog);
        server.on("getAuthDoorChannelByPunitId", true, this::getAuthDoorChannelByPunitId);
        server.on("getMsgLogByRuid", true, this::getMsgLogByRuid);
        server.on("updateMsgLogToRead", true, this::updateMsgLogToRead);
        server.on("getDoorChannel", true, this::getDoorChannel);
    }

    /** punitId -> AuthDoor rows {sn, dname, dcName, commonUse} of the doors the user may open. */
    Object getAuthDDoor(ApiRequest r) {
        JsonArray rows = new JsonArray();
        for (JsonObject door : authorisedDoors(r, estateOf(r))) {
            JsonObject row = new JsonObject();
            row.addProperty("sn", State.text(door, "sn"));
            row.addProperty("dname", State.text(door, "dname"));
            row.addProperty("dcName", State.text(door, "dcName"));
            row.addProperty("commonUse", false);
            rows.add(row);
        }
        return rows;
    }

    /**
     * punitId, isAll, sns -> GuardMacBean rows of the doors the user may open (isAll 1: all of
     * them, else only those whose sn is in the comma separated sns).
     */
    Object getDoorChannel(ApiRequest r) {
        Set<String> sns = new LinkedHashSet<>(Arrays.asList(r.str("sns").split(",")));
        boolean all = "1".equals(r.str("isAll"));
        JsonArray rows = new JsonArray();
        for (JsonObject door : authorisedDoors(r, estateOf(r))) {
            if (!all && !sns.contains(State.text(door, "sn"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Long.parseLong(State.text(door, "id")));
            for (String key : new String[]{"dcName", "dcn", "dname", "buName", "sn", "dtype", "yzxUserId",
                    "deviceId", "deviceName"}) {
                row.addProperty(key, State.text(door, key));
            }
            row.addProperty("HobotType", door.has("HobotType") ? door.get("HobotType").getAsInt() : 0);
            row.addProperty("mun", door.has("mun") ? door.get("mun").getAsInt() : 0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * bleMac (the door's sn), mobile, punitId, seq: the door opens when the user may open it, and
     * the household of the room gets an open-door record.
     */
    Object openDoorRemote(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonObject door = door(r.state, r.required("bleMac"));
        if (door == null || !State.text(door, "punitId").equals(punitId)) {
            throw ApiException.fail("门禁不存在");
        }
        if (!authorisedDoors(r, punitId).contains(door)) {
            throw ApiException.fail("暂无开门权限");
        }
        String who = State.text(r.user, "nickName").isEmpty() ? State.text(r.user, "mobile") : State.text(r.user, "nickName");
        String content = who + " opened " + State.text(door, "dname") + " (" + State.text(door, "dcName") + ") remotely";
        for (String ruid : household(r, punitId, door)) {
            JsonObject record = new JsonObject();
            record.addProperty("id", Long.parseLong(r.state.newId()));
            record.addProperty("ruid", ruid);
            record.addProperty("punitId", punitId);
            record.addProperty("msgTypeId", Integer.parseInt(OPEN_DOOR_MSG_TYPE));
            record.addProperty("msgTypeName", "Door");
            record.addProperty("msgTypeIcon", "");
            record.addProperty("title", "Door opened");
            record.addProperty("content", content);
            record.addProperty("detailId", 0);
            record.addProperty("detailUrl", "");
            record.addProperty("visitor", false);
            record.addProperty("isRead", 0);
            record.addProperty("createDate", State.now());
            r.state.messages.add(record);
        }
        // the opening is logged (openType 0: by the app), as the house's door records show it
        JsonObject log = new JsonObject();
        log.addProperty("id", r.state.newId());
        log.addProperty("ruid", State.text(r.user, "ruid"));
        log.addProperty("punitId", punitId);
        log.addProperty("sn", State.text(door, "sn"));
        log.addProperty("mobile", State.text(r.user, "mobile"));
        log.addProperty("openType", 0);
        log.addProperty("openStatus", 1);
        log.addProperty("openTime", State.now());
        r.state.openLogs.add(log);
        return null;
    }

    /** bleMac, mobile, openType, ioType, openStatus, openTime: one open attempt is logged. */
    Object uploadOpenLog(ApiRequest r) throws ApiException {
        JsonObject door = door(r.state, r.required("bleMac"));
        if (door == null) {
            throw ApiException.fail("门禁不存在");
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", r.state.newId());
        log.addProperty("ruid", State.text(r.user, "ruid"));
        log.addProperty("punitId", State.text(door, "punitId"));
        log.addProperty("doorId", State.text(door, "id"));
        log.addProperty("sn", State.text(door, "sn"));
        log.addProperty("mobile", r.str("mobile"));
        log.addProperty("openType", r.integer("openType", 0));
        log.addProperty("ioType", r.integer("ioType", 0));
        log.addProperty("openStatus", r.integer("openStatus", 0));
        log.addProperty("openTime", r.str("openTime").isEmpty() ? State.now() : Long.parseLong(r.str("openTime")));
        r.state.openLogs.add(log);
        return null;
    }

    /**
     * punitId, burId -> DoorChannel rows {dchId, dcName, fnum, existLC} of the doors that serve
     * the user's room.
     */
    Object getAuthDoorChannelByPunitId(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonObject house = null;
        for (JsonObject h : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(h, "punitId").equals(punitId) && State.text(h, "burId").equals(r.str("burId"))) {
                house = h;
            }
        }
        if (house == null) {
            throw ApiException.fail("暂无该房屋权限");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject door : State.filter(r.state.doors, "punitId", punitId)) {
            String buId = State.text(door, "buId");
            if (buId.isEmpty() || buId.equals(State.text(house, "buId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("dchId", Integer.parseInt(State.text(door, "id")));
                row.addProperty("dcName", State.text(door, "dcName"));
                row.addProperty("fnum", State.text(door, "fnum"));
                row.addProperty("existLC", door.has("existLC") && door.get("existLC").getAsBoolean());
                rows.add(row);
            }
        }
        return rows;
    }

    /** punitId, msgTypeId, page -> OpenDoorRecord rows of the user's records, newest first. */
    Object getMsgLogByRuid(ApiRequest r) {
        List<JsonObject> records = records(r);
        records.sort(Comparator.comparingLong((JsonObject m) -> m.get("createDate").getAsLong()).reversed());
        int from = Math.max(r.integer("page", 1) - 1, 0) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, records.size()); i++) {
            JsonObject record = records.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("title", State.text(record, "title"));
            row.addProperty("content", State.text(record, "content"));
            row.addProperty("createDate", State.text(record, "createDate"));
            row.addProperty("detailUrl", State.text(record, "detailUrl"));
            row.addProperty("visitor", record.has("visitor") && record.get("visitor").getAsBoolean());
            rows.add(row);
        }
        return rows;
    }

    /** punitId, msgTypeId: the user's records of that type become read. */
    Object updateMsgLogToRead(ApiRequest r) {
        for (JsonObject record : records(r)) {
            record.addProperty("isRead", 1);
        }
        return null;
    }

    // ---- shared ----

    /** The user's messages of the estate and type asked for (type 4 when none is given). */
    private static List<JsonObject> records(ApiRequest r) {
        String type = r.str("msgTypeId").isEmpty() ? OPEN_DOOR_MSG_TYPE : r.str("msgTypeId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject message : State.filter(r.state.messages, "ruid", State.text(r.user, "ruid"))) {
            if (State.text(message, "punitId").equals(estateOf(r)) && State.text(message, "msgTypeId").equals(type)) {
                records.add(message);
            }
        }
        return records;
    }

    /** The estate asked for, the user's own when none is given. */
    private static String estateOf(ApiRequest r) {
        return r.str("punitId").isEmpty() ? State.text(r.user, "punitId") : r.str("punitId");
    }

    /** The door with the serial number (colons and case ignored), or null. */
    private static JsonObject door(State state, String sn) {
        String wanted = sn.replace(":", "");
        for (JsonElement e : state.doors) {
            JsonObject door = e.getAsJsonObject();
            if (State.text(door, "sn").replace(":", "").equalsIgnoreCase(wanted)) {
                return door;
            }
        }
        return null;
    }

    /** Doors of the estate that serve a building the user has a house in (or the whole estate). */
    private static List<JsonObject> authorisedDoors(ApiRequest r, String punitId) {
        Set<String> buildings = new LinkedHashSet<>();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId)) {
                buildings.add(State.text(house, "buId"));
            }
        }
        List<JsonObject> doors = new ArrayList<>();
        if (buildings.isEmpty()) {
            return doors;
        }
        for (JsonObject door : State.filter(r.state.doors, "punitId", punitId)) {
            String buId = State.text(door, "buId");
            if (buId.isEmpty() || buildings.contains(buId)) {
                doors.add(door);
            }
        }
        return doors;
    }

    /** The opener and everyone living in the opener's rooms that the door serves. */
    private static Set<String> household(ApiRequest r, String punitId, JsonObject door) {
        Set<String> ruids = new LinkedHashSet<>();
        ruids.add(State.text(r.user, "ruid"));
        String buId = State.text(door, "buId");
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId)
                    && (buId.isEmpty() || buId.equals(State.text(house, "buId")))) {
                for (JsonObject member : State.filter(r.state.houses, "burId", State.text(house, "burId"))) {
                    ruids.add(State.text(member, "ruid"));
                }
            }
        }
        return ruids;
    }
}
