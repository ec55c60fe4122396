/*
 * Lets the MIMC SDK log through Android's Log: each override forwards the tag, the message and,
 * where given, the throwable to the Log method of the same level. App installs it with
 * MIMCLog.setLogger.
 */
package com.cydabex.app

import android.util.Log
import com.xiaomi.mimc.logger.Logger

class AppLogger : Logger {
    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun d(tag: String, msg: String, th: Throwable) {
        Log.d(tag, msg, th)
    }

    override fun e(tag: String, msg: String, th: Throwable) {
        Log.e(tag, msg, th)
    }

    override fun i(tag: String, msg: String, th: Throwable) {
        Log.i(tag, msg, th)
    }

    override fun w(tag: String, msg: String, th: Throwable) {
        Log.w(tag, msg, th)
    }
}
