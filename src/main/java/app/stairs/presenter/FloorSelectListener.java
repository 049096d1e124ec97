/*
 * Callbacks through which the lift presenter and floor dialogs report loaded data, floor choices,
 * open retries and failures, and drive the loading and message display. It extends HolderMarker,
 * so any implementation is also a HolderMarker.
 */
package app.stairs.presenter;

import com.syvofen.tenet.bean.StairsResponseBean;
import com.syvofen.tenet.bean.StairsResponseFloorBean;

import app.binding.HolderMarker;

/**
 * The lift screen as TakeStairsPresenter and the floor dialogs see it.
 */
public interface FloorSelectListener extends HolderMarker {

    /**
     * The lift configuration was loaded (and cached).
     */
    void onStairsLoaded(StairsResponseBean stairsBean);

    /**
     * A floor controller was chosen; deviceKey names the channel or the scanned device, floorNo
     * is the floor to reach.
     */
    void onFloorSelected(StairsResponseFloorBean floor, String deviceKey, String floorNo);

    /**
     * Repeats an open that timed out.
     */
    void onOpenFloor(StairsResponseFloorBean floor, String deviceKey, String floorNo);

    /**
     * Receives the failure text of an open; onFailure below takes the text of any other failure.
     */
    void onOpenFailed(String message);

    void onFailure(String message);

    /**
     * showLoading takes the text to display, and hideLoading takes none.
     */
    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);
}
