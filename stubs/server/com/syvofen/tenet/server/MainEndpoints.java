// Part of the stand-in for the app's HTTP backend: the main screen's endpoints (the estate's home
// page: banners, ads, notices, events, recommendations; its description page: about, honor, life,
// news; the menu the estate allows; the user's unpaid fees; read marks on content; the user's
// current estate; the app version the device reports; the lift channels of the estate).
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainEndpoints implements StandInServer.Endpoints {

    /** Rows of each list the home page shows. */
    static final int HOME_ROWS = 5;

    @Override
    public void register(StandInServer server) {
        server.on("getPunitIndexInfo", true, this::getPunitIndexInfo);
        server.on("getPunitCommonInfo", true, this::getPunitCommonInfo);
        server.on("getAuthMenuList", true, this::getAuthMenuList);
        server.on("getUnpaidFee", true, this::getUnpaidFee);
        server.on("addContentReadLog", true, this::addContentReadLog);
        server.on("getPunitInfoByRuid", true, this::getPunitInfoByRuid);
        server.on("uploadAppVer", true, this::uploadAppVer);
        server.on("getDoorLcFnum", true, this::getDoorLcFnum);
    }

    /**
     * punitId -> HouseIndexInfoVO {banner, adList, notice, activitys, recomList, others} of the
     * estate: the newest notices (type 0) and recommendations, the events not yet ended.
     */
    Object getPunitIndexInfo(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonObject vo = new JsonObject();
        vo.add("banner", rows(r.state.banners, punitId, "id", "picUrl", "href"));
        vo.add("adList", rows(r.state.ads, punitId, "id", "picUrl", "link"));

        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : State.filter(r.state.notices, "punitId", punitId)) {
            if (State.text(notice, "type").isEmpty() || "0".equals(State.text(notice, "type"))) {
                notices.add(notice);
            }
        }
        notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("time").getAsLong()).reversed());
        JsonArray noticeRows = new JsonArray();
        for (JsonObject notice : first(notices)) {
            JsonObject row = copy(notice, "id", "title", "time", "imgUrl", "detailUrl", "isImportant");
            row.addProperty("readCount", notice.has("readers") ? notice.getAsJsonArray("readers").size() : 0);
            noticeRows.add(row);
        }
        vo.add("notice", noticeRows);

        JsonArray events = new JsonArray();
        for (JsonObject event : State.filter(r.state.events, "punitId", punitId)) {
            if (event.get("endDate").getAsLong() > State.now()) {
                events.add(copy(event, "id", "title", "bgImg", "address", "link", "stateText", "needSign",
                        "signEndDate", "endDate"));
            }
        }
        vo.add("activitys", events);

        List<JsonObject> recommends = State.filter(r.state.recommends, "punitId", punitId);
        recommends.sort(Comparator.comparingLong((JsonObject n) -> n.get("id").getAsLong()).reversed());
        JsonArray recommendRows = new JsonArray();
        for (JsonObject recommend : first(recommends)) {
            recommendRows.add(copy(recommend, "id", "title", "picUrl", "link", "typeText", "readCount"));
        }
        vo.add("recomList", recommendRows);
        vo.add("others", new JsonObject());
        return vo;
    }

    /** punitId -> HouseCommonInfoVO {about, show, life, news} of the estate. */
    Object getPunitCommonInfo(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        JsonObject vo = new JsonObject();
        JsonObject about = State.find(r.state.abouts, "punitId", punitId);
        if (about != null) {
            vo.add("about", copy(about, "name", "bgImg", "logo", "link"));
        }
        JsonObject honor = State.find(r.state.honors, "punitId", punitId);
        if (honor != null) {
            vo.add("show", copy(honor, "id", "title", "userList"));
        }
        JsonObject life = new JsonObject();
        life.add("bannerList", rows(r.state.lifeBanners, punitId, "id", "bgImg", "link"));
        life.add("itemList", rows(r.state.lifeItems, punitId, "id", "name", "bgImg"));
        vo.add("life", life);

        List<JsonObject> news = State.filter(r.state.news, "punitId", punitId);
        news.sort(Comparator.comparingLong((JsonObject n) -> n.get("createDate").getAsLong()).reversed());
        JsonArray newsRows = new JsonArray();
        for (JsonObject item : first(news)) {
            newsRows.add(copy(item, "id", "title", "bgImg", "link", "createDate", "readCount"));
        }
        vo.add("news", newsRows);
        return vo;
    }

    /**
     * punitId -> AuthConfig {isAllAuth, authList: [{name, item}]}: the menus the estate has opened
     * to its residents. An estate that opened none answers with an empty list.
     */
    Object getAuthMenuList(ApiRequest r) throws ApiException {
        JsonObject auth = State.find(r.state.menuAuths, "punitId", estateOf(r));
        JsonObject config = new JsonObject();
        config.addProperty("isAllAuth", auth == null ? 0 : auth.get("isAllAuth").getAsInt());
        JsonArray list = new JsonArray();
        if (auth != null) {
            for (JsonElement mark : auth.getAsJsonArray("marks")) {
                JsonObject item = new JsonObject();
                item.add("name", mark);
                item.add("item", new JsonArray());
                list.add(item);
            }
        }
        config.add("authList", list);
        return config;
    }

    /**
     * -> UnpaidFeeBO {propertyFeeList, jobFeeList}: the unpaid fees of the rooms the user holds,
     * property fees (type 1) and job fees (type 2), as PunitFee rows with the estate's name.
     */
    Object getUnpaidFee(ApiRequest r) {
        Set<String> rooms = new HashSet<>();
        for (JsonObject house : r.state.housesOf(State.text(r.user, "ruid"))) {
            rooms.add(State.text(house, "burId"));
        }
        JsonArray property = new JsonArray();
        JsonArray job = new JsonArray();
        for (JsonElement e : r.state.fees) {
            JsonObject fee = e.getAsJsonObject();
            if (!rooms.contains(State.text(fee, "burId")) || "1".equals(State.text(fee, "paid"))) {
                continue;
            }
            JsonObject row = copy(fee, "jobId", "money", "publishDate", "punitId", "type");
            row.addProperty("unitName", State.text(r.state.estate(State.text(fee, "punitId")), "unitName"));
            ("2".equals(State.text(fee, "type")) ? job : property).add(row);
        }
        JsonObject bo = new JsonObject();
        bo.add("propertyFeeList", property);
        bo.add("jobFeeList", job);
        // the work order form reads the unpaid job fees as UnpaidFeeBean.Data.jobFee
        bo.add("jobFee", job);
        // the fee reminder (TorleLixTipsBean.TorleLix.punitFee): the unpaid property fees per estate
        JsonObject tips = new JsonObject();
        for (JsonElement e : property) {
            JsonObject fee = e.getAsJsonObject();
            String punitId = State.text(fee, "punitId");
            JsonObject tip = tips.has(punitId) ? tips.getAsJsonObject(punitId) : copy(fee, "punitId", "unitName");
            double money = (tip.has("money") ? tip.get("money").getAsDouble() : 0) + Double.parseDouble(State.text(fee, "money"));
            tip.addProperty("money", String.format("%.2f", money));
            tips.add(punitId, tip);
        }
        JsonArray punitFee = new JsonArray();
        tips.entrySet().forEach(tip -> punitFee.add(tip.getValue()));
        bo.add("punitFee", punitFee);
        return bo;
    }

    /**
     * punitId, dtype (SetToReadEm: 10 honor, 11 news, 12 event, 13 recommendation, 20 notice,
     * 30 ad, 31 life banner, 40 life item), id: the user has read that content of the estate. The
     * first read by a user counts in the content's readCount (notices: its readers).
     */
    Object addContentReadLog(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        String dtype = r.required("dtype");
        String id = r.required("id");
        JsonArray contents = contentsOf(r.state, dtype);
        JsonObject content = contents == null ? null : State.find(contents, "id", id);
        if (content == null || !State.text(content, "punitId").equals(punitId)) {
            throw ApiException.fail("内容不存在");
        }
        String ruid = State.text(r.user, "ruid");
        for (JsonElement e : r.state.readLogs) {
            JsonObject log = e.getAsJsonObject();
            if (State.text(log, "ruid").equals(ruid) && State.text(log, "dtype").equals(dtype)
                    && State.text(log, "id").equals(id)) {
                return null;
            }
        }
        JsonObject log = new JsonObject();
        log.addProperty("ruid", ruid);
        log.addProperty("punitId", punitId);
        log.addProperty("dtype", dtype);
        log.addProperty("id", id);
        log.addProperty("time", State.now());
        r.state.readLogs.add(log);
        if ("20".equals(dtype)) {
            if (!content.has("readers")) {
                content.add("readers", new JsonArray());
            }
            JsonArray readers = content.getAsJsonArray("readers");
            if (!readers.contains(new JsonPrimitive(ruid))) {
                readers.add(ruid);
            }
        } else {
            content.addProperty("readCount", (content.has("readCount") ? content.get("readCount").getAsInt() : 0) + 1);
        }
        return null;
    }

    private static JsonArray contentsOf(State state, String dtype) {
        switch (dtype) {
            case "10": return state.honors;
            case "11": return state.news;
            case "12": return state.events;
            case "13": return state.recommends;
            case "20": return state.notices;
            case "30": return state.ads;
            case "31": return state.lifeBanners;
            case "40": return state.lifeItems;
            default: return null;
        }
    }

    /** -> PunitSimpleInfo {punitId, punitName}: the user's current estate ("" when none). */
    Object getPunitInfoByRuid(ApiRequest r) {
        String punitId = State.text(r.user, "punitId");
        JsonObject estate = r.state.estate(punitId);
        JsonObject info = new JsonObject();
        info.addProperty("punitId", estate == null ? "" : punitId);
        info.addProperty("punitName", State.text(estate, "unitName"));
        return info;
    }

    /**
     * platform, version, brand, model, buildSdkVersion, hmsToken: the device the user now uses,
     * kept on the user (the last report wins).
     */
    Object uploadAppVer(ApiRequest r) {
        JsonObject device = new JsonObject();
        for (String key : new String[]{"platform", "version", "brand", "model", "buildSdkVersion", "hmsToken"}) {
            device.addProperty(key, r.str(key));
        }
        r.user.add("device", device);
        return null;
    }

    /**
     * punitId, mobile, bleMac -> StairsResponseBean {isAdmin, tipPayFee, forcePayFee, remindMsg,
     * dchList: [{dchName, fnum, type, dlist: [{dname, bleMac, deviceBleMac}]}]}: the lifts of the
     * buildings where the user holds a room, with the floors the user may reach; unpaid property
     * fees of the estate raise the reminder.
     */
    Object getDoorLcFnum(ApiRequest r) throws ApiException {
        String punitId = estateOf(r);
        String ruid = State.text(r.user, "ruid");
        Set<String> buildings = new HashSet<>();
        Set<String> rooms = new HashSet<>();
        for (JsonObject house : r.state.housesOf(ruid)) {
            if (State.text(house, "punitId").equals(punitId)) {
                buildings.add(State.text(house, "buId"));
                rooms.add(State.text(house, "burId"));
            }
        }
        JsonArray channels = new JsonArray();
        for (JsonObject lift : State.filter(r.state.lifts, "punitId", punitId)) {
            if (buildings.contains(State.text(lift, "buId"))) {
                channels.add(copy(lift, "dchName", "fnum", "type", "dlist"));
            }
        }
        int unpaid = 0;
        for (JsonObject fee : State.filter(r.state.fees, "punitId", punitId)) {
            if (rooms.contains(State.text(fee, "burId")) && "1".equals(State.text(fee, "type"))
                    && !"1".equals(State.text(fee, "paid"))) {
                unpaid++;
            }
        }
        JsonObject bean = new JsonObject();
        // A lift administrator (the user's isAdmin flag) may choose any floor.
        bean.addProperty("isAdmin", "1".equals(State.text(r.user, "isAdmin")) ? 1 : 0);
        bean.addProperty("tipPayFee", unpaid > 0);
        bean.addProperty("forcePayFee", unpaid > 0 && "1".equals(State.text(r.state.estate(punitId), "forcePayFee")));
        bean.addProperty("remindMsg", unpaid > 0 ? "您有未缴纳的物业费，请及时缴纳" : "");
        bean.add("dchList", channels);
        return bean;
    }

    // ---- shared ----

    /** The estate asked for (the user's own when none is given); it must exist. */
    private static String estateOf(ApiRequest r) throws ApiException {
        String punitId = r.str("punitId").isEmpty() ? State.text(r.user, "punitId") : r.str("punitId");
        if (r.state.estate(punitId) == null) {
            throw ApiException.fail("小区不存在");
        }
        return punitId;
    }

    /** The estate's rows of the array, with only the keys given. */
    private static JsonArray rows(JsonArray array, String punitId, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : State.filter(array, "punitId", punitId)) {
            rows.add(copy(o, keys));
        }
        return rows;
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

    private static List<JsonObject> first(List<JsonObject> rows) {
        return rows.size() > HOME_ROWS ? rows.subList(0, HOME_ROWS) : rows;
    }
}
