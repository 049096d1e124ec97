/*
 * Callbacks for the visitor edit screen: a failure message, the house list and the visitor type
 * list to show.
 */
package app.tenet.core.module.visitor.contract;

import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.VisitorTypeBean;

import java.util.List;

/**
 * View side of editing a visitor's info.
 */
public interface VisitorEditView {

    void onFailure(String message);

    void showHouses(List<NewHouseBean.House> houses);

    void showVisitorTypes(List<VisitorTypeBean> visitorTypes);
}
