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

import com.syvofen.tenet.module.querycar.ChoiceParkingActivity;
import com.syvofen.tenet.module.querycar.FindCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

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
        host.logIn("13800000001");
        host.acts("route:/FindCar/ChoiceParking");
        assertEquals(ChoiceParkingActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Garden Court"));
        host.acts("tap:Garden Court");
        assertEquals(FindCarActivity.class, host.topClass());
    }

    /** Presses keys of the screen's own plate keyboard (each press is immediate). */
    private void keys(String... ids) {
        for (String id : ids) {
            host.act("click:" + id);
            // the keys' click debouncing is lifted on the next main-loop turn
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void myCarIsFoundByItsPlateInTheParkChosenNearby() throws Exception {
        logInAndChooseTheParkNearby();
        keys("numA", "num1", "num2", "num3");
        host.acts("click:find_car_but");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙A12345"));
        assertTrue(Launcher.texts().contains("B1层A区A-018号"));
    }

    @Test
    public void aPlateNotInTheParkShowsTheScreensOwnMessage() throws Exception {
        logInAndChooseTheParkNearby();
        keys("numZ", "num9", "num9", "num9");
        host.acts("click:find_car_but");
        assertTrue(host.toasts.toString(), host.toasts.contains("未有场内寻车信息..."));
        assertFalse(Launcher.texts().contains("B1层A区A-018号"));
    }
}
