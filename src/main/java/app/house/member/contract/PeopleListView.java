/*
 * View for PeopleRegisterPresenter: attribute option lists, loading state and the registration
 * outcome, where showWarning covers attribute-loading failures and showFailure covers submit
 * failures.
 */
package app.house.member.contract;

import android.content.Context;

import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;

import java.util.List;

public interface PeopleListView {
    void showLoading(String msg);
    void hideLoading();
    Context getContext();
    void showPeopleAttrs(PeopleAttrType peopleAttrType,List<PeopleAttr> peopleAttr);
    void showSuccess(String result);
    void showFailure(String result);
    void showWarning(String result);
}
