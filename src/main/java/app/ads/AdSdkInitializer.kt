/*
 * Passes the application and a fixed app ID to the GDT ad SDK's init call.
 */
package app.ads

import android.app.Application
import com.qq.e.comm.managers.GDTAdSdk

object AdSdkInitializer {
    private const val APP_ID: String = "YOUR_GDT_APP_ID"

    /** 初始化广点通 SDK。 */
    @JvmStatic
    fun initialize(application: Application) = GDTAdSdk.init(application, APP_ID)
}
