/*
 * Shows attribute option lists and the add-member outcome; onSubmitSuccess carries the new
 * peopleId and idType read from the response, and showWarning reports attribute-loading failures.
 */
package app.house.member.contract;

import android.content.Context;

import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;

import java.util.List;

public interface PeopleAttrView {
    void showLoading(String msg);
    void hideLoading();
    Context getContext();
    void showPeopleAttrs(PeopleAttrType peopleAttrType,List<PeopleAttr> peopleAttr);
    void onSubmitSuccess(String result,String peopleId,int idType);
    void showFailure(String result);
    void showWarning(String result);
}
