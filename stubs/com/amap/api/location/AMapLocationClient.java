// Stand-in for AMap's location client (com.amap.api:location, not served): there is no AMap service here. The location
// comes from the system property "amap.location" ("latitude,longitude", e.g. -Damap.location=31.2304,121.4737); it is
// handed to the listener on the main thread once per startLocation. Without the property the listener gets a failed
// location (error code 12, latitude and longitude 0).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation("amap");
        String setting = System.getProperty(LOCATION_PROPERTY, "");
        String[] parts = setting.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(12);
            location.setErrorInfo("no location set (" + LOCATION_PROPERTY + ")");
        }
        final AMapLocationListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onLocationChanged(location));
    }

    public void stopLocation() {
    }

    /** Releases the client: its listener hears nothing more. */
    public void onDestroy() {
        listener = null;
    }
}
