// Part of the stand-in for the app's HTTP backend: the estates' monitoring channels (videos, each
// with a live page this server serves under /files/live_<id>.html) and goods releases
// (itemsReleases): a resident applies to move goods out of a room; the room's owner verifies an
// application made by someone else, then the property reviews it; an approved one shows a pass QR.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MonitoringEndpoints implements StandInServer.Endpoints {

    static final int PAGE_SIZE = 10;

    /** curNode values: the room owner's check, the property's review, released. */
    static final int NODE_OWNER = 1, NODE_PROPERTY = 2, NODE_RELEASE = 3;

    @Override
    public void register(StandInServer server) {
        server.on("getVideoLiveList", true, this::getVideoLiveList);
        server.on("addItemsReleaseNew", true, this::addItemsReleaseNew);
        server.on("getItemsReleaseList", true, this::getItemsReleaseList);
        server.on("getItemsReleaseById", true, this::getItemsReleaseById);
        server.on("checkItemsRelease", true, this::checkItemsRelease);
        // the live pages the players load
        for (JsonElement e : server.state().videos) {
            JsonObject video = e.getAsJsonObject();
            String page = "<html><head><title>" + State.text(video, "channelName") + "</title></head><body>"
                    + "<video autoplay src=\"" + State.text(video, "stream") + "\"></video></body></html>";
            server.state().files.put("live_" + State.text(video, "id") + ".html", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** punitId, page -> MonitoringVideo rows {id, channelName, liveUrl, picUrl, online, liveTime}. */
    Object getVideoLiveList(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonArray rows = new JsonArray();
        for (JsonObject video : page(State.filter(r.state.videos, "punitId", punitId), r.integer("page", 1))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", video.get("id").getAsInt());
            row.addProperty("channelName", State.text(video, "channelName"));
            row.addProperty("liveUrl", r.state.baseUrl + "/files/live_" + State.text(video, "id") + ".html");
            row.addProperty("picUrl", State.text(video, "picUrl"));
            row.addProperty("online", video.get("online").getAsInt());
            row.addProperty("liveTime", video.get("liveTime").getAsInt());
            rows.add(row);
        }
        return rows;
    }

    /**
     * files (parts); punitId, handlingDate (s), burId, burName, items [{name, count}]: a new
     * application. The room's owner applying goes straight to the property's review.
     */
    Object addItemsReleaseNew(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        String burId = r.required("burId");
        long handlingDate = r.integer("handlingDate", 0);
        if (handlingDate == 0) {
            throw ApiException.fail("请选择搬运日期");
        }
        JsonArray items = r.params.has("items") && r.params.get("items").isJsonArray()
                ? r.params.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) {
            throw ApiException.fail("请填写要搬运的物品");
        }
        String ruid = State.text(r.user, "ruid");
        JsonObject house = houseOf(r.state, ruid, burId);
        if (house == null || !punitId.equals(State.text(house, "punitId"))) {
            throw ApiException.fail("暂无该房屋权限");
        }
        JsonObject release = new JsonObject();
        String id = r.state.newId();
        release.addProperty("id", id);
        release.addProperty("ruid", ruid);
        release.addProperty("punitId", punitId);
        release.addProperty("burId", burId);
        release.addProperty("burName", r.str("burName"));
        release.addProperty("handlingDate", handlingDate);
        release.add("items", items);
        JsonArray pics = new JsonArray();
        for (ApiRequest.Upload upload : r.files.getOrDefault("files", new ArrayList<>())) {
            if (upload.bytes.length > 0) {
                String name = r.state.newId() + "_" + upload.filename;
                r.state.files.put(name, upload.bytes);
                pics.add(r.state.baseUrl + "/files/" + name);
            }
        }
        release.add("pics", pics);
        release.addProperty("curNode", "1".equals(State.text(house, "type")) ? NODE_PROPERTY : NODE_OWNER);
        release.addProperty("curCheckResult", 0);
        release.add("checks", new JsonArray());
        r.state.itemsReleases.add(release);
        return id;
    }

    /**
     * punitId, burName (optional), page -> Article rows: the releases the user applied for or
     * that are for a room the user owns, newest first.
     */
    Object getItemsReleaseList(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        String ruid = State.text(r.user, "ruid");
        String burName = r.str("burName");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject release : State.filter(r.state.itemsReleases, "punitId", punitId)) {
            boolean applicant = ruid.equals(State.text(release, "ruid"));
            if ((applicant || isOwner(r.state, ruid, release))
                    && (burName.isEmpty() || State.text(release, "burName").contains(burName))) {
                mine.add(release);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("handlingDate").getAsLong(), a.get("handlingDate").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject release : page(mine, r.integer("page", 1))) {
            JsonObject row = base(r.state, release);
            row.addProperty("ruid", State.text(release, "ruid"));
            row.addProperty("burId", State.text(release, "burId"));
            row.addProperty("punitId", State.text(release, "punitId"));
            row.addProperty("id", State.text(release, "id"));
            row.addProperty("showCheckBtn", canCheck(r.state, ruid, release) ? 1 : 0);
            row.addProperty("showQRBtn", released(release) && ruid.equals(State.text(release, "ruid")) ? 1 : 0);
            row.addProperty("isRelease", released(release) ? 1 : 0);
            row.add("items", release.get("items"));
            rows.add(row);
        }
        return rows;
    }

    /** punitId, irId -> ArticleDataBean {baseMap, checkList, btnMap, itemMap}. */
    Object getItemsReleaseById(ApiRequest r) throws ApiException {
        JsonObject release = releaseOf(r);
        String ruid = State.text(r.user, "ruid");
        JsonObject data = new JsonObject();
        JsonObject baseMap = base(r.state, release);
        baseMap.addProperty("id", release.get("id").getAsLong());
        baseMap.addProperty("punitId", release.get("punitId").getAsLong());
        JsonObject applicant = r.state.userByRuid(State.text(release, "ruid"));
        baseMap.addProperty("regMobile", State.text(applicant, "mobile"));
        data.add("baseMap", baseMap);
        data.add("checkList", release.get("checks"));
        JsonObject btnMap = new JsonObject();
        btnMap.addProperty("showReleaseBtn", released(release) ? 1 : 0);
        btnMap.addProperty("showCheckBtn", canCheck(r.state, ruid, release) ? 1 : 0);
        data.add("btnMap", btnMap);
        JsonObject itemMap = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : release.getAsJsonArray("items")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", State.text(e.getAsJsonObject(), "name"));
            item.addProperty("count", State.text(e.getAsJsonObject(), "count"));
            items.add(item);
        }
        itemMap.add("items", items);
        itemMap.add("pics", release.get("pics"));
        data.add("itemMap", itemMap);
        return data;
    }

    /** punitId, irId, result (1 pass, 2 refuse), note: the room owner's check of an application. */
    Object checkItemsRelease(ApiRequest r) throws ApiException {
        JsonObject release = releaseOf(r);
        String result = r.required("result");
        if (!result.equals("1") && !result.equals("2")) {
            throw ApiException.fail("请选择审核状态");
        }
        if (!canCheck(r.state, State.text(r.user, "ruid"), release)) {
            throw ApiException.fail("您无权核对该申请");
        }
        JsonObject check = new JsonObject();
        check.addProperty("node", NODE_OWNER);
        check.addProperty("result", Integer.parseInt(result));
        check.addProperty("note", r.str("note"));
        check.addProperty("date", State.now());
        release.getAsJsonArray("checks").add(check);
        if (result.equals("1")) {
            release.addProperty("curNode", NODE_PROPERTY);
            release.addProperty("curCheckResult", 0);
        } else {
            release.addProperty("curCheckResult", 2);
        }
        return null;
    }

    // ---- helpers ----

    private static String estateOf(ApiRequest r) throws ApiException {
        String punitId = r.required("punitId");
        if (r.state.housesOf(State.text(r.user, "ruid")).stream().noneMatch(h -> punitId.equals(State.text(h, "punitId")))) {
            throw ApiException.fail("您在该小区没有房屋");
        }
        return punitId;
    }

    private static JsonObject releaseOf(ApiRequest r) throws ApiException {
        JsonObject release = State.find(r.state.itemsReleases, "id", r.required("irId"));
        String ruid = State.text(r.user, "ruid");
        if (release == null || !(ruid.equals(State.text(release, "ruid")) || isOwner(r.state, ruid, release))) {
            throw ApiException.fail("物品放行申请不存在");
        }
        return release;
    }

    private static JsonObject houseOf(State state, String ruid, String burId) {
        for (JsonObject house : state.housesOf(ruid)) {
            if (burId.equals(State.text(house, "burId"))) {
                return house;
            }
        }
        return null;
    }

    private static boolean isOwner(State state, String ruid, JsonObject release) {
        JsonObject house = houseOf(state, ruid, State.text(release, "burId"));
        return house != null && "1".equals(State.text(house, "type"));
    }

    private static boolean canCheck(State state, String ruid, JsonObject release) {
        return release.get("curNode").getAsInt() == NODE_OWNER && release.get("curCheckResult").getAsInt() == 0
                && isOwner(state, ruid, release);
    }

    private static boolean released(JsonObject release) {
        return release.get("curNode").getAsInt() == NODE_RELEASE && release.get("curCheckResult").getAsInt() == 1;
    }

    /** The fields the list row and the detail's baseMap share. */
    private static JsonObject base(State state, JsonObject release) {
        JsonObject row = new JsonObject();
        JsonObject estate = state.estate(State.text(release, "punitId"));
        JsonObject applicant = state.userByRuid(State.text(release, "ruid"));
        JsonObject house = houseOf(state, State.text(release, "ruid"), State.text(release, "burId"));
        row.addProperty("handlingDate", release.get("handlingDate").getAsLong());
        row.addProperty("burName", State.text(release, "burName"));
        row.addProperty("unitName", State.text(estate, "unitName"));
        row.addProperty("addr", State.text(estate, "addr"));
        row.addProperty("regName", State.text(applicant, "realName"));
        row.addProperty("ruidType", house == null ? 0 : Integer.parseInt(State.text(house, "type")));
        row.addProperty("curNode", release.get("curNode").getAsInt());
        row.addProperty("curCheckResult", release.get("curCheckResult").getAsInt());
        row.addProperty("checkResultStr", stateText(release));
        row.addProperty("ptypeStr", "物品搬出");
        return row;
    }

    private static String stateText(JsonObject release) {
        int node = release.get("curNode").getAsInt();
        int result = release.get("curCheckResult").getAsInt();
        if (result == 2) {
            return node == NODE_OWNER ? "业主未通过" : "物业未通过";
        }
        if (node == NODE_RELEASE) {
            return "已放行";
        }
        return node == NODE_OWNER ? "待业主核对" : "物业审核中";
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }
}
