// Stand-in for AMap's location settings (com.amap.api:location, not served): holds what the app sets.
package com.amap.api.location;

/**
 * Only holds the values. The AMapLocationClient stub ignores the option it is given, whereas
 * AMap's client locates by these settings.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private long gpsFirstTimeout = 30000;
    private long httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public long getGpsFirstTimeout() {
        return gpsFirstTimeout;
    }

    public void setGpsFirstTimeout(long timeout) {
        gpsFirstTimeout = timeout;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public void setHttpTimeOut(long timeout) {
        httpTimeOut = timeout;
    }
}
