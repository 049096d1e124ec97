/*
 * Drives the main screen through the Launcher host after a real log-in, and checks both what the
 * home, estate and mine tabs show and what the server's State records. Each test copies a seeded
 * user under a fresh mobile through newUser, so the reads, menu choices and property changes it
 * makes land on its own record and not on the seed's. tapRow scrolls a recycler to a row, waits
 * for the host to settle, then clicks a child view of that row.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.menu.ChannelMenu;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.menu.activity.ChannelMenuActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The main screen's jobs (home, estate and mine tabs, channel menu), from the program's start. */
@RunWith(HostRunner.class)
public class MainScreenTest {

    /**
     * One host per test instance; state is the server's live data, which the tests read and change
     * directly.
     */
    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A user of its own, a copy of the seeded user with the given mobile (same estate and room). */
    private String newUser(String mobile, String from) {
        // Returns the mobile so the call can sit inside logIn; the copy's ruid is not needed by
        // these tests.
        Launcher.copyUser(state, from, mobile);
        return mobile;
    }

    /** Taps the "container" of row n of the recycler with that id on the top screen (-1: the last). */
    private void tapRow(int recyclerId, int n) {
        tapRow(recyclerId, n, R.id.container);
    }

    private void tapRow(int recyclerId, int n, int childId) {
        RecyclerView recycler = host.top().controller.get().findViewById(recyclerId);
        // A negative n picks the last row: with 5 items, n = -1 gives position 4, and any other
        // negative value does the same.
        int position = n < 0 ? recycler.getAdapter().getItemCount() - 1 : n;
        // Scrolling and then settling lets the recycler bind the row, because
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        recycler.scrollToPosition(position);
        host.settle();
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(childId).performClick();
        // Settling after the click lets any screen or server call the click starts finish before
        // the caller asserts.
        host.settle();
    }

    /**
     * Linear search by the "id" text; returns null when no row matches.
     */
    private JsonObject row(Iterable<JsonElement> rows, String id) {
        for (JsonElement e : rows) {
            if (State.text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheEstatesEventsNoticesRecommendationsAndMenu() throws Exception {
        String mobile = newUser("13800000601", "13800000001");
        host.logIn(mobile);
        // The texts are read once, right after log-in, so the assertions see the home screen as it
        // first appears.
        List<String> shown = Launcher.texts();
        assertTrue(shown.toString(), shown.contains("Signing up"));
        assertTrue(shown.contains("Fresh vegetables delivered daily"));
        // the notice marquee shows one of the estate's notices at a time
        assertTrue(shown.contains("Lift maintenance on 12 June") || shown.contains("Summer garden party"));
        assertTrue(shown.contains("一键开门"));
        // an ended event is not shown
        assertFalse(shown.contains("Spring cleaning day"));
        // the start-up calls reached the server: the device was reported
        assertNotNull(state.userByMobile(mobile).get("device"));
        // Fails, printing every toast, if any toast starts with "no such method".
        assertFalse(host.toasts.toString(), host.toasts.stream().anyMatch(t -> t.startsWith("no such method")));
    }

    @Test
    public void openingARecommendationMarksItReadOnce() throws Exception {
        String mobile = newUser("13800000602", "13800000001");
        String ruid = State.text(state.userByMobile(mobile), "ruid");
        // The read count is taken before log-in so the later check proves a single increment from
        // the tap: 7 before must give 8 after.
        int before = row(state.recommends, "9132").get("readCount").getAsInt();
        host.logIn(mobile);
        tapRow(R.id.recommend_recycler, 0);
        JsonObject log = null;
        // The loop keeps the last matching log, so an earlier log for the same ruid cannot hide
        // the new one.
        for (JsonElement e : state.readLogs) {
            JsonObject o = e.getAsJsonObject();
            if (State.text(o, "ruid").equals(ruid)) {
                log = o;
            }
        }
        assertNotNull(log);
        assertEquals("13", State.text(log, "dtype"));
        assertEquals("9132", State.text(log, "id"));
        assertEquals(before + 1, row(state.recommends, "9132").get("readCount").getAsInt());
    }

    @Test
    public void unpaidFeesShowTheTipOnTheHome() throws Exception {
        host.logIn(newUser("13800000603", "13800000002"));
        List<String> shown = Launcher.texts();
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("356.00")));
        assertTrue(shown.stream().anyMatch(t -> t.contains("40.00")));
        // The home screen keeps the fetched fee list in the app's shared AppData; this copied
        // house is expected to have one entry.
        assertEquals(1, App.getInstance().getAppData().getPropertyFeeList().size());
    }

    @Test
    public void estateTabShowsAboutHonorLifeAndNews() throws Exception {
        host.logIn(newUser("13800000604", "13800000001"));
        // acts takes "click:<view id name>" steps; this one switches to the estate tab.
        host.acts("click:main_tab_description");
        List<String> shown = Launcher.texts();
        assertTrue(shown.toString(), shown.contains("Garden Court Property Services"));
        assertTrue(shown.contains("Service stars of June"));
        assertTrue(shown.contains("New bicycle shelter opened"));
        assertTrue(shown.contains("Laundry"));
    }

    @Test
    public void mineTabShowsTheProfile() throws Exception {
        host.logIn(newUser("13800000605", "13800000001"));
        host.acts("click:main_tab_mine");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Alice Zhang"));
    }

    @Test
    public void channelMenuRemovesAnItemFromTheHomeGrid() throws Exception {
        host.logIn(newUser("13800000606", "13800000001"));
        // The menu grid's last cell opens the channel menu screen.
        tapRow(R.id.menu_recycler, -1);
        assertEquals(ChannelMenuActivity.class, host.topClass());
        host.acts("click:editText");
        // the first selected item (open door) is removed, then the order is saved
        tapRow(R.id.editRecyclerView, 1, R.id.name);
        host.acts("click:right_bt");
        List<Integer> saved = new ArrayList<>();
        // selectedList is read after right_bt, so it reflects the saved order.
        for (ChannelMenu menu : ChannelMenu.selectedList()) {
            saved.add(menu.getIndex());
        }
        assertFalse(saved.toString(), saved.contains(ChannelMenu._OpenDoor));
        // Going back must rebuild the home grid from the saved list, so the removed item's text is
        // gone.
        host.acts("back");
        assertEquals(MainActivity.class, host.topClass());
        assertFalse(Launcher.texts().contains("一键开门"));
    }

    @Test
    public void anUnknownEstateShowsTheServersMessage() throws Exception {
        String mobile = newUser("13800000607", "13800000001");
        // Pointing the copied user at punitId 999, which no seeded estate has, makes the server
        // answer the log-in with its own error toast.
        state.userByMobile(mobile).addProperty("punitId", "999");
        host.logIn(mobile);
        assertTrue(host.toasts.toString(), host.toasts.contains("小区不存在"));
    }
}
