/*
 * Runs one Bluetooth door-opening attempt on a shared instance. startScan clears the previous
 * attempt's state, loads repository guards and the JSON cache of earlier matches, and starts a
 * BleManager scan with itself as listener. The first device found starts scanTimer. When that
 * timer finishes it wakes handler, which matches devices to guards by address or name serial,
 * merges and persists the matches in commonGuards, then opens one door or shows a choice list.
 * fetchGuardsFromServer and onScanTimeout are its fallbacks. After connection, onDescriptorWritten
 * sends the open command and onDataReceived turns the reply into EventBus results.
 */
package app.door.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltevel.door.R;
import com.meltevel.door.bean.GuardMac;
import com.meltevel.door.bean.OpenDoorResult;
import com.meltevel.door.bean.OpenDoorStatus;
import com.syvofen.tenet.bean.EventDoor.OpenDoorType;
import com.syvofen.tenet.bean.EventDoor.OpenDoorTypeByBle;

import app.dialog.ToastUtil;
import app.door.DoorContract;
import app.door.OpenDoorDialog;
import app.door.ble.TextResolver;
import app.door.codec.ByteUtil;
import app.door.event.EventOpenDoor2;
import app.door.event.EventOpenDoorByBle;
import app.util2.NetworkUtil;
import app.util2.PreferenceHelper;
import app.util2.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements BleManager.BleListener so BleManager reports scan results, timeouts, writes and
 * notifications back here. getInstance keeps one instance, and its public fields are shared
 * between handler, the two timers and these callbacks.
 */
public class BleDoorOpener implements BleManager.BleListener {
    /**
     * Created lazily by getInstance; once this is set, the repository passed on later calls is
     * ignored.
     */
    public static BleDoorOpener instance;
    /**
     * All four names are handed to BleManager.startScanning in this order. Only the fourth is also
     * used by handler, which reads the text after the first hyphen of a matching device name as a
     * guard serial.
     */
    public static final String[] deviceNamePrefixes = {"TbleAccess01", "TBLE-01", "TBLE-03", "DELY"};

    /**
     * Devices from the current scan. onDeviceFound adds each one once, and only when it has a
     * name; startScan clears the list.
     */
    public List<BluetoothDevice> scannedDevices;
    /**
     * Guards from guardRepo.getGuardMacs, refreshed by every startScan. Its sn is compared against
     * scanned Bluetooth addresses with the colons removed.
     */
    public List<GuardMac> serverGuards;
    /**
     * Guards matched in the latest handler or server-callback pass; rebuilt from empty on each
     * pass.
     */
    public List<GuardMac> matchedGuards;
    /**
     * Union of matches kept across scans and persisted as JSON under the commonGuard preference.
     * It stays null until loadCommonGuards parses a cache or a first pass finds a match.
     */
    public List<GuardMac> commonGuards;

    /**
     * Built from context in initChooser. handler and onScanTimeout post a door list or show a
     * choice dialog only while it is non-null.
     */
    public TextResolver chooser;
    public BluetoothGatt gatt;
    public Context context;
    public DoorContract guardRepo;
    public BluetoothGattCharacteristic writeCharacteristic;
    public List<BluetoothDevice> pendingGuards;
    public Map<String, GuardMac> guardsByMac;
    /**
     * Compared with "5" in sendOpenCommand and onWriteComplete to pick the handshake path; any
     * other value takes the command path.
     */
    public String openType = "0";
    /**
     * Passed as the last argument of every non-handshake sendCommand call.
     */
    public final byte startByte = 'S';
    /**
     * Compared with the third byte of each reply in onDataReceived. The cast keeps the bit
     * pattern, so the stored byte value is -45.
     */
    public byte expectedCode = (byte) 0xD3;
    public byte resetByte = (byte) 0x80;
    /**
     * Used only as clearTimer's length: 25000 ms after startScan the persisted common cache is
     * deleted.
     */
    public long scanTimeout = 25000L;
    /**
     * Read when scanTimer is built during field initialisation, so the scan window after the first
     * device is 2000 ms. initChooser raising this to 3000 later does not rebuild that timer.
     */
    public int connectTimeout = 2000;
    /**
     * Set by startScan from hasCommonCache and passed to BleManager.startScanning.
     */
    public boolean haveComCache = false;
    /**
     * Set true by startScan and false by onScanTimeout.
     */
    public boolean ready = true;
    /**
     * Lets onDeviceFound start scanTimer only for the first device of a scan; startScan sets it
     * back to true.
     */
    public boolean scanFirst = true;

