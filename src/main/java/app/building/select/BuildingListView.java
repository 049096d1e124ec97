/*
 * Callback contract for a screen that receives loaded buildings or an error message.
 */
package app.building.select;

import com.syvofen.tenet.bean.BuildingBean;

import java.util.List;

public interface BuildingListView {

    void showBuildings(List<BuildingBean> buildings);

    void showError(String errMessage);

}
