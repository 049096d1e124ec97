package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.StairsResponseUnitBean;
import com.syvofen.tenet.message.CustomMessageHandler;
import com.syvofen.tenet.module.ble.OpenBrakeActivity;
import com.syvofen.tenet.module.stairs.InstructionsActivity;
import com.syvofen.tenet.module.stairs.TakeStairsActivity;
import com.syvofen.tenet.module.stairs.holder.MyRecycleViewHolderFour;
import com.syvofen.tenet.server.State;

import app.ble.GattUuids;
import app.brake.ble.BrakeBluetoothManager;
import app.brake.stairs.StairsBluetooth;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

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
        assertEquals("C00000009201", State.text(opened, "bleMac"));

        // the backend's answer reaches the app as a push, which the push service hands on
        new CustomMessageHandler().handle(State.text(opened, "push"));
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("主人,已为您设置楼层,请通行"));
        assertTrue(state.openLogs.toString(), state.openLogs.toString().contains("\"kind\":\"lift\""));
    }

    @Test
    public void aLiftRowHandedToAUnitWithoutFloorsShowsNone() throws Exception {
        host.logIn("13800000001");
        host.open("/FindCar/TakeStairs");
        GridView grid = host.top().controller.get().findViewById(R.id.gride_view);
        assertTrue(grid.getCount() > 0);
        // the list recycles the row for another unit, one whose floors are not set
        View row = grid;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        StairsResponseUnitBean unit = new StairsResponseUnitBean();
        unit.setDchName("Building 2 lift");
        unit.setFnum("");
        ((MyRecycleViewHolderFour) ((RecyclerView) row.getParent()).getChildViewHolder(row)).bind(unit);
        assertEquals(0, grid.getCount());
    }

    @Test
    public void aLiftAdministratorIsToldEveryFloorIsOpen() throws Exception {
        Launcher.copyUser(state, "13800000001", "13800001101");
        state.userByMobile("13800001101").addProperty("isAdmin", "1");
        host.logIn("13800001101");
        host.open("/FindCar/TakeStairs");
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("您可到达所有授权楼层\n如需乘坐电梯请输入楼层"));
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
    public void takeStairsSetsTheFloorOverBluetooth() throws Exception {
        host.logIn("13800000001");
        host.open("/FindCar/TakeStairs");
        // the lift's controller advertises as DELY-<its bleMac> from its own radio address
        BluetoothAdapter radio = StairsBluetooth.getInstance().bluetoothAdapter;
        BluetoothDevice controller = radio.getRemoteDevice("F0:00:00:00:92:01");
        shadowOf(controller).setName("DELY-C00000009201");
        shadowOf(radio.getBluetoothLeScanner()).addScanResult(new ScanResult(controller, advertisement("DELY-C00000009201"), -50, 0));
        int logs = state.openLogs.size();
        tapFloor("3");

        // the app connects to the controller it found and writes 7F 20 53 len, body, seq, floor, check
        BluetoothGatt gatt = answerConnection(controller);
        byte[] command = shadowOf(gatt).getLatestWrittenBytes();
        assertEquals(0x53, command[2]);
        assertEquals("13800000001", new String(command, 4, command[3] - 2, "US-ASCII"));
        int seq = command[2 + command[3]];
        assertEquals(3, command[3 + command[3]]);
        // the controller sets the floor and echoes the sequence number
        reply(gatt, new byte[]{0x7F, 0x20, (byte) 0xD3, 2, 1, (byte) seq, 0});
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("主人,已为您设置楼层,请通行"));
        assertTrue(state.openLogs.toString(), state.openLogs.size() > logs);
        JsonObject log = state.openLogs.get(state.openLogs.size() - 1).getAsJsonObject();
        assertEquals("F0:00:00:00:92:01", State.text(log, "bleMac"));
        assertEquals("1", State.text(log, "openStatus"));
    }

    @Test
    public void takeStairsTimesOutWhenNoLiftAnswers() throws Exception {
        host.logIn("13800000001");
        host.open("/FindCar/TakeStairs");
        int logs = state.openLogs.size();
        tapFloor("4");
        // no controller is in range and no answer comes: the 15 s limit runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("主人,不要灰心"));
        assertTrue(state.openLogs.toString(), state.openLogs.size() > logs);
        JsonObject log = state.openLogs.get(state.openLogs.size() - 1).getAsJsonObject();
        assertEquals("C00000009201", State.text(log, "bleMac"));
        assertEquals("5", State.text(log, "openStatus"));
    }

    @Test
    public void openBrakeOpensTheGateForTheChosenCar() throws Exception {
        host.logIn("13800000001");
        host.open("/Ble/OpenBrake");
        assertEquals(OpenBrakeActivity.class, host.topClass());
        // a car barrier advertises; the app's own LE scan gets it and asks the barrier its lane name
        BluetoothAdapter radio = BrakeBluetoothManager.getInstance().bluetoothAdapter;
        BluetoothDevice barrier = radio.getRemoteDevice("C0:00:00:00:93:01");
        shadowOf(barrier).setName("TBLE-01");
        for (ScanCallback callback : shadowOf(radio.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(1, new ScanResult(barrier, advertisement("TBLE-01"), -50, 0));
        }
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("MAC：C0:00:00:00:93:01"));
        BluetoothGatt gatt = answerConnection(barrier);
        assertEquals(0x62, shadowOf(gatt).getLatestWrittenBytes()[2]);
        reply(gatt, "East gate".getBytes("UTF-8"));
        host.settle();
        assertTrue(Launcher.texts().toString(), Launcher.texts().contains("车闸(East gate)"));

        // Alice has two cars: the app asks which one, then writes its plate to the barrier
        host.acts("click:brake_open_tv", "tap:浙B54321");
        gatt = answerConnection(barrier);
        byte[] open = shadowOf(gatt).getLatestWrittenBytes();
        assertEquals(0x63, open[2]);
        assertEquals("浙B54321", new String(open, 9, open[8], "GB2312"));
        // the packet (from its start flag 0x7F to the plate) carries its own XOR check byte
        byte packetCheck = 0;
        for (int i = 4; i < 9 + open[8]; i++) {
            packetCheck ^= open[i];
        }
        assertEquals(packetCheck, open[9 + open[8]]);
        reply(gatt, new byte[]{0x7F, 0x40, 0x63, 6, 0x00, 0});
        host.settle();
        assertTrue(host.toasts.toString(), host.toasts.contains(host.top().controller.get().getString(R.string.brake_ok)));
    }

    /**
     * Plays the controller's side of the connection the app opened last: it offers the service
     * with the write and notify characteristics and accepts the link. Its callbacks reach the app
     * later on the main thread, as the Bluetooth stack delivers them, never inside the app's call.
     */
    private BluetoothGatt answerConnection(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        Controllers.serve(gatt, null);
        shadowOf(gatt).notifyConnection(device.getAddress());
        host.settle();
        return gatt;
    }

    /** The controller's notification on its notify characteristic. */
    private static void reply(BluetoothGatt gatt, byte[] value) {
        BluetoothGattCharacteristic notify = gatt.getService(UUID.fromString(GattUuids.serviceUuidStr))
                .getCharacteristic(UUID.fromString(GattUuids.notifyUuidStr));
        notify.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
    }

    /** A device's advertisement: its name as a complete local name. */
    private static android.bluetooth.le.ScanRecord advertisement(String deviceName) throws Exception {
        byte[] name = deviceName.getBytes("US-ASCII");
        byte[] bytes = new byte[name.length + 2];
        bytes[0] = (byte) (name.length + 1);
        bytes[1] = 0x09;
        System.arraycopy(name, 0, bytes, 2, name.length);
        return Controllers.record(bytes);
    }
}
