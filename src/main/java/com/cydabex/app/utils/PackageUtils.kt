/*
 * Checks whether a package name is present among the packages the package manager reports as
 * installed, scanning the whole list for an exact match.
 */
package com.cydabex.app.utils

import android.content.pm.PackageInfo
import android.text.TextUtils
import com.cydabex.app.App

object PackageUtils {
    fun isAppInstalled(packageName: String?): Boolean {
        // Null or empty names return false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val packageManager = App.application.packageManager
        // On newer Android versions this list can be filtered by package visibility rules.
        val installedPackages: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (packageInfo in installedPackages) {
            val pkName: String = packageInfo.packageName
            if (packageName == pkName) {
                return true
            }
        }
        return false
    }
}
