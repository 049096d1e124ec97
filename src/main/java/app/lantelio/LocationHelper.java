/*
 * Wraps the Baidu LocationClient as a lazily created shared helper. The constructor registers a
 * receiver and asks for GPS, addresses and bd09ll coordinates. requestLocation starts the client
 * and stores the listener that every received fix is forwarded to. stop tears the client down and
 * clears the shared instance, so the next getInstance builds a fresh one.
 */
package app.lantelio;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.util.LogUtil;

public class LocationHelper {
    public LocationReceiver receiver;
    public OnLocationListener listener;
    public LocationClient client;

    public static LocationHelper instance;

    public LocationHelper(Context context) {
        this.receiver = new LocationReceiver();
        client = new LocationClient(context);
        client.registerLocationListener(receiver);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //打开GPS
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        // Asks for a periodic fix every 10000 ms.
        option.setScanSpan(10000);
        client.setLocOption(option);
    }

    /**
     * The Context is used only when the instance is first created.
     */
    public static LocationHelper getInstance(Context context) {
        synchronized (LocationHelper.class) {
            if (instance == null) {
                instance = new LocationHelper(context);
            }
        }
        return instance;
    }

    public void requestLocation(OnLocationListener listener) {
        // The client starts before the listener is replaced, so a fix that arrives in between goes
        // to the previous listener or to none.
        start();
        this.listener = listener;
    }

    public void start() {
        if (client != null) {
            client.start();
        }
    }

    public void stop() {
        if (client != null) {
            client.stop();
            client.unRegisterLocationListener(receiver);
            // After this, start on this object does nothing, and callers must go back through
            // getInstance.
            client = null;
            instance = null;
        }
    }

    public interface OnLocationListener {
        void onLocation(BDLocation location);
    }

    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtil.d("经度：" + location.getLongitude() + "纬度：" + location.getLatitude() + "城市: " + location.getCity());
            if (listener != null) listener.onLocation(location);
        }
    }
}
