package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.message.CustomMessageHandler;
import com.syvofen.tenet.module.ble.OpenBrakeActivity;
import com.syvofen.tenet.module.stairs.InstructionsActivity;
import com.syvofen.tenet.module.stairs.TakeStairsActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The lift and car barrier jobs, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class LiftBrakeTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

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

    @Test
    public void takeStairsSetsTheFloorOverTheNetwork() throws Exception {
        host.logIn("13800000001");
        host.open("/FindCar/TakeStairs");
        assertEquals(TakeStairsActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("Building 1 lift"));

        int before = state.liftOpens.size();
        tapFloor("3");
        assertEquals(before + 1, state.liftOpens.size());
        JsonObject opened = state.liftOpens.get(before).getAsJsonObject();
        assertEquals("3", State.text(opened, "fnum"));
        assertEquals("C0:00:00:00:92:01", State.text(opened, "bleMac"));

        // the backend's answer reaches the app as a push, which the push service hands on
        new CustomMessageHandler().handle(State.text(opened, "push"));
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("主人,已为您设置楼层,请通行"));
        assertTrue(state.openLogs.toString(), state.openLogs.toString().contains("\"kind\":\"lift\""));
    }

    @Test
    public void unpaidFeesStopTheLiftUntilPaid() throws Exception {
        // Bob's room 502 has an unpaid property fee: the reminder comes first, closing it opens nothing
        host.logIn("13800000002");
        host.open("/FindCar/TakeStairs");
        int before = state.liftOpens.size();
        tapFloor("2");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("您有未缴纳的物业费，请及时缴纳"));
        host.acts("click:ivClose");
        assertEquals(before, state.liftOpens.size());
    }

    @Test
    public void readmeOpensFromTheLiftScreen() throws Exception {
        host.logIn("13800000001");
        host.open("/FindCar/TakeStairs");
        host.acts("click:right_bt");
        assertEquals(InstructionsActivity.class, host.topClass());
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains(host.top().controller.get().getString(R.string.stairs_instructions)));
    }

    @Test
    public void openBrakeListsTheBarriersNearby() throws Exception {
        host.logIn("13800000001");
        host.open("/Ble/OpenBrake");
        assertEquals(OpenBrakeActivity.class, host.topClass());
        // a car barrier advertises; the app's own LE scan gets it
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice barrier = adapter.getRemoteDevice("C0:00:00:00:93:01");
        shadowOf(barrier).setName("TBLE-01");
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(barrier, advertisement(), -50, 0));
        }
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("MAC：C0:00:00:00:93:01"));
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
