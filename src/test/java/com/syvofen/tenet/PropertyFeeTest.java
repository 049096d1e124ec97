package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix3Activity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The property-fee jobs (issue 15), each from the program's start as a user goes through them. */
@RunWith(HostRunner.class)
public class PropertyFeeTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();
    private String ruid;

    /** A user of its own, a copy of Bob with his house (room 502, with unpaid fees), logged in. */
    private void loggedIn(String mobile) throws Exception {
        JsonObject seeded = state.userByMobile("13800000002");
        JsonObject user = seeded.deepCopy();
        ruid = state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        state.users.add(user);
        for (JsonObject house : State.filter(state.houses, "ruid", State.text(seeded, "ruid"))) {
            JsonObject copy = house.deepCopy();
            copy.addProperty("id", state.newId());
            copy.addProperty("ruid", ruid);
            state.houses.add(copy);
        }
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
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

    /** Every text shown on the top screen. */
    private List<String> screen() {
        List<String> texts = new ArrayList<>();
        collect(host.top().controller.get().getWindow().getDecorView(), texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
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

    /** Some text on the top screen contains each part. */
    private void assertShown(String... parts) {
        List<String> shown = screen();
        for (String part : parts) {
            assertTrue(part + " not in " + shown, shown.stream().anyMatch(t -> t.contains(part)));
        }
    }

    private void assertWebPage(String part) {
        if (top() == WebViewExActivity.class) {
            String url = host.top().intent.getStringExtra("url");
            assertTrue(url, url.contains(part));
        } else {
            assertTrue(host.routerLog.toString(), host.routerLog.stream().anyMatch(line -> line.contains("/Web/Ex")));
        }
    }

    @Test
    public void prepayPageShowsTheRoomsBillAndBalance() throws Exception {
        loggedIn("13800000251");
        acts("route:/PropertyFee/Fee3");
        assertEquals(TorleLix3Activity.class, top());
        assertShown("Building 1 Entrance A 102", "356.00", "Prepay 12 months and get 1 month free");

        // the room's balance tab: 500 recharged less 120 deducted
        acts("tap:房间余额");
        assertShown("380");
    }

    @Test
    public void billListsShowUnpaidPaidAndOnlinePaidBills() throws Exception {
        loggedIn("13800000252");
        acts("route:/PropertyFee/BillHistoryUnPaid");
        assertShown("356.00", "40.00");
        acts("route:/PropertyFee/BillHistoryList");
        assertShown("2024");
        acts("route:/PropertyFee/BillHistoryOnlinePay");
        assertShown("B202405020001");
    }

    @Test
    public void chargeRecordsAndBalancesOfTheRoom() throws Exception {
        loggedIn("13800000253");
        acts("route:/PropertyFee/ChargeRecord burId:int=502,punitId=201,houseInfo=Building 1 Entrance A 102");
        assertShown("500");
    }

    @Test
    public void anotherUsersRoomIsRefusedWithTheServersMessage() throws Exception {
        loggedIn("13800000254");
        // room 501 is Alice's
        acts("route:/PropertyFee/ChargeRecord burId:int=501,punitId=201,houseInfo=Building 1 Entrance A 101");
        assertTrue(host.toasts + " " + screen(), host.toasts.contains("房屋不存在") || screen().contains("房屋不存在"));
        assertTrue(State.filter(state.recharges, "ruid", ruid).isEmpty());
    }
}
