/*
 * Keeps a call counter and the last times of calls, feedback, logout and publishing in
 * "TIME_ZHENG_SP". Getters return 0 until a setter has stored a value, so 0 means it never
 * happened. Setters share one editor: call count, call time and publish time use commit() to write
 * before returning, while feedback and logout times use apply() and are written in the background.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context

import androidx.preference.PreferenceManager

import com.cydabex.app.App

/**
 * 时间SharedPreferences
 */
@SuppressLint("CommitPrefEdits")
object TimePrefs {
    private val prefs = App.application.getSharedPreferences("TIME_ZHENG_SP", Context.MODE_PRIVATE)
    private val editor = prefs.edit()
    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(App.application)

    /**
     * The count is stored exactly as given, and nothing here increments or resets it.
     */
    val callPhoneCount: Int
        get() = prefs.getInt("callPhoneCountKey", 0)

    val lastCallPhoneTime: Long
        get() = prefs.getLong("lastCallPhoneTimeKey", 0L)

    val lastFeedBackTime: Long
        get() = prefs.getLong("lastFeedBackTimeKey", 0L)

    //最后一次登出时间
    val lastLogoutTime: Long
        get() = prefs.getLong("lastLogoutTimeKey", 0L)

    val lastPublishTime: Long
        get() = prefs.getLong("lastPublishTimeKey", 0L)

    fun setCallPhoneCount(count: Int) {
        editor.putInt("callPhoneCountKey", count)
        editor.commit()
    }

    fun setLastCallPhoneTime(time: Long) {
        editor.putLong("lastCallPhoneTimeKey", time)
        editor.commit()
    }

    fun setLastFeedBackTime(time: Long) {
        editor.putLong("lastFeedBackTimeKey", time)
        editor.apply()
    }

    fun setLastLogoutTime(time: Long) {
        editor.putLong("lastLogoutTimeKey", time)
        editor.apply()
    }

    fun setLastPublishTime(time: Long) {
        editor.putLong("lastPublishTimeKey", time)
        editor.commit()
    }
}
