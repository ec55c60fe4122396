/*
 * Opens the phone dialer for a number, allowing at most ten dials per twenty-minute window whose
 * count and start time live in TimePrefs. Past the limit, an alert is shown instead, and its
 * confirm button opens the publish screen.
 */
package com.cydabex.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.prefs.TimePrefs
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.isEmptyOrNull
import java.util.Calendar
import java.util.GregorianCalendar

object CallUtils {
    /**
     * The window is fixed rather than sliding: a dial at 10:00 sets the count to 1 and later dials
     * raise it, so the tenth succeeds with count 10. Further dials are refused until one after
     * 10:20 resets the count to 1 and the start time to now.
     */
    private fun isDialAllowed(): Boolean {
        val calendar = GregorianCalendar()
        calendar.time = TimeUtils.millis2Date(TimePrefs.lastCallPhoneTime)
        calendar.add(Calendar.MINUTE, 20)
        return if (calendar.time.time > TimeUtils.getNowMills()) {
            if (TimePrefs.callPhoneCount >= 10) {
                false
            } else {
                TimePrefs.setCallPhoneCount(TimePrefs.callPhoneCount + 1)
                true
            }
        } else {
            TimePrefs.setCallPhoneCount(1)
            TimePrefs.setLastCallPhoneTime(TimeUtils.getNowMills())
            true
        }
    }

    fun dial(activity: Activity, phone: String?) {
        if (phone.isEmptyOrNull()) return
        if (isDialAllowed()) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                activity.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("拨号异常，请联系客服")
            }
        } else {
            DialogUtils.showAlert(
                activity,
                message = "您的账号操作频繁\n可能涉嫌违法采集\n为避免带来风险\n请稍后再试……",
                negative = {},
                positive = {
                    PaymentHelper.toPublish(activity, PublishType.DYNAMIC)
                }
            )
        }
    }
}
