package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.message.CustomMessageHandler;
import com.syvofen.tenet.module.ble.OpenBrakeActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.stairs.InstructionsActivity;
import com.syvofen.tenet.module.stairs.TakeStairsActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The lift and car barrier jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class LiftBrakeTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** Starts the app, logs in with the mobile given and lands on the home screen. */
    private void loggedIn(String mobile) throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, top());
    }

    private void open(String route) {
        ARouter.getInstance().build(route).navigation(host.top().controller.get());
        host.settle();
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

    /** Taps the floor in the lift's floor grid, as a finger on the grid cell would. */
    private void tapFloor(String floor) {
        GridView grid = host.top().controller.get().findViewById(R.id.gride_view);
        for (int i = 0; i < grid.getCount(); i++) {
            if (floor.equals(String.valueOf(((com.syvofen.tenet.bean.StairsResponseGrideBean) grid.getItemAtPosition(i)).getFloor()))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        host.settle();
    }

    /** Every text shown in any window. */
    private static List<String> shownTexts() throws Exception {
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
    public void takeStairsSetsTheFloorOverTheNetwork() throws Exception {
        loggedIn("13800000001");
        open("/FindCar/TakeStairs");
        assertEquals(TakeStairsActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains("Building 1 lift"));

        int before = state.liftOpens.size();
        tapFloor("3");
        assertEquals(before + 1, state.liftOpens.size());
        JsonObject opened = state.liftOpens.get(before).getAsJsonObject();
        assertEquals("3", State.text(opened, "fnum"));
        assertEquals("C0:00:00:00:92:01", State.text(opened, "bleMac"));

        // the backend's answer reaches the app as a push, which the push service hands on
        new CustomMessageHandler().handle(State.text(opened, "push"));
        host.settle();
        assertTrue(shownTexts().toString(), shownTexts().contains("主人,已为您设置楼层,请通行"));
        assertTrue(state.openLogs.toString(), state.openLogs.toString().contains("\"kind\":\"lift\""));
    }

    @Test
    public void unpaidFeesStopTheLiftUntilPaid() throws Exception {
        // Bob's room 502 has an unpaid property fee: the reminder comes first, closing it opens nothing
        loggedIn("13800000002");
        open("/FindCar/TakeStairs");
        int before = state.liftOpens.size();
        tapFloor("2");
        assertTrue(shownTexts().toString(), shownTexts().contains("您有未缴纳的物业费，请及时缴纳"));
        acts("click:ivClose");
        assertEquals(before, state.liftOpens.size());
    }

    @Test
    public void readmeOpensFromTheLiftScreen() throws Exception {
        loggedIn("13800000001");
        open("/FindCar/TakeStairs");
        acts("click:right_bt");
        assertEquals(InstructionsActivity.class, top());
        assertTrue(shownTexts().toString(), shownTexts().contains(host.top().controller.get().getString(R.string.stairs_instructions)));
    }

    @Test
    public void openBrakeListsTheBarriersNearby() throws Exception {
        loggedIn("13800000001");
        open("/Ble/OpenBrake");
        assertEquals(OpenBrakeActivity.class, top());
        // a car barrier advertises; the app's own LE scan gets it
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice barrier = adapter.getRemoteDevice("C0:00:00:00:93:01");
        shadowOf(barrier).setName("TBLE-01");
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(barrier, advertisement(), -50, 0));
        }
        host.settle();
        assertTrue(shownTexts().toString(), shownTexts().contains("MAC：C0:00:00:00:93:01"));
    }

    /** The barrier's advertisement: its name as a complete local name. */
    private static android.bluetooth.le.ScanRecord advertisement() throws Exception {
        byte[] name = "TBLE-01".getBytes("US-ASCII");
        byte[] bytes = new byte[name.length + 2];
        bytes[0] = (byte) (name.length + 1);
        bytes[1] = 0x09;
        System.arraycopy(name, 0, bytes, 2, name.length);
        java.lang.reflect.Method parse = android.bluetooth.le.ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return (android.bluetooth.le.ScanRecord) parse.invoke(null, (Object) bytes);
    }
}
