/*
 * Connects to floor-control BLE devices through the StairsBluetooth singleton and sends them floor
 * commands. searchDevices and scanWithCallback both stop any current scan and disconnect before
 * starting a new scan. A CountDownTimer then stops the scan after the set time. writeStairsCommand
 * reads the stored "mobile" value and passes it, the command code and the floor to
 * StairsBleWriter, which builds and writes the frame. Callers implement GattCallback for
 * connection events.
 */
package app.brake.stairs;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.CountDownTimer;

import app.util.LogUtils2;
import app.util2.StringUtils2;

/**
 * 楼控相关
 * 连接楼控
 * 对楼控发送指令
 */

public class StairsBleManager {

    public static StairsBleManager instance;
    /**
     * Passed as the command byte of the frame.
     */
    public final byte commandCode = 0x53;

    public StairsBleManager() {
    }

    public static StairsBleManager getInstance() {
        if (instance == null) {
            synchronized (StairsBleManager.class) {
                if (instance == null) {
                    instance = new StairsBleManager();
                }
            }
        }
        return instance;
    }

    public void writeStairsCommand(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int floor){
        // The stored "mobile" value, with "" as its default, becomes the frame's message body.
        // floor is cast to a byte, so only its low 8 bits are sent; for example 200 becomes -56.
        String data = String.valueOf(LogUtils2.get("mobile", ""));
        StairsBleWriter.attach(gatt,characteristic).sendStairsFrame(data,(byte)commandCode,(byte)floor);
    }

    public void connectDevice(String macAddress, long timeoutMillis, final GattCallback callback) {
        StairsBluetooth.getInstance()
                .setTimeoutMillis(timeoutMillis)
                .connect(macAddress, callback);
    }

    public void searchDevices(int milliseconds, final DeviceListener listener) {
        StairsBluetooth bleManager = StairsBluetooth.getInstance();
        // Stopping and disconnecting first means the new scan starts from idle, not on top of an
        // open link.
        bleManager.stopScan();
        bleManager.disconnect2(); // 先断开连接
        bleManager.startScan(new StairsBluetooth.DeviceFoundListener() {
            @Override
            public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Devices with no name or an empty name never reach the listener.
                if (device == null || StringUtils2.isEmpty(device.getName())) return;
                String log =
                        "ScanDevice [" + device.getName() + ", " + device.getAddress() + "]";
                listener.onDeviceFound(device);
            }
        });

        // Only onFinish matters: after the given milliseconds it stops the scan and then calls
        // onScanFinished. The 1000 ms ticks do nothing.
        new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                StairsBluetooth.getInstance().stopScan();
                listener.onScanFinished();
            }
        }.start();
    }

    public interface DeviceListener {
        void onDeviceFound(BluetoothDevice device);

        void onScanFinished();
    }

    /**
     * Works like searchDevices but with a fixed 8000 ms and the raw StairsBluetooth listener. No
     * unnamed devices are filtered out, and the caller gets no notice when the scan ends.
     */
    public void scanWithCallback(StairsBluetooth.DeviceFoundListener callback) {
        StairsBluetooth manager = StairsBluetooth.getInstance();
        manager.stopScan();
        manager.disconnect2(); // 先断开连接
        manager.startScan(callback);

        new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {        }
            @Override
            public void onFinish() {
                StairsBluetooth.getInstance().stopScan();
            }
        }.start();
    }

    public void stopScan() {
        StairsBluetooth.getInstance().stopScan();
    }

    public interface GattCallback {

        void onConnected();

        void onDisconnected();

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic rxCharacteristic, BluetoothGattCharacteristic txCharacteristic);

        void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattCharacteristic descriptor);
    }
}
