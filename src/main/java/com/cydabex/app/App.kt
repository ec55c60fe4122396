/*
 * Application entry point for the Hilt-built app. It stores itself in a static field as soon as
 * the base context is attached. In onCreate it initialises the third-party SDKs only when running
 * in the main process, in the fixed order set inside initSdks. The crash callback reports the
 * current user id read from UserPrefs.
 */
package com.cydabex.app

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDex
import analytics.AnalyticsHelper
import app.prefs.UserPrefs
import com.blankj.utilcode.util.ProcessUtils
import com.cydabex.app.utils.oaid.OaidUtils
import com.umeng.umcrash.UMCrash
import com.xiaomi.mimc.logger.MIMCLog
import dagger.hilt.android.HiltAndroidApp
import modules.ModuleLoader
import modules.PreloadModule
import sdk.SdkInitializer

@HiltAndroidApp
class App : Hilt_App() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed and application is set right after the base context is attached,
        // so both are in place before onCreate runs.
        MultiDex.install(this)
        application = this
    }


    companion object {
        /**
         * Assigned in attachBaseContext; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        val processName: String = ProcessUtils.getCurrentProcessName()
        // SDKs are only initialised in the main process
        if (TextUtils.equals(processName, application.packageName)) {
            initSdks()
        }
    }

    private fun initSdks() {
        OaidUtils.getInstance().preInit()
        AnalyticsHelper.preInitSdk()
        ModuleLoader.load(PreloadModule::class.java)
        // UMCrash calls the lambda whenever it wants extra info, so the text "当前用户账号：" plus uid
        // reflects the account at crash time, not at registration.
        UMCrash.registerUMCrashCallback { currentAccountInfo() }
        SdkInitializer.init()
        MIMCLog.setLogger(AppLogger())
        MIMCLog.setLogPrintLevel(1)
        MIMCLog.setLogSaveLevel(1)
    }

    private fun currentAccountInfo(): String{
        return "当前用户账号：${UserPrefs.uid}"
    }

}
