/*
 * Entry screen that immediately forwards to the "/Main/Init" route through ARouter and then
 * closes, with transition animations suppressed both on entry and on exit. When a notification
 * click delivers a JSON "body", onMessage parses it into a UMessage. onCreate then sends a
 * hasMessage flag, plus the message's custom and text fields, to the route.
 */
package com.syvofen.tenet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import app.util.StatusBarHelper;

import io.rong.common.rlog.RLog;

import org.json.JSONObject;

public class WelcomeActivity extends UmengNotifyClickActivity {

    public UMessage message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_none, R.anim.activity_none);
        setContentView(R.layout.activity_welcome);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setDarkFont(this);

        // message is read right after super.onCreate, so it holds a value only if onMessage ran
        // before this point; otherwise hasMessage is false and no message fields are sent.
        Postcard postcard = ARouter
                .getInstance()
                .build("/Main/Init")
                .withBoolean("hasMessage", message != null);
        if (message != null) {
            postcard.withString("customMessage", message.custom);
            postcard.withString("textMessage", message.text);
        }
        postcard.navigation(this);
        finish();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // A missing or empty body leaves message unchanged; malformed JSON is swallowed by the
        // catch, so routing still happens without a message.
        try {
            String message;
            if (intent != null) {
                message = intent.getStringExtra("body");
            } else {
                message = "";
            }
            RLog.d("WelcomeActivity", "onMessage body: " + message);
            if (!TextUtils.isEmpty(message)) {
                JSONObject jsonObject = new JSONObject(message);
                this.message = new UMessage(jsonObject);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_none, R.anim.activity_none);
    }

    @Override
    public void onBackPressed() {
    }

}
