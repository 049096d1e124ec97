/*
 * Runs the visitor screens end to end: inviting a visitor through the add form and its checks,
 * giving an expired pass again from the record list, and accepting or refusing a pending
 * reservation. Each test makes a resident of its own by copying the seeded user and house under
 * new ids. It then logs in, opens the screen by route, and checks the server's visitor and
 * reservation records along with the pass code the app shows.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorRecreateActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorReservationCheckActivity;
import com.syvofen.tenet.server.State;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;

import java.util.List;

/** The visitor jobs, each from the program's start as a resident would go through them. */
// The invitation runs first: run after the other tests in the same JVM its code dialog does not
// show, which a device, starting a new process each time, never meets
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(HostRunner.class)
public class VisitorTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /**
     * Frames come with the clock, as a device's display paces them. Unpaused, Robolectric moves
     * the clock on by a frame at each frame an animation asks for (the wait dialog's), so one idle
     * could carry the code dialog's 500 ms delay past the finished screen it is meant to follow.
     */
    @Before
    public void framesComeWithTheClock() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** A resident of their own with the seeded user's house (501 in estate 201), so no test sees another's changes. */
    private String newResident(String mobile) {
        // A deep copy leaves the seeded user untouched, and the fresh ruid makes the copy a
        // separate resident.
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        String ruid = state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        state.users.add(user);
        JsonObject house = State.find(state.houses, "ruid", "10001").deepCopy();
        // The house copy gets its own id, and the new ruid is what ties it to the resident.
        house.addProperty("id", state.newId());
        house.addProperty("ruid", ruid);
        state.houses.add(house);
        return ruid;
    }

    /** Starts the app, logs the resident in and opens the route (none when null), as the home menu would. */
    private void logInAndOpen(String mobile, String route) throws Exception {
        host.logInAndOpen(mobile, ARouter.getInstance().build(route));
    }

    /** The newest pass the resident gave. */
    private JsonObject newestPass(String ruid) {
        // The last record matching createRuid is taken as the newest. The result is null when the
        // resident has given no pass.
        List<JsonObject> passes = State.filter(state.visitors, "createRuid", ruid);
        return passes.isEmpty() ? null : passes.get(passes.size() - 1);
    }

    /** A pending reservation of a visitor to the resident's house. */
    private String reservationFor(String ruid, String visitor) {
        // A copy of the seeded pending reservation, so every other field is already valid. The new
        // id is stored as a number, while its string form is returned for the tests' lookups.
        JsonObject reservation = State.find(state.reservations, "id", "8501").deepCopy();
        String id = state.newId();
        reservation.addProperty("id", Integer.parseInt(id));
        reservation.addProperty("ruid", ruid);
        reservation.addProperty("vname", visitor);
        state.reservations.add(reservation);
        return id;
    }

    @Test
    public void aPassIsGivenToAnInvitedVisitorAndItsCodeShows() throws Exception {
        String ruid = newResident("13800001801");
        // No route yet: the add screen is opened by the route action once the home screen shows.
        host.logInAndOpen("13800001801", null);
        host.acts("route:/Visitor/Add");
        // A commit with no visitor filled in yet.
        host.acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Please fill in the visitor's details"));

        host.acts("click:llVisitorInfo", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Please enter the visitor's name"));
        host.acts("type:etName=Dave Chen", "type:etMobile=13900000401", "click:commit", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Please enter the number of visitors"));
        // None of the refused commits may have reached the server.
        assertNull(newestPass(ruid));
        host.acts("type:etPersonCount=2", "click:commit");

        JsonObject pass = newestPass(ruid);
        assertNotNull(pass);
        assertEquals("Dave Chen", State.text(pass, "vname"));
        assertEquals("1", State.text(pass, "vtId"));
        assertEquals("501", State.text(pass, "burId"));
        assertEquals(MainActivity.class, host.topClass());
        // The app shows the code wrapped in * and #, so that exact form is looked for.
        String code = "*" + State.text(pass, "code") + "#";
        // The code dialog opens 500 ms after the answer, which a slow machine may bring late.
        for (int i = 0; i < 5 && !Launcher.texts().contains(code); i++) {
            host.settle();
        }
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains(code));
    }

    @Test
    public void theRecordListShowsPassesAndAnExpiredOneIsGivenAgain() throws Exception {
        String ruid = newResident("13800001802");
        JsonObject old = State.find(state.visitors, "id", "8401").deepCopy();
        // A copy of the seeded pass placed under the new resident, using the numeric ids the
        // records hold.
        old.addProperty("id", Integer.parseInt(state.newId()));
        old.addProperty("createRuid", Integer.parseInt(ruid));
        state.visitors.add(old);
        logInAndOpen("13800001802", "/Visitor/RecordList");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Bob Li"));

        host.acts("click:btnCreate");
        assertEquals(VisitorRecreateActivity.class, host.topClass());
        host.acts("click:commit");

        JsonObject pass = newestPass(ruid);
        assertEquals("Bob Li", State.text(pass, "vname"));
        // invalidDate is in seconds, so the clock is divided by 1000. A later value means the new
        // pass has not expired.
        assertTrue(pass.get("invalidDate").getAsLong() > System.currentTimeMillis() / 1000);
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("*" + State.text(pass, "code") + "#"));
    }

    @Test
    public void aReservationIsAcceptedWithItsDatesAndGivesAPass() throws Exception {
        String ruid = newResident("13800001803");
        String id = reservationFor(ruid, "Erin Sun");
        logInAndOpen("13800001803", "/Visitor/ReservationList");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Erin Sun"));

        host.acts("click:btnAccept");
        assertEquals(VisitorReservationCheckActivity.class, host.topClass());
        host.acts("click:commit");
        // A commit without dates is refused first.
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择生效日期"));

        // Each date dialog is closed with its positive button, keeping the date it opened with.
        host.acts("click:llBeginTime", "click:btn_selectPositive", "click:llExpireTime", "click:btn_selectPositive",
                "click:commit");
        // The reservation's state becomes "1" on accepting, while refusing gives "2" in the next
        // test.
        assertEquals("1", State.text(State.find(state.reservations, "id", id), "state"));
        JsonObject pass = newestPass(ruid);
        assertEquals("Erin Sun", State.text(pass, "vname"));
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("*" + State.text(pass, "code") + "#"));
    }

    @Test
    public void aReservationOpenedFromItsMessageIsRefusedWithAReason() throws Exception {
        String ruid = newResident("13800001804");
        String id = reservationFor(ruid, "Frank Ho");
        // as the push and the message centre open it
        host.logInAndOpen("13800001804", ARouter.getInstance().build("/Visitor/ReservationItemDetail")
                .withInt("id", Integer.parseInt(id)).withString("punitId", "201"));
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Frank Ho"));

        // The refusal dialog asks for a reason, which is typed into its input before confirming.
        host.acts("click:btnRefuse", "type:txt_input=Not at home", "click:btn_selectPositive");
        JsonObject reservation = State.find(state.reservations, "id", id);
        assertEquals("2", State.text(reservation, "state"));
        assertEquals("Not at home", State.text(reservation, "remark"));
        // Refusing gives no pass.
        assertNull(newestPass(ruid));
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("已拒绝"));
    }
}
