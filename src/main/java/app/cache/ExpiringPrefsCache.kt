/*
 * Stores strings or CacheModel objects in SharedPreferences as JSON with an "expire_ts" field,
 * returning them only until that time passes. Writers turn a relative ttl into an absolute time,
 * or keep -1 for no expiry. Readers check that field and delete the key once it has expired.
 */
package app.cache

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

class ExpiringPrefsCache(applicationContext: Application, spName: String) {

    var preferences: SharedPreferences? = SharedPrefsProvider.sharedPreferences(applicationContext, spName, Context.MODE_PRIVATE)

    fun getData(key: String): String? {
        var result: String? = null
        // Malformed JSON or any other error yields null and leaves the key in place.
        try {
            result = preferences?.getString(key, null)?.let { raw ->
                val obj = JSONObject(raw)
                // "expire_ts" is -1 for entries that never expire, otherwise an absolute time in ms
                val ttl = obj.optLong("expire_ts")
                // A missing or zero expire_ts reads as 0, so such entries are removed.
                if (ttl == -1L || ttl > 0 && System.currentTimeMillis() < ttl) obj.optString("data")
                else null.also { preferences?.edit()?.remove(key)?.apply() }
            }
        } catch (_: Throwable) {
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : CacheModel> getModel(key: String, clazz: Class<T>): T? {
        var result: CacheModel? = null
        try {
            result = preferences?.getString(key, null)?.let { raw ->
                val obj = JSONObject(raw)
                val expiry = obj.optLong("expire_ts")
                if (expiry == -1L || expiry > 0 && System.currentTimeMillis() < expiry) CacheModel.create(obj, clazz)
                else null.also { preferences?.edit()?.remove(key)?.apply() }
            }
        } catch (_: Throwable) {
        }
        return result as T?
    }

    fun putWithExpiry(key: String, data: String?, ttlMs: Long) {
        val json = JSONObject()
        json.put("data", data)
        // For example, ttlMs 60000 at time T stores T+60000; a ttlMs of 0 stores the current time
        // and fails the reader's strict less-than check.
        json.put("expire_ts", if (ttlMs == -1L) ttlMs else System.currentTimeMillis() + ttlMs)
        preferences?.edit()?.putString(key, json.toString())?.apply()
    }

    fun putModel(key: String, data: CacheModel, ttlMs: Long) {
        val json = data.toJson()
        // The expiry field is added beside the model's own fields.
        json.put("expire_ts", if (ttlMs == -1L) ttlMs else System.currentTimeMillis() + ttlMs)
        preferences?.edit()?.putString(key, json.toString())?.apply()
    }
}
