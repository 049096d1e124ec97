package app.leave.contract;

import app.base.Destroyable;

/**
 * Fetches one page of leave records for a unit and person, and deletes a record by id.
 */
public interface LeaveListPresenter extends Destroyable {

    void getLeaveList(String punitId, String burId, int peopleId, boolean showProgress, int page);

    void deleteLeave(String punitId, int ldId);

}
