// Part of the stand-in for the app's HTTP backend: the property-service endpoints (the estate's
// contacts, events, honours, life-service shops, news, recommendations, service team and
// housekeepers; the service evaluation open to the user and the user's answer to it). The estate's
// home-page rows are MainEndpoints'; these are the full, paged lists behind them.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PropertyEndpoints implements StandInServer.Endpoints {

    /** Rows of one page of a paged list. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("getPContactList", true, this::getPContactList);
        server.on("getPunitActList", true, this::getPunitActList);
        server.on("getPunitShowList", true, this::getPunitShowList);
        server.on("getPLifeList", true, this::getPLifeList);
        server.on("getPunitNewsList", true, this::getPunitNewsList);
        server.on("getPunitRecomList", true, this::getPunitRecomList);
        server.on("getPunitTeamList", true, this::getPunitTeamList);
        server.on("getHouseKeeperList", true, this::getHouseKeeperList);
        server.on("getPunitFeedBackConfig", true, this::getPunitFeedBackConfig);
        server.on("addPunitFeedBack", true, this::addPunitFeedBack);
    }

    /** punitId -> [HouseContact {name, tel}] of the estate. */
    Object getPContactList(ApiRequest r) throws ApiException {
        return rows(State.filter(r.state.contacts, "punitId", estateOf(r)), "name", "tel");
    }

    /** punitId, page -> one page of [HouseEvent] of the estate, latest ending first. */
    Object getPunitActList(ApiRequest r) throws ApiException {
        List<JsonObject> events = State.filter(r.state.events, "punitId", estateOf(r));
        events.sort(Comparator.comparingLong((JsonObject o) -> o.get("endDate").getAsLong()).reversed());
        return rows(pageOf(r, events), "id", "title", "bgImg", "address", "link", "stateText", "needSign",
                "signEndDate", "endDate");
    }

    /** punitId, page -> one page of [HouseHonor {id, title, bgImg, link, createDate}], newest first. */
    Object getPunitShowList(ApiRequest r) throws ApiException {
        List<JsonObject> honors = State.filter(r.state.honors, "punitId", estateOf(r));
        honors.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return rows(pageOf(r, honors), "id", "title", "bgImg", "link", "createDate");
    }

    /** punitId, id (the life menu item), page -> one page of that item's [HouseLife] shops. */
    Object getPLifeList(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonObject item = State.find(r.state.lifeItems, "id", r.required("id"));
        if (item == null || !State.text(item, "punitId").equals(punitId)) {
            throw ApiException.fail("服务不存在");
        }
        List<JsonObject> shops = State.filter(r.state.lifeShops, "itemId", State.text(item, "id"));
        return rows(pageOf(r, shops), "id", "name", "bgImg", "address", "price", "salePrice", "markCount", "link",
                "tagList");
    }

    /** punitId, page -> one page of [HouseNews] of the estate, newest first. */
    Object getPunitNewsList(ApiRequest r) throws ApiException {
        List<JsonObject> news = State.filter(r.state.news, "punitId", estateOf(r));
        news.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
        return rows(pageOf(r, news), "id", "title", "bgImg", "link", "createDate", "readCount");
    }

    /** punitId, page -> one page of [HouseRecommend] of the estate, newest first. */
    Object getPunitRecomList(ApiRequest r) throws ApiException {
        List<JsonObject> recommends = State.filter(r.state.recommends, "punitId", estateOf(r));
        recommends.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return rows(pageOf(r, recommends), "id", "title", "picUrl", "link", "typeText", "readCount");
    }

    /** punitId, page -> one page of the estate's [HouseServiceTeam {id, name, title, profPhoto, link}]. */
    Object getPunitTeamList(ApiRequest r) throws ApiException {
        return rows(pageOf(r, State.filter(r.state.teams, "punitId", estateOf(r))), "id", "name", "title",
                "profPhoto", "link");
    }

    /**
     * punitId -> [HouseKeeper {realName, duty, tel, houseStr}]: the housekeepers of the buildings
     * where the user holds a room in the estate.
     */
    Object getHouseKeeperList(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        Set<String> buildings = new HashSet<>();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            if (State.text(house, "punitId").equals(punitId)) {
                buildings.add(State.text(house, "buId"));
            }
        }
        List<JsonObject> keepers = new ArrayList<>();
        for (JsonObject keeper : State.filter(r.state.keepers, "punitId", punitId)) {
            if (buildings.contains(State.text(keeper, "buId"))) {
                keepers.add(keeper);
            }
        }
        return rows(keepers, "realName", "duty", "tel", "houseStr");
    }

    /**
     * punitId -> PunitServiceEvaluate {id, title, detailUrl}: the estate's evaluation the user has
     * not answered yet (null data when none).
     */
    Object getPunitFeedBackConfig(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        for (JsonObject evaluation : State.filter(r.state.evaluations, "punitId", punitId)) {
            if (answer(r, State.text(evaluation, "id")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", evaluation.get("id").getAsInt());
                row.addProperty("title", State.text(evaluation, "title"));
                row.addProperty("detailUrl", State.text(evaluation, "detailUrl"));
                return row;
            }
        }
        return null;
    }

    /**
     * punitId, fbId, level (1-5 stars), content, voiceTime; file part voice: the user's answer to
     * the evaluation, once.
     */
    Object addPunitFeedBack(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonObject evaluation = State.find(r.state.evaluations, "id", r.required("fbId"));
        if (evaluation == null || !State.text(evaluation, "punitId").equals(punitId)) {
            throw ApiException.fail("评价不存在");
        }
        if (answer(r, State.text(evaluation, "id")) != null) {
            throw ApiException.fail("您已评价过");
        }
        int level = r.integer("level", 0);
        if (level < 1 || level > 5) {
            throw ApiException.fail("请选择评分");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", r.state.newId());
        answer.addProperty("fbId", State.text(evaluation, "id"));
        answer.addProperty("punitId", punitId);
        answer.addProperty("ruid", State.text(r.user, "ruid"));
        answer.addProperty("level", level);
        String content = r.str("content");
        answer.addProperty("content", "null".equals(content) ? "" : content);
        answer.addProperty("voiceUrl", "");
        List<ApiRequest.Upload> voices = r.files.get("voice");
        if (voices != null && !voices.isEmpty() && voices.get(0).bytes.length > 0) {
            String name = r.state.newId() + "_" + voices.get(0).filename;
            r.state.files.put(name, voices.get(0).bytes);
            answer.addProperty("voiceUrl", r.state.baseUrl + "/files/" + name);
            answer.addProperty("voiceTime", r.integer("voiceTime", 0));
        }
        answer.addProperty("createDate", State.now());
        r.state.evaluationAnswers.add(answer);
        return null;
    }

    // ---- helpers ----

    private static JsonObject answer(ApiRequest r, String fbId) {
        for (JsonObject answer : State.filter(r.state.evaluationAnswers, "fbId", fbId)) {
            if (State.text(answer, "ruid").equals(State.text(r.user, "ruid"))) {
                return answer;
            }
        }
        return null;
    }

    /** The estate asked for (the user's own when none is given); it must exist. */
    private static String estateOf(ApiRequest r) throws ApiException {
        String punitId = r.str("punitId").isEmpty() ? State.text(r.user, "punitId") : r.str("punitId");
        if (r.state.estate(punitId) == null) {
            throw ApiException.fail("小区不存在");
        }
        return punitId;
    }

    /** page (1-based; below 1 counts as 1) of the rows. */
    private static List<JsonObject> pageOf(ApiRequest r, List<JsonObject> rows) {
        int page = Math.max(1, r.integer("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static JsonArray rows(List<JsonObject> list, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            JsonObject row = new JsonObject();
            for (String key : keys) {
                if (o.has(key)) {
                    row.add(key, o.get(key).deepCopy());
                }
            }
            rows.add(row);
        }
        return rows;
    }
}
