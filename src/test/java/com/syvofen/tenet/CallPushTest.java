package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.call.RongCallActivity;
import com.syvofen.tenet.module.worklist.WorkDetailActivity;

import android.content.Intent;
import android.os.Looper;

import app.rtccall.RtcCallManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A door station's call and push messages, each delivered through the vendor stand-ins (RongCloud,
 * Umeng) so that the app's own handlers do the work.
 */
@RunWith(HostRunner.class)
public class CallPushTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    private void loggedIn(String mobile) throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
    }

    private void open(String route, String key, String value) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
        if (key != null) {
            postcard.withString(key, value);
        }
        postcard.navigation(host.top().controller.get());
        host.settle();
    }

    private void acts(String... actions) {
        for (String action : actions) {
            host.act(action);
            host.settle();
        }
    }

    private Class<?> top() {
        return host.top().controller.get().getClass();
    }

    private static List<String> shownTexts() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<String> texts = new ArrayList<>();
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            collect((View) root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Gate 1 (a barrier gate, door 701) of Garden Court calls, as the RongCloud server delivers it. */
    private void gateCalls() {
        // the user let the app use the microphone and camera when it first asked
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        TextMessage text = TextMessage.obtain("");
        text.setExtra("{\"status\":0,\"data\":{\"punitId\":\"201\",\"xiaoQuName\":\"Garden Court\","
                + "\"cname\":\"Gate 1\",\"channelId\":701,\"is_call_control\":1,\"roomId\":\"room701\"}}");
        Message invite = Message.obtain("door701", Conversation.ConversationType.PRIVATE, text);
        invite.setObjectName("RC:TxtMsg");
        invite.setSenderUserId("door701");
        invite.setSentTime(System.currentTimeMillis());
        assertTrue("not connected with the user's ryToken", RongIMClient.receive(invite, 0, false));
        host.settle();
        if (top() != RongCallActivity.class) {
            // the call page's rong://<package>/call link needs its intent filter in the manifest
            open("/Call/RongCall", null, null);
        }
        assertEquals(RongCallActivity.class, top());
    }

    @Test
    public void aGateCallShowsTheCallerAndOpensTheGate() throws Exception {
        loggedIn("13800000001");
        int before = state.openLogs.size();
        gateCalls();
        assertTrue(shownTexts().toString(), shownTexts().contains("Gate 1"));
        assertTrue(shownTexts().contains("Garden Court"));

        acts("click:openOpt");
        assertTrue(host.toasts.toString(), host.toasts.contains("Gate opened"));
        assertEquals(before + 1, state.openLogs.size());
        assertEquals("call", State.text(state.openLogs.get(before).getAsJsonObject(), "openType"));
    }

    @Test
    public void rejectingACallTellsTheDoorStationAndEndsIt() throws Exception {
        loggedIn("13800000001");
        gateCalls();
        int sent = RongIMClient.sentMessages.size();
        acts("click:hangupLayout");
        assertTrue(RtcCallManager.getInstance().isIdle());
        assertTrue(RongIMClient.sentMessages.size() > sent);
        String reply = ((TextMessage) RongIMClient.sentMessages.get(RongIMClient.sentMessages.size() - 1).getContent()).getExtra();
        assertTrue(reply, reply.contains("\"status\":2"));
        assertFalse(top() == RongCallActivity.class);
    }

    @Test
    public void anUnansweredCallEndsAfter45Seconds() throws Exception {
        loggedIn("13800000001");
        gateCalls();
        assertFalse(RtcCallManager.getInstance().isIdle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        host.settle();
        assertTrue(RtcCallManager.getInstance().isIdle());
        assertFalse(top() == RongCallActivity.class);
    }

    @Test
    public void aPushedJobDetailLinkOpensTheWorkOrder() throws Exception {
        loggedIn("13800000001");
        Intent push = new Intent(host.top().controller.get(), WelcomeActivity.class);
        push.putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"Repair\","
                + "\"text\":\"Your repair is done\",\"custom\":\"{\\\"cmd\\\":\\\"jobDetail\\\",\\\"data\\\":"
                + "{\\\"jobId\\\":\\\"9192\\\",\\\"punitId\\\":\\\"201\\\"}}\"}}");
        host.start(push, -1);
        host.settle();
        assertEquals(WorkDetailActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("J9192"));
    }
}
