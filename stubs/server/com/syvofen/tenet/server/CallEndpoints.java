// Part of the stand-in for the app's HTTP backend: what the call screen asks of the server while a
// door station calls (the door station itself talks through the RongCloud stand-in).
package com.syvofen.tenet.server;

import com.google.gson.JsonObject;

public class CallEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        server.on("openRoadGate", true, this::openRoadGate);
    }

    /**
     * punitId, channelId (the calling gate's door id): the barrier gate opens for the caller when
     * the user has a house in its estate; the opening is logged in openLogs.
     */
    Object openRoadGate(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        String ruid = State.text(r.user, "ruid");
        if (r.state.housesOf(ruid).stream().noneMatch(h -> punitId.equals(State.text(h, "punitId")))) {
            throw ApiException.fail("您在该小区没有房屋");
        }
        JsonObject gate = State.find(r.state.doors, "id", r.required("channelId"));
        if (gate == null || !punitId.equals(State.text(gate, "punitId"))) {
            throw ApiException.fail("道闸不存在");
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", r.state.newId());
        log.addProperty("ruid", ruid);
        log.addProperty("punitId", punitId);
        log.addProperty("bleMac", State.text(gate, "sn"));
        log.addProperty("openType", "call");
        log.addProperty("openStatus", 1);
        log.addProperty("openTime", State.now());
        r.state.openLogs.add(log);
        return null;
    }
}
