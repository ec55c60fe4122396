/*
 * Stores server configuration in "CONFIG_ZHENG_SP" by copying every declared field of a config
 * bean into a string entry named after that field, and exposes a few of those entries as getters.
 * The getters only find values when their keys match the bean's field names, and they read ""
 * until saveConfig has run.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context

import androidx.preference.PreferenceManager

import com.cydabex.app.App
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.utils.AppLog

/**
 * 配置SharedPreferences
 */
@SuppressLint("CommitPrefEdits")
object ConfigPrefs {
    private val prefs =
        App.application.getSharedPreferences("CONFIG_ZHENG_SP", Context.MODE_PRIVATE)
    private val editor = prefs.edit()
    private val defaultPrefs =
        PreferenceManager.getDefaultSharedPreferences(App.application)

    val dynamicComment: String
        get() = prefs.getString("dynamicComment", "") ?: ""

    val dynamicDistanceDisplay: String
        get() = prefs.getString("dynamicDistanceDisplay", "") ?: ""

    val registerReport: String
        get() = prefs.getString("registerReport", "") ?: ""

    val tiktokVipReport: String
        get() = prefs.getString("tiktokVipReport", "") ?: ""


    fun saveConfig(configData: AllConfig.DataBean) {
        //遍历数据对象中所有字段，依次进行存储
        val fields = configData::class.java.declaredFields

        for (field in fields) {
            val fieldName = field.name

            val fieldValue = try {

                // A null field gives a null value, which putString treats as a removal, so the
                // matching getter later reads "".
                field.get(configData)?.toString()
            } catch (e: Exception) {
                ""
            }
            //依此存储配置值
            AppLog.logDebug("保存当前配置信息 key=$fieldName value=$fieldValue")
            editor.putString(fieldName, fieldValue)
        }

        editor.commit()
    }

}
