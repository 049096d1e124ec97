package app.lantelio;

import android.graphics.Bitmap;

import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.PlatePlace;

import app.findcar.map.PathNode;

import java.util.List;

/**
 * Callbacks from LanteLioPresenter for the floor map, markers, planned route and nearest device.
 */
public interface LanteLioView {

    void showMapLoadError();

    void showFloorMap(Bitmap resource, PlatePlace mPlatePlace);

    void showMarker(MapOverlay overlay);

    /**
     * x and y are 0,0 for a route on the same floor; for another floor they carry the two indices
     * from onBestPath.
     */
    void showPlannedPath(List<PathNode> pathNodes, int x, int y);

    void showRouteBitmap(Bitmap routeBitmap);

    void showNearestDevice(DeviceListBeanNew deviceListBeanNew);
}
