/*
 * Reports whether the application's current configuration is in night mode, by masking uiMode down
 * to its night bits.
 */
package com.cydabex.app.utils

import android.content.res.Configuration
import com.cydabex.app.App

object DarkModeUtils {
    fun isDarkMode(): Boolean {
        val currentNightMode = App.application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
