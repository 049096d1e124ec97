/*
 * Follows the find-my-car flow: picking a car park by location or by province and city, typing a
 * plate on the screen's own keyboard to find the parked car, then opening the park's map, which
 * needs Bluetooth and a beacon heard by the app's LE scan. atGardenCourt, keys,
 * findInTheParkNearby and bluetooth set up the device and drive the screens in the order a user
 * would, while the server of HostRunner answers the queries. The map test calls bluetooth(true)
 * before the plate is tapped. It feeds the beacon only after the map screen has registered its
 * scan callbacks.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.meltevel.community.common.permission.bean.PermissionModule;
import com.syvofen.tenet.module.querycar.BleMapView;
import com.syvofen.tenet.module.querycar.ChoiceParkingActivity;
import com.syvofen.tenet.module.querycar.FindCarActivity;
import com.syvofen.tenet.module.querycar.LanteLioActivity;

import app.permission.gate.BluetoothGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding my car: choose a car park nearby or by city, find the car by plate in it, then walk to
 * it on the park's map.
 */
@RunWith(HostRunner.class)
public class FindCarTest {

    private final Launcher host = new Launcher();

    /** The device stands at Garden Court's gate; the app may read its location. */
    private static void atGardenCourt() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine and coarse location are granted, and the network provider is enabled with a
        // last-known fix at 30.2775, 120.1565.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.2775);
        here.setLongitude(120.1565);
        // The fix is stamped with the current wall-clock time, so it does not look old.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Logs in, opens the car park choice and picks the nearby Garden Court. */
    private void logInAndChooseTheParkNearby() throws Exception {
        atGardenCourt();
        host.logIn("13800000001");
        // The car park choice is opened by its route.
        host.acts("route:/FindCar/ChoiceParking");
        assertEquals(ChoiceParkingActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Garden Court"));
        host.acts("tap:Garden Court");
        assertEquals(FindCarActivity.class, host.topClass());
    }

    /**
     * Presses keys of the screen's own plate keyboard, or plays other actions that need no server
     * (each is immediate).
     */
    private void keys(String... ids) {
        for (String id : ids) {
            // An id that contains a colon is already a full action and is passed through
            // unchanged; a bare id becomes a click. For example, "numA" becomes "click:numA",
            // while "tap:浙江省" stays as it is.
            host.act(id.contains(":") ? id : "click:" + id);
            // the keys' click debouncing is lifted on the next main-loop turn
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void myCarIsFoundByItsPlateInTheParkChosenNearby() throws Exception {
        findInTheParkNearby("numA", "num1", "num2", "num3");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("浙A12345"));
        assertTrue(Launcher.texts().contains("B1层A区A-018号"));
    }

    /** In the car park chosen nearby, types the plate's last characters and finds the car. */
    private void findInTheParkNearby(String... plateKeys) throws Exception {
        logInAndChooseTheParkNearby();
        keys(plateKeys);
        // Finding the car queries the server with the typed plate keys.
        host.acts("click:find_car_but");
    }

    /** Bluetooth as the find-car prompt finds it: on (as the user turns it on there) or off. */
    private static void bluetooth(boolean on) {
        BluetoothGate gate = (BluetoothGate) PermissionModule.OpenBlueTooth.getPermissionChecker();
        // isEnabled is called before the gate's adapter field is read; its result is ignored. The
        // gate's adapter and the default adapter are both set, so the prompt and the scan see the
        // same switch.
        gate.isEnabled(RuntimeEnvironment.getApplication());
        shadowOf(gate.adapter).setEnabled(on);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    @Test
    public void theCityChosenListsItsCarParks() throws Exception {
        host.logIn("13800000001");
        host.acts("route:/FindCar/ChoiceParking");
        keys("click:province_layout", "tap:浙江省", "click:city_layout", "tap:杭州市");
        // The search runs for the chosen province and city.
        host.acts("click:seach_parking_tv");
        assertEquals("杭州市", host.shownText(R.id.city));
        List<String> parks = new ArrayList<>();
        // collect gathers the texts under the park list into parks.
        Launcher.collect(host.top().controller.get().findViewById(R.id.parking_rv), parks);
        assertTrue(parks.toString(), parks.contains("Garden Court") && parks.contains("Lakeside Homes"));
        // A park of another city must not be listed.
        assertFalse(parks.contains("Capital Court"));
        host.acts("tap:Lakeside Homes");
        assertEquals(FindCarActivity.class, host.topClass());
        assertEquals("Lakeside Homes", host.shownText(R.id.ctv));
    }

    @Test
    public void aCityBeforeItsProvinceShowsTheScreensOwnMessage() throws Exception {
        host.logIn("13800000001");
        // Opening the city picker before any province is chosen gives the screen's own toast and
        // no city list.
        host.acts("route:/FindCar/ChoiceParking", "click:city_layout");
        assertTrue(host.toasts.toString(), host.toasts.contains("请选择省份"));
        assertFalse(Launcher.texts().contains("杭州市"));
        // leaving the screen stops its location requests, as it would before a next visit
        host.acts("back");
    }

    @Test
    public void theMapRoutesMeFromTheBeaconNearbyToMyCar() throws Exception {
        findInTheParkNearby("numA", "num1", "num2", "num3");
        bluetooth(true);
        // Tapping the found plate opens the map screen, which needs Bluetooth on.
        host.acts("tap:浙A12345");
        assertEquals(LanteLioActivity.class, host.topClass());
        // The bottom text starts with the parking place and plate.
        assertTrue(host.shownText(R.id.buttom_tv).startsWith("1.泊车位置：B1层A区A-018号  浙A12345"));
        // the park's beacon at the lanes' corner (1,1) advertises; the app's own LE scan hears it
        BluetoothDevice beacon = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C1:A0:B0:00:00:01");
        shadowOf(beacon).setName("TBLE-04");
        // The scan record is built from no bytes, so the beacon is known only by its name and
        // address.
        ScanRecord nothingMore = Controllers.record(new byte[0]);
        for (ScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            // The beacon is heard with an RSSI of -50 and a timestamp of 0.
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(beacon, nothingMore, -50, 0));
        }
        host.settle();
        // the floor's plan replaced the empty picture and carries the route's marks: me, my car, me on top
        BleMapView map = host.top().controller.get().findViewById(R.id.blemapview);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.GONE, host.top().controller.get().findViewById(R.id.empty_view).getVisibility());
        assertEquals(3, map.getMarkList().size());
    }

    @Test
    public void withBluetoothOffTheMapAsksForItFirst() throws Exception {
        findInTheParkNearby("numA", "num1", "num2", "num3");
        bluetooth(false);
        host.acts("tap:浙A12345");
        // With Bluetooth off the tap stays on FindCarActivity and shows the prompt asking for it.
        assertEquals(FindCarActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("蓝牙寻车功能需要开启以上权限"));
    }

    @Test
    public void aPlateNotInTheParkShowsTheScreensOwnMessage() throws Exception {
        // These keys make a plate for which the park holds no car.
        findInTheParkNearby("numZ", "num9", "num9", "num9");
        assertTrue(host.toasts.toString(), host.toasts.contains("未有场内寻车信息..."));
        assertFalse(Launcher.texts().contains("B1层A区A-018号"));
    }
}
