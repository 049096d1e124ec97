/*
 * Callbacks the lift list fires for floor choice, floor entry and refresh; each unit callback
 * passes along the unit it came from.
 */
package app.shared.core.module.stairs.callback;

import com.syvofen.tenet.bean.StairsResponseUnitBean;

/**
 * Actions of the lift list: a floor picked in a channel's floor grid, a channel's button for
 * entering a floor, and the refresh button of the header row.
 */
public interface StairsCallback {

    void onFloorSelected(String floor, StairsResponseUnitBean unit);

    void onFloorClick(StairsResponseUnitBean unit);

    void onRefresh();
}
