/*
 * Walks the property-fee screens as a copy of the second seeded user, whose room has unpaid fees,
 * and checks the screen text and the recharge rows in the server State. loggedIn sets ruid, which
 * later filters state.recharges, so it must run first. assertShown matches parts inside the texts
 * of the top screen only. assertWebPage passes either when the web screen has a url containing the
 * part or when the router has logged a /Web/Ex line.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManagerGlobal;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix2Activity;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix3Activity;
import com.syvofen.tenet.module.web.activity.WebViewExActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.List;

/** The property-fee jobs, each from the program's start as a user goes through them. */
@RunWith(HostRunner.class)
public class PropertyFeeTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();
    private String ruid;

    /** A user of its own, a copy of Bob with his house (room 502, with unpaid fees), logged in. */
    private void loggedIn(String mobile) throws Exception {
        // The clone shares the seeded house, so every test sees the same bills and balances but
        // stores its own recharges.
        ruid = Launcher.copyUser(state, "13800000002", mobile);
        host.logIn(mobile);
    }

    /** Every text shown on the top screen. */
    private List<String> screen() {
        return host.topTexts();
    }

    /** Some text on the top screen contains each part. */
    private void assertShown(String... parts) {
        // Substring matching lets "356.00" match inside a longer label, such as one with a
        // currency sign in front.
        List<String> shown = screen();
        for (String part : parts) {
            assertTrue(part + " not in " + shown, shown.stream().anyMatch(t -> t.contains(part)));
        }
    }

    private void assertWebPage(String part) {
        if (host.topClass() == WebViewExActivity.class) {
            String url = host.top().intent.getStringExtra("url");
            // The url is checked with contains, not by prefix, so the base url is not needed here.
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
        // Tapping the 40.00 bill opens its web page, with id 9182 in the url.
        host.acts("tap:￥40.00");
        assertEquals(WebViewExActivity.class, host.topClass());
        assertTrue(host.top().intent.getStringExtra("url").contains("bill?id=9182"));
        // Back returns to the list before the next route opens.
        host.acts("back");
        host.acts("route:/PropertyFee/BillHistoryList");
        assertShown("2024");
        host.acts("route:/PropertyFee/BillHistoryOnlinePay");
        assertShown("B202405020001");
    }

    @Test
    public void chargeRecordsAndBalancesOfTheRoom() throws Exception {
        loggedIn("13800000253");
        // Extras follow the route: burId:int makes burId an int extra, and the others are strings.
        host.acts("route:/PropertyFee/ChargeRecord burId:int=502,punitId=201,houseInfo=Building 1 Entrance A 102");
        assertShown("500");
    }

    @Test
    public void anotherUsersRoomIsRefusedWithTheServersMessage() throws Exception {
        loggedIn("13800000254");
        // room 501 is Alice's
        host.acts("route:/PropertyFee/ChargeRecord burId:int=501,punitId=201,houseInfo=Building 1 Entrance A 101");
        // The refusal may come as a toast or as text on the screen, so either one passes.
        assertTrue(host.toasts + " " + screen(), host.toasts.contains("房屋不存在") || screen().contains("房屋不存在"));
        // No recharge is stored for this user after the refusal.
        assertTrue(State.filter(state.recharges, "ruid", ruid).isEmpty());
    }

    @Test
    public void aRechargeOrderOfTheHouseIsHeldUnpaid() throws Exception {
        loggedIn("13800000255");
        // Tapping the 500.00 amount and then 付款 brings up a pay button that shows the chosen
        // amount.
        host.acts("route:/PropertyFee/Fee3", "tap:￥500.00", "tap:付款");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("付款(￥500.00)"));
        host.acts("tap:付款(￥500.00)");

        // Exactly one order is expected, for house 502 and template 9311, with state "0".
        List<JsonObject> orders = State.filter(state.recharges, "ruid", ruid);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("502", State.text(order, "burId"));
        assertEquals("9311", State.text(order, "templateId"));
        assertEquals("0", State.text(order, "state"));
        // The web page url carries the new order's own id.
        assertWebPage("/pages/punitfee/prepay?orderId=" + State.text(order, "id"));
    }

    @Test
    public void theFeeTipPaysTheRoomsBillGroupOnItsOrderPage() throws Exception {
        loggedIn("13800000256");
        // the unpaid fee the home screen fetched, as a fee reminder hands it on
        host.open(ARouter.getInstance().build("/PropertyFee/Fee")
                .withSerializable("feeTip", App.getInstance().getAppData().getPropertyFeeList().get(0)));
        assertEquals(TorleLix2Activity.class, host.topClass());
        assertShown("Garden Court", "356.00");

        host.acts("tap:一键缴费");
        assertWebPage("/pages/punitfee/apporder?punitId=201&burId=502");
    }

    @Test
    public void theRoomsRechargeRecordsShowItsBalanceAndLogs() throws Exception {
        loggedIn("13800000257");
        host.acts("route:/PropertyFee/Fee3");
        // The house selected on the prepay screen is handed to the recharge screen as its "house"
        // extra.
        PrepayInfo.House house = ((TorleLix3Activity) host.top().controller.get()).getSelectedHouse();
        host.open(ARouter.getInstance().build("/PropertyFee/Recharge").withSerializable("house", house));
        // The room's balance of 380.00 is shown with the 500 recharge and the 120 deduction.
        assertShown("Property fee", "380.00", "500", "120");
    }

    @Test
    public void theFeeReminderListsTheUnpaidFeeOfTheEstate() throws Exception {
        loggedIn("13800000258");
        host.open("/PropertyFee/PushUM");
        assertShown("Garden Court", "356.00");
    }
}
