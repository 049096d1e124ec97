/*
 * Guides the user from the phone's Bluetooth-estimated position to a parked car's spot on an
 * indoor floor map. onDeviceFound matches scan results by MAC against the beacon list from the
 * intent and buffers them. A 2 s poll timer passes each batch to the presenter, and
 * showNearestDevice runs updateRouteFor on a worker thread. That method moves the phone marker,
 * picks a target (the car, or the first exit on another floor) and asks for a floor map and route,
 * which come back through showFloorMap and showPlannedPath. A main-thread Handler runs these steps
 * in order, while a 1.5 s timer redraws the phone marker rotated by the orientation sensor.
 */
package com.syvofen.tenet.module.querycar;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.PlateLot;
import com.syvofen.tenet.bean.PlatePassable;
import com.syvofen.tenet.bean.PlatePlace;

import app.ble.BluetoothDoorController;
import app.lantelio.LanteLioPresenter;
import app.lantelio.LanteLioView;
import app.lantelio.MapOverlay;
import app.findcar.map.PathNode;
import app.util.FileLogger;
import app.util.LogUtil;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙寻车带地图
 */
@Route(path = "/FindCar/LanteLio")
public class LanteLioActivity extends BaseActivity implements BluetoothDoorController.Listener, SensorEventListener, LanteLioView {

