/*
 * Follows the parking-fee screens from log-in up to the pay page each one opens in its web view.
 * logInAndOpen logs in the seeded user and navigates with a route step; extras may follow the
 * route after a space as comma-separated pairs. openedPage asks Robolectric's shadow of the top
 * screen's web view for the last loaded URL.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.syvofen.tenet.module.pay.park.activity.ValbeTiaActivity;
import com.syvofen.tenet.module.payfg.PayFGH5Activity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Parking fees: the pay page of a temporary or month-card car, payment records, valet payment.
 * The pay pages belong to a billing service: the stand-in serves a page and every order stays
 * unpaid, so the jobs are followed up to the page being opened.
 */
@RunWith(HostRunner.class)
public class ParkingFeeTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    private void logInAndOpen(String route) throws Exception {
        host.logIn("13800000001");
        host.acts("route:" + route);
    }

    /** The URL the pay screen on top opened in its web view. */
    private String openedPage() throws Exception {
        Object screen = host.top().controller.get();
        // getField sees public fields only, so a screen without a public mWebView throws
        // NoSuchFieldException.
        WebView web = (WebView) screen.getClass().getField("mWebView").get(screen);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aTemporaryCarOpensItsPayPageAndStaysUnpaid() throws Exception {
        // The order count is taken first, to prove that opening the page creates no pay order.
        int orders = state.payOrders.size();
        logInAndOpen("/Park/OnlineCar");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙B54321"));
        assertTrue(Launcher.texts().contains("￥10.00"));

        host.acts("tap:Pay");
        assertEquals(ValbeTiaActivity.class, host.topClass());
        String page = openedPage();
        // The temporary-car url starts with kind and unitKey; the plate and ruid come later in the
        // query and are checked separately.
        assertTrue(page, page.startsWith(state.baseUrl + "/files/parking-pay.html?kind=temp&unitKey=GC201"));
        assertTrue(page, page.contains("plateNum=浙B54321&ruid=10001"));
        assertEquals(orders, state.payOrders.size());
    }

    @Test
    public void aMonthCardCarOpensTheMonthPayPage() throws Exception {
        logInAndOpen("/Park/OnlineCar");
        // The second tab lists month-card cars.
        host.acts("click:tab_door_record");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙A12345"));
        assertTrue(Launcher.texts().contains("有效期至：2030-01-01"));

        host.acts("tap:Renew");
        assertEquals(ValbeTiaActivity.class, host.topClass());
        // The month-card url is compared whole: punitId, plate and ruid, with no kind.
        assertEquals(state.baseUrl + "/files/parking-pay.html?punitId=201&plateNum=浙A12345&ruid=10001", openedPage());
    }

    @Test
    public void aCarWithAnUnknownCardTypeGetsTheScreensOwnMessage() throws Exception {
        // With these extras the screen answers with its own toast and does not go on to a page.
        logInAndOpen("/Park/Fee plateNum=浙B54321,cardTypeId=9,cardPoolId=0,punitId=201");
        assertEquals(ValbeTiaActivity.class, host.topClass());
        assertTrue(host.toasts.toString(), host.toasts.contains("该车暂不支持缴费"));
    }

    @Test
    public void paymentRecordsAndTheValetPayPageAreShown() throws Exception {
        logInAndOpen("/Park/FeeList");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙B54321"));
        assertTrue(Launcher.texts().contains("实付：￥8.00"));
        assertTrue(Launcher.texts().contains("Temporary parking"));

        // Back leaves the records before the valet pay route opens.
        host.acts("back", "route:/PropertyFee/PayFGH5");
        assertEquals(PayFGH5Activity.class, host.topClass());
        assertEquals(state.baseUrl + "/files/parking-pay.html?punitId=201", openedPage());
    }
}
