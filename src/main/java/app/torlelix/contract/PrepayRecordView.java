/*
 * Screen callbacks for prepayment records: a page of records, or an error code with its message.
 */
package app.torlelix.contract;

import com.syvofen.tenet.bean.property.PrepayRecord;

import app.host.PageHost;

import java.util.List;

public interface PrepayRecordView extends PageHost {
    void showPrepayRecords(List<PrepayRecord> records);

    void showRecordsError(String code, String message);
}
