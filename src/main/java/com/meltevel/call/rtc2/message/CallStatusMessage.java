/*
 * Shared JSON form for every call signalling message. Subclasses add only a MessageTag and
 * factories: the byte constructor decodes received data and encode writes the same two keys back.
 */
package com.meltevel.call.rtc2.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Base of the "DLY:" call signalling messages: a short text and an optional extra string, encoded
 * as JSON {"content", "extra"}.
 */
public abstract class CallStatusMessage extends MessageContent {
    private String content;
    private String extra;

    public CallStatusMessage() {
    }

    public CallStatusMessage(byte[] data) {
        try {
            // Bytes are read as UTF-8, the same charset that encode writes.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString yields an empty string, not null, when the content key is missing.
            content = json.optString("content");
            // The has check keeps extra null when the key is absent, so a later encode leaves it
            // out again.
            extra = json.has("extra") ? json.optString("extra") : null;
        } catch (JSONException e) {
            // On malformed JSON, content becomes null and extra keeps its default of null.
            content = null;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null content is written as an empty string, so decoding that message gives back
            // empty text, not null.
            json.put("content", content == null ? "" : content);
            if (extra != null) json.put("extra", extra);
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
