package com.cydabex.app

import android.app.Application
import android.content.Context

/**
 * Interim stand-in for src/main/java/com/cydabex/app/App.kt, compiled only while that file is left out (it needs
 * Hilt_App -> DaggerAppComponent -> every screen). Gives the rest of the code App.application; no DI component.
 */
class App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
    }

    companion object {
        lateinit var application: Application
    }
}
