/*
 * Checks whether a server timestamp lies more than ninety days in the past.
 */
package com.cydabex.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * 判断是否超过90天
     */
    fun isOverNinetyDays(dateStr: String): Boolean {
        // The server sends times as "yyyy-MM-dd HH:mm:ss" (e.g. a profession's creatTime).
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var date: Date?
        try {
            date = formatter.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            // Unparseable input counts as not over ninety days.
            return false
        }
        val curDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        val calendar2 = Calendar.getInstance()
        calendar2.time = curDate
        val diff = (calendar2.timeInMillis - calendar.timeInMillis)
        // Integer division keeps only whole days, so 90 days 23 hours gives 90 and returns false.
        // A future time gives a negative diff and also returns false.
        return diff / (1000 * 60 * 60 * 24) > 90
    }
}
