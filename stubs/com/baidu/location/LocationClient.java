/* Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): hands the request on to
 * Android's LocationManager (GPS when asked, and the network provider), converts each fix from WGS-84
 * to the requested coordinate type (gcj02 / bd09ll), looks up the address with Geocoder when asked,
 * and delivers the result to the registered listeners on the main thread. Without location
 * permission or any provider, listeners get one result of type TypeCriteriaException. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(toBDLocation(location));
            if (mOption.scanSpan < 1000) stop();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (mStarted) return;
        mStarted = true;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            if (mOption.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        Location best = null;
        boolean requested = false;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
                manager.requestLocationUpdates(provider, Math.max(mOption.scanSpan, 1000), 0f, mSystemListener, Looper.getMainLooper());
                requested = true;
            }
        } catch (SecurityException e) {
            requested = false;
        }
        if (best != null) {
            final BDLocation location = toBDLocation(best);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(location);
                }
            });
        } else if (!requested) {
            final BDLocation failed = new BDLocation();
            failed.setLocType(BDLocation.TypeCriteriaException);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(failed);
                }
            });
        }
    }

    public void stop() {
        if (!mStarted) return;
        mStarted = false;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(mSystemListener);
    }

    /** Asks for a new fix while started; the result arrives as usual. */
    public int requestLocation() {
        // Returns only 0 or 1 here. The Baidu SDK can also return 2 when no listener is registered
        // and 6 when requests come too close together.
        if (!mStarted) return 1;
        stop();
        start();
        return 0;
    }

    private void deliver(BDLocation location) {
        for (Object listener : new ArrayList<>(mListeners)) {
            if (listener instanceof BDAbstractLocationListener) {
                ((BDAbstractLocationListener) listener).onReceiveLocation(location);
            } else if (listener instanceof BDLocationListener) {
                ((BDLocationListener) listener).onReceiveLocation(location);
            }
        }
    }

    private BDLocation toBDLocation(Location location) {
        BDLocation result = new BDLocation();
        // Only TypeGpsLocation and TypeNetWorkLocation come from fixes, and start() adds
        // TypeCriteriaException. The cache, offline, network-exception and server-error types are
        // never produced here, though the Baidu SDK reports them.
        result.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        double[] coords = CoordinateConverter.convert(location.getLatitude(), location.getLongitude(), mOption.coorType);
        result.setLatitude(coords[0]);
        result.setLongitude(coords[1]);
        result.setRadius(location.getAccuracy());
        result.setCoorType(mOption.coorType);
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(location.getTime())));
        if (mOption.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    result.setAddress(a.getCountryName(), a.getAdminArea(),
                            a.getLocality() != null ? a.getLocality() : a.getSubAdminArea(),
                            a.getSubLocality(), a.getThoroughfare(), a.getAddressLine(0));
                }
            } catch (Exception ignored) {
                // no address
            }
        }
        return result;
    }

    /** WGS-84 to GCJ-02 (China's offset grid) and on to BD-09 (Baidu's). */
    static final class CoordinateConverter {
        private static final double A = 6378245.0;
        private static final double EE = 0.00669342162296594323;
        private static final double X_PI = Math.PI * 3000.0 / 180.0;

        static double[] convert(double lat, double lng, String coorType) {
            if (coorType == null || "wgs84".equalsIgnoreCase(coorType) || outOfChina(lat, lng)) {
                return new double[]{lat, lng};
            }
            double[] gcj = wgs84ToGcj02(lat, lng);
            if (coorType.toLowerCase(Locale.ROOT).startsWith("bd09")) {
                return gcj02ToBd09(gcj[0], gcj[1]);
            }
            return gcj;
        }

        private static boolean outOfChina(double lat, double lng) {
            return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
        }

        private static double[] wgs84ToGcj02(double lat, double lng) {
            double dLat = transformLat(lng - 105.0, lat - 35.0);
            double dLng = transformLng(lng - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - EE * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
            return new double[]{lat + dLat, lng + dLng};
        }

        private static double[] gcj02ToBd09(double lat, double lng) {
            double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
            double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
            return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
        }

        private static double transformLat(double x, double y) {
            double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            return ret;
        }

        private static double transformLng(double x, double y) {
            double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            return ret;
        }
    }
}
