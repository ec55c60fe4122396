package utils

import com.cydabex.app.utils.AppLog

/** The net package's log calls, written to the app log. */
object Logger {
    fun error(msg: String) = AppLog.logError(msg)
    fun debug(msg: String) = AppLog.logDebug(msg)
    fun exception(msg: String, e: Throwable) = AppLog.logError(msg + e)
}
