/*
 * Page callbacks for the visitor record list. The defaults map presenter names onto page methods:
 * records and their load error go to onRecordsLoaded and onRecordsLoadFailed, and the houses for
 * one record go to onHousesLoaded. A house-loading error goes to showWarning rather than to the
 * list error, so a failed house lookup does not read as a failed list.
 */
package app.main.core.module.visitor.contract;

import android.content.Context;

import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.visitor.VisitorRecord;

import java.util.List;

/**
 * View side of the visitor record list. The default methods carry the names
 * VisitorRecordListPresenter calls and hand on to the ones the page implements.
 */
public interface VisitorRecordListView {

    Context getViewContext();

    void onRecordsLoaded(List<VisitorRecord> data);

    void onRecordsLoadFailed(String errorMessage);

    void showMessage(String message);

    void showWarning(String message);

    void dismissTips();

    void onHousesLoaded(VisitorRecord visitorRecord, List<NewHouseBean.House> houseList);

    default Context getContextInstance() {
        return getViewContext();
    }

    default void dismissAll() {
        dismissTips();
    }

    default void showRecords(List<VisitorRecord> records) {
        onRecordsLoaded(records);
    }

    default void showFetchError(String message) {
        onRecordsLoadFailed(message);
    }

    default void showHouseError(String message) {
        showWarning(message);
    }

    default void showHousesForRecord(VisitorRecord record, List<NewHouseBean.House> houses) {
        onHousesLoaded(record, houses);
    }
}
