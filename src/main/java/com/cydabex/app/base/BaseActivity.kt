/*
 * Base activity that fixes the startup order. It styles the status bar, sets the content view from
 * getLayoutView, then runs initData, initView, initListener, initObserver and getData in that
 * order. Last, it registers with EventBus if the subclass opts in. One ProgressDialog is reused
 * across showDialog calls, and page pause and resume are reported to analytics.
 */
package com.cydabex.app.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.cydabex.app.R
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.DarkModeUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity(), ActivityView {

    protected lateinit var activity: BaseActivity
    private var dialog: ProgressDialog? = null

    /**
     * 状态栏--日/夜间模式
     */
    private fun setStatusBar(mContext: BaseActivity) {
        val isDarkMode = DarkModeUtils.isDarkMode()
        AppLog.logDebug("是否夜间模式:isDarkMode=$isDarkMode")
        BarUtils.setStatusBarLightMode(mContext, isDarkMode)
        BarUtils.setStatusBarColor(
            mContext,
            ColorUtils.getColor(R.color.colorTranslucent)
        )
        //设置前景色为黑色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun dismissDialog() {
        // Skips dismissing once the activity is finishing or destroyed; activity is set in
        // onCreate, so calling this earlier throws UninitializedPropertyAccessException.
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status bar is styled before the content view is set.
        setStatusBar(this)
        super.onCreate(savedInstanceState)
        activity = this
        setContentView(getLayoutView())

        initData()
        initView()
        initListener()
        initObserver()
        // Called with no argument, so refresh takes the DataLoader default of true.
        getData()

        // The isRegistered check stops a second registration of the same instance.
        if (!EventBus.getDefault().isRegistered(this) && isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHelper.onPausePage(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.onResumePage(this)
    }

    fun showDialog(message: String = "加载中...") {
        // The dialog is created once; later calls only change its message and show it again.
        if (null == dialog) {
            dialog = ProgressDialog(this)
        }
        dialog?.setMessage(message)
        dialog?.show()
    }

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initObserver() {}

    override fun getData(refresh: Boolean) {}

    /**
     * 是否开启EventBus监听
     */
    protected open fun isRegisterEventBus() = false
}
