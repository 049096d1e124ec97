// Part of the stand-in for the app's HTTP backend: the message centre (a user's inbox: list,
// unread count, mark read, delete), the estate's notices (list, reader log) and its vote topics.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MessageEndpoints implements StandInServer.Endpoints {

    /** Rows in one page of a list. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("getMsgList", true, this::getMsgList);
        server.on("getUnreadMsgCount", true, this::getUnreadMsgCount);
        server.on("updateMsgLogsToRead", true, this::updateMsgLogsToRead);
        server.on("deleteMsgLogs", true, this::deleteMsgLogs);
        server.on("getPUnitNoticeList", true, this::getPUnitNoticeList);
        server.on("addNoticeReader", true, this::addNoticeReader);
        server.on("getVoteTopicList", true, this::getVoteTopicList);
    }

    // ---- inbox ----

    /** page -> the user's messages, newest first (Message rows). */
    Object getMsgList(ApiRequest r) {
        List<JsonObject> inbox = inbox(r);
        inbox.sort(Comparator.comparingLong((JsonObject m) -> m.get("createDate").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject message : page(inbox, r.integer("page", 1))) {
            JsonObject row = message.deepCopy();
            row.remove("ruid");
            page.add(row);
        }
        return page;
    }

    /** {unreadCount} of the user's inbox. */
    Object getUnreadMsgCount(ApiRequest r) {
        int unread = 0;
        for (JsonObject message : inbox(r)) {
            if (!"1".equals(State.text(message, "isRead"))) {
                unread++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("unreadCount", unread);
        return count;
    }

    /** ids (comma separated), isAll (1: the whole inbox): those messages become read. */
    Object updateMsgLogsToRead(ApiRequest r) throws ApiException {
        for (JsonObject message : chosen(r)) {
            message.addProperty("isRead", 1);
        }
        return null;
    }

    /** ids (comma separated), isAll (1: the whole inbox): those messages are removed. */
    Object deleteMsgLogs(ApiRequest r) throws ApiException {
        List<JsonObject> chosen = chosen(r);
        for (Iterator<JsonElement> it = r.state.messages.iterator(); it.hasNext(); ) {
            if (chosen.contains(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
        return null;
    }

    private List<JsonObject> inbox(ApiRequest r) {
        return State.filter(r.state.messages, "ruid", State.text(r.user, "ruid"));
    }

    /** The messages of the user's inbox that ids/isAll name; none named is a mistake. */
    private List<JsonObject> chosen(ApiRequest r) throws ApiException {
        List<JsonObject> inbox = inbox(r);
        if ("1".equals(r.str("isAll"))) {
            return inbox;
        }
        Set<String> ids = new HashSet<>(Arrays.asList(r.str("ids").split(",")));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject message : inbox) {
            if (ids.contains(State.text(message, "id"))) {
                chosen.add(message);
            }
        }
        if (chosen.isEmpty()) {
            throw ApiException.fail("请选择消息");
        }
        return chosen;
    }

    // ---- notices ----

    /** punitId, pageNum, type ("0" notices, "1" alerts) -> MsgListBean.data (Notice rows), newest first. */
    Object getPUnitNoticeList(ApiRequest r) throws ApiException {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : State.filter(r.state.notices, "punitId", estateOf(r))) {
            if (State.text(notice, "type").equals(r.str("type").isEmpty() ? "0" : r.str("type"))) {
                notices.add(notice);
            }
        }
        notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("time").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject notice : page(notices, r.integer("pageNum", 1))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "time", "imgUrl", "detailUrl", "isImportant"}) {
                row.add(key, notice.get(key));
            }
            row.addProperty("readCount", readers(notice).size());
            page.add(row);
        }
        return page;
    }

    /** punitId, noticeId: the user is logged as a reader (once). */
    Object addNoticeReader(ApiRequest r) throws ApiException {
        JsonObject notice = State.find(r.state.notices, "id", r.required("noticeId"));
        if (notice == null || !State.text(notice, "punitId").equals(estateOf(r))) {
            throw ApiException.fail("公告不存在");
        }
        JsonPrimitive ruid = new JsonPrimitive(State.text(r.user, "ruid"));
        if (!readers(notice).contains(ruid)) {
            readers(notice).add(ruid);
        }
        return null;
    }

    private static JsonArray readers(JsonObject notice) {
        if (!notice.has("readers")) {
            notice.add("readers", new JsonArray());
        }
        return notice.getAsJsonArray("readers");
    }

    // ---- votes ----

    /** punitId, page -> Vote rows {id, topic, coverImg, jumpUrl} of the estate. */
    Object getVoteTopicList(ApiRequest r) throws ApiException {
        JsonArray page = new JsonArray();
        for (JsonObject vote : page(State.filter(r.state.votes, "punitId", estateOf(r)), r.integer("page", 1))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "topic", "coverImg", "jumpUrl"}) {
                row.add(key, vote.get(key));
            }
            page.add(row);
        }
        return page;
    }

    // ---- shared ----

    /** The estate asked for (the user's own when none is given); it must exist. */
    private String estateOf(ApiRequest r) throws ApiException {
        String punitId = r.str("punitId").isEmpty() ? State.text(r.user, "punitId") : r.str("punitId");
        if (r.state.estate(punitId) == null) {
            throw ApiException.fail("小区不存在");
        }
        return punitId;
    }

    /** Page n (from 1) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, int n) {
        int from = Math.max(n - 1, 0) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
    }
}
