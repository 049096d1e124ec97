/*
 * Callbacks for a unit selection screen: the loaded unit list, a result bean for an operation, and
 * separate error and warning messages.
 */
package app.building.select;

import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.PunitBeanNew;

import java.util.List;

public interface PunitListView {

    void showError(String errMessage);

    void showWarning(String errMessage);

    void showPunits(List<PunitBeanNew> punitBeans);

    void showResult(CommonBean resultBean);

}
