/*
 * Reads the app's versionName from the package manager, using "1.0.0" when that name is empty.
 */
package com.cydabex.app.utils

import android.util.Log
import com.cydabex.app.App

object AppVersionUtils {
    fun getVersionName(): String {
        var versionName = ""
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            versionName = App.application.packageManager.getPackageInfo(App.application.packageName, 0).versionName
            //如果获取到的版本号名称为空 则默认版本1.0.0
            if (versionName.isEmpty()) versionName = "1.0.0"
        } catch (e: Exception) {
            // On failure the error is logged and the initial empty string is returned, not the
            // "1.0.0" default.
            Log.e("VersionInfo", "Exception", e)
        }
        return versionName
    }
}
