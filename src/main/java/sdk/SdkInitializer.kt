package sdk

import app.ads.AdSdkInitializer
import com.cydabex.app.App

/** The SDK start-up App.onCreate runs; AdSdkInitializer does the work. */
object SdkInitializer {
    fun init() = AdSdkInitializer.initialize(App.application)
}
