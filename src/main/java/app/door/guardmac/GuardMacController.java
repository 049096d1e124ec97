/*
 * Connects the door-opening flow in DoorContract to local storage and the server. Door entries are
 * read from and written to the local GuardMacBean table. Network work goes to the DoorRemoteApi
 * built in the constructor, which receives this object as its source. Each override calls the
 * superclass first and then adds one local or remote step: setCallback loads door channels for the
 * new callback, and onOpenDoorResult turns a result into an upload.
 */
package app.door.guardmac;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.GuardMacBean;
import com.syvofen.tenet.db.gen.GuardMacBeanDao;
import com.meltevel.door.bean.GuardMac;
import com.meltevel.door.bean.OpenDoorInfo;
import com.meltevel.door.bean.OpenDoorResult;

import app.door.DoorContract;
import app.door.guardmac.presenter.DoorRemoteImpl;
import app.door.guardmac.view.DoorOpenSource;
import app.door.guardmac.view.DoorRemoteApi;
import app.util2.PreferenceHelper;
import app.util2.StringUtils2;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GuardMacController extends DoorContract implements DoorOpenSource {

    /**
     * Created once in the constructor and used by showError, setCallback and onOpenDoorResult for
     * their network calls.
     */
    public DoorRemoteApi remote;

    public GuardMacController() {
        remote = new DoorRemoteImpl(this);
    }

    @Override
    public List<GuardMac> getGuardMacs() {
        // Only rows whose Dtype equals the string "6" are returned, so a door saved by
        // onGuardSelected with another dtype is stored but never listed here.
        List<GuardMacBean> macs = App.getInstance().getCallback().getGuardMacBeanDao().queryBuilder()
                .where(GuardMacBeanDao.Properties.Dtype.eq("6"))
                .build()
                .list();
        return GuardMacBean.formatGuardMacList(macs);
    }

    @Override
    public void onGuardSelected(GuardMac guardMac) {
        super.onGuardSelected(guardMac);
        org.greenrobot.greendao.AbstractDao session = App.getInstance().getCallback().getGuardMacBeanDao();
        // The serial is matched as a substring: selecting serial "123" counts as already present
        // when a stored serial is "A1234", and then no row is inserted.
        QueryBuilder query = session.queryBuilder().where(GuardMacBeanDao.Properties.Sn.like("%" + guardMac.getSn() + "%"));
        // store the door locally when no entry with its serial number exists yet
        if (query.list() == null  || query.list().size() == 0) {
            GuardMacBean macBean = new GuardMacBean();
            macBean.setBuName(guardMac.getBuName());
            macBean.setDcn(guardMac.getDcn());
            macBean.setDcName(guardMac.getDcName());
            macBean.setDeviceId(guardMac.getDeviceId());
            macBean.setDeviceName(guardMac.getDeviceName());
            macBean.setDname(guardMac.getDname());
            macBean.setSn(guardMac.getSn());
            macBean.setDtype(guardMac.getDtype());
            macBean.setYzxUserId(guardMac.getYzxUserId());
            macBean.setHobotType(guardMac.getHobotType());
            macBean.setMun(guardMac.getMun());
            session.insert(macBean);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The open type comes from the "NumByte" preference and falls back to 0 when it was never
        // stored.
        final int openType = PreferenceHelper.getInstance().getInt("NumByte", 0);
        remote.openDoor(msg, openType);
    }

    @Override
    public void setCallback(DoorCallback callback) {
        super.setCallback(callback);

        remote.loadCurUnitDoorChannels(callback);
    }

    @Override
    public void onOpenDoorResult(OpenDoorResult result) {
        super.onOpenDoorResult(result);

        // A result without a BLE address is not uploaded.
        if (StringUtils2.isEmpty(result.getBleMac())) {
            return;
        }
        OpenDoorInfo info = new OpenDoorInfo();
        // Colons are stripped before upload, so "AA:BB:CC" becomes "AABBCC".
        info.setBleMac(result.getBleMac().replace(":", ""));
        // open time in seconds
        info.setOpenTime(System.currentTimeMillis() / 1000);
        info.setMobile(App.getInstance().getLoginUser().getMobile());
        info.setOpenStatus(result.getOpenStatus().getVal());
        remote.uploadOpenDoorInfo(info);
    }
}
