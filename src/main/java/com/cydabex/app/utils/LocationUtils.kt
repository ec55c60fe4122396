/*
 * Requests a single location fix from the AMap SDK and passes it to the given listener. Each call
 * builds its own client, which its callback stops and destroys once the first result has been
 * forwarded.
 */
package com.cydabex.app.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

object LocationUtils {
    @JvmStatic
    fun startLocation(context: Context, mapLocationListener: AMapLocationListener) {
        val locationClient = AMapLocationClient(context)
        //初始化定位参数
        val locationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isOnceLocation = true
        // GPS gets up to 20 seconds for a first fix and network requests up to 10 seconds, both
        // given in milliseconds.
        locationOption.gpsFirstTimeout = 20 * 1000L
        locationOption.httpTimeOut = 10 * 1000L
        //设置定位参数
        locationClient.setLocationOption(locationOption)
        // 设置定位回调监听
        locationClient.setLocationListener { location ->
            mapLocationListener.onLocationChanged(location)
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        //启动定位
        locationClient.startLocation()
        AppLog.logDebug(" mLocationClient.startLocation()")
    }
}
