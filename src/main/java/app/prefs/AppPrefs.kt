/*
 * Persists feature settings in the "ZHENG_SP" preferences file: server base addresses, a promotion
 * file address and three first-time flags. Each getter reads the file directly and falls back to a
 * built-in default when the key is absent, and each setter writes through one shared editor. URL
 * setters use commit(), which writes to disk before returning, while flag setters use apply(),
 * which writes in the background; both update the in-memory values at once, so a getter called
 * right after any setter sees the new value.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context

import androidx.preference.PreferenceManager

import com.cydabex.app.App

/**
 * 功能配置SharedPreferences
 */
@SuppressLint("CommitPrefEdits")
object AppPrefs {
    private val prefs = App.application.getSharedPreferences("ZHENG_SP", Context.MODE_PRIVATE)
    /**
     * One Editor serves the whole object, so puts collect in it and any commit() or apply() also
     * flushes puts left by other setters.
     */
    private val editor = prefs.edit()
    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(App.application)

    val baseUrl: String
        get() = prefs.getString("baseUrlKey", "https://www.service-host.example/") ?: "https://www.service-host.example/"

    val baseUrl8888: String
        get() = prefs.getString("baseUrl8888", "http://www.service-host.example:8888/") ?: "http://www.service-host.example:8888/"

    val baseUrlV1: String
        get() = prefs.getString("baseUrlV1", "https://app.platform-host.example/app/v1/") ?: "https://app.platform-host.example/app/v1/"

    /** Where promotion videos and records are served from. */
    val promoFileUrl: String
        get() = prefs.getString("promoFileUrl", "http://img.promo.example/") ?: "http://img.promo.example/"

    /**
     * Defaults to true, so a fresh install reads as a first open until setFirstOpen(false) is
     * called.
     */
    val isFirstOpen: Boolean
        get() = prefs.getBoolean("isFirstOpenKey", true)

    val isShowPublishHelp: Boolean
        get() = prefs.getBoolean("isShowPublishHelp", true)

    val isShowStoreDialog: Boolean
        get() = prefs.getBoolean("isShowStoreDialog", true)


    fun setBaseUrl(value: String) {
        editor.putString("baseUrlKey", value)
        editor.commit()
    }

    fun setBaseUrl8888(value: String) {
        editor.putString("baseUrl8888", value)
        editor.commit()
    }

    fun setBaseUrlV1(value: String) {
        editor.putString("baseUrlV1", value)
        editor.commit()
    }

    fun setPromoFileUrl(value: String) {
        editor.putString("promoFileUrl", value)
        editor.commit()
    }

    fun setFirstOpen(isFirstOpen: Boolean) {
        editor.putBoolean("isFirstOpenKey", isFirstOpen)
        editor.apply()
    }

    fun setShowPublishHelp(isShowPublishHelp: Boolean) {
        editor.putBoolean("isShowPublishHelp", isShowPublishHelp)
        editor.apply()
    }

    fun setShowStoreDialog(isShowStoreDialog: Boolean) {
        editor.putBoolean("isShowStoreDialog", isShowStoreDialog)
        editor.apply()
    }
}
