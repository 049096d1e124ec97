package app.leave.contract;

import app.base.Destroyable;
import com.syvofen.tenet.bean.PeopleAttrType;

/**
 * Loads the people attribute options for one type and submits a leave request with its period; it
 * is also Destroyable.
 */
public interface LeaveApplyPresenter extends Destroyable {

    void loadPeopleAttrs(PeopleAttrType type);

    void submitLeave(String punitId, String burId, int peopleId, int type, String title, long startDate, long endDate);
}
