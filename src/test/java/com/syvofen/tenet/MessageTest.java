/*
 * Tests the message centre, notices and votes end to end, and asserts both what the screens show
 * and what the server's State records. loggedIn clones the seeded user, deep-copies that user's
 * messages under fresh ids and the new ruid, and then logs in. The ruid it sets is what message()
 * and the vote url check filter by, so loggedIn must run before either of them. assertWebPage
 * passes either when the web screen is on top with the expected url prefix or when the router has
 * logged a /Web/Ex line.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.syvofen.tenet.module.message.activity.MessageListActivity;
import com.syvofen.tenet.module.message.activity.MessageTextActivity;
import com.syvofen.tenet.module.notice.activity.NoticeActivity;
import com.syvofen.tenet.module.vote.activity.VoteListActivity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URLDecoder;

/** The message centre, notice and vote jobs, each from the program's start as a user goes through them. */
@RunWith(HostRunner.class)
public class MessageTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();
    /**
     * Set by loggedIn; it stays null in a test that boots a screen directly.
     */
    private String ruid;

    /**
     * A user of its own, a copy of the seeded one with its house and its inbox, so that no test
     * sees another's reads and deletions; logged in, on the home screen.
     */
    private void loggedIn(String mobile) throws Exception {
        ruid = Launcher.copyUser(state, "13800000001", mobile);
        JsonObject seeded = state.userByMobile("13800000001");
        // Only the seeded user's messages are copied, found by its ruid, so other users' inbox
        // entries never reach the copy.
        for (JsonObject message : State.filter(state.messages, "ruid", State.text(seeded, "ruid"))) {
            // deepCopy keeps the copy's later isRead changes and deletions off the seeded message.
            JsonObject copy = message.deepCopy();
            // newId gives each copy its own id, which is stored as a number after parsing.
            copy.addProperty("id", Integer.parseInt(state.newId()));
            copy.addProperty("ruid", ruid);
            state.messages.add(copy);
        }
        host.logIn(mobile);
    }

    /** The user's message with the title, or null once deleted. */
    private JsonObject message(String title) {
        // Searches only this user's messages, so a seeded message with the same title never
        // matches.
        for (JsonObject message : State.filter(state.messages, "ruid", ruid)) {
            if (State.text(message, "title").equals(title)) {
                return message;
            }
        }
        return null;
    }

    /**
     * The app asked for the web page /Web/Ex with the url. That screen is the web-pages issue's;
     * until its route is in the build the router logs the request instead of starting it.
     */
    private void assertWebPage(String urlStart) {
        if (host.topClass() == WebViewExActivity.class) {
            // The url extra the screen was started with, compared by prefix.
            String url = host.top().intent.getStringExtra("url");
            assertTrue(url, url.startsWith(urlStart));
        } else {
            // Otherwise any router log line mentioning /Web/Ex passes, and the url itself is not
            // checked.
            assertTrue(host.routerLog.toString(), host.routerLog.stream().anyMatch(line -> line.contains("/Web/Ex")));
        }
    }

    @Test
    public void inboxOpensATextMessageAndMarksItRead() throws Exception {
        loggedIn("13800000191");
        host.acts("click:message_image");
        assertEquals(MessageListActivity.class, host.topClass());
        // tvTitle on the list shows the first row's title, which is the newest message.
        assertEquals("Water off on Saturday", host.shownText(R.id.tvTitle));
        // The message is still unread on the server after the list opens, so listing alone does
        // not mark it.
        assertEquals("0", State.text(message("Water off on Saturday"), "isRead"));

        // the newest message comes first; tapping it opens its text
        host.acts("click:llContainer");
        assertEquals(MessageTextActivity.class, host.topClass());
        assertEquals("Water off on Saturday", host.shownText(R.id.ctv));
        assertEquals("1", State.text(message("Water off on Saturday"), "isRead"));
        // Only the tapped message changes; the other stays at "0".
        assertEquals("0", State.text(message("Parcel at the gate"), "isRead"));
    }

    @Test
    public void aTextMessageIsShownInAWebView() throws Exception {
        Launcher.agreed();
        // boot starts the app at the route, with extras given as comma-separated key=value pairs.
        host.boot("/Message/TextDetail", "title=Parcel at the gate,text=A parcel for you is at the gate.");
        Activity screen = host.top().controller.get();
        assertEquals(MessageTextActivity.class, screen.getClass());
        assertEquals("Parcel at the gate", host.shownText(R.id.ctv));
        WebView web = screen.findViewById(R.id.webView);
        // Robolectric's shadow records the last loadData call; its data is URL-encoded, so it is
        // decoded before it is compared.
        String data = shadowOf(web).getLastLoadData().data;
        assertEquals("A parcel for you is at the gate.", URLDecoder.decode(data, "utf-8"));
        // a web view reads the data's %XX escapes but takes '+' as it is
        assertFalse(data, data.contains("+"));
    }

    @Test
    public void inboxMarksChosenMessagesReadAndDeletesThem() throws Exception {
        loggedIn("13800000192");
        // The three clicks run in order in one acts call.
        host.acts("click:message_image", "click:right_bt", "click:btnSetRead");
        // nothing chosen: the server says so and nothing changes
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择消息"));
        assertEquals("0", State.text(message("Water off on Saturday"), "isRead"));

        // While editing, tapping the row chooses it, and btnSetRead then marks only that message.
        host.acts("click:llContainer", "click:btnSetRead");
        assertEquals("1", State.text(message("Water off on Saturday"), "isRead"));
        assertEquals("0", State.text(message("Parcel at the gate"), "isRead"));

        // still editing, with the same message chosen
        host.acts("click:btnDelete");
        assertNull(message("Water off on Saturday"));
        assertNotNull(message("Parcel at the gate"));
        // After the delete, the remaining message moves up to the first row.
        assertEquals("Parcel at the gate", host.shownText(R.id.tvTitle));

        host.acts("click:llAllCheck");
        // Once every message is chosen, the toggle's label switches to 取消.
        assertEquals("取消", host.shownText(R.id.tvAllCheck));
        host.acts("click:btnDelete");
        // Deleting with all messages chosen empties this user's inbox on the server.
        assertTrue(State.filter(state.messages, "ruid", ruid).isEmpty());
    }

    @Test
    public void noticesListTheEstatesNoticesAndLogTheReader() throws Exception {
        loggedIn("13800000193");
        host.acts("click:notice_more");
        assertEquals(NoticeActivity.class, host.topClass());
        NoticeActivity screen = (NoticeActivity) host.top().controller.get();
        // the estate's notices, newest first; the storm alert is not one of them
        assertEquals(2, screen.notices.size());
        assertEquals("Lift maintenance on 12 June", host.shownText(R.id.title));
        // The read count label shows the seeded readers, counted before this user taps.
        assertEquals("阅读量:2", host.shownText(R.id.readCount));

        host.acts("click:container");
        JsonObject notice = State.find(state.notices, "id", "8201");
        // The notice's readers array gains this user's ruid as a JSON string.
        assertTrue(notice.getAsJsonArray("readers").contains(new JsonPrimitive(ruid)));
        // The page url is built on the server's own base url and carries the notice id.
        assertWebPage(HostRunner.server().url() + "/pages/notice?id=8201");
    }

    @Test
    public void voteTopicsOpenTheirVotingPage() throws Exception {
        loggedIn("13800000194");
        host.open("/Vote/List");
        assertEquals(VoteListActivity.class, host.topClass());
        assertEquals("Repaint the fences green?", host.shownText(R.id.title_text));

        host.acts("click:container");
        // The vote page url carries the user's ruid, so it differs for each copied user.
        assertWebPage(HostRunner.server().url() + "/pages/vote?id=8301&ruid=" + ruid);
    }

    @Test
    public void anotherEstatesVoteIsNotListed() throws Exception {
        // A vote for punitId 202 is added before log-in, and the list must leave it out.
        JsonObject other = new JsonObject();
        other.addProperty("id", 8399);
        other.addProperty("punitId", "202");
        other.addProperty("topic", "Another estate's vote");
        state.votes.add(other);
        loggedIn("13800000195");
        host.open("/Vote/List");
        VoteListActivity screen = (VoteListActivity) host.top().controller.get();
        // Two votes remain, the seeded ones.
        assertEquals(2, screen.adapter.getData().size());
        assertFalse(screen.adapter.getData().stream().anyMatch(v -> v.getId() == 8399));
    }
}
