/*
 * Declares the view side of the member application form: showing attribute options, the
 * application result, and per-field errors and messages.
 */
package app.member.apply;

import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;

import app.host.PageHost;

import java.util.List;

/**
 * <pre>
 *     desc   : 家庭成员申请时的属性的View
 * </pre>
 */
public interface MemberAttrView extends PageHost {

    /**
     * Receives the attribute type together with its options, so one view can fill several option
     * lists.
     */
    void showAttrs(PeopleAttrType attrType, List<PeopleAttr> data);

    void showApplyResult(MemberApplyBean data);

    void showNameError(String error);

    void showAddressError(String error);

    void showPhoneError(String error);

    void showIdError(String error);

    void showWarning(String message);

    void showToast3(String message);

    void showSuccess(String message);

    void showRoomError(String error);
}
