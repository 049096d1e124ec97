package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManagerGlobal;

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
        ruid = Launcher.copyUser(state, "13800000002", mobile);
        host.logIn(mobile);
    }

    /** Every text shown on the top screen. */
    private List<String> screen() {
        List<String> texts = new ArrayList<>();
        Launcher.collect(host.top().controller.get().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Some text on the top screen contains each part. */
    private void assertShown(String... parts) {
        List<String> shown = screen();
        for (String part : parts) {
            assertTrue(part + " not in " + shown, shown.stream().anyMatch(t -> t.contains(part)));
        }
    }

    private void assertWebPage(String part) {
        if (host.topClass() == WebViewExActivity.class) {
            String url = host.top().intent.getStringExtra("url");
            assertTrue(url, url.contains(part));
        } else {
            assertTrue(host.routerLog.toString(), host.routerLog.stream().anyMatch(line -> line.contains("/Web/Ex")));
        }
    }

    @Test
    public void prepayPageShowsTheRoomsBillAndBalance() throws Exception {
        loggedIn("13800000251");
        host.acts("route:/PropertyFee/Fee3");
        assertEquals(TorleLix3Activity.class, host.topClass());
        assertShown("Building 1 Entrance A 102", "356.00", "Prepay 12 months and get 1 month free");

        // the room's balance tab: 500 recharged less 120 deducted
        host.acts("tap:房间余额");
        assertShown("380");
    }

    @Test
    public void billListsShowUnpaidPaidAndOnlinePaidBills() throws Exception {
        loggedIn("13800000252");
        host.acts("route:/PropertyFee/BillHistoryUnPaid");
        assertShown("356.00", "40.00");
        host.acts("route:/PropertyFee/BillHistoryList");
        assertShown("2024");
        host.acts("route:/PropertyFee/BillHistoryOnlinePay");
        assertShown("B202405020001");
    }

    @Test
    public void chargeRecordsAndBalancesOfTheRoom() throws Exception {
        loggedIn("13800000253");
        host.acts("route:/PropertyFee/ChargeRecord burId:int=502,punitId=201,houseInfo=Building 1 Entrance A 102");
        assertShown("500");
    }

    @Test
    public void anotherUsersRoomIsRefusedWithTheServersMessage() throws Exception {
        loggedIn("13800000254");
        // room 501 is Alice's
        host.acts("route:/PropertyFee/ChargeRecord burId:int=501,punitId=201,houseInfo=Building 1 Entrance A 101");
        assertTrue(host.toasts + " " + screen(), host.toasts.contains("房屋不存在") || screen().contains("房屋不存在"));
        assertTrue(State.filter(state.recharges, "ruid", ruid).isEmpty());
    }
}
