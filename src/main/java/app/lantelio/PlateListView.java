/*
 * Receives a loaded plate list, failure and plain messages, and a device list, each through its
 * own callback.
 */
package app.lantelio;

import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.PlateListBeanNew;

import java.util.List;

public interface PlateListView {

    void onPlatesLoaded(PlateListBeanNew plateListBeanNew);

    void onFailure(String message);

    void onMessage(String message);

    void onDevicesLoaded(List<DeviceListBeanNew> deviceListBeanNews);
}
