/*
 * Calls the record list page makes on its presenter: loadRecords fetches one page by index and can
 * show a spinner while it does, and fetchHouses only forwards to loadHousesForRecord.
 */
package app.visitor.contract;

import com.syvofen.tenet.bean.visitor.VisitorRecord;

/**
 * Presenter side of the visitor record list: paging and loading the houses for granting a record
 * again.
 */
public interface VisitorRecordListContract {

    void loadRecords(boolean showLoading, int pageIndex);

    void loadHousesForRecord(VisitorRecord record);

    default void fetchHouses(VisitorRecord record) {
        loadHousesForRecord(record);
    }
}
