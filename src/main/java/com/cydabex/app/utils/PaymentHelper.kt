package com.cydabex.app.utils

import android.app.Activity
import android.content.Intent
import app.prefs.UserPrefs
import com.cydabex.app.base.IntentNavigator
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.login.LoginActivity

/**
 * toLogin, toVip and toPublish come from IntentNavigator.
 */
object PaymentHelper : IntentNavigator() {

    /** Callers reach the navigator as PaymentHelper.instance / PaymentHelper.navigator. */
    val instance get() = this
    val navigator get() = this

    fun onPayStart(activity: Activity) {
    }

    fun onMerchantPay(activity: Activity, merId: String) {
    }

    /**
     * Same steps as the settings screen's logout: stored user fields reset, chat closed, login opened on a
     * cleared task so Back cannot return to a logged-in screen.
     */
    fun logout(activity: Activity) {
        UserPrefs.setLogin(false)
        UserPrefs.setUid("")
        UserPrefs.setAvatarUrl("")
        UserPrefs.setName("")
        UserPrefs.setVip(0, 0)
        MimcUtils.logout()
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
