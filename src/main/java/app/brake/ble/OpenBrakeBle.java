/*
 * Scans for barrier-gate BLE devices through BrakeBluetoothManager and then connects to one of
 * them, either to read its name or to send a plate number that asks it to open. startScan resets
 * the static device list and the set of seen addresses. Each new address found is added once and
 * posted as an EventOpenBrake. queryBrakeName and startOpenBrake each set state before connecting.
 * The manager's callbacks then read state to pick the command and to decode the reply, and every
 * outcome reaches listeners as an EventBus event.
 */
package app.brake.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.syvofen.tenet.bean.EventBrake.EventOpenBrake;
import com.syvofen.tenet.bean.EventBrake.OpenBrakeType;
import com.syvofen.tenet.bean.MyDevice;

import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for barrier-gate BLE. The state field decides which command onNotificationEnabled sends
 * and how onDataReceived reads the reply.
 */
public class OpenBrakeBle implements BrakeBluetoothManager.BluetoothCallback {

    public String tag="OpenBrakeByBle";
    public static OpenBrakeBle instance;

    /**
     * Only 1 and 2 are handled; any other value makes both callback switches do nothing.
     */
    public int state;//1.获取名称  2.校验开闸
    public final int stateNameQuery=1;
    public final int statePlateWrite=2;

    public String plate;//车牌号
    /**
     * Created by startScan, so startScan must run before any onDeviceFound call, which reads and
     * adds to this list.
     */
    public static List<MyDevice> deviceList;
    /**
     * Addresses already reported in the current scan, used so each device is listed and posted
     * only once per scan.
     */
    private static final List<String> foundAddresses=new ArrayList<String>();

    public static OpenBrakeBle getInstance() {
        if (instance==null){
            synchronized(OpenBrakeBle.class){
                if (instance==null){
                    instance=new OpenBrakeBle();
                }
            }
        }
        return instance;
    }

    /**
     * 搜索道闸设备
     */
    public void startScan(){
        // A new list object each scan, so a reference taken during an earlier scan keeps only that
        // scan's results.
        deviceList=new ArrayList<MyDevice>();
        foundAddresses.clear();
        BrakeBluetoothManager.getInstance().setScanTimeout(100000).scanForDevice("TBLE-01",OpenBrakeBle.this);
    }

    /**
     * 每扫描到一个设备都会回调
     * @param device
     * @param rssi
     * @param scanRecord
     */
    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        MyDevice brakeDevice=new MyDevice();
        brakeDevice.setDeviceName(device.getName());
        brakeDevice.setDeviceAdress(device.getAddress());

        // A device that advertises several times is ignored after its first sighting, because the
        // check is by address.
        if(!foundAddresses.contains(device.getAddress())){
            Logger.log(tag+"道闸："+deviceList.size());
            deviceList.add(brakeDevice);
            foundAddresses.add(device.getAddress());
            Logger.log(tag+"道闸名称："+device.getName());
            EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.RE_BRAKE_LIST,brakeDevice));
        }
    }

    @Override
    public void onConnectTimeout() {
        // Empty name and address tell a listener waiting for BRAKE_NAME that no answer will come.
        EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.BRAKE_NAME,"",""));
        BrakeBluetoothManager.getInstance().reset();
    }

    @Override
    public void onScanError() {
        BrakeBluetoothManager.getInstance().reset();
    }


    /**
     * 每个道闸区域获取名称
     */
    public void queryBrakeName(String brakeAddress){
        // Must be set before connect so that onNotificationEnabled sends the verify command rather
        // than the plate.
        state=stateNameQuery;
        Logger.log(tag+"获取道闸名称--------------------------");
        BrakeBluetoothManager.getInstance().setScanTimeout(100000).connect(brakeAddress);
    }

    /**
     * 小区道闸开闸
     * @param brakeAddress
     * @param plate
     */
    public void startOpenBrake(String brakeAddress,String plate){
        this.plate="";
        this.plate=plate;
        //------开始写入车牌号
        state=statePlateWrite;
        Logger.log(tag+"this.plate="+this.plate+"  ,----address="+brakeAddress+" ,-----plate="+plate);
        // Timers are cancelled and the manager is reset before the new connection, so anything
        // left from an earlier scan or connect is cleared first.
        BrakeBluetoothManager.getInstance().cancelAllTimers();
        BrakeBluetoothManager.getInstance().reset();
        BrakeBluetoothManager.getInstance().setScanTimeout(100000).connect(brakeAddress);
    }

    @Override
    public void onNotificationEnabled(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Logger.log(tag+" onDescriptorWrite ");
        switch (state) {
            case stateNameQuery:
                //验证指令
                BleCommandWriter.getInstance(gatt,characteristic).sendVerifyCommand();
                break;
            case statePlateWrite:
                //写入车牌号
                BleCommandWriter.getInstance(gatt,characteristic).sendOpenGate(plate);
                break;
        }
    }

    @Override
    public void onDataReceived(BluetoothGatt gatt, BluetoothGattCharacteristic rxCharacteristic, BluetoothGattCharacteristic txCharacteristic) {
        String deviceName="";
        Logger.logWithTag(tag,"onCharacteristicChanged-----接收收据");
        byte[] data = rxCharacteristic.getValue();

        // The same byte array is read as UTF-8 text for a name query, or as a status code for a
        // plate write.
        switch (state) {
            case stateNameQuery:
                deviceName = bytesToText(rxCharacteristic.getValue());
                Logger.log(tag+" onCharacteristicChanged-----接收收据= "+deviceName);
                EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.BRAKE_NAME,deviceName, gatt.getDevice().getAddress()));
                break;
            case statePlateWrite:
                // Set back to name query, so a later reply is read as a name unless startOpenBrake
                // runs again.
                state=stateNameQuery;
                //-----车牌号返回数据
                if(data!=null&&data.length>4){
                    if (data[4]==0x00) {
                        EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.VERIFICATION_OK));
                    }else{
                        EventBus.getDefault().post(new EventOpenBrake(OpenBrakeType.VERIFICATION_OFAIL));
                    }
                }
                break;
        }
        // Runs after every reply in either state, so each connection handles one response.
        BrakeBluetoothManager.getInstance().reset();
    }

    @Override
    public void onCharacteristicWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Logger.log(tag+"onCharacteristicWrite----写入数据成功："+characteristic.getValue());
        } else {
            Logger.log(tag+"onCharacteristicWrite----写入数据失败");
        }
    }

    //-----------------------------------------------------------------

    public final String bytesToText(byte[] value) {
        // Each byte becomes two hex digits, which hexToString parses back, so the result equals
        // decoding value as UTF-8; for example {0x41,0x42} gives "4142" and then "AB". A null
        // array throws here.
        StringBuilder result = new StringBuilder(value.length);
        if (value.length > 0) {
           for(byte n:value){
               result.append(String.format("%02X", n));
           }
        }
        return hexToString(result.toString());
    }

    public static String hexToString(String hex) {
        // An odd trailing digit is dropped, so "414" gives one byte and "A". A pair that fails to
        // parse leaves 0 in its slot, and if decoding fails the input hex string is returned
        // unchanged.
        int len = hex.length() / 2;
        byte[] ua = new byte[len];
        for (int i = 0; i < len; i++) {
            try {
                ua[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 2),16)&0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            hex = new String(ua, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }
}
