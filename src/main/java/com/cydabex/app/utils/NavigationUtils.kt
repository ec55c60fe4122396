package com.cydabex.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object NavigationUtils {

    /** Opens the SMS app addressed to phone; an empty phone does nothing. */
    fun sendSms(activity: Activity, phone: String?) {
        if (phone.isNullOrBlank()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")))
        } catch (e: Exception) {
            ToastUtils2.showShortToast("无法打开短信")
        }
    }
}