    /**
     * Runs on the thread whose Looper was current when this instance was created, and ignores the
     * message contents; ScanTimer's finish is what posts to it. If serverGuards has entries, it
     * matches scanned devices, updates commonGuards and picks a door. Otherwise it asks the server
     * or reports that no guards exist.
     */
    public Handler handler = new Handler() {
        @Override public void handleMessage(Message message) {
            super.handleMessage(message);
            // Each pass starts from an empty match list, so matches from a previous scan never
            // carry into this decision.
            matchedGuards.clear();
            if (serverGuards.size() > 0) {
                // For each scanned device the inner loop stops at the first guard that matches, so
                // one device adds or updates at most one entry per pass.
                for (int scanIndex = 0; scanIndex < scannedDevices.size(); scanIndex++) {
                    String deviceName = scannedDevices.get(scanIndex).getName();
                    for (GuardMac guard : serverGuards) {
                        // Addresses come as colon-separated hex pairs; removing the colons gives
                        // the form stored in sn, e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                        String mac = scannedDevices.get(scanIndex).getAddress().replace(":", "");
                        // A direct address match adds the repository guard object itself, after
                        // recording the advertised name on it.
                        if (guard.getSn().equals(mac)) {
                            guard.setDeviceName(deviceName);
                            matchedGuards.add(guard);
                            String logM =
                                    " 扫描设备在本地平台缓存中发现 mCacheServerGuardList-------------------" + mac;
                            break;
                        } else if (!TextUtils.isEmpty(deviceName)) {
                            // Second route, for devices whose name contains the fourth prefix. For
                            // a name like DELY-1234 the part after the first hyphen, 1234, is
                            // compared with each guard's sn.
                            if (deviceName.contains(deviceNamePrefixes[3]) && deviceName.split("-").length > 1) {
                                String deviceSerial = deviceName.split("-")[1];
                                if (deviceSerial.equals(guard.getSn())) {
                                    // If matches already exist, a hobotType 1 entry whose deviceId
                                    // equals the serial is updated in place with this device's
                                    // address and name instead of being added twice.
                                    if (matchedGuards != null && matchedGuards.size() > 0) {
                                        boolean gotBle = false;
                                        for (int k = 0; k < matchedGuards.size(); k++) {
                                            if (matchedGuards.get(k).getHobotType() == 1 && matchedGuards.get(k)
                                                    .getDeviceId()
                                                    .equals(deviceSerial)) {
                                                matchedGuards.get(k).setSn(mac);
                                                matchedGuards.get(k).setDeviceName(deviceName);
                                                String logM =
                                                        " 地平线 ,匹配的公共缓存中已经发现 更新其蓝牙地址" + mac;
                                                gotBle = true;
                                                break;
                                            }
                                        }
                                        // No existing entry carried this serial, so a new guard is
                                        // built from the repository guard's fields. Its deviceId
                                        // holds the serial, sn holds this device's colon-free
                                        // address and hobotType is set to 1.
                                        if (!gotBle) {
                                            GuardMac guard1 = new GuardMac();
                                            guard1.setDtype(guard.getDtype());
                                            guard1.setBuName(guard.getBuName());
                                            guard1.setDcn(guard.getDcn());
                                            guard1.setDname(guard.getDname());
                                            guard1.setDcName(guard.getDcName());
                                            guard1.setDeviceId(guard.getSn());
                                            guard1.setHobotType(1);
                                            guard1.setYzxUserId(guard.getYzxUserId());
                                            guard1.setId(guard.getId());
                                            guard1.setSn(scannedDevices.get(scanIndex)
                                                    .getAddress()
                                                    .replace(":", ""));
                                            guard1.setDeviceName(deviceName);
                                            guard1.setMun(guard.getMun());
                                            matchedGuards.add(guard1);
                                            String logM =
                                                    " 地平线 扫描设备在本地平台已经注册,匹配的公共缓存中还没发现 添加" + mac;
                                        }
                                        // Stops checking further guards for this device, whether
                                        // it updated an entry or added one.
                                        break;
                                    } else {
                                        // First match of this pass: the same copy as above is
                                        // added without searching.
                                        GuardMac guard1 = new GuardMac();
                                        guard1.setDtype(guard.getDtype());
                                        guard1.setBuName(guard.getBuName());
                                        guard1.setDcn(guard.getDcn());
                                        guard1.setDname(guard.getDname());
                                        guard1.setDcName(guard.getDcName());
                                        guard1.setDeviceId(guard.getSn());
                                        guard1.setHobotType(1);
                                        guard1.setYzxUserId(guard.getYzxUserId());
                                        guard1.setId(guard.getId());
                                        guard1.setSn(scannedDevices.get(scanIndex)
                                                .getAddress()
                                                .replace(":", ""));
                                        guard1.setMun(guard.getMun());
                                        guard1.setDeviceName(deviceName);
                                        matchedGuards.add(guard1);
                                        String logM =
                                                " 地平线 扫描设备在本地平台已经注册首次 添加匹到配的公共缓存中" + mac;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // First match ever: commonGuards starts as a copy of this pass and is written to
                // preferences at once.
                if (commonGuards == null && matchedGuards.size() > 0) {
                    commonGuards = new ArrayList<>();
                    String logM =
                            " 当前扫描到的设备与平台对比公共部分大小 mCommonGuardList -------------------"
                                    + matchedGuards.size();
                    commonGuards.addAll(matchedGuards);
                    writeCommonGuardsToPrefs(commonGuards);
                } else if (commonGuards != null && matchedGuards.size() > 0) {
                    String logS =
                            " 曾经 创建过公共缓存-------------------size = " + commonGuards.size();

                    String logM =
                            " 当前扫描与平台对比公共部分 mCommonGuardList -------------------"
                                    + matchedGuards.size();
                    // Merge step. Each match is looked up in commonGuards by sn, or for hobotType
                    // 1 by deviceId. A hit only refreshes the cached name and, in the deviceId
                    // case, the address; a miss appends the match.
                    for (int p = 0; p < matchedGuards.size(); p++) {
                        String macT = matchedGuards.get(p).getSn();
                        String macName = matchedGuards.get(p).getDeviceName();
                        int type = matchedGuards.get(p).getHobotType();
                        String logDe =
                                " 匹配的公共缓存 mac =  "
                                        + macT
                                        + " 匹配的公共缓存 deviceId = "
                                        + matchedGuards.get(p).getDeviceId()
                                        + " 匹配的公共缓存 hobotType = "
                                        + type;
                        boolean gotIt = false;
                        for (GuardMac item : commonGuards) {
                            String logItem =
                                    " 公共缓存 mac =  "
                                            + item.getSn()
                                            + " 公共缓存 deviceId = "
                                            + item.getDeviceId()
                                            + " 公共缓存 hobotType = "
                                            + item.getDeviceId();
                            if (item.getSn().equals(macT)) {
                                gotIt = true;
                                item.setDeviceName(macName);
                                String logfind =
                                        " 在本地公共缓存中发现不添加 mCacheCommonGuardList mac = " + macT;
                                break;
                                //针对地平线mac地址蓝牙名称的更新
                            } else if (type == 1
                                    && !TextUtils.isEmpty(item.getDeviceId())
                                    && item.getDeviceId()
                                    .equals(matchedGuards.get(p).getDeviceId())) {
                                gotIt = true;
                                item.setDeviceName(macName);
                                item.setSn(macT);
                                String logfind =
                                        " 在本地公共缓存中发现不添加 mCacheCommonGuardList mac = "
                                                + macT
                                                + "但是更新蓝牙地址";
                                break;
                            }
                        }
                        //匹到配的公共缓存中还没发现 添加
                        if (!gotIt) {
                            String log =
                                    " 未在公共缓存中发现,添加到本地公共缓存中 mCacheCommonGuardList  mac = "
                                            + macT;
                            // Appends the same object held in matchedGuards, so both lists share
                            // it.
                            commonGuards.add(matchedGuards.get(p));
                        }
                    }
                    // The whole merged list is rewritten on every pass that found a match; a pass
                    // with no matches leaves the stored cache as it is.
                    writeCommonGuardsToPrefs(commonGuards);
                }

                // One match opens it directly unless the cache knows more than one guard. Several
                // matches always go through the list path, and none reports that no usable door
                // was found.
                if (matchedGuards.size() == 1) {
                    String log =
                            " 本次扫描到可用门禁大小 size = " + matchedGuards.size();
                    // With a larger cache the list path runs only when chooser exists; with a null
                    // chooser this branch posts nothing and opens nothing.
                    if (commonGuards != null && commonGuards.size() > 1) {
                        if (chooser != null) {
                            EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_LIST));
                            // Deduplication may shrink the cache to one entry; then the door
                            // opened is the scanned match rather than that cache entry.
                            removeDuplicates(commonGuards);
                            if (commonGuards.size() == 1) {
                                openDoor(matchedGuards.get(0));
                            } else {
                                OpenDoorDialog.getInstance().showChoiceList(context, commonGuards);
                            }
                        }
                    } else {
                        openDoor(matchedGuards.get(0));
                        String logB =
                                " 扫描设备与本地平台缓存对比 size = 1,并且本地无公共缓存或者公共缓存数据为1，直接连接开门 mac = "
                                        + matchedGuards.get(0).getSn();
                    }
                } else if (matchedGuards.size() > 1) {
                    String log =
                            " 当前扫描到可用门禁大小 size = " + matchedGuards.size();
                    // commonGuards is non-null here because the merge above ran with a non-empty
                    // match list. As in the single-match case, a null chooser means nothing
                    // happens.
                    if (chooser != null) {
                        EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_LIST));
                        removeDuplicates(commonGuards);

                        if (commonGuards.size() == 1) {
                            openDoor(matchedGuards.get(0));
                        } else {
                            OpenDoorDialog.getInstance().showChoiceList(context, commonGuards);
                        }
                    }
                } else {
                    // Devices were seen but none matched a repository guard.
                    EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.NO_AVALID));
                }
            } else {
                // No repository guards to match against: with a network the server path is tried,
                // otherwise the event reports that none exist.
                pendingGuards.clear();
                if (NetworkUtil.isNetworkAvailable()) {
                    fetchGuardsFromServer();
                } else {
                    EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.NO_PUNITE));
                }
            }
        }
    };

    /**
     * Only the device, match and pending lists are created here; serverGuards, guardsByMac and
     * context stay null until startScan.
     */
    public BleDoorOpener(DoorContract repo) {
        this.guardRepo = repo;
        scannedDevices = new ArrayList<>();
        matchedGuards = new ArrayList<>();
        pendingGuards = new ArrayList<>();
    }

    /**
     * Double-checked creation under the class lock; the repo argument matters only on the very
     * first call.
     */
    public static BleDoorOpener getInstance(DoorContract repo) {
        if (instance == null) {
            synchronized (BleDoorOpener.class) {
                if (instance == null) {
                    instance = new BleDoorOpener(repo);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds commonGuards from the commonGuard preference. An existing list is emptied first, so
     * when the key is absent it stays empty rather than keeping stale entries. A stored value is
     * parsed by Gson into a new list that replaces the old object.
     */
    public final void loadCommonGuards() {
        if (commonGuards != null && commonGuards.size() > 0) {
            commonGuards.clear();
        }
        //公共缓存
        if (PreferenceHelper.getInstance().contains("commonGuard")) {
            String jsonTree =
                    PreferenceHelper.getInstance().getString("commonGuard", "dld");
            // The marker default dld means nothing usable came back, so the parse is skipped and
            // commonGuards keeps its current state.
            if (!jsonTree.equals("dld")) {
                Type type = new TypeToken<List<GuardMac>>() {
                }.getType();
                Gson gson = new Gson();
                commonGuards = gson.fromJson(jsonTree, type);
            }
        }
    }

    /**
     * Because startScan clears chooser first, this creates a fresh resolver on each scan and loads
     * the choice_guard string into it. On API levels below 21 it also raises connectTimeout to
     * 3000 ms.
     */
    public final void initChooser() {
        if (chooser == null) {
            chooser = new TextResolver(context);
            chooser.loadText(R.string.choice_guard);
        }
        if (Build.VERSION.SDK_INT < 21) {
            connectTimeout = 3000;
        }
    }

    /**
     * True exactly when commonGuards is non-null and non-empty. startScan calls it only after
     * loadCommonGuards, so it reflects the stored cache.
     */
    public final boolean hasCommonCache() {
        if (commonGuards != null && commonGuards.size() > 0) {
            String logLc =
                    " 展示出曾经缓存中的设备 mCacheCommonGuardList = " + commonGuards.size();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Entry point of an attempt. context is stored before initChooser because the resolver is
     * built from it. Matches, devices and pending guards are cleared and scanFirst rearmed, so the
     * first device of this scan starts scanTimer.
     */
    public void startScan(Context ctx) {
        context = ctx;
        matchedGuards.clear();
        scannedDevices.clear();
        pendingGuards.clear();
        ready = true;
        scanFirst = true;
        if (chooser != null) {
            chooser = null;
        }
        initChooser();
        serverGuards = guardRepo.getGuardMacs();
        guardsByMac = new HashMap<>();
        // Keyed by sn; if two guards share an sn, the later one replaces the earlier.
        for (GuardMac guard : serverGuards) {
            guardsByMac.put(guard.getSn(), guard);
        }

        loadCommonGuards();

        haveComCache = hasCommonCache();

        String logHaveCac = " haveComCache = " + haveComCache;
        // The scan timeout set here is 5000 ms, while scanTimer ends 2000 ms after the first
        // device. So a device seen within the first 3000 ms lets handler decide before that
        // timeout.
        BleManager.getInstance()
                .setScanTimeout(5000L)
                .startScanning(
                        deviceNamePrefixes[0],
                        deviceNamePrefixes[1],
                        deviceNamePrefixes[2],
                        deviceNamePrefixes[3],
                        haveComCache,
                        this);
        // Starts the 25000 ms countdown after which ClearCacheTimer deletes the persisted cache;
        // the in-memory commonGuards loaded above is kept.
        clearTimer.start();
    }

    /**
     * Compares every pair of entries by index. Entry k is removed when it has the same non-empty
     * dcn, dname and buName as entry i, entry i has a non-empty sn and entry k's sn is null or
     * empty; after a removal the outer loop moves on. Example: two entries for the same door and
     * building, one with sn AABBCCDDEEFF and one without, leave only the first. A null or empty
     * list is left unchanged.
     */
    public final void removeDuplicates(List<GuardMac> guardList) {
        if (guardList != null && guardList.size() > 0) {
            for (int i = 0; i < guardList.size(); i++) {
                final GuardMac guard = guardList.get(i);
                final String sn = guard.getSn();
                final String dcn = guard.getDcn();
                final String dname = guard.getDname();
                final String buName = guard.getBuName();
                for (int k = 0; k < guardList.size(); k++) {
                    final GuardMac other = guardList.get(k);
                    final String otherSn = other.getSn();
                    final String otherDcn = other.getDcn();
                    final String otherDname = other.getDname();
                    final String otherBuName = other.getBuName();
                    if (!TextUtils.isEmpty(dcn)
                            && !TextUtils.isEmpty(otherDcn)
                            && dcn.equals(otherDcn)
                            && !TextUtils.isEmpty(dname)
                            && !TextUtils.isEmpty(otherDname)
                            && dname.equals(otherDname)
                            && !TextUtils.isEmpty(buName)
                            && !TextUtils.isEmpty(otherBuName)
                            && buName.equals(otherBuName)
                            && !TextUtils.isEmpty(sn)
                            && TextUtils.isEmpty(otherSn)
                            && !sn.equals(otherSn)) {
                        guardList.remove(k);
                        break;
                    }
                }
            }
        }
    }

    public IdleTimer pendingTask;

    /**
     * Type of pendingTask: a countdown of zero length whose callbacks do nothing.
     */
    public class IdleTimer extends CountDownTimer {
        protected IdleTimer() {
            super(0, 0);
        }

        @Override public void onTick(long millisUntilFinished) {
        }

        @Override public void onFinish() {
        }
    }

    /**
     * Registers a callback on guardRepo for the server guard list. A non-empty result is merged
     * into commonGuards, a door or list is chosen, and every server guard is then passed to
     * guardRepo.onGuardSelected. A null or empty result reports that no guards exist, and a
     * failure only shows a toast.
     */
    public final void fetchGuardsFromServer() {
        guardRepo.setCallback(new DoorContract.DoorCallback() {
            @Override public void onSuccess(Object obj) {
                List<GuardMac> sucGuard = (List<GuardMac>) obj;
                if (null != sucGuard && sucGuard.size() != 0) {
                    if (matchedGuards == null) {
                        matchedGuards = new ArrayList<>();
                    }
                    matchedGuards.clear();
                    // Matching from server data runs only when at least one device was scanned.
                    // Guards are matched by sn alone, without the name-serial path used in the
                    // handler.
                    if (scannedDevices.size() > 0) {
                        for (int i = 0; i < scannedDevices.size(); i++) {
                            for (GuardMac guard : sucGuard) {
                                String mac = scannedDevices.get(i).getAddress().replace(":", "");
                                if (guard.getSn().equals(mac)) {
                                    matchedGuards.add(guard);
                                    break;
                                }
                            }
                        }

                        // Same first-match and merge steps as in handler, except that a hit leaves
                        // the cached entry untouched.
                        if (commonGuards == null && matchedGuards.size() > 0) {
                            commonGuards = new ArrayList<>();
                            commonGuards.addAll(matchedGuards);
                            writeCommonGuardsToPrefs(commonGuards);
                        } else if (commonGuards != null && matchedGuards.size() > 0) {
                            for (int p = 0; p < matchedGuards.size(); p++) {
                                String macT = matchedGuards.get(p).getSn();
                                boolean gotIt = false;
                                for (GuardMac item : commonGuards) {
                                    if (item.getSn().equals(macT)) {
                                        gotIt = true;
                                        String logfind =
                                                " 在本地公共缓存中发现 mCacheCommonGuardList mac = "
                                                        + macT;
                                        break;
                                    }
                                }
                                if (!gotIt) {
                                    String log =
                                            " 在本地公开缓存中没有发现，添加到本地公共缓存中 mCacheCommonGuardList mac = "
                                                    + macT;
                                    commonGuards.add(matchedGuards.get(p));
                                }
                            }
                            writeCommonGuardsToPrefs(commonGuards);
                        }

                        String logSc =
                                " --->> sucGuard 本地没有缓存，扫描到多个设备，有网络，去请求门禁设备名称 ----> 过滤后的设备名称大小 size = "
                                        + matchedGuards.size();

                        // Unlike handler, the list path here does not check chooser. Several
                        // matches post the door list first; a single match with a larger cache
                        // skips that event and goes straight to deduplication.
                        if (matchedGuards.size() > 0) {
                            if (matchedGuards.size() > 1) {
                                EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_LIST));
                                // commonGuards is non-null here because the merge step ran with
                                // matches.
                                removeDuplicates(commonGuards);

                                if (commonGuards.size() == 1) {
                                    openDoor(matchedGuards.get(0));
                                } else {
                                    OpenDoorDialog.getInstance().showChoiceList(context, commonGuards);
                                }
                            } else {
                                if (commonGuards != null && commonGuards.size() > 1) {
                                    removeDuplicates(commonGuards);

                                    if (commonGuards.size() == 1) {
                                        openDoor(matchedGuards.get(0));
                                    } else {
                                        OpenDoorDialog.getInstance()
                                                .showChoiceList(context, commonGuards);
                                    }
                                } else {
                                    openDoor(matchedGuards.get(0));
                                }
                            }
                        } else {
                            EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.NO_AVALID));
                        }
                    }

                    // Runs for every server guard, whether or not any device was scanned or
                    // matched.
                    for (GuardMac g : sucGuard) {
                        guardRepo.onGuardSelected(g);
                    }
                } else {
                    EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.NO_PUNITE));
                }
            }

            @Override public void onFailure(Object obj) {
                // No EventBus result is posted on failure.
                ToastUtil.showToastText("请求门禁网络出错,请重试 ..！");
            }
        });
    }

    /**
     * Serialises the given list with Gson and stores it under commonGuard, the key that
     * loadCommonGuards reads and clearCommonCache removes. The list must be non-null because its
     * size is read first for the log text.
     */
    public final void writeCommonGuardsToPrefs(List<GuardMac> cacheCommonGuardList2) {
        String logLc =
                " 要写入到公共缓存大小 mCacheCommonGuardList size = " + cacheCommonGuardList2.size();
        Gson gson = new Gson();
        String jsonText = gson.toJson(cacheCommonGuardList2);
        PreferenceHelper.getInstance().putString("commonGuard", jsonText);
    }

    /**
     * Picks the payload by openType: "5" sends BleWriter's handshake. Any other value sends the
     * stored mobile preference (default empty) together with the NumByte preference and startByte.
     */
    public final void sendOpenCommand(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        String openTarget = String.valueOf(PreferenceHelper.getInstance().getString("mobile", ""));
        if (openType != null && openType.equals("5")) {
            BleWriter.getInstance(gatt, characteristic).sendHandshake();
            String log = " --->> 向蓝牙模块发送开闸数据 -----------------status " + writeStatus;
        } else {
            //门禁序号

            int serialNum = PreferenceHelper.getInstance().getInt("NumByte", 0);
            String log =
                    " tec ---> ac network iiiiii " + serialNum;
            // The narrowing cast keeps only the low eight bits, so a stored NumByte of 200 is sent
            // as the byte -56 and 300 as 44.
            BleWriter.getInstance(gatt, characteristic)
                    .sendCommand(openTarget, (byte) serialNum, startByte);
            String logD =
                    " --->> 向蓝牙模块发送开门数据 ----status " + writeStatus;
        }
    }

    /**
     * Only ever set to 0 in this class; sendOpenCommand just logs it.
     */
    public int writeStatus = 0;
    /**
     * Set true by onDataReceived when a reply arrives, and false by reset.
     */
    public boolean responded = false;

    public void reset() {
        writeStatus = 0;
        responded = false;
        if (pendingTask != null) {
            // pendingTask is never assigned in this class
            throw null;
        }
    }

    /**
     * Handles only successful writes. With openType "5", success is reported as soon as the write
     * completes, posting DOOR_OK and DOOR_DATA with the device address. Other types only log here
     * and get their result from the reply in onDataReceived.
     */
    @Override
    public void onWriteComplete(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic,
            int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            String log =
                    "onCharacteristicWrite--->> 写数据回调："
                            + ByteUtil.toHexString(characteristic.getValue())
                            + ", Result: "
                            + ByteUtil.toResultString(characteristic.getValue());
            if (openType != null && openType.equals("5")) {
                EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_OK));
                EventBus.getDefault()
                        .post(
                                new EventOpenDoor2(
                                        OpenDoorType.DOOR_DATA, gatt.getDevice().getAddress(), true));
                String logLC =
                        "蓝牙,手机道闸控制器指令发送成功--（开门成功）,addr："
                                + gatt.getDevice().getAddress()
                                + ",命令："
                                + ByteUtil.toHexString(characteristic.getValue());
            } else {
                String logLC =
                        "蓝牙,写入数据后回调,addr："
                                + gatt.getDevice().getAddress()
                                + ",序列号:"
                                + PreferenceHelper.getInstance().getInt("NumByte", 0)
                                + ",命令："
                                + ByteUtil.toHexString(characteristic.getValue());
            }
        }
    }

    /**
     * Connection failures are ignored here; no event is posted.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
    public void onConnectFailed() {
    }

    /**
     * Fallback when BleManager ends the scan, deciding from commonGuards alone. Several cached
     * guards go through the list path only when chooser exists, and a single one is opened
     * directly. An empty or null cache resets the connection and reports that no device was found.
     */
    @Override
    public void onScanTimeout() {
        if (ready) {
            ready = false;
        }
        if (commonGuards != null && commonGuards.size() > 0) {
            if (commonGuards.size() > 1) {
                if (chooser != null) {
                    EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_LIST));
                    removeDuplicates(commonGuards);

                    if (commonGuards.size() == 1) {
                        // Unlike handler, the entry opened after deduplication is the cache's own.
                        openDoor(commonGuards.get(0));
                    } else {
                        OpenDoorDialog.getInstance().showChoiceList(context, commonGuards);
                    }
                }
            } else {
                openDoor(commonGuards.get(0));
            }
        } else {
            BleManager.getInstance().resetConnection();
            EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.NO_DEVICE));
        }
    }

    /**
     * Keeps one entry per device, skipping null devices and devices with no name. BluetoothDevice
     * equality is by address, so repeats of one device are ignored.
     */
    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device != null) {
            if (StringUtils2.isEmpty(device.getName())) {
                return;
            }
            if (scannedDevices.contains(device)) {
                return;
            }
            String logLc = "ScanDeviceList add [" + device.getName() + ", " + device.getAddress() + "]";
            scannedDevices.add(device);
            // The first accepted device starts scanTimer; later ones only join the list that
            // handler will match.
            if (scanFirst) {
                scanFirst = false;
                scanTimer.start();
            }
        }
    }

    /**
     * Called by BleManager with the link's gatt and characteristic; the open command goes out
     * before anything else is done.
     */
    @Override
    public void onDescriptorWritten(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic) {
        sendOpenCommand(gatt, characteristic);
        String logS = " --->> 首次 向蓝牙模块写数据 --------------" + responded;
        if (pendingTask != null) {
            writeCharacteristic = characteristic;
            this.gatt = gatt;
            // pendingTask is never assigned in this class
            throw null;
        } else {
            String logLC =
                    " 蓝牙连接成功发送命令 addr："
                            + gatt.getDevice().getAddress()
                            + ",序列号:"
                            + PreferenceHelper.getInstance().getInt("NumByte", 0);
        }
    }

    /**
     * Reads a byte as 0 to 255, e.g. (byte) 0xD3, stored as -45, gives 211.
     */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /**
     * Parses the device's reply from characteristic; secondCharacteristic is not read. Byte 2 must
     * equal expectedCode, and byte 4 then chooses between the NO_HPONE and DOOR_OK events. Each
     * event carries byte 5 as an unsigned number, with a matching OpenDoorResult for this address.
     * The connection is reset after every outcome.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
    public void onDataReceived(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            BluetoothGattCharacteristic secondCharacteristic) {
        responded = true;
        String logR = " --->> 向蓝牙模块收到开门数据 --------> " + responded;
        String logLC =
                "蓝牙,写入数据后通知回复,addr："
                        + gatt.getDevice().getAddress()
                        + ",序列号:"
                        + PreferenceHelper.getInstance().getInt("NumByte", 0)
                        + ",命令："
                        + ByteUtil.toHexString(characteristic.getValue());
        byte[] receive = characteristic.getValue();
        String logLength = " --->> 数据长度: " + receive.length;

        try {
            String destText = "";
            // Builds a log string of all bytes as signed decimals.
            for (int i = 0; i < receive.length; i++) {
                String logI = " --->>  receive[i] = " + i + " " + receive[i];
                destText += receive[i] + "  ";
            }
            String des = " --->> 原始数据: " + destText;
            // Byte 3 is only logged. A reply shorter than four bytes throws here, and the catch
            // below handles it as an error.
            String len = " --->> 数据长度: " + toUnsigned(receive[3]);
            // Example: a reply whose bytes 2, 4 and 5 are 0xD3, 0x01 and 0x2A matches the code and
            // has a nonzero byte 4. So DOOR_OK is posted with 42 and the result is
            // OpenDoorSuccess.
            if (expectedCode == receive[2]) {

                if (toUnsigned(receive[4]) == 0) {
                    EventBus.getDefault()
                            .post(new EventOpenDoorByBle(OpenDoorTypeByBle.NO_HPONE, "BLE",
                                    toUnsigned(receive[5])));
                    EventBus.getDefault()
                            .post(new OpenDoorResult(gatt.getDevice().getAddress(), OpenDoorStatus.Other));
                } else {
                    String logReq = "BLE req = " + toUnsigned(receive[5]);
                    EventBus.getDefault()
                            .post(new EventOpenDoorByBle(OpenDoorTypeByBle.DOOR_OK, "BLE",
                                    toUnsigned(receive[5])));
                    EventBus.getDefault().post(
                            new OpenDoorResult(gatt.getDevice().getAddress(), OpenDoorStatus.OpenDoorSuccess));
                }
            } else {
                EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.OPEN_DOOR_ERROR_HINT));
                EventBus.getDefault()
                        .post(new OpenDoorResult(gatt.getDevice().getAddress(), OpenDoorStatus.Other));
            }
        } catch (Exception e) {
            // Any failure inside parsing, such as a reply too short for byte 4 or 5, ends as the
            // error hint plus an Other result.
            Log.e("OpenDoor", e.toString());
            EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.OPEN_DOOR_ERROR_HINT));
            EventBus.getDefault()
                    .post(new OpenDoorResult(gatt.getDevice().getAddress(), OpenDoorStatus.Other));
        }
        String decAddress = " --->> MAC: " + gatt.getDevice().getAddress();
        // Runs after the try block, so the connection is reset on success, refusal, wrong code and
        // parsing errors alike.
        BleManager.getInstance().resetConnection();
    }

    /**
     * Counts down scanTimeout ms from startScan and then deletes the persisted cache; ticks are
     * ignored.
     */
    public class ClearCacheTimer extends CountDownTimer {
        public ClearCacheTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {

        }

        @Override public void onFinish() {
            clearCommonCache();
        }
    }

    public class ScanTimer extends CountDownTimer {   //倒计时
        public ScanTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {
        }

        /**
         * Stops the scan, then wakes handler with message 1. handler ignores the message code and
         * matches whatever scannedDevices holds.
         */
        @Override public void onFinish() {
            BleManager.getInstance().stopScanSafely();
            handler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Both timers are built during field initialisation, after scanTimeout and connectTimeout in
     * textual order. So clearTimer runs 25000 ms with 2000 ms ticks and scanTimer 2000 ms with 200
     * ms ticks. Each startScan restarts clearTimer; scanTimer starts on the first device.
     */
    public ClearCacheTimer clearTimer = new ClearCacheTimer(scanTimeout, 2000);
    public ScanTimer scanTimer = new ScanTimer(connectTimeout, 200);

    /**
     * Removes only the stored JSON; commonGuards in memory is untouched until the next
     * loadCommonGuards.
     */
    public final void clearCommonCache() {
        if (PreferenceHelper.getInstance().contains("commonGuard")) {
            PreferenceHelper.getInstance().remove("commonGuard");
        }
    }

    /**
     * Takes effect for the next command sent and the next write callback.
     */
    public void setOpenType(String type) {
        this.openType = type;
    }

    /**
     * Records the chosen guard's sn under openDoorMac and posts DOOR_CHOICE with the guard. No
     * connection is made here, and a null guard throws.
     */
    public final void openDoor(GuardMac mac) {
        PreferenceHelper.getInstance().putString("openDoorMac", mac.getSn());
        EventBus.getDefault().post(new EventOpenDoor2(OpenDoorType.DOOR_CHOICE, mac));
    }
}
