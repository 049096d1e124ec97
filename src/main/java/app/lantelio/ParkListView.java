/*
 * View callbacks that receive either a list of ParkBean results or an error message.
 */
package app.lantelio;

import com.syvofen.tenet.bean.ParkBean;

import java.util.List;

public interface ParkListView {
    public void showParks(List<ParkBean> result);

    public void showError(String msg);
}
