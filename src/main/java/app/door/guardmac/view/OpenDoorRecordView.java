/*
 * Receives a page of open-door records, an error message, or notice that the log was marked read.
 */
package app.door.guardmac.view;

import com.syvofen.tenet.bean.OpenDoorRecord;

import java.util.List;

import app.host.PageHost;

public interface OpenDoorRecordView extends PageHost {

    void showOpenDoorRecords(List<OpenDoorRecord> recordList);

    void showError(String msg);

    void onDoorStateSynced();

}
