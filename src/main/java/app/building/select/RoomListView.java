/*
 * Receives a loaded room list, or an error message when the load fails.
 */
package app.building.select;

import com.syvofen.tenet.bean.RoomBean;

import java.util.List;

public interface RoomListView {

    void showRooms(List<RoomBean> rooms);

    void showError(String errMessage);

}
