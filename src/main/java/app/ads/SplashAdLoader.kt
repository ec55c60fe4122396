/*
 * Shows a splash ad in the given container and returns control to the splash activity.
 * scheduleLoad posts loadAndShowAd to the main thread after 100 ms, and that call initializes the
 * SDK, then fetches and shows the ad. Dismissal and a no-ad error both call navigateToMain, so the
 * activity leaves the splash either way.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.util.AdError
import com.cydabex.app.App
import com.cydabex.app.ui.splash.SplashActivity
import com.cydabex.app.utils.AppLog

/** 封装开屏广告的初始化、加载与展示。广告关闭或无广告时由 [SplashActivity] 跳转。 */
class SplashAdLoader(
    private val activity: SplashActivity,
    private val adContainer: ViewGroup
) {
    /** 延迟 100ms 再触发加载。 */
    fun scheduleLoad() {
        Handler(Looper.getMainLooper()).postDelayed({ loadAndShowAd() }, 100)
    }

    private fun loadAndShowAd() {
        AppLog.logDebug("初始化广告")
        // The SDK is initialized right before the SplashAD is built, on every load.
        AdSdkInitializer.initialize(App.application)
        SplashAD(activity, "YOUR_SPLASH_POS_ID", splashADListener).fetchAndShowIn(adContainer)
    }

    private val splashADListener: SplashAdLogger = object : SplashAdLogger() {
        override fun onADDismissed() {
            activity.navigateToMain()
        }

        override fun onNoAD(error: AdError) {
            activity.navigateToMain()
        }
    }
}
