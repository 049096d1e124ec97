package app.house.member.contract;

import com.syvofen.tenet.bean.house.HouseOpenDoorRecord;

import app.host.PageHost;

import java.util.List;

public interface OpenDoorRecordView extends PageHost {
    void showLoading();
    /**
     * Ends the loading state started by showLoading.
     */
    void showContent();
    /**
     * A null list counts as an empty page.
     */
    void showRecords(List<HouseOpenDoorRecord> list);
    void showError(String msg);
}
