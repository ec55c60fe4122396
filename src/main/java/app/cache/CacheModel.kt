package app.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * A value ExpiringPrefsCache stores as JSON: toJson writes it, create reads it back through the
 * class's constructor taking a JSONObject.
 */
interface CacheModel {
    fun toJson(): JSONObject

    companion object {
        fun <T : CacheModel> create(obj: JSONObject, clazz: Class<T>): T =
            clazz.getConstructor(JSONObject::class.java).newInstance(obj)
    }
}

object SharedPrefsProvider {
    fun sharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)
}
