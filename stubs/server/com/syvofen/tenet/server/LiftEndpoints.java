// Part of the stand-in for the app's HTTP backend: the lift endpoints. A floor is opened over the
// network (openDoorLcFnum) when the user lives in the lift's building and the floor is one the
// lift serves; the backend's answer to the app is the push "noticeDoorStateLC" {seq, state}, kept
// with the open in State.liftOpens (the host's push service delivers it). Lift open attempts the
// app logs (uploadOpenDoorLog) go to State.openLogs. getDoorLcFnum (the lifts and floors of the
// user's buildings) is answered by MainEndpoints.
package com.syvofen.tenet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class LiftEndpoints implements StandInServer.Endpoints {

    /** The push command that tells the app how a lift open ended. */
    static final String PUSH_CMD = "noticeDoorStateLC";

    @Override
    public void register(StandInServer server) {
        server.on("openDoorLcFnum", true, this::openDoorLcFnum);
        server.on("uploadOpenDoorLog", true, this::uploadOpenDoorLog);
    }

    /**
     * mobile, bleMac (the lift controller), fnum (the floor), seq: the lift is set to the floor
     * when the user has a house in its building and the lift serves the floor; the push for the
     * app is kept with the open.
     */
    Object openDoorLcFnum(ApiRequest r) throws ApiException {
        JsonObject lift = lift(r.state, r.required("bleMac"));
        if (lift == null) {
            throw ApiException.fail("梯控设备不存在");
        }
        String fnum = r.required("fnum").trim();
        boolean resident = false;
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            resident |= State.text(house, "punitId").equals(State.text(lift, "punitId"))
                    && State.text(house, "buId").equals(State.text(lift, "buId"));
        }
        if (!resident) {
            throw ApiException.fail("暂无乘梯权限");
        }
        if (!Arrays.asList(State.text(lift, "fnum").split(",")).contains(fnum)) {
            throw ApiException.fail("该电梯不能到达" + fnum + "楼");
        }
        JsonObject data = new JsonObject();
        data.addProperty("seq", r.integer("seq", 0));
        data.addProperty("state", 1);
        data.addProperty("mobile", State.text(r.user, "mobile"));
        JsonObject push = new JsonObject();
        push.addProperty("cmd", PUSH_CMD);
        push.add("data", data);

        JsonObject open = new JsonObject();
        open.addProperty("id", r.state.newId());
        open.addProperty("ruid", State.text(r.user, "ruid"));
        open.addProperty("liftId", State.text(lift, "id"));
        open.addProperty("bleMac", r.str("bleMac"));
        open.addProperty("fnum", fnum);
        open.addProperty("seq", r.integer("seq", 0));
        open.addProperty("createDate", State.now());
        open.addProperty("push", push.toString());
        r.state.liftOpens.add(open);
        return null;
    }

    /** An OpenLadderLog {bleMac, punitId, openType, openStatus, deviceType, openTime, ...} is logged. */
    Object uploadOpenDoorLog(ApiRequest r) throws ApiException {
        JsonObject log = new JsonObject();
        log.addProperty("id", r.state.newId());
        log.addProperty("ruid", State.text(r.user, "ruid"));
        log.addProperty("kind", "lift");
        for (String key : new String[]{"bleMac", "punitId", "mobile", "appVer", "phoneModel"}) {
            log.addProperty(key, r.str(key));
        }
        for (String key : new String[]{"openType", "openStatus", "deviceType", "bluePower"}) {
            log.addProperty(key, r.integer(key, 0));
        }
        log.addProperty("openTime", r.str("openTime").isEmpty() ? State.now() : Long.parseLong(r.str("openTime")));
        if (r.str("punitId").isEmpty() || r.state.estate(r.str("punitId")) == null) {
            throw ApiException.fail("小区不存在");
        }
        r.state.openLogs.add(log);
        return null;
    }

    /** The lift one of whose controllers has the address (colons and case ignored), or null. */
    private static JsonObject lift(State state, String bleMac) {
        String wanted = bleMac.replace(":", "");
        for (JsonElement e : state.lifts) {
            JsonObject lift = e.getAsJsonObject();
            for (JsonElement d : lift.getAsJsonArray("dlist")) {
                JsonObject device = d.getAsJsonObject();
                if (State.text(device, "bleMac").replace(":", "").equalsIgnoreCase(wanted)
                        || State.text(device, "deviceBleMac").replace(":", "").equalsIgnoreCase(wanted)) {
                    return lift;
                }
            }
        }
        return null;
    }
}
