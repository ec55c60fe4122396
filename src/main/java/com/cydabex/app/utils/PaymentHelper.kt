package com.cydabex.app.utils

import android.app.Activity
import com.cydabex.app.base.IntentNavigator

/**
 * toLogin, toVip and toPublish come from IntentNavigator.
 */
object PaymentHelper : IntentNavigator() {

    fun onPayStart(activity: Activity) {
    }

    fun onMerchantPay(activity: Activity, merId: String) {
    }
}
