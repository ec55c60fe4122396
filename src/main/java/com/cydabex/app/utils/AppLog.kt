/*
 * Sends debug and error output to Logcat under one tag, but only while DEBUG_MODE is true, so with
 * false both methods log nothing.
 */
package com.cydabex.app.utils

import android.util.Log

object AppLog {
    private val DEBUG_MODE: Boolean = false

    @JvmStatic
    fun logDebug(msg: String) {
        if (DEBUG_MODE) {
            Log.d("Alex_LOG", msg)
        }
    }

    @JvmStatic
    fun logError(msg: String) {
        if (DEBUG_MODE) {
            Log.e("Alex_LOG", msg)
        }
    }
}
