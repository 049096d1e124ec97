package app.house.member.contract;

import com.syvofen.tenet.bean.house.HouseOpenDoorRecord;

import app.host.PageHost;

import java.util.List;

public interface OpenDoorRecordView extends PageHost {
    /**
     * Kept separate from showEmpty and showNoMore, so an empty result and the end of the list can
     * be shown differently.
     */
    void showRecords(List<HouseOpenDoorRecord> list);
    void showRecordError(String msg);
    void showEmpty();

    void showNoMore();
}
