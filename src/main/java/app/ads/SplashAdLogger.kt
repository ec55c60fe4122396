/*
 * Base splash ad listener whose callbacks only write lifecycle events to the debug log. It stays
 * abstract, so subclasses such as the one in SplashAdLoader must supply the remaining interface
 * callbacks, including dismissal and no-ad handling.
 */
package app.ads

import com.qq.e.ads.splash.SplashADListener
import com.cydabex.app.utils.AppLog

abstract class SplashAdLogger : SplashADListener {
    override fun onADPresent() {
        AppLog.logDebug("SplashADListener onADPresent")
    }

    override fun onADClicked() {
        AppLog.logDebug("SplashADListener onADClicked")
    }

    override fun onADTick(millisUntilFinished: Long) {
        AppLog.logDebug("SplashADListener SplashADTick $millisUntilFinished" + "ms")
    }

    override fun onADExposure() {
        AppLog.logDebug("SplashADListener SplashADExposure")
    }

    override fun onADLoaded(expireTimestamp: Long) {
        AppLog.logDebug("SplashADListener onADLoaded$expireTimestamp")
    }
}
