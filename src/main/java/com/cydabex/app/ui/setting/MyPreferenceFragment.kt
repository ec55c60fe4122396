/*
 * Backs a settings screen built from a preference XML: onCreatePreferences inflates it, reads the
 * user passed in the fragment arguments, looks up each preference by key and attaches click or
 * change handlers. Most handlers open another screen or show a confirmation dialog first, and
 * return false so the preference itself records no change. Logging out clears the stored user
 * fields and restarts at the login screen in a fresh task. Account deletion is gated by a stored
 * timestamp: the presenter's success callback records the request time, and later requests are
 * refused while that time is less than two days old.
 */
package com.cydabex.app.ui.setting

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.blankj.utilcode.util.TimeUtils
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.utils.AppVersionUtils
import com.cydabex.app.utils.CacheUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.view_model.UserViewModel
import mvp.InsertProhibitPresenter
import app.mvp.view.InsertProhibitView
import app.prefs.TimePrefs
import app.prefs.UserPrefs
import app.presenter.UserActionPresenter
import java.util.Calendar
import java.util.GregorianCalendar

class MyPreferenceFragment : BaseSettingFragment(), InsertProhibitView,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private val settingsViewModel by viewModels<SettingsViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Built on first use with this fragment as its view, so the outcome of a deletion request
     * comes back through showInsertSuccess or insertProhibitError.
     */
    private val presenter: InsertProhibitPresenter by lazy { UserActionPresenter(this) }

    /**
     * Set from the fragment arguments in onCreatePreferences; bindPreferences reads its
     * locationState, so it must be assigned before binding.
     */
    private lateinit var userInfo: UserInfoX

    private lateinit var preferences: SharedPreferences
    private lateinit var locationStatePreference: SwitchPreference
    private lateinit var forgotPwdPreference: Preference
    private lateinit var forgotPayPwdPreference: Preference
    private lateinit var openSourceLicensePreference: Preference
    private lateinit var cleanCachePreference: Preference
    private lateinit var aboutPreference: Preference
    private lateinit var outLoginPreference: Preference
    private lateinit var logoutUidPreference: Preference
    private lateinit var customerServicePreference: Preference
    private lateinit var feedBackPreference: Preference


    private fun initPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        preferences.registerOnSharedPreferenceChangeListener(this)

        // Each lookup is asserted non-null, so a key missing from the inflated XML throws here
        // instead of failing later on first use.
        locationStatePreference = findPreference(getString(2131820821))!!
        forgotPwdPreference = findPreference(getString(2131820820))!!
        forgotPayPwdPreference = findPreference(getString(2131820819))!!
        openSourceLicensePreference = findPreference(getString(2131820823))!!
        cleanCachePreference = findPreference(getString(2131820816))!!
        aboutPreference = findPreference(getString(2131820815))!!
        outLoginPreference = findPreference(getString(2131820824))!!
        logoutUidPreference = findPreference(getString(2131820822))!!
        customerServicePreference = findPreference(getString(2131820817))!!
        feedBackPreference = findPreference(getString(2131820818))!!
    }

    private fun logout() {
        // Clears the stored login flag, uid, avatar, name and VIP values before signing out of
        // MIMC and opening the login screen.
        UserPrefs.setLogin(false)
        UserPrefs.setUid("")
        UserPrefs.setAvatarUrl("")
        UserPrefs.setName("")
        UserPrefs.setVip(0, 0)
        MimcUtils.logout()
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK finishes the existing task, so pressing back on the login
        // screen cannot return to these settings.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
    }

    private fun bindPreferences() {
        forgotPwdPreference.setOnPreferenceClickListener(this::openForgotPwd)
        forgotPayPwdPreference.setOnPreferenceClickListener(this::openForgotPayPwd)

        // The size is measured once per binding; the click handler keeps this same string even
        // after the cache has been cleared.
        val cacheSize = CacheUtils.getTotalCacheSize(requireActivity())
        cleanCachePreference.summary = cacheSize
        cleanCachePreference.setOnPreferenceClickListener {
            return@setOnPreferenceClickListener confirmClearCache(cacheSize, it)
        }

        aboutPreference.summary = "v" + AppVersionUtils.getVersionName()
        aboutPreference.setOnPreferenceClickListener(this::openAbout)
        openSourceLicensePreference.setOnPreferenceClickListener(this::openOpenSourceLicenses)

        outLoginPreference.setOnPreferenceClickListener(this::confirmOutLogin)
        logoutUidPreference.setOnPreferenceClickListener(this::confirmLogoutAccount)
        customerServicePreference.setOnPreferenceClickListener(this::openCustomerService)
        feedBackPreference.setOnPreferenceClickListener(this::openFeedBack)

        // The switch hides the location: on for "01" (hidden), off for "00" (shown) or empty.
        locationStatePreference.isChecked = userInfo.locationState == "01"
        locationStatePreference.setOnPreferenceChangeListener { preference, newValue ->
            onLocationStateChanged(
                preference,
                newValue
            )
        }
    }

    private fun openForgotPwd(preference: Preference): Boolean {
        startActivity(Intent(requireActivity(), ForgotPwdActivity::class.java))
        // Returning false reports the click as not handled; every click handler in this class does
        // the same after starting its action.
        return false
    }

    private fun openForgotPayPwd(preference: Preference): Boolean {
        PaymentHelper.toForgotPayPwd(requireActivity())
        return false
    }

    private fun confirmClearCache(cacheSize: String, preference: Preference): Boolean {
        // A size already reported as 0KB, compared without case, skips the dialog entirely.
        if (cacheSize.equals("0KB", ignoreCase = true)) return false
        DialogUtils.showAlert(
            requireActivity(),
            "提示",
            "确定清空缓存吗？",
            { },
            {
                CacheUtils.clearAllCache(requireActivity())
                // Runs only from the confirm action; the summary is set directly instead of
                // measuring the cache again.
                cleanCachePreference.summary = "0kb"
            }
        )
        return false
    }

    private fun openAbout(preference: Preference): Boolean {
        PaymentHelper.toAbout(requireActivity())
        return false
    }

    private fun openOpenSourceLicenses(preference: Preference): Boolean {
        PaymentHelper.toOpenSourceLicense(requireActivity())
        return false
    }

    private fun confirmOutLogin(preference: Preference): Boolean {
        DialogUtils.showAlert(
            requireActivity(),
            "提示",
            "确定退出登录吗？",
            { },
            {
                logout()
            }
        )
        return false
    }

    private fun confirmLogoutAccount(preference: Preference): Boolean {
        DialogUtils.showLogoutDialog(requireActivity()) {
            // Adds two calendar days to the last recorded request time; for example, a request
            // stored at noon on the 10th gives noon on the 12th, so any attempt before then gets
            // the toast and returns.
            val lc = GregorianCalendar()
            lc.time = TimeUtils.millis2Date(TimePrefs.lastLogoutTime)
            lc.add(Calendar.DATE, 2)

            // a deletion request was already sent within the last two days
            if (lc.time.time > TimeUtils.getNowMills()) {
                ToastUtils2.showShortToast("请勿重复提交，48小时内处理")
                return@showLogoutDialog
            } else {
                DialogUtils.showAlert(
                    requireActivity(),
                    message = "您确定要再48小时内注销此账号吗？",
                    negative = {}
                ) {
                    // Reached only when no request is recorded within the last two days and the
                    // user confirms the second dialog.
                    userViewModel.sendSms("类型:注销")
                    presenter.showRefreshDone()
                }
            }
        }
        return false
    }

    private fun openCustomerService(preference: Preference): Boolean {
        PaymentHelper.toChatWithoutUid(requireActivity())
        return false
    }

    private fun openFeedBack(preference: Preference): Boolean {
        PaymentHelper.toFeedBack(requireActivity(), FeedBackType.REPORT)
        return false
    }

    private fun onLocationStateChanged(preference: Preference, newValue: Any?): Boolean {
        // The prompt is chosen from the switch's state before the change, since the switch is not
        // flipped until the dialog is confirmed.
        val content = if (locationStatePreference.isChecked) {
            "确定不隐藏位置吗"
        } else {
            "确定要隐藏位置吗"
        }
        DialogUtils.showAlert(requireActivity(), message = content, negative = {}) {
            // The view model receives the negation of the requested switch value; turning the
            // switch on passes false.
            settingsViewModel.updateLocationState(!(newValue as Boolean))
            locationStatePreference.isChecked = newValue
        }
        // Returning false rejects the change, so the switch only moves when the confirm action
        // sets isChecked itself.
        return false
    }

    override fun showInsertSuccess() {
        // Stores the time that confirmLogoutAccount checks against its two-day window, before the
        // success dialog lets the user sign out.
        TimePrefs.setLastLogoutTime(TimeUtils.getNowMills())
        DialogUtils.showLogoutSuccessDialog(requireActivity()) {
            logout()
        }
    }

    override fun insertProhibitError(throwable: Throwable) {
        // No timestamp is stored on failure, so a retry is not blocked by the two-day check.
        ToastUtils2.showShortToast("注销失败，请联系客服处理")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The XML must be inflated before initPreferences calls findPreference on its keys.
        addPreferencesFromResource(2132017156)
        // Throws if the arguments carry no userInfo parcelable, since the value is asserted
        // non-null.
        userInfo = requireArguments().getParcelable<UserInfoX>("userInfo")!!
        initPreferences()
        bindPreferences()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (isAdded) {

        }
    }

    override fun hideInsertLoading() {

    }
}
