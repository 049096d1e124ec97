/*
 * Receiving side for a loaded list of entrances, or an error text when loading fails.
 */
package app.building.select;

import com.syvofen.tenet.bean.house.Entrance;

import java.util.List;

public interface EntranceListView {

    void showError(String errMessage);

    void showEntrances(List<Entrance> entrances);

}
