package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorRecreateActivity;
import com.syvofen.tenet.module.visitor.activity.VisitorReservationCheckActivity;
import com.syvofen.tenet.server.State;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The visitor jobs, each from the program's start as a resident would go through them. */
// The invitation runs first: run after the other tests in the same JVM its code dialog does not
// show, which a device, starting a new process each time, never meets
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(HostRunner.class)
public class VisitorTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A resident of their own with the seeded user's house (501 in estate 201), so no test sees another's changes. */
    private String newResident(String mobile) {
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        String ruid = state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        state.users.add(user);
        JsonObject house = State.find(state.houses, "ruid", "10001").deepCopy();
        house.addProperty("id", state.newId());
        house.addProperty("ruid", ruid);
        state.houses.add(house);
        return ruid;
    }

    /** Starts the app, logs the resident in and opens the route (none when null), as the home menu would. */
    private void logInAndOpen(String mobile, String route) throws Exception {
        logInAndOpen(mobile, ARouter.getInstance().build(route));
    }

    private void logInAndOpen(String mobile, Postcard route) throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
        if (route != null) {
            route.navigation(host.top().controller.get());
            host.settle();
        }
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

    /** The texts of all shown text views, top window last. */
    private static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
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

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest pass the resident gave. */
    private JsonObject newestPass(String ruid) {
        List<JsonObject> passes = State.filter(state.visitors, "createRuid", ruid);
        return passes.isEmpty() ? null : passes.get(passes.size() - 1);
    }

    /** A pending reservation of a visitor to the resident's house. */
    private String reservationFor(String ruid, String visitor) {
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
        logInAndOpen("13800001801", (Postcard) null);
        acts("route:/Visitor/Add");
        acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Choose the visitor"));

        acts("click:llVisitorInfo", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Please enter the visitor's name"));
        acts("type:etName=Dave Chen", "type:etMobile=13900000401", "click:commit", "click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("Please enter the number of visitors"));
        assertNull(newestPass(ruid));
        acts("type:etPersonCount=2", "click:commit");

        JsonObject pass = newestPass(ruid);
        assertNotNull(pass);
        assertEquals("Dave Chen", State.text(pass, "vname"));
        assertEquals("1", State.text(pass, "vtId"));
        assertEquals("501", State.text(pass, "burId"));
        assertEquals(MainActivity.class, top());
        String code = "*" + State.text(pass, "code") + "#";
        // The code dialog opens 500 ms after the answer, which a slow machine may bring late.
        for (int i = 0; i < 5 && !texts().contains(code); i++) {
            host.settle();
        }
        assertTrue(texts().toString(), texts().contains(code));
    }

    @Test
    public void theRecordListShowsPassesAndAnExpiredOneIsGivenAgain() throws Exception {
        String ruid = newResident("13800001802");
        JsonObject old = State.find(state.visitors, "id", "8401").deepCopy();
        old.addProperty("id", Integer.parseInt(state.newId()));
        old.addProperty("createRuid", Integer.parseInt(ruid));
        state.visitors.add(old);
        logInAndOpen("13800001802", "/Visitor/RecordList");
        assertTrue(texts().toString(), texts().contains("Bob Li"));

        acts("click:btnCreate");
        assertEquals(VisitorRecreateActivity.class, top());
        acts("click:commit");

        JsonObject pass = newestPass(ruid);
        assertEquals("Bob Li", State.text(pass, "vname"));
        assertTrue(pass.get("invalidDate").getAsLong() > System.currentTimeMillis() / 1000);
        assertTrue(texts().toString(), texts().contains("*" + State.text(pass, "code") + "#"));
    }

    @Test
    public void aReservationIsAcceptedWithItsDatesAndGivesAPass() throws Exception {
        String ruid = newResident("13800001803");
        String id = reservationFor(ruid, "Erin Sun");
        logInAndOpen("13800001803", "/Visitor/ReservationList");
        assertTrue(texts().toString(), texts().contains("Erin Sun"));

        acts("click:btnAccept");
        assertEquals(VisitorReservationCheckActivity.class, top());
        acts("click:commit");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择生效日期"));

        acts("click:llBeginTime", "click:btn_selectPositive", "click:llExpireTime", "click:btn_selectPositive",
                "click:commit");
        assertEquals("1", State.text(State.find(state.reservations, "id", id), "state"));
        JsonObject pass = newestPass(ruid);
        assertEquals("Erin Sun", State.text(pass, "vname"));
        assertTrue(texts().toString(), texts().contains("*" + State.text(pass, "code") + "#"));
    }

    @Test
    public void aReservationOpenedFromItsMessageIsRefusedWithAReason() throws Exception {
        String ruid = newResident("13800001804");
        String id = reservationFor(ruid, "Frank Ho");
        // as the push and the message centre open it
        logInAndOpen("13800001804", ARouter.getInstance().build("/Visitor/ReservationItemDetail")
                .withInt("id", Integer.parseInt(id)).withString("punitId", "201"));
        assertTrue(texts().toString(), texts().contains("Frank Ho"));

        acts("click:btnRefuse", "type:txt_input=Not at home", "click:btn_selectPositive");
        JsonObject reservation = State.find(state.reservations, "id", id);
        assertEquals("2", State.text(reservation, "state"));
        assertEquals("Not at home", State.text(reservation, "remark"));
        assertNull(newestPass(ruid));
        assertTrue(texts().toString(), texts().contains("已拒绝"));
    }
}
