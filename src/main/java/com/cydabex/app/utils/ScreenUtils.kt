/*
 * Converts dp to pixels and reads screen and status-bar sizes. The stored sizes are computed once,
 * on first access, from the application's display metrics, and then kept.
 */
package com.cydabex.app.utils

import android.annotation.SuppressLint
import android.content.Context
import com.cydabex.app.App

object ScreenUtils {

    val screenWidth: Int by lazy { App.application.resources.displayMetrics.widthPixels }
    private val screenHeight: Int by lazy { App.application.resources.displayMetrics.heightPixels }
    private val statusBarHeight: Int by lazy { getStatusBarHeight(App.application) }

    fun dp2px(mContext: Context, dpVal: Float): Int {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpVal * mContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    @SuppressLint("PrivateApi")
    fun getStatusBarHeight(mContext: Context): Int {
        return try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            // The field holds the resource id of the internal dimension, and any failure here
            // returns 0.
            val x = field[obj].toString().toInt()
            mContext.resources.getDimensionPixelSize(x)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
