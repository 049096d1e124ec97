/* Stand-in for Umeng push (com.umeng.message.entity.UMessage): a push message parsed from its JSON
 * form (msg_id, display_type, body {title, text, ticker, custom, builder_id, after_open, url,
 * activity}, extra). */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type;
    public String alias;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;
    public String after_open;
    public String url;
    public String activity;
    public boolean play_sound;
    public boolean play_vibrate;
    public boolean play_lights;
    public Map<String, String> extra;
    private final JSONObject mRaw;

    public UMessage(JSONObject json) throws JSONException {
        mRaw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        alias = json.optString("alias");
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = json;
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        Object customValue = body.opt("custom");
        custom = customValue == null ? "" : customValue.toString();
        builder_id = body.optInt("builder_id", 0);
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        play_sound = body.optBoolean("play_sound", true);
        play_vibrate = body.optBoolean("play_vibrate", true);
        play_lights = body.optBoolean("play_lights", true);
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
