/*
 * A base activity that runs subclass setup in a fixed order. onCreate colors the system bars, sets
 * the layout, and then calls initData, initView, initListener and getData(true) in turn. EventBus
 * registration is optional, and the activity always unregisters in onDestroy. It also owns one
 * lazily created, non-cancelable progress dialog shared by showDialog and dismissDialog.
 */
package com.cydabex.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.cydabex.app.R
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.DarkModeUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity2 : AppCompatActivity() {
    /**
     * This is assigned at the start of onCreate. It must not be read before then, or a lateinit
     * exception is thrown.
     */
    protected lateinit var activity: Activity
    private var progressDialog: ProgressDialog? = null

    /**
     * 初始化界面
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化监听器
     */
    protected open fun initListener() {}

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否注册事件分发
     *
     * @return true：注册；false：不注册，默认不注册
     */
    protected open val isRegisterEventBus: Boolean
        protected get() = false

    /**
     * 获取数据
     */
    protected open fun getData(show: Boolean) {}



    /**
     * Data setup runs before view setup, and getData(true) runs last, so it can use both. EventBus
     * registers only after setup, and only when a subclass overrides isRegisterEventBus to return
     * true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity = this
        setupSystemBars(this)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initData()
        initView()
        initListener()
        getData(true)
        if (!EventBus.getDefault().isRegistered(this) && isRegisterEventBus) {
            EventBus.getDefault().register(this)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // This runs whether or not the activity registered with EventBus.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示加载对话框
     *
     * @param msg 提示信息文字
     */
    fun showDialog(msg: String = "Loading...") {
        try {
            // One dialog is reused across calls. It can't be cancelled with back, so dismissDialog
            // must close it. Errors such as a finished window are logged instead of thrown.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(activity)
            }
            progressDialog!!.setMessage(msg)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        } catch (e: Exception) {
            AppLog.logError("showDialog, e=$e")
        }
    }

    /**
     * 关闭加载对话框
     */
    fun dismissDialog() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            AppLog.logError("dismissDialog, e=$e")
        }
    }
    private fun setupSystemBars(activity: BaseActivity2) {
        val isDarkMode = DarkModeUtils.isDarkMode() // 自动适配白天/夜间
        AppLog.logDebug("是否夜间模式:isDarkMode=$isDarkMode")

        BarUtils.setStatusBarLightMode(activity, isDarkMode)
        //设置背景
        BarUtils.setStatusBarColor(activity, ColorUtils.getColor(R.color.theme_color))
        // Assigning systemUiVisibility replaces all earlier flags. The status bar therefore ends
        // with dark icons whatever setStatusBarLightMode set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

}
