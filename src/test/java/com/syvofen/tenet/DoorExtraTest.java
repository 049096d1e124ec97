/*
 * Drives the door features end to end through the app on Robolectric: the QR pass code, one-tap
 * Bluetooth opening with guards in range or none, and shake-to-open. Each Bluetooth case first
 * calls phoneReadyToOpen to clear what earlier tests left in the shared JVM. It then logs in and
 * starts the app's scan by a tap or a shake, and feeds guards built by guard and advertising to
 * the scan through inRange. guard's connection interceptor serves the door service and answers
 * open frames, so the open log the app uploads can be checked in the server State that openLogs
 * filters. The order is fixed: inRange only reaches scan callbacks that are already registered, so
 * it must follow the tap or the shake.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.server.State;

import app.ble.GattUuids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The door jobs left beside DoorTest, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class DoorExtraTest {

    private final Launcher host = new Launcher();
    /**
     * This is the same State object the app's server calls change, because HostRunner keeps the
     * server package out of Robolectric's sandbox loader; reading it after a UI action sees the
     * app's writes.
     */
    private final State state = HostRunner.server().state();

    /**
     * A fresh process (the tests share one JVM): no event subscriber, scan, connection, adapter or
     * dialog of an earlier test is left in the singletons; Bluetooth and location are on and their
     * permissions granted.
     */
    private static void phoneReadyToOpen() throws Exception {
        // Reflection clears EventBus's static default instance, so subscribers registered by an
        // earlier test's activities are dropped and the next getDefault builds a fresh bus.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // These static instance fields, and the Bluetooth permission gate's adapter field below,
        // are set to null, dropping whatever an earlier test left in them.
        app.door.ble.gatt.BleDoorOpener.instance = null;
        app.door.ble.gatt.BleManager.instance = null;
        app.door.OpenDoorDialog.instance = null;
        ((app.permission.gate.BluetoothGate) com.meltevel.community.common.permission.bean.PermissionModule.OpenBlueTooth
                .getPermissionChecker()).adapter = null;
        Context context = RuntimeEnvironment.getApplication();
        // Location and Bluetooth scan/connect permissions are granted up front, so no runtime
        // permission prompt interrupts the open flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The default adapter is switched on and the GPS provider enabled before the app checks
        // them.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A door guard in range: it advertises its name and door service, accepts a connection and
     * serves the door service; its radio answers each open frame written to it.
     */
    private static BluetoothDevice guard(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The interceptor runs when the app connects to this device. Controllers.serve installs
        // the door service and a reply function on the GATT. The function returns null, meaning no
        // answer, for any frame of five bytes or fewer or one whose first or third byte differs.
        // Otherwise it replies with the fixed bytes plus the frame's second-to-last byte.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            // it answers each open frame (7F 20 'S' ... seq xor) with 7F 20 D3 02, 01 (opened) and the frame's sequence number
            Controllers.serve(gatt, frame -> frame.length > 5 && frame[0] == 0x7F && frame[2] == 'S'
                    ? new byte[]{0x7F, 0x20, (byte) 0xD3, 0x02, 0x01, frame[frame.length - 2]} : null);
            // Connection success is posted to the main looper rather than reported inline, so the
            // app's connect call returns before its callback runs.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
        });
        return device;
    }

    /** The guard's advertisement as the app's LE scan receives it: its 128-bit door service UUID. */
    private static ScanResult advertising(BluetoothDevice device) throws Exception {
        // The 18 bytes are one AD structure: a length byte, a type byte and the 16 bytes of the
        // UUID.
        byte[] record = new byte[18];
        // 17 is the structure's length, which counts the type byte plus the 16 UUID bytes but not
        // itself.
        record[0] = 17;
        // 0x07 is the Bluetooth advertising data type for a complete list of 128-bit service
        // UUIDs.
        record[1] = 0x07;
        long low = GattUuids.serviceUuidValue.getLeastSignificantBits(), high = GattUuids.serviceUuidValue.getMostSignificantBits();
        // The UUID is written little-endian: the least significant long fills bytes 2–9 and the
        // most significant long fills bytes 10–17, lowest byte first. For i = 0 the cast keeps
        // low's bottom 8 bits; for i = 7 the shift by 56 brings its top byte down.
        for (int i = 0; i < 8; i++) {
            record[2 + i] = (byte) (low >>> (8 * i));
            record[10 + i] = (byte) (high >>> (8 * i));
        }
        // The RSSI is -60 dBm, and the timestamp is in nanoseconds, as this ScanResult constructor
        // takes it.
        return new ScanResult(device, Controllers.record(record), -60, System.nanoTime());
    }

    /** The guards given come within reach of the app's running LE scan. */
    private static void inRange(BluetoothDevice... guards) throws Exception {
        // Every callback the shadowed LE scanner holds gets every guard's result. With no scan
        // started the loop does nothing, so callers must first do what starts the app's scan.
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            for (BluetoothDevice guard : guards) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertising(guard));
            }
        }
    }

    /** Runs the app's main thread until the text shows, for at most 5 s of its clock. */
    private static boolean showsWithinFiveSeconds(String text) {
        // Fifty steps of 100 ms of looper time make the 5 s limit. Each step runs the tasks due by
        // then, and the loop stops as soon as the text appears, so a dialog that closes itself
        // later is still caught while it shows.
        for (int i = 0; i < 50 && !Launcher.texts().contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The text is checked again because the loop can end right after the last idle step
        // without checking.
        return Launcher.texts().contains(text);
    }

    /** The open-door logs the server keeps for the door with the serial number. */
    private List<JsonObject> openLogs(String sn) {
        return State.filter(state.openLogs, "sn", sn);
    }

    /** The pass code's QR image in whichever window shows it, or null. */
    private static ImageView shownQrCode() throws Exception {
        // WindowManagerGlobal's private mViews holds the root view of every attached window,
        // dialogs included, so the QR view is found wherever it is shown.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        // The loop iterates over a copy, so a window added or removed during the search does not
        // disturb it.
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            View qr = ((View) root).findViewById(R.id.ivQrcode);
            // isShown needs the view and all its ancestors to be visible, so a hidden QR view in
            // another window is passed over.
            if (qr != null && qr.isShown()) {
                return (ImageView) qr;
            }
        }
        return null;
    }

    @Test
    public void theHousePassCodeShowsAQrCodeOfTheResident() throws Exception {
        host.logIn("13800000001");
        host.acts("click:pass_code_image");
        ImageView qr = shownQrCode();
        assertNotNull("no pass code shown", qr);
        // The image view must hold a BitmapDrawable with a non-null bitmap, that is, a generated
        // image.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void oneTapOpensTheChosenGuardOverBluetoothAndLogsIt() throws Exception {
        // Logging in as the user made by copyUser lets the log's mobile field single out this
        // test's opening.
        Launcher.copyUser(state, "13800000001", "13800001001");
        phoneReadyToOpen();
        host.logIn("13800001001");
        // The count is taken first because the shared server state may already hold logs for this
        // serial from other tests.
        int before = openLogs("C0000000A701").size();
        host.act("tap:一键开门");
        // the estate's two guards at Building 1 answer the scan; the user picks the main gate
        inRange(guard("C0:00:00:00:A7:01", "TBLE-03"), guard("C0:00:00:00:A7:02", "TBLE-03"));
        // settle lets the scan results reach the chooser before DC702 is looked for.
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("DC702"));
        host.act("tap:DC701");

        // the result closes itself after 5 s: it is read while it shows, then the upload lands
        assertTrue(Launcher.texts().toString(), showsWithinFiveSeconds("开门成功"));
        assertTrue(Launcher.texts().contains("Main Gate"));
        host.settle();
        List<JsonObject> logs = openLogs("C0000000A701");
        // The new log is the first one past the earlier count, so logs.get(before) is the entry
        // this tap uploaded.
        assertEquals(before + 1, logs.size());
        assertEquals("13800001001", State.text(logs.get(before), "mobile"));
        assertEquals("1", State.text(logs.get(before), "openStatus"));
        // The guard that was not chosen gets no log.
        assertTrue(openLogs("C0000000A702").isEmpty());
    }

    @Test
    public void oneTapWithNoGuardInRangeSaysNoDeviceWasFound() throws Exception {
        phoneReadyToOpen();
        host.logIn("13800000001");
        int before = state.openLogs.size();
        host.acts("tap:一键开门");
        // With nothing fed to the scan callbacks, settle lets the app's search run to its end.
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("未搜索到设备"));
        assertTrue(Launcher.texts().contains("建议靠近门禁控制机再试试"));
        // The log count is unchanged: a failed search uploads nothing.
        assertEquals(before, state.openLogs.size());
    }

    @Test
    public void shakingThePhoneOpensTheChosenGuardOnceTheSwitchIsOn() throws Exception {
        Launcher.copyUser(state, "13800000001", "13800001002");
        phoneReadyToOpen();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager has no accelerometer of its own, so one is added before
        // login, ready for whenever the app looks it up.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        host.logIn("13800001002");
        // The shake switch is reached through Mine, Settings, tool and shakeOpendoor.
        host.acts("click:main_tab_mine", "tap:Settings", "click:tool", "click:shakeOpendoor");
        // the switch is read when the home screen is made: the user closes the app and starts it again, still logged in
        for (Launcher.Screen screen : host.stack) {
            screen.controller.get().finish();
        }
        host.settle();
        phoneReadyToOpen();
        host.boot("", "");
        // Landing on MainActivity shows the login survived the restart.
        assertEquals(MainActivity.class, host.topClass());
        int before = openLogs("C0000000A701").size();

        // a shake well above the default threshold of 20 m/s² on one axis
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{3f, 21.5f, 4f})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        // The guards come in range only after the shake, once the scan it started has registered
        // its callback.
        inRange(guard("C0:00:00:00:A7:01", "TBLE-03"), guard("C0:00:00:00:A7:02", "TBLE-03"));
        host.settle();
        host.act("tap:DC701");
        assertTrue(Launcher.texts().toString(), showsWithinFiveSeconds("开门成功"));
        host.settle();
        // One more log for the chosen guard, carrying this user's mobile, shows the shake led to
        // exactly one opening.
        assertEquals(before + 1, openLogs("C0000000A701").size());
        assertEquals("13800001002", State.text(openLogs("C0000000A701").get(before), "mobile"));
    }
}
