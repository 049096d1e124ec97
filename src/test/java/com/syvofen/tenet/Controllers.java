/*
 * Plays the Bluetooth controllers through Robolectric's Bluetooth shadows, so the app's scan,
 * connect and write code runs against something that answers. serve must be called after the app
 * has connected, because it wraps the GATT callback the app registered. From then on, each frame
 * the app writes can produce a reply through the notify characteristic. LaterCallback posts every
 * callback to the main looper, so nothing returns to the app inside its own call; a test has to
 * idle or settle the looper to see the results. record turns raw advertisement bytes into the
 * ScanRecord a scan would deliver.
 */
package com.syvofen.tenet;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;
import java.util.function.UnaryOperator;

import app.ble.GattUuids;

/**
 * The Bluetooth controllers the tests play (door guards, lift and barrier controllers) through
 * Robolectric's Bluetooth shadows, so that the app's own scan, connect and write code runs.
 */
final class Controllers {

    private Controllers() {
    }

    /**
     * The controller's side of a connection: it serves its one service with the write and notify
     * characteristics, and answers each frame written to it with what {@code answer} gives (none
     * when null). Returns the notify characteristic.
     */
    static BluetoothGattCharacteristic serve(BluetoothGatt gatt, UnaryOperator<byte[]> answer) {
        ShadowBluetoothGatt radio = shadowOf(gatt);
        // The service and both characteristic UUIDs come from GattUuids, the app's own constants,
        // so the app's service discovery finds this service.
        BluetoothGattService service = new BluetoothGattService(GattUuids.serviceUuidValue, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(GattUuids.notifyUuidStr),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which an app
        // writes to turn on notifications.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(GattUuids.writeUuidStr),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        radio.addDiscoverableService(service);
        // Without this, the shadow would refuse the app's request to enable notifications on the
        // characteristic.
        radio.allowCharacteristicNotification(notify);
        // Reads the callback the app gave when connecting and puts the delaying wrapper in its
        // place.
        radio.setGattCallback(new LaterCallback(radio.getGattCallback(), notify, answer));
        return notify;
    }

    /** An advertisement as the app's LE scan receives it, from its raw bytes. */
    static ScanRecord record(byte[] bytes) throws Exception {
        // parseFromBytes is not public API, hence the reflection.
        java.lang.reflect.Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return (ScanRecord) parse.invoke(null, (Object) bytes);
    }

    /**
     * The air between the app and a controller: the app's GATT callbacks come later on the main
     * thread, as a phone's Bluetooth stack delivers them, never inside the app's own call.
     */
    private static final class LaterCallback extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic notify;
        private final UnaryOperator<byte[]> answer;
        /**
         * Posting to the main looper delays each callback until the test lets the looper run.
         */
        private final Handler later = new Handler(Looper.getMainLooper());

        LaterCallback(BluetoothGattCallback app, BluetoothGattCharacteristic notify, UnaryOperator<byte[]> answer) {
            this.app = app;
            this.notify = notify;
            this.answer = answer;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            later.post(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            later.post(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            later.post(() -> app.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
            // The answer is computed now, from a copy, so the answer function cannot change the
            // bytes the app's write callback later sees.
            byte[] reply = answer == null ? null : answer.apply(written.getValue().clone());
            // The write confirmation is posted before the reply notification, so the app receives
            // them in that order.
            later.post(() -> app.onCharacteristicWrite(gatt, written, status));
            if (reply != null) {
                notify.setValue(reply);
                // The reply goes through this class's own onCharacteristicChanged, so it is
                // delayed like every other callback.
                onCharacteristicChanged(gatt, notify);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is captured now and restored inside the post, because one notify
            // characteristic carries every reply; a later answer could overwrite it before this
            // runnable runs.
            byte[] value = characteristic.getValue();
            later.post(() -> {
                characteristic.setValue(value);
                app.onCharacteristicChanged(gatt, characteristic);
            });
        }
    }
}
