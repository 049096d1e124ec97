package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.pay.park.activity.ValbeTiaActivity;
import com.syvofen.tenet.module.payfg.PayFGH5Activity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
        acts("route:" + route);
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

    /** The URL the pay screen on top opened in its web view. */
    private String openedPage() throws Exception {
        Object screen = host.top().controller.get();
        WebView web = (WebView) screen.getClass().getField("mWebView").get(screen);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Every text shown in any window. */
    private static List<String> shown() throws Exception {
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

    @Test
    public void aTemporaryCarOpensItsPayPageAndStaysUnpaid() throws Exception {
        int orders = state.payOrders.size();
        logInAndOpen("/Park/OnlineCar");
        assertTrue(shown().toString(), shown().contains("浙B54321"));
        assertTrue(shown().contains("￥10.00"));

        acts("tap:Pay");
        assertEquals(ValbeTiaActivity.class, top());
        String page = openedPage();
        assertTrue(page, page.startsWith(state.baseUrl + "/files/parking-pay.html?kind=temp&unitKey=GC201"));
        assertTrue(page, page.contains("plateNum=浙B54321&ruid=10001"));
        assertEquals(orders, state.payOrders.size());
    }

    @Test
    public void aMonthCardCarOpensTheMonthPayPage() throws Exception {
        logInAndOpen("/Park/OnlineCar");
        acts("click:tab_door_record");
        assertTrue(shown().toString(), shown().contains("浙A12345"));
        assertTrue(shown().contains("有效期至：2030-01-01"));

        acts("tap:Renew");
        assertEquals(ValbeTiaActivity.class, top());
        assertEquals(state.baseUrl + "/files/parking-pay.html?punitId=201&plateNum=浙A12345&ruid=10001", openedPage());
    }

    @Test
    public void aCarWithAnUnknownCardTypeGetsTheScreensOwnMessage() throws Exception {
        logInAndOpen("/Park/Fee plateNum=浙B54321,cardTypeId=9,cardPoolId=0,punitId=201");
        assertEquals(ValbeTiaActivity.class, top());
        assertTrue(host.toasts.toString(), host.toasts.contains("该车暂不支持缴费"));
    }

    @Test
    public void paymentRecordsAndTheValetPayPageAreShown() throws Exception {
        logInAndOpen("/Park/FeeList");
        assertTrue(shown().toString(), shown().contains("浙B54321"));
        assertTrue(shown().contains("实付：￥8.00"));
        assertTrue(shown().contains("Temporary parking"));

        acts("back", "route:/PropertyFee/PayFGH5");
        assertEquals(PayFGH5Activity.class, top());
        assertEquals(state.baseUrl + "/files/parking-pay.html?punitId=201", openedPage());
    }
}
