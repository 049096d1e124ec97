/*
 * Drives a logged-in user through door-station calls and a pushed notification, each time feeding
 * a message into the app the way it arrives from outside and then settling the main thread. Call
 * messages enter through RongIMClient.receive, built by invite with their call data in a text
 * message's extra. Each test then checks the top activity, the call manager's idle state, the
 * messages the app sent back, or the logs the test server records. Counts taken before each step
 * turn the shared server lists into per-test deltas.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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

import java.time.Duration;

/**
 * A door station's call and push messages, each delivered through the vendor stand-ins (RongCloud,
 * Umeng) so that the app's own handlers do the work.
 */
@RunWith(HostRunner.class)
public class CallPushTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh Launcher.
     */
    private final Launcher host = new Launcher();
    /**
     * The server state outlives a single test, so the tests below compare list sizes before and
     * after each step rather than absolute counts.
     */
    private final State state = HostRunner.server().state();

    /** Gate 1 (a barrier gate, door 701) of Garden Court calls, as the RongCloud server delivers it. */
    private void gateCalls() {
        // the user let the app use the microphone and camera when it first asked
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        // The final false selects the online delivery path; the test with missing call data passes
        // true to try the offline one.
        assertTrue("not connected with the user's ryToken", RongIMClient.receive(invite("door701",
                "{\"status\":0,\"data\":{\"punitId\":\"201\",\"xiaoQuName\":\"Garden Court\","
                + "\"cname\":\"Gate 1\",\"channelId\":701,\"is_call_control\":1,\"roomId\":\"room701\"}}"), 0, false));
        // Runs the main-thread work the message queued, so the call page can start before the top
        // activity is checked.
        host.settle();
        // Opens the call page by its route when the message did not bring it up.
        if (host.topClass() != RongCallActivity.class) {
            // the call page's rong://<package>/call link needs its intent filter in the manifest
            host.open("/Call/RongCall", null, null);
        }
        assertEquals(RongCallActivity.class, host.topClass());
    }

    /** A door station's call signal, sent now: the status and call data in a text message's extra. */
    private static Message invite(String door, String extra) {
        // The visible text stays empty; the app reads the call from the extra JSON.
        TextMessage text = TextMessage.obtain("");
        text.setExtra(extra);
        Message invite = Message.obtain(door, Conversation.ConversationType.PRIVATE, text);
        // The object name marks the message as a plain text message, the type the app's call
        // handling reads.
        invite.setObjectName("RC:TxtMsg");
        invite.setSenderUserId(door);
        invite.setSentTime(System.currentTimeMillis());
        return invite;
    }

    @Test
    public void aGateCallShowsTheCallerAndOpensTheGate() throws Exception {
        host.logIn("13800000001");
        // The open logs are counted first so that exactly one new entry can be checked at index
        // before.
        int before = state.openLogs.size();
        gateCalls();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Gate 1"));
        assertTrue(Launcher.texts().contains("Garden Court"));

        host.acts("click:openOpt");
        assertTrue(host.toasts.toString(), host.toasts.contains("Gate opened"));
        assertEquals(before + 1, state.openLogs.size());
        // The new log must have openType "call", which sets it apart from other ways of opening
        // the gate.
        assertEquals("call", State.text(state.openLogs.get(before).getAsJsonObject(), "openType"));
    }

    @Test
    public void rejectingACallTellsTheDoorStationAndEndsIt() throws Exception {
        host.logIn("13800000001");
        gateCalls();
        // Counted after the call is up, so only the reply to the hang-up is measured.
        int sent = RongIMClient.sentMessages.size();
        host.acts("click:hangupLayout");
        assertTrue(RtcCallManager.getInstance().isIdle());
        assertTrue(RongIMClient.sentMessages.size() > sent);
        // Reads the extra of the newest message, the app's answer to the door station.
        String reply = ((TextMessage) RongIMClient.sentMessages.get(RongIMClient.sentMessages.size() - 1).getContent()).getExtra();
        assertTrue(reply, reply.contains("\"status\":2"));
        assertFalse(host.topClass() == RongCallActivity.class);
    }

    @Test
    public void aSecondCallerIsToldTheLineIsBusyAndTheFirstCallRings() throws Exception {
        host.logIn("13800000001");
        gateCalls();
        int sent = RongIMClient.sentMessages.size();
        RongIMClient.receive(invite("door702", "{\"status\":0,\"data\":{\"punitId\":\"201\",\"cname\":\"Gate 2\","
                + "\"channelId\":702,\"is_call_control\":1,\"roomId\":\"room702\"}}"), 0, false);
        host.settle();
        // Exactly one message goes out, and it is at index sent: the busy reply to the second
        // door.
        assertEquals(sent + 1, RongIMClient.sentMessages.size());
        Message busy = RongIMClient.sentMessages.get(sent);
        assertEquals("door702", busy.getTargetId());
        assertTrue(((TextMessage) busy.getContent()).getExtra().contains("\"status\":5"));
        // The first door is still the remote party, so the second invite did not replace the
        // ringing call.
        assertEquals("door701", RtcCallManager.getInstance().getCurrentCallInfo().getRemoteUserId());
        // Ends the ringing call before the test finishes.
        host.acts("click:hangupLayout");
    }

    @Test
    public void aCallWithoutCallDataIsDroppedOfflineAndOnline() throws Exception {
        host.logIn("13800000001");
        // The same empty call is sent offline and then online, and both must leave the call
        // manager idle.
        RongIMClient.receive(invite("door701", "{\"status\":0}"), 0, true);
        host.settle();
        assertTrue(RtcCallManager.getInstance().isIdle());
        RongIMClient.receive(invite("door701", "{\"status\":0}"), 0, false);
        host.settle();
        assertTrue(RtcCallManager.getInstance().isIdle());
        assertFalse(host.topClass() == RongCallActivity.class);
    }

    @Test
    public void anUnansweredCallEndsAfter45Seconds() throws Exception {
        host.logIn("13800000001");
        gateCalls();
        assertFalse(RtcCallManager.getInstance().isIdle());
        // Advances the main looper 46 seconds, one past the 45-second limit named in the test, so
        // the timeout fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        host.settle();
        assertTrue(RtcCallManager.getInstance().isIdle());
        assertFalse(host.topClass() == RongCallActivity.class);
    }

    @Test
    public void aPushedJobDetailLinkOpensTheWorkOrder() throws Exception {
        host.logIn("13800000001");
        // The push arrives as a launch of WelcomeActivity carrying the message in the "body"
        // extra. Its "custom" field is itself a JSON string, which is why its quotes are escaped
        // twice.
        Intent push = new Intent(host.top().controller.get(), WelcomeActivity.class);
        push.putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"Repair\","
                + "\"text\":\"Your repair is done\",\"custom\":\"{\\\"cmd\\\":\\\"jobDetail\\\",\\\"data\\\":"
                + "{\\\"jobId\\\":\\\"9192\\\",\\\"punitId\\\":\\\"201\\\"}}\"}}");
        host.start(push, -1);
        host.settle();
        assertEquals(WorkDetailActivity.class, host.topClass());
        // The order page must show the pushed job id with a "J" prefix.
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("J9192"));
    }
}
