/*
 * Runs the phone-and-password sign-in screen. LoginActions handles the clicks bound through the
 * layout, checks the input locally and asks LoginViewModel to log in. Results arrive on
 * loginEvent, and a SUCCESS code stores the phone as the uid, then fetches user info through
 * UserViewModel. Only when that second request succeeds does the screen initialise MimcUtils, open
 * MainActivity as a fresh task and finish itself. The register screen can hand credentials back,
 * and these are written into the view model fields that the layout binds to.
 */
package com.cydabex.app.ui.login

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import app.databinding.LoginBinding
import app.prefs.UserPrefs
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.cydabex.app.R
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.register.RegisterActivity
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.view_model.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var binding : LoginBinding

    private val loginViewModel by viewModels<LoginViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    private fun isPasswordValid(password:String) = password.length > 2

    private fun isPhoneValid(phone: String): Boolean {
        // A phone of exactly 11 characters must match Patterns.PHONE; any other length passes if
        // it is not blank, so "12345" is accepted.
        return if (phone.length == 11) Patterns.PHONE.matcher(phone).matches() else phone.isNotBlank()
    }

    /**
     * Stops at the first failing check and shows that check's own toast, so when both fail only
     * the phone message appears.
     */
    private fun validateCredentials(phone: String, password: String): Boolean {
        return when {
            !isPhoneValid(phone) -> {
                ToastUtils.showLong("无效的手机号")
                false
            }
            !isPasswordValid(password) -> {
                ToastUtils.showLong("密码必须大于5位")
                false
            }
            else -> true
        }
    }

    private fun setupAgreementText() {
        val formattedText = binding.agree
        val rawText = SpannableStringBuilder().apply {
            append("已阅读并同意《服务协议》和《隐私协议》")
        }

        val serviceAgreementClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PaymentHelper.toWebSimple(this@LoginActivity, "服务协议", "https://www.agreement.example/ico/2576.html", WebType.NORMAL)
            }
        }
        val privacyPolicyClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PaymentHelper.toWebSimple(this@LoginActivity, "隐私政策", "https://www.agreement.example/ico/2481.html", WebType.NORMAL)
            }
        }

        // 6..12 covers 《服务协议》, 13..19 covers 《隐私协议》
        rawText.setSpan(serviceAgreementClickable, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        rawText.setSpan(privacyPolicyClickable, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        formattedText.text = rawText

        // The colour spans cover the same ranges as the clickable spans; all the indices depend on
        // the exact literal appended above, so editing that text means recounting them.
        rawText.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.themeColor)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        rawText.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.themeColor)), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the agreement
        // links do not respond.
        formattedText.movementMethod = LinkMovementMethod.getInstance()
        formattedText.text = rawText
    }

    override fun getLayoutView(): View {
        binding = LoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        // Codes 1009 and 1010 get a hint to check the number or reset the password, and any other
        // code except SUCCESS is shown raw. On SUCCESS the dialog is reopened at once because the
        // user-info request follows.
        observeInActivity(
            this, loginViewModel.loginEvent,
            onLoading = { showDialog() },
            onSuccess = { result ->
                dismissDialog()
                when(result.code) {
                    "1009", "1010" -> ToastUtils.showLong("请检查号码是否正确，或点击忘记密码")
                    "SUCCESS" -> {
                        // The stored uid is the phone number taken from the bound field; the !!
                        // assumes the field still holds a value after the request.
                        UserPrefs.setUid(loginViewModel.phone.get()!!)
                        AnalyticsHelper.trackLogin()
                        showDialog()
                        userViewModel.getUserInfo()
                    } else -> ToastUtils.showLong(result.code)
                }},
            onError = { dismissDialog() }
        )


        // Fires only after getUserInfo from the SUCCESS branch; CLEAR_TASK with NEW_TASK removes
        // this screen and everything below it, so back does not return to login.
        observeInActivity(
            this, userViewModel.userInfoLiveData,
            onLoading = { showDialog() },
            onSuccess = {
                dismissDialog()
                MimcUtils.init()
                Intent(this@LoginActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
                finish()
            },
            onError = { error ->
                dismissDialog()
                ToastUtils.showLong(error.toString())
            }
        )
    }

    override fun initView() {
        initToolBar("登录")

        binding.apply {
            viewModel = loginViewModel
            clickProxy = LoginActions()
        }
        setupAgreementText()
    }

    inner class LoginActions {
        /**
         * The Activity Result API only lets this registration happen before the activity reaches
         * STARTED, so LoginActions must be constructed early, as initView does.
         */
        private val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleResult)

        // Fills in the credentials handed back by the register screen
        private fun handleResult(result: ActivityResult) {
            // A cancelled register screen or one with no data intent leaves the fields unchanged.
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                // An absent extra yields null, which then clears the matching bound field.
                val phone = result.data?.getStringExtra("uid")
                val password = result.data?.getStringExtra("pwd")
                loginViewModel.phone.set(phone)
                loginViewModel.password.set(password)
            }
        }
        fun openFeedBack() = PaymentHelper.toFeedBack(this@LoginActivity, FeedBackType.LOGIN)

        fun openForgotPassword() {
            startActivity(Intent(this@LoginActivity, ForgotPwdActivity::class.java))
        }

        fun login() {
            KeyboardUtils.hideSoftInput(this@LoginActivity)
            val phone = loginViewModel.phone.get()
            val password = loginViewModel.password.get()
            when {
                // Because of the || order, validateCredentials runs only when neither isEmptyValue
                // check is true; its own toast then appears together with this generic one.
                phone.isEmptyValue() || password.isEmptyValue() || !validateCredentials(phone!!, password!!) -> ToastUtils2.showShortToast("信息不完整")
                // agreed starts as false, so the !! holds unless something sets it to null.
                !loginViewModel.agreed.get()!! -> {
                    DialogUtils.showMessage(this@LoginActivity, message = "请先勾选并同意服务协议和隐私政策")
                }
                else -> {
                    // The dialog opens before the request starts; the loading state on loginEvent
                    // calls showDialog again through the observer.
                    showDialog()
                    loginViewModel.login()
                }
            }
        }

        fun openRegister() = registerLauncher.launch(Intent(this@LoginActivity, RegisterActivity::class.java))

        fun togglePasswordVisibility() {
            binding.passwordInput.apply {
                transformationMethod = if (transformationMethod == HideReturnsTransformationMethod.getInstance()) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                setSelection(text.length)
            }
        }
    }
}
