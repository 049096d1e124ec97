package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.querycar.ChoiceParkingActivity;
import com.syvofen.tenet.module.querycar.FindCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Finding my car: choose a car park nearby, find the car by plate in it. */
@RunWith(HostRunner.class)
public class FindCarTest {

    private final Launcher host = new Launcher();

    /** The device stands at Garden Court's gate; the app may read its location. */
    private static void atGardenCourt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.2775);
        here.setLongitude(120.1565);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Logs in, opens the car park choice and picks the nearby Garden Court. */
    private void logInAndChooseTheParkNearby() throws Exception {
        atGardenCourt();
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
        acts("route:/FindCar/ChoiceParking");
        assertEquals(ChoiceParkingActivity.class, top());
        assertTrue(shown().toString(), shown().contains("Garden Court"));
        acts("tap:Garden Court");
        assertEquals(FindCarActivity.class, top());
    }

    private void acts(String... actions) {
        for (String action : actions) {
            host.act(action);
            host.settle();
        }
    }

    /** Presses keys of the screen's own plate keyboard (each press is immediate). */
    private void keys(String... ids) {
        for (String id : ids) {
            host.act("click:" + id);
            // the keys' click debouncing is lifted on the next main-loop turn
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    private Class<?> top() {
        return host.top().controller.get().getClass();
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
    public void myCarIsFoundByItsPlateInTheParkChosenNearby() throws Exception {
        logInAndChooseTheParkNearby();
        keys("numA", "num1", "num2", "num3");
        acts("click:find_car_but");
        assertTrue(shown().toString(), shown().contains("浙A12345"));
        assertTrue(shown().contains("B1层A区A-018号"));
    }

    @Test
    public void aPlateNotInTheParkShowsTheScreensOwnMessage() throws Exception {
        logInAndChooseTheParkNearby();
        keys("numZ", "num9", "num9", "num9");
        acts("click:find_car_but");
        assertTrue(host.toasts.toString(), host.toasts.contains("未有场内寻车信息..."));
        assertFalse(shown().contains("B1层A区A-018号"));
    }
}
