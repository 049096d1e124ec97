package app.leave.contract;

import app.host.PageHost;
import com.syvofen.tenet.bean.temppass.TempPass;

import java.util.List;

/**
 * Page host for the leave list: it shows a page of TempPass records, delete results, and list or
 * delete errors as a code plus message.
 */
public interface LeaveListView extends PageHost {

    void showListError(String code, String error);

    void showDeleteError(String code, String error);

    void showLeaveList(List<TempPass> tempPassList);

    void showDeleteSuccess(String result);

}
