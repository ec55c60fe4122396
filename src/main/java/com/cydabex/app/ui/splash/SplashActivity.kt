/*
 * Runs the launch gate that leads into the main screen. getData builds the presenter, then shows
 * either a root warning, which only finishes, or the agreement dialog on first open; otherwise it
 * goes straight to init. When the config result arrives, showAllConfig starts the OAID, analytics
 * and MIMC setup and then either schedules a splash ad for logged-in users or moves on to
 * MainActivity. A config error also moves on, so the app does not stay stuck on this screen.
 */
package com.cydabex.app.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.oaid.OaidUtils
import analytics.AnalyticsHelper
import app.ads.SplashAdLoader
import app.databinding.ImageItemBinding
import app.mvp.view.AllConfigView
import app.mvp.view.SearchLoadingView
import app.presenter.AllConfigPresenter
import app.prefs.AppPrefs
import app.prefs.UserPrefs

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), AllConfigView {
    private lateinit var binding: ImageItemBinding
    /**
     * Assigned in getData before any path can reach init, so it must be set there before init
     * reads it.
     */
    private lateinit var splashPresenter: SearchLoadingView

    private fun init() {
        splashPresenter.hideSearchLoading()
    }

    private fun showPrivacyPolicyDialog() {
        if (!AppPrefs.isFirstOpen) {
            init()
            return
        }
        // The first lambda handles refusal and closes the app screen; the second handles
        // acceptance.
        DialogUtils.showAgreementDialog(activity, {
            finish()
        }) {
            // The flag is cleared before init runs, so later launches skip the dialog and take the
            // early return above.
            AppPrefs.setFirstOpen(false)
            startInit(this)
        }
    }

    override fun showAllConfig(allConfig: AllConfig) {
        OaidUtils.getInstance().init()
        AnalyticsHelper.initSdk(this)
        MimcUtils.init()
        // Only logged-in users see the splash ad; others go straight to the main screen.
        if (UserPrefs.isLogin) {
            SplashAdLoader(this, binding.adContainer).scheduleLoad()
        } else {
            navigateToMain()
        }
    }

    override fun getData(isShowLoading: Boolean) {
        splashPresenter = AllConfigPresenter(this)
        // When DeviceUtils.isDeviceRooted() is true, only the warning is shown and dismissing it finishes the activity,
        // so the agreement flow never runs.
        if (DeviceUtils.isDeviceRooted()) {
            DialogUtils.showRootWarning(activity) {
                finish()
            }
        } else {
            showPrivacyPolicyDialog()
        }
    }

    companion object {
        fun startInit(splashActivity: SplashActivity) {
            splashActivity.init()
        }
    }

    override fun getLayoutView(): View {
        binding = ImageItemBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun hideConfigLoading() {}

    fun navigateToMain() {
        val data = intent.data
        AppLog.logDebug("SplashActivity scheme uri=$data")
        if (data?.scheme == "sangu" && data.host == "open") {
            AppLog.logDebug("SplashActivity scheme parameter packageName=${data.getQueryParameter("packageName")}")
        }
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }

    override fun getAllConfigInfoError(throwable: Throwable) {
        // The toast shows the throwable's text, and the flow still continues to the main screen.
        ToastUtils.showLong("网络错误 拉取配置信息失败error=$throwable")
        navigateToMain()
    }
}
