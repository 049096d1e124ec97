// Part of the stand-in for the app's HTTP backend: the house endpoints (the user's houses and
// estates, the current estate, the residential / building / entrance / room pickers, adding a house
// and the house door code). Estates carry cityCode (the city picker's city id) and lng/lat (bd09ll),
// publicCode (the estate's call code at the door station) and houseCodeOpen (door passwords are
// opened for the estate); rooms carry burCode (the room's call code).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HouseEndpoints implements StandInServer.Endpoints {

    /** How far (km) an estate may be from the user's position to count as nearby. */
    static final double NEARBY_KM = 5;

    @Override
    public void register(StandInServer server) {
        server.on("getHouseList", true, this::getHouseList);
        server.on("updateCurPunit", true, this::updateCurPunit);
        server.on("getPunitListByRuid", true, this::getPunitListByRuid);
        server.on("getPunitList", true, this::getPunitList);
        server.on("getPunitLocalList", true, this::getPunitLocalList);
        server.on("getBUnitList", true, this::getBUnitList);
        server.on("getBUnitEntranceList", true, this::getBUnitEntranceList);
        server.on("getBURoomList", true, this::getBURoomList);
        server.on("addHouse", true, this::addHouse);
        server.on("updateHouseCode", true, this::updateHouseCode);
    }

    /** punitId (optional) -> the user's houses (in that estate when given), as HouseBean rows. */
    Object getHouseList(ApiRequest r) {
        String punitId = r.str("punitId");
        JsonArray list = new JsonArray();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (punitId.isEmpty() || punitId.equals(State.text(house, "punitId"))) {
                list.add(houseRow(r.state, house));
            }
        }
        return list;
    }

    /** punitId: the user's current estate; answers the user's info with the estate's key. */
    Object updateCurPunit(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        JsonObject estate = r.state.estate(punitId);
        if (estate == null) {
            throw ApiException.fail("小区不存在");
        }
        if (State.filter(r.state.houses, "punitId", punitId).stream()
                .noneMatch(h -> State.text(h, "ruid").equals(State.text(r.user, "ruid")))) {
            throw ApiException.fail("您在该小区没有房屋");
        }
        r.user.addProperty("punitId", punitId);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"gender", "head", "hxuser", "hxpass", "nickName", "realName", "ruid",
                "punitId", "yzxLoginToken", "yzxUserId", "alias", "aliasType", "ryToken"}) {
            info.addProperty(key, State.text(r.user, key));
        }
        info.addProperty("isHasHouse", "1");
        info.addProperty("unitKey", State.text(estate, "unitKey"));
        info.addProperty("unitName", State.text(estate, "unitName"));
        info.addProperty("addr", State.text(estate, "addr"));
        return info;
    }

    /** The estates the user has a house in, once each (PunitBeanNew rows). */
    Object getPunitListByRuid(ApiRequest r) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            ids.add(State.text(house, "punitId"));
        }
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject estate = r.state.estate(id);
            if (estate != null) {
                JsonObject row = estateRow(estate);
                row.addProperty("unitKey", State.text(estate, "unitKey"));
                row.addProperty("parkingUrl", State.text(estate, "parkingUrl"));
                list.add(row);
            }
        }
        return list;
    }

    /** cityCode, punitName (part of the name, may be empty) -> the city's estates (ResidentialBean rows). */
    Object getPunitList(ApiRequest r) throws ApiException {
        String cityCode = r.required("cityCode");
        String name = r.str("punitName").trim();
        JsonArray list = new JsonArray();
        for (JsonObject estate : State.filter(r.state.estates, "cityCode", cityCode)) {
            if (State.text(estate, "unitName").contains(name)) {
                list.add(estateRow(estate));
            }
        }
        return list;
    }

    /** lng, lat -> the estates within NEARBY_KM, nearest first. */
    Object getPunitLocalList(ApiRequest r) throws ApiException {
        double lng = number(r.required("lng"));
        double lat = number(r.required("lat"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : r.state.estates) {
            JsonObject estate = e.getAsJsonObject();
            if (estate.has("lng") && distanceKm(lat, lng, estate) <= NEARBY_KM) {
                near.add(estate);
            }
        }
        near.sort((a, b) -> Double.compare(distanceKm(lat, lng, a), distanceKm(lat, lng, b)));
        JsonArray list = new JsonArray();
        near.forEach(estate -> list.add(estateRow(estate)));
        return list;
    }

    /** punitId, buName (part of the name) -> the estate's buildings {buId, buName}. */
    Object getBUnitList(ApiRequest r) throws ApiException {
        JsonObject estate = estate(r);
        String name = r.str("buName").trim();
        JsonArray list = new JsonArray();
        for (JsonObject building : children(estate, "buildings")) {
            if (State.text(building, "buName").contains(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("buId", Long.parseLong(State.text(building, "buId")));
                row.addProperty("buName", State.text(building, "buName"));
                list.add(row);
            }
        }
        return list;
    }

    /** punitId, buId, bueName (part of the name, optional) -> the building's entrances {id, bueName}. */
    Object getBUnitEntranceList(ApiRequest r) throws ApiException {
        JsonObject building = building(estate(r), r.required("buId"));
        String name = r.str("bueName").trim();
        JsonArray list = new JsonArray();
        for (JsonObject entrance : children(building, "entrances")) {
            if (State.text(entrance, "name").contains(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Long.parseLong(State.text(entrance, "entranceId")));
                row.addProperty("bueName", State.text(entrance, "name"));
                list.add(row);
            }
        }
        return list;
    }

    /**
     * punitId, buId, bueId (optional: all entrances), burName (part of the name) -> the rooms
     * {burId, burName}.
     */
    Object getBURoomList(ApiRequest r) throws ApiException {
        JsonObject building = building(estate(r), r.required("buId"));
        String bueId = r.str("bueId");
        String name = r.str("burName").trim();
        JsonArray list = new JsonArray();
        for (JsonObject entrance : children(building, "entrances")) {
            if (!bueId.isEmpty() && !bueId.equals(State.text(entrance, "entranceId"))) {
                continue;
            }
            for (JsonObject room : children(entrance, "rooms")) {
                if (State.text(room, "name").contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("burId", Long.parseLong(State.text(room, "burId")));
                    row.addProperty("burName", State.text(room, "name"));
                    list.add(row);
                }
            }
        }
        return list;
    }

    /** punitId, buId, burId, mobile: the room becomes one of the user's houses. */
    Object addHouse(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        String buId = r.required("buId");
        String burId = r.required("burId");
        if (!State.text(r.user, "mobile").equals(r.str("mobile"))) {
            throw ApiException.fail("手机号与登录账号不符");
        }
        JsonObject estate = r.state.estate(punitId);
        if (estate == null) {
            throw ApiException.fail("小区不存在");
        }
        if (room(building(estate, buId), burId) == null) {
            throw ApiException.fail("房屋不存在");
        }
        String ruid = State.text(r.user, "ruid");
        for (JsonObject house : r.state.housesOf(ruid)) {
            if (State.text(house, "burId").equals(burId)) {
                throw ApiException.fail("您已添加过该房屋");
            }
        }
        JsonObject house = new JsonObject();
        house.addProperty("id", r.state.newId());
        house.addProperty("ruid", ruid);
        house.addProperty("punitId", punitId);
        house.addProperty("buId", buId);
        house.addProperty("burId", burId);
        house.addProperty("type", "1");
        house.addProperty("sort", String.valueOf(r.state.housesOf(ruid).size() + 1));
        r.state.houses.add(house);
        return null;
    }

    /** burId, houseCode (6 digits), punitId: the door password of one of the user's houses. */
    Object updateHouseCode(ApiRequest r) throws ApiException {
        String burId = r.required("burId");
        String code = r.str("houseCode");
        if (!code.matches("\\d{6}")) {
            throw ApiException.fail("请输入6位数字密码");
        }
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "burId").equals(burId) && State.text(house, "punitId").equals(r.str("punitId"))) {
                house.addProperty("houseCode", code);
                return null;
            }
        }
        throw ApiException.fail("房屋不存在");
    }

    // ---- helpers ----

    /** One house as the app's HouseBean (ids as numbers). */
    static JsonObject houseRow(State state, JsonObject house) {
        JsonObject estate = state.estate(State.text(house, "punitId"));
        JsonObject building = find(children(estate, "buildings"), "buId", State.text(house, "buId"));
        JsonObject row = new JsonObject();
        row.addProperty("peopleId", Long.parseLong(State.text(house, "id")));
        row.addProperty("punitId", Long.parseLong(State.text(house, "punitId")));
        row.addProperty("punitName", State.text(estate, "unitName"));
        row.addProperty("addr", State.text(estate, "addr"));
        row.addProperty("buId", Long.parseLong(State.text(house, "buId")));
        row.addProperty("burId", Long.parseLong(State.text(house, "burId")));
        String hinfo = "";
        String burCode = "";
        for (JsonObject entrance : children(building, "entrances")) {
            JsonObject room = find(children(entrance, "rooms"), "burId", State.text(house, "burId"));
            if (room != null) {
                hinfo = State.text(room, "hinfo").isEmpty()
                        ? State.text(building, "buName") + " " + State.text(entrance, "name") + " " + State.text(room, "name")
                        : State.text(room, "hinfo");
                burCode = State.text(room, "burCode");
            }
        }
        row.addProperty("hinfo", hinfo);
        row.addProperty("houseCode", State.text(house, "houseCode"));
        row.addProperty("isOpenHouseCode", estate != null && estate.has("houseCodeOpen") && estate.get("houseCodeOpen").getAsBoolean() ? 1 : 0);
        row.addProperty("publicCode", State.text(estate, "publicCode"));
        row.addProperty("burCode", burCode);
        boolean owner = "1".equals(State.text(house, "type"));
        row.addProperty("type", owner ? 1 : 2);
        // House2MainActivity: 0 add with the owner's review, 1 no adding, 2 add without review
        row.addProperty("isCanAddPeople", estate != null && estate.has("addPeopleMode") ? estate.get("addPeopleMode").getAsInt() : 0);
        return row;
    }

    /** An estate as a picker row {punitId, punitName, addr}. */
    static JsonObject estateRow(JsonObject estate) {
        JsonObject row = new JsonObject();
        row.addProperty("punitId", Long.parseLong(State.text(estate, "punitId")));
        row.addProperty("punitName", State.text(estate, "unitName"));
        row.addProperty("addr", State.text(estate, "addr"));
        row.addProperty("isVideoGuide", State.text(estate, "isVideoGuide"));
        return row;
    }

    private static JsonObject estate(ApiRequest r) throws ApiException {
        JsonObject estate = r.state.estate(r.required("punitId"));
        if (estate == null) {
            throw ApiException.fail("小区不存在");
        }
        return estate;
    }

    private static JsonObject building(JsonObject estate, String buId) throws ApiException {
        JsonObject building = find(children(estate, "buildings"), "buId", buId);
        if (building == null) {
            throw ApiException.fail("楼栋不存在");
        }
        return building;
    }

    private static JsonObject room(JsonObject building, String burId) {
        for (JsonObject entrance : children(building, "entrances")) {
            JsonObject room = find(children(entrance, "rooms"), "burId", burId);
            if (room != null) {
                return room;
            }
        }
        return null;
    }

    static List<JsonObject> children(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (parent != null && parent.has(key)) {
            parent.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (State.text(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static double number(String text) throws ApiException {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw ApiException.fail("位置无效");
        }
    }

    /** Great-circle distance from (lat, lng) to the estate's position. */
    static double distanceKm(double lat, double lng, JsonObject estate) {
        double lat2 = estate.get("lat").getAsDouble(), lng2 = estate.get("lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
