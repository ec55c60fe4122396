// Stand-in for AMap's location result (com.amap.api:location, not served): a Location with AMap's error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 0 when the location is good. */
    private int errorCode;
    private String errorInfo = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
