// Part of the stand-in for the app's HTTP backend: the settings area's feedback endpoints (send
// feedback with images and voice; the user's own feedback records, newest first, with replies).
// Logout and the profile (getRegUserInfoById, updateRegUserInfo) are in AccountEndpoints.
package com.syvofen.tenet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SettingsEndpoints implements StandInServer.Endpoints {

    /** Rows in one page of the records list. */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.on("feedBackWithVoice", true, this::feedBackWithVoice);
        server.on("getFeedBackListByRuid", true, this::getFeedBackListByRuid);
    }

    /**
     * busiType (0 product defect, 1 property service), punitId, content, device details; file
     * parts "files" (images) and "voice". The app sends zero-length placeholders when it has no
     * image or voice: those are not kept.
     */
    Object feedBackWithVoice(ApiRequest r) throws ApiException {
        String content = r.required("content");
        String busiType = r.required("busiType");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", r.state.newId());
        feedback.addProperty("ruid", State.text(r.user, "ruid"));
        feedback.addProperty("punitId", r.str("punitId"));
        feedback.addProperty("busiType", Integer.parseInt(busiType));
        feedback.addProperty("content", content);
        feedback.addProperty("createDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        feedback.addProperty("stateStr", "待处理");
        feedback.addProperty("reply", false);
        for (String key : new String[]{"phoneSysModel", "phoneSysVer", "phoneModel", "appVer"}) {
            feedback.addProperty(key, r.str(key));
        }
        JsonArray attachs = new JsonArray();
        for (String url : store(r, "files")) {
            attachs.add(url);
        }
        feedback.add("attachs", attachs);
        List<String> voice = store(r, "voice");
        feedback.addProperty("voiceUrl", voice.isEmpty() ? "" : voice.get(0));
        r.state.feedbacks.add(feedback);
        return null;
    }

    /** page -> the user's feedback records (FeedbackRecord rows), newest first. */
    Object getFeedBackListByRuid(ApiRequest r) {
        List<JsonObject> mine = State.filter(r.state.feedbacks, "ruid", State.text(r.user, "ruid"));
        JsonArray page = new JsonArray();
        int from = (Math.max(r.integer("page", 1), 1) - 1) * PAGE_SIZE;
        // records are kept in the order sent, so the newest is the last one
        for (int i = mine.size() - 1 - from; i >= 0 && i > mine.size() - 1 - from - PAGE_SIZE; i--) {
            page.add(mine.get(i));
        }
        return page;
    }

    /** The non-empty uploads of a part, kept under /files/; their URLs. */
    private static List<String> store(ApiRequest r, String part) {
        List<String> urls = new ArrayList<>();
        for (ApiRequest.Upload upload : r.files.getOrDefault(part, new ArrayList<>())) {
            if (upload.bytes.length == 0) {
                continue;
            }
            String name = r.state.newId() + "_" + upload.filename;
            r.state.files.put(name, upload.bytes);
            urls.add(r.state.baseUrl + "/files/" + name);
        }
        return urls;
    }
}
