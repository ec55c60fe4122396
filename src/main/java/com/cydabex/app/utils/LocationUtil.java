/*
 * Collects the device location and stores it in UserPrefs from two sources. requestLocation needs
 * fine or coarse permission. It picks the first present provider in the order network, GPS,
 * passive, fused and requests a single update from it. It then logs and saves that provider's last
 * known fix with a geocoded address. Finally it starts an AMap location request and saves each
 * result through reportLocation. When permission, the location manager, the provider list or a
 * matching provider is missing, it returns without saving anything and without starting AMap.
 */
package com.cydabex.app.utils;

import android.Manifest;
import android.app.Service;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.cydabex.app.App;

import app.prefs.UserPrefs;

import java.util.List;
import java.util.Locale;

public class LocationUtil {

    private static String TAG = LocationUtil.class.getSimpleName();

    /**
     * Returns the first address line of the first geocoder match, or an empty string when the
     * location is null, nothing matches or the geocoder throws.
     */
    private static String getAddress(Location location) {
        if (location == null) {
            return "";
        }
        try {
            Geocoder geocoder = new Geocoder(App.application, Locale.getDefault());
            // Asks for up to 10 matches, but only the first is read; this geocoder call blocks
            // until the lookup finishes.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            if (addresses != null && 0 != addresses.size()) {
                return addresses.get(0).getAddressLine(0);
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 记录并保存高德定位结果
     *
     * @param aMapLocation {@link AMapLocation}
     */
    private static void reportLocation(AMapLocation aMapLocation) {
        AppLog.logDebug("aMapLocation=" + aMapLocation);
        UserPrefs.saveLocation(aMapLocation);
    }

    public static void requestLocation() {
        // Stops only when both permissions are denied; either one is enough to continue.
        if (ContextCompat.checkSelfPermission(App.application,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(App.application,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationManager locationManager = (LocationManager) App.application.getSystemService(Service.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }

        // getAllProviders lists every provider whether it is enabled or not, so the provider
        // chosen below may be switched off.
        List<String> providers = locationManager.getAllProviders();
        for (String provider : providers) {
            AppLog.logDebug("provider=" + provider);
        }

        // Every callback is empty, so the single update's result is not used; only the last known
        // fix read below is stored.
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }
        };

        if (providers.isEmpty()) {
            return;
        }

        String provider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            provider = LocationManager.PASSIVE_PROVIDER;
            locationManager.requestSingleUpdate(LocationManager.PASSIVE_PROVIDER, locationListener, Looper.getMainLooper());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && providers.contains(LocationManager.FUSED_PROVIDER)) {
            provider = LocationManager.FUSED_PROVIDER;
            locationManager.requestSingleUpdate(LocationManager.FUSED_PROVIDER, locationListener, Looper.getMainLooper());
        } else {
            return;
        }

        // Null when the provider has no cached fix, in which case logLocation stores nothing.
        Location location = locationManager.getLastKnownLocation(provider);
        logLocation(location);

        // Each AMap result goes to reportLocation, which logs it and saves it to UserPrefs.
        LocationUtils.startLocation(App.application, aMapLocation -> {
            reportLocation(aMapLocation);
        });
    }

    /**
     * Logs a fix with its geocoded address and saves both to UserPrefs; a null fix is ignored.
     */
    private static void logLocation(Location location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String address = getAddress(location);

        Log.i(TAG, "latitude=" + latitude + ", longitude=" + longitude + ", address=" + address);

        UserPrefs.saveLocation(location);
        UserPrefs.setAddress(address);
    }
}
