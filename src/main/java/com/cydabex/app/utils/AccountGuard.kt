/*
 * Guards screens that need a logged-in or fully set-up account. Each check opens the matching
 * PaymentHelper screen and returns true, which tells the caller to stop.
 */
package com.cydabex.app.utils

import android.app.Activity
import app.prefs.UserPrefs

object AccountGuard {

    fun redirectIfNotLoggedIn(activity: Activity): Boolean {
        if (!UserPrefs.isLogin) {
            PaymentHelper.toLogin(activity)
            return true
        }
        return false
    }

    fun redirectIfIncomplete(activity: Activity): Boolean {
        val udStatus = UserPrefs.vip
        if (udStatus <= 0 || UserPrefs.vipLevel <= 0) {
            PaymentHelper.toVip(activity)
            return true
        }
        return false
    }
}