    /**
     * Visible until a floor map is shown and again after a map load error; showFloorMap hides it.
     */
    @BindView(R.id.empty_view)
    ImageView mEmptyView;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.add)
    TextView mAdd;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * The first mark on this view is the phone marker: updateRouteFor moves its anchor and message
     * 5 redraws it.
     */
    @BindView(R.id.blemapview)
    BleMapView mBlemapview;
    @BindView(R.id.buttom_tv)
    TextView buttomTv;
    /**
     * Holds one button per place, added in the same order as places, so a child index is also an
     * index into places.
     */
    @BindView(R.id.ble_navi_rg)
    RadioGroup radioGroup;

    private TitleBar2 titleBar;
    private String tag = "LanteLioActivity";
    public String[] deviceNames = {"TBLE-04", "TBLE-02"};//蓝牙名称
    private Bitmap mapBitmap;//底图
    private DeviceListBeanNew emptyDevice = new DeviceListBeanNew();
    private String selectedMac; //当前设备mac地址
    private PlateLot lot = new PlateLot();
    /**
     * Null until showPlannedPath stores a route; while it is null, updateRouteFor accepts every
     * beacon fix without an on-route check.
     */
    private List<PathNode> routePaths;//路线节点信息
    private ArrayList<PlatePlace> places = new ArrayList<>();
    private ArrayList<PlatePassable> passables = new ArrayList<>();//可以离开区域的地点
    /**
     * Beacon list from the intent; its MACs are compared against scan results, and its place and
     * coordinates are copied into each match.
     */
    private ArrayList<DeviceListBeanNew> scanDevices;
    /**
     * Buffer that onDeviceFound fills and message 6 drains on every poll cycle.
     */
    private List<DeviceListBeanNew> matchedDevices;
    private PlatePlace currentPlace = new PlatePlace();//当前层平面图
    /**
     * Set from the current place's getNd() in showFloorMap and subtracted from the sensor azimuth
     * in onSensorChanged.
     */
    private int baseDegree = 0;//起始基点角度0
    private long placeId;//当前楼层id
    private int placeCount;//楼层个数
    /**
     * Kept in floor-bitmap pixel units, because marker anchors are derived by dividing by the
     * bitmap's width and height.
     */
    private int displayX;//当前位置
    private int displayY;
    /**
     * The car's spot, or the first passable point on the device's floor when that floor differs
     * from the car's.
     */
    private int targetX;//目标位置
    private int targetY;
    /**
     * Counts consecutive off-route fixes; an on-route fix resets it, and so does any fix while no
     * route exists.
     */
    private int deviationCount;//偏离次数
    /**
     * Zero means the map follows the device's floor; otherwise it is the floor the user picked
     * with the radio buttons.
     */
    private long selectedPlaceId = 0;//当前选择楼层id
    private long lotPlaceId;//车位楼层id
    private float deviation = 0;//方向角度
    private boolean autoPlanning;//是否自动规划路线
    private DeviceListBeanNew currentDevice;//当前使用的最优信号设备
    /**
     * Floor of the last accepted fix; zero turns off the floor-change reload in showFloorMap.
     */
    private long lastPlaceId = 0; //上次定位时楼层ID
    private LanteLioPresenter navigator;
    private String locationText = "";

    @Override
    public void initParams() {
        setContentView(R.layout.activity_ble_navi);
    }

    @Override
    public void initView() {
        // The presenter gets this activity both as its context and as its LanteLioView for
        // callbacks.
        navigator = new LanteLioPresenter(this, this);
        // This toast stays up until a modePlan message dismisses it.
        showWarningToast("定位中...");
        matchedDevices = new ArrayList<>();
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle(R.string.ble_navi)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("重新定位").setOnRightClickListener(new TitleBar2.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the route means the next fix is not checked against a stale path, and
                // resetting selectedPlaceId makes the map follow the device's floor again.
                autoPlanning = true;
                if (routePaths != null) {
                    routePaths.clear();
                    routePaths = null;
                }
                syncRadioChecked();
                selectedPlaceId = 0;
                lastPlaceId = 0;
                navigator.loadFloorMap(placeId, places);
                // Message 3 shows a warning toast, and the restarted rescanTimer dismisses toasts
                // when it finishes 3 s later.
                handler.obtainMessage(modePoll).sendToTarget();
                refreshTimer.start();
                rescanTimer.start();
            }
        }).build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initEvent() {
        try {
            // An exception while reading the extras or building the text is printed and skipped;
            // the code below still reads lot.
            lot = (PlateLot) getIntent().getSerializableExtra("PlateLot");
            places = (ArrayList<PlatePlace>) getIntent().getSerializableExtra("PlatePlace");
            passables = (ArrayList<PlatePassable>) getIntent().getSerializableExtra("PlatePassable");
            scanDevices = (ArrayList<DeviceListBeanNew>) getIntent().getSerializableExtra("DeviceListBeanNew");
            // A blank area drops the area part, e.g. placeName "B1" and name "12" give
            // "1.泊车位置：B1层12号  " followed by the plate.
            if (TimeTextUtil.isBlankText(lot.area)) {
                locationText = "1.泊车位置：" + lot.placeName + "层" + lot.name + "号  " + lot.getPlate();
            } else {
                locationText = "1.泊车位置：" + lot.placeName + "层" + lot.area + "区" + lot.name + "号  " + lot.getPlate();
            }
            String s = locationText + getResources().getString(R.string.map1);
            buttomTv.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRadioButtons();
        //初始化车位位置
        displayX = 0;
        displayY = 0;
        targetX = lot.getX();
        targetY = lot.getY();
        lotPlaceId = lot.getPlaceId();
        mEmptyView.setVisibility(View.VISIBLE);
        // The text field can overwrite this threshold later through onViewClicked.
        BluetoothDoorController.getInstance().setRssiThreshold(99);
        // Scan results for the two names arrive through onDeviceFound, with this activity as
        // listener.
        BluetoothDoorController.getInstance().setScanTimeout(-1).
                start2(deviceNames[0], deviceNames[1], null, this);
        // Starts the marker-redraw loop, the toast-dismiss timer and the device-poll loop.
        refreshTimer.start();
        rescanTimer.start();
        updateTimer.start();
    }


    /**
     * 初始化楼层按钮
     */
    @SuppressLint("ResourceAsColor")
    private void initRadioButtons() {
        LayoutInflater inflater = LayoutInflater.from(this);

        if (places != null) {
            placeCount = places.size();
        }
        for (int i = 0; i < placeCount; i++) {
            // Inflating with attachToRoot false leaves addView to append each button, which keeps
            // the button order equal to the places order.
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.radio_button, radioGroup, false);
            radioButton.setBackgroundResource(R.drawable.text_selete_tab);
            radioButton.setText(places.get(i).getName());
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first checked child wins, and its index selects the matching entry in
                // places.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rd = (RadioButton) group.getChildAt(i);
                    if (rd.isChecked()) {
                        mBlemapview.clearMarks();
                        handler.obtainMessage(modePoll).sendToTarget();
                        selectedPlaceId = places.get(i).getPlaceId();
                        navigator.loadFloorMap(selectedPlaceId, places);
                        return;
                    }
                }

            }
        });
        // selectedPlaceId is 0 at this point, so only a place whose id is 0 would be checked.
        syncRadioChecked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Scanning stops so onDeviceFound is not called after destruction; map bitmaps and
        // presenter resources are then released.
        BluetoothDoorController.getInstance().stopScan();
        if (mBlemapview != null) {
            mBlemapview.recycleBitmaps();
        }
        if (navigator != null) {
            navigator.release();
        }
        // Each timer is cancelled and its field nulled, and pending handler messages are removed,
        // so the handler does not restart the loop.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (rescanTimer != null) {
            rescanTimer.cancel();
            rescanTimer = null;
        }
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新当前位置路线
     */
    private void updateRouteFor(DeviceListBeanNew device) {
        // The check runs before this fix is tested: after five off-route fixes the count is 5, so
        // the sixth call replans from its own device position whatever that fix is.
        if (deviationCount > 4) {
            LogUtil.debug(tag, "--自动重新规划---deviation=" + deviationCount + ",mac=" + device.getMac());
            FileLogger.logInfo(tag, "--自动重新规划---deviation=" + deviationCount + ",mac=" + device.getMac());
            // Jumps the phone straight to the beacon's raw coordinates, because the route is being
            // rebuilt.
            displayX = new Double(device.getX()).intValue();
            displayY = new Double(device.getY()).intValue();
            autoPlanning = true;
            syncRadioChecked();
            selectedPlaceId = 0;
            lastPlaceId = 0;
            // Message 4 shows the warning toast and reloads the map for placeId.
            handler.obtainMessage(4).sendToTarget();
            rescanTimer.start();
            deviationCount = 0;
            return;
        } else {
            FileLogger.logInfo(tag, "--不自动规划...,mac=" + device.getMac());
            LogUtil.debug(tag, "不自动规划---...,mac=" + device.getMac());
        }

        if (routePaths != null) {
            // toMapPoint returns a point on the route when the fix lies on it, otherwise null.
            DeviceListBeanNew deviceListBeanNew = navigator.toMapPoint(routePaths, device);
            if (deviceListBeanNew != null) {//正常路线上
                deviationCount = 0;
                // The snapped coordinates are copied into the device so the display step below
                // uses them.
                device.setOffsetX(deviceListBeanNew.getOffsetX());
                device.setOffsetY(deviceListBeanNew.getOffsetY());
                device.setPathX(deviceListBeanNew.getPathX());
                device.setPathY(deviceListBeanNew.getPathY());
                LogUtil.debug(tag, "--再路上....deviation=" + deviationCount + ",mac=" + device.getMac());
            } else {//不在路线上
                // The off-route fix is dropped and the displayed position stays where it was.
                deviationCount++;
                canHandle = true;
                LogUtil.debug(tag, "--不再路上....deviation=" + deviationCount + ",mac=" + device.getMac());
                FileLogger.logInfo(tag, "--不再路上...deviation=" + deviationCount + ",mac=" + device.getMac());
                return;
            }
        } else {//未规划出路线，直接移动当前位置到坐标位置
            deviationCount = 0;
            LogUtil.debug(tag, "--没有规划出路线...." + device.getMac());
            FileLogger.logInfo(tag, "--没有规划出路线...." + device.getMac());
        }

        //跟随当前位置行走
        selectedMac = device.getMac();
        //设置目标点坐标，楼层不同选择第一个出口
        if (lotPlaceId != device.getPlaceId()) {
            crossPlace = true;
            currentPassables = PlatePassable.getPlatePassable(device.getPlaceId(), passables);
            if (currentPassables != null && currentPassables.size() > 0) {
                targetX = new Double(currentPassables.get(0).getX()).intValue();
                targetY = new Double(currentPassables.get(0).getY()).intValue();
            }
        } else {
            crossPlace = false;
            targetX = lot.getX();
            targetY = lot.getY();
        }
        // Until a map has loaded, each accepted fix asks for one through message 4.
        if (mapBitmap == null) {
            handler.obtainMessage(4).sendToTarget();
        }
        if (placeId != device.getPlaceId()) {
            placeId = device.getPlaceId();
        }

        // The change test uses raw coordinates, but the shown position prefers the snapped offset;
        // an offset of exactly 0 counts as absent and the raw value is used.
        if (displayX != device.getX() || displayY != device.getY()) {
            if (device.getOffsetX() == 0) {
                displayX = new Double(device.getX()).intValue();
            } else {
                displayX = new Double(device.getOffsetX()).intValue();
            }
            if (device.getOffsetY() == 0) {
                displayY = new Double(device.getY()).intValue();
            } else {
                displayY = new Double(device.getOffsetY()).intValue();
            }
            // Anchors are fractions of the bitmap size, e.g. displayX 300 on a 1200-pixel-wide map
            // gives 0.25.
            if (mBlemapview.getMarkList().size() > 0) {
                ((MapOverlay) mBlemapview.getMarkList().get(0)).setAnchorX(((float) displayX / mapBitmap.getWidth()));
                ((MapOverlay) mBlemapview.getMarkList().get(0)).setAnchorY(((float) displayY / mapBitmap.getHeight()));
            }
        }
        // lastPlaceId is recorded last so the next showFloorMap can tell whether the device
        // changed floor.
        handler.obtainMessage(modePlan).sendToTarget();
        canHandle = true;
        syncRadioChecked();
        lastPlaceId = device.getPlaceId();
        currentDevice = device;
    }


    /**
     * 设置按钮状态
     */
    private void syncRadioChecked() {
        // The button at index i belongs to places[i]; checking it fires the group listener if the
        // selection changes.
        for (int i = 0; i < places.size(); i++) {
            if (selectedPlaceId == places.get(i).getPlaceId()) {
                RadioButton rd = (RadioButton) radioGroup.getChildAt(i);
                rd.setChecked(true);
            }
        }
    }

    /**
     * 重新规划
     *
     * @param device 信号最强设备
     */
    private void replanInThread(final DeviceListBeanNew device) {
        // A new thread is started for each device; messages it posts are handled on the main
        // thread, where the handler was created.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    updateRouteFor(device);
                } catch (Exception e) {
                    // After a failure the toasts are still dismissed so the loading toast does not
                    // stay up.
                    canHandle = true;
                    LogUtil.debug(tag, "Exception---------------------------------------------------" + e.toString());
                    handler.obtainMessage(modePlan).sendToTarget();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 设置底图
     *
     * @param bitmap 规划路径图
     */
    @Override
    public void showRouteBitmap(Bitmap bitmap) {
        // The presenter's finished route image replaces the map, and the loading toast is
        // dismissed.
        autoPlanning = false;
        mBlemapview.setBitmap(bitmap);
        handler.obtainMessage(modePlan).sendToTarget();
    }

    @Override
    public void showMarker(MapOverlay mark) {
        mBlemapview.addMark(mark);
        // Setting the base bitmap again after addMark redraws the map with the new mark.
        mBlemapview.setBitmap(mapBitmap);
    }

    @Override
    public void showNearestDevice(DeviceListBeanNew dlbn) {
        replanInThread(dlbn);
    }

    @Override
    public void showPlannedPath(List<PathNode> paths, int mX, int mY) {
        // Stored so later fixes in updateRouteFor are checked against this path.
        routePaths = paths;
        if (mBlemapview != null) {
            mBlemapview.clearMarks();
        }
        // The phone is placed first as marker 0, then the car or exit, then again as marker 3.
        navigator.setMarker(0, displayX, displayY, mapBitmap);
        if (crossPlace) {
            // When crossing floors the presenter supplies the exit position as mX and mY.
            navigator.setMarker(2, mX, mY, mapBitmap);
        } else {
            navigator.setMarker(1, targetX, targetY, mapBitmap);
        }
        //手机位置放置在最上层防止被路线或终点遮挡
        navigator.setMarker(3, displayX, displayY, mapBitmap);
        navigator.drawRoute(mapBitmap, paths);
    }

    @Override
    public void showFloorMap(Bitmap mapBitmap, PlatePlace place) {
        this.mapBitmap = mapBitmap;
        currentPlace = place;
        baseDegree = place.getNd();
        LogUtil.debug(tag, "偏转角度  mNd=" + baseDegree);
        mBlemapview.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mBlemapview.clearMarks();
        mBlemapview.setBitmap(mapBitmap);

        // A route is planned only on the device's floor or in follow mode; on another floor, only
        // the car marker is shown, and only if that floor holds the car.
        if (placeId == selectedPlaceId || selectedPlaceId == 0) {
            navigator.planRoute(currentPlace.getMap(), displayX, displayY,
                    targetX, targetY, crossPlace, currentPassables, scanDevices,
                    placeId);

        } else {
            if (selectedPlaceId == lotPlaceId) {
                navigator.setMarker(1, lot.getX(), lot.getY(), mapBitmap);
            }
        }
        // If the device moved to another floor since the last fix, the device floor's map is
        // loaded instead.
        if (lastPlaceId != 0 && lastPlaceId != placeId) {
            navigator.loadFloorMap(placeId, places);
        }
        handler.obtainMessage(modePlan).sendToTarget();
    }

    @Override
    public void showMapLoadError() {
        mEmptyView.setVisibility(View.VISIBLE);
        mBlemapview.setVisibility(View.GONE);
        handler.obtainMessage(modePlan).sendToTarget();
    }

    /**
     * These values are both timer modes and handler message codes: as messages, 1 dismisses toasts
     * and 3 shows a toast; as timer modes, 1, 2 and 3 send messages 1, 5 and 6.
     */
    private final int modePlan = 1;
    private final int modeRefresh = 2;
    private final int modePoll = 3;

    private boolean canHandle = true;//是否可以处理蓝牙数据

    /**
     * Created on the main thread, so timer and worker-thread messages all run on the UI thread one
     * at a time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    showWarningToast("");
                    break;
                case 4:
                    handler.obtainMessage(modePoll).sendToTarget();
                    navigator.loadFloorMap(placeId, places);
                    break;
                case 1:
                    dismissToasts();
                    break;
                case 5:
                    // The phone marker is redrawn, rotated by the sensor deviation, only while the
                    // map shows the device's floor.
                    if (placeId == selectedPlaceId || selectedPlaceId == 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ble_location);
                        mBlemapview.updateFirstMark(bitmap, displayX, displayY, mapBitmap, deviation);
                    }
                    // Restarting the timer from its own result keeps the loop at about 1.5 s;
                    // onDestroy nulls the field, which ends the loop.
                    if (refreshTimer != null) {
                        refreshTimer.start();
                    }
                    break;
                case 6:
                    // The batch is copied before the buffer is cleared, so the presenter keeps its
                    // list while new scan results refill the buffer.
                    List<DeviceListBeanNew> list = new ArrayList<>();
                    list.addAll(matchedDevices);
                    navigator.selectNearestDevice(list);
                    matchedDevices.clear();
                    if (updateTimer != null) {
                        updateTimer.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //跨楼层
    private boolean crossPlace = false;
    //可离开楼层配置
    private List<PlatePassable> currentPassables = new ArrayList<>();

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String mac = device.getAddress();
        if (matchedDevices.contains(device)) return;
        canHandle = false;
        // MAC addresses are normalised to match the intent list, e.g. "AA:BB:CC:DD:EE:FF" becomes
        // "aabbccddeeff".
        mac = mac.toLowerCase();
        if (mac.contains(":")) {
            mac = mac.replace(":", "");
        }
        if (scanDevices == null) return;
        // Each matching entry adds one record, so repeated sightings of a beacon within one poll
        // window add several records with their own RSSI.
        for (DeviceListBeanNew bean : scanDevices) {
            if (mac.equals(bean.getMac())) {
                LogUtil.verbose(tag, "---> 蓝牙地址" + "------------------------" + device.getAddress() + "/isHandle=" + canHandle);
                FileLogger.logInfo(tag, "---> 蓝牙地址" + "------------------------" + device.getAddress() + "/isHandle=" + canHandle);
                DeviceListBeanNew deviceListBeanNew = new DeviceListBeanNew();
                deviceListBeanNew.setMac(mac);
                deviceListBeanNew.setRssi(rssi);
                // RSSI comes from the scan, while the floor and position come from the configured
                // beacon.
                deviceListBeanNew.setPlaceId(bean.getPlaceId());
                deviceListBeanNew.setX(bean.getX());
                deviceListBeanNew.setY(bean.getY());
                matchedDevices.add(deviceListBeanNew);
            }
        }
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onCharacteristicsFound(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, BluetoothGattCharacteristic gattCharacteristicLock) {
    }


    private boolean isPending = false;

    @Override
    public void onPause() {
        // The sensor listener is removed here and added again in onResume, so orientation updates
        // only arrive while the screen is in front.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    private SensorManager sensorManager;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION)
            return;
        // Stores the heading relative to the floor map, e.g. azimuth 90 with baseDegree 30 gives
        // 60, and azimuth 10 gives -20.
        deviation = event.values[0] - baseDegree;
    }

    /**
     * refreshTimer sends message 5 after 1.5 s, updateTimer sends message 6 after 2 s, and
     * rescanTimer sends message 1 once, 3 s after each start.
     */
    private PollTimer refreshTimer = new PollTimer(1500, 1000, modeRefresh);
    private PollTimer updateTimer = new PollTimer(2000, 100, modePoll);
    private PollTimer rescanTimer = new PollTimer(3000, 1000, modePlan);

    /**
     * Only onFinish does anything; onTick is empty, so the tick interval has no effect.
     */
    private class PollTimer extends CountDownTimer {
        private int mode;

        /**
         * millisInFuture    The number of millis in the future
         *                   from the call to {@link #start()}
         *                   until the countdown is done and {@link #onFinish()}
         *                   is called.
         * countDownInterval The interval along the way to receive
         *                   {@link #onTick(long)} callbacks.
         */
        public PollTimer(long millisInFuture, long countDownInterval, int mode) {
            super(millisInFuture, countDownInterval);
            this.mode = mode;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            switch (mode) {
                case 1:
                    handler.obtainMessage(modePlan).sendToTarget();
                    break;
                case 2:
                    handler.obtainMessage(5).sendToTarget();
                    break;
                case 3:
                    handler.obtainMessage(6).sendToTarget();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.des, R.id.add, R.id.text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text:
                // Empty input is ignored; otherwise the trimmed number becomes the scan's RSSI
                // threshold.
                if (!editText.getText().toString().isEmpty())
                    BluetoothDoorController.getInstance().setRssiThreshold(Integer.valueOf(editText.getText().toString().trim()));
                break;
            case R.id.des:
                // The des control zooms the map out and the add control zooms it in.
                if (mBlemapview != null) {
                    mBlemapview.zoomOut();
                }
                break;
            case R.id.add:
                if (mBlemapview != null) {
                    mBlemapview.zoomIn();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


}
