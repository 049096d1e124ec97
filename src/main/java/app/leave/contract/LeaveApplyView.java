package app.leave.contract;

import app.host.PageHost;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;

import java.util.List;

/**
 * Page host for the leave form: it shows attribute options per type, the submit result, and load
 * or submit errors as an error code plus message text.
 */
public interface LeaveApplyView extends PageHost {

    void showLoadError(String code, String error);

    void showSubmitError(String code, String error);

    void showPeopleAttrs(PeopleAttrType type, List<PeopleAttr> peopleAttrTypes);

    void showSubmitSuccess(String result);
}
