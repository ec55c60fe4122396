/*
 * Caches the logged-in user's profile, login state, VIP values and last location in
 * "USER_INFO_ZHENG_SP". Every setter writes through one shared editor and commits at once; getters
 * read straight from the file and return "", 0 or false when nothing is stored. Coordinates are
 * kept as strings, so callers parse latitude and longitude themselves and must handle the empty
 * string.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import androidx.preference.PreferenceManager

import com.amap.api.location.AMapLocation
import com.cydabex.app.App

/**
 * 用户信息缓存SharePreferences
 */
@SuppressLint("CommitPrefEdits")
object UserPrefs {

    private val prefs =
        App.application.getSharedPreferences("USER_INFO_ZHENG_SP", Context.MODE_PRIVATE)
    private val editor = prefs.edit()
    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(App.application)


    val address: String
        get() = prefs.getString("addressKey", "") ?: ""

    @JvmStatic
    fun setAddress(value: String) {
        editor.putString("addressKey", value)
        editor.commit()
    }

    @JvmStatic
    fun saveLocation(location: Location?) {
        // Skips null fixes and any fix with a zero latitude or longitude, so a stored location is
        // never replaced by a 0.0 coordinate.
        if (location == null || location.latitude == 0.0 || location.longitude == 0.0) return

        editor.putString("latitudeKey", location.latitude.toString())
        editor.putString("longitudeKey", location.longitude.toString())
        editor.commit()
    }

    /**
     * Same rule and same keys as the Location overload, for fixes from the AMap location SDK.
     */
    @JvmStatic
    fun saveLocation(location: AMapLocation?) {
        if (location == null || location.latitude == 0.0 || location.longitude == 0.0) return
        editor.putString("latitudeKey", location.latitude.toString())
        editor.putString("longitudeKey", location.longitude.toString())
        editor.commit()
    }

    val avatarUrl: String
        get() = prefs.getString("avatarUrlKey", "") ?: ""
    val city: String
        get() = prefs.getString("cityKey", "") ?: ""
    val latitude: String
        get() = prefs.getString("latitudeKey", "") ?: ""
    val longitude: String
        get() = prefs.getString("longitudeKey", "") ?: ""
    val name: String
        get() = prefs.getString("nameKey", "") ?: ""
    val payPwd: String
        get() = prefs.getString("payPwdKey", "") ?: ""

    val uid: String
        get() = prefs.getString("uidKey", "") ?: ""

    val vip: Int
        get() = prefs.getInt("vipKey", 0)
    val vipLevel: Int
        get() = prefs.getInt("vipLevelKey", 0)

    val isLogin: Boolean
        get() = prefs.getBoolean("isLoginKey", false)
    /**
     * VIP needs both values above zero: after setVip(1, 0) the level is 0, so this returns false.
     */
    val isVip: Boolean
        get() {
            val level = prefs.getInt("vipLevelKey", 0)
            val vip = prefs.getInt("vipKey", 0)
            return level > 0 && vip > 0
        }

    fun setAvatarUrl(url: String) {
        editor.putString("avatarUrlKey", url)
        editor.commit()
    }

    fun setLogin(login: Boolean) {
        editor.putBoolean("isLoginKey", login)
        editor.commit()
    }

    fun setName(name: String) {
        editor.putString("nameKey", name)
        editor.commit()
    }

    fun setPayPwd(pwd: String) {
        editor.putString("payPwdKey", pwd)
        editor.commit()
    }

    fun setUid(uid: String) {
        editor.putString("uidKey", uid)
        editor.commit()
    }

    /**
     * The first argument goes to vipKey and the second to vipLevelKey, both saved in one commit.
     */
    fun setVip(isVip: Int, vip: Int) {
        editor.putInt("vipKey", isVip)
        editor.putInt("vipLevelKey", vip)
        editor.commit()
    }
}
