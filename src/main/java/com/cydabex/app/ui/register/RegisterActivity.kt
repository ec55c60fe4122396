/*
 * Runs a registration screen that binds RegisterViewModel and a click handler into the layout,
 * validates the form locally, and asks the view model to send a verification code or to register.
 * Two observers turn the view model's auth-code and register results into a loading dialog, toasts
 * or a confirm dialog. After a successful registration the activity finishes with RESULT_OK and an
 * intent carrying the phone and password. The activity owns the send-code countdown timer and
 * cancels it in onDestroy.
 */
package com.cydabex.app.ui.register

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.cydabex.app.R
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isBlankText
import com.cydabex.app.utils.ext.observeInActivity
import analytics.AnalyticsHelper
import app.databinding.RegisterBinding

class RegisterActivity : Hilt_RegisterActivity() {

    private lateinit var binding: RegisterBinding

    private val viewModelLazy: RegisterViewModel by viewModels()

    private fun obtainViewModel(): RegisterViewModel = viewModelLazy

    /**
     * Held so that a new send can restart the countdown and onDestroy can stop it; null when no
     * timer has been started or after destruction.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutView(): View {
        binding = RegisterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        initToolBar("注册")
        binding.apply {
            viewModel = obtainViewModel()
            proxyClick = RegisterClickHandler()
        }

        setupAgreementText()
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Cancelling stops further onTick calls from writing to the binding once the screen is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun initObserver() {
        val viewModel = obtainViewModel()
        observeInActivity(
            this, viewModel.authCodeResult,
            onLoading = {
                showDialog()
            },
            onSuccess = {
                dismissDialog()
                ToastUtils2.showShortToast("已发送")
            },
            onError = {
                dismissDialog()
                ToastUtils2.showShortToast(it.toString())
            }
        )

        observeInActivity(
            this, viewModel.commonResult,
            onLoading = {
                showDialog()
            },
            onSuccess = {
                dismissDialog()
                when {
                    // Both SUCCESS and 1008 show the same login prompt and return the phone and
                    // password to the caller; only SUCCESS records the registration event.
                    it.code == "SUCCESS" -> {
                        AnalyticsHelper.trackRegister()
                        DialogUtils.showConfirm(
                            this@RegisterActivity,
                            message = "注册成功,请登录"
                        ) {
                            // The phone travels as uid and the password as pwd, both read from the
                            // view model at the moment the dialog is confirmed.
                            val intent = Intent().apply {
                                putExtra("uid", obtainViewModel().phone.get())
                                putExtra("pwd", obtainViewModel().password.get())
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    it.code == "1008" -> {
                        DialogUtils.showConfirm(
                            this@RegisterActivity,
                            message = "注册成功,请登录"
                        ) {
                            val intent = Intent().apply {
                                putExtra("uid", obtainViewModel().phone.get())
                                putExtra("pwd", obtainViewModel().password.get())
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    else -> ToastUtils2.showShortToast(it.toString())
                }

            },
            onError = {
                dismissDialog()
                ToastUtils2.showShortToast(it.toString())
            }
        )
    }

    inner class RegisterClickHandler {

        /**
         * Flips the phone input between shown and masked text. If it currently uses the show
         * transformation it gets masked; otherwise, whether masked or with no method set, it is
         * shown. The cursor is then put back at the end of the text.
         */
        fun togglePasswordVisibility() {
            binding.phoneInput.apply {
                transformationMethod =
                    if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
                setSelection(text.length)
            }
        }

        /**
         * Same toggle as above, applied to the code input.
         */
        fun toggleConfirmVisibility() {
            binding.codeInput.apply {
                transformationMethod =
                    if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
                setSelection(text.length)
            }
        }

        fun submitRegister() {

            KeyboardUtils.hideSoftInput(this@RegisterActivity)
            // Checks run in order and stop at the first failure: any blank field, then a password
            // differing from nickname, then a mismatch with the values the view model recorded,
            // then an unchecked agreement. Only a form that passes every check reaches register.
            if (obtainViewModel().authCode.get().isBlankText()
                || obtainViewModel().phone.get().isBlankText()
                || obtainViewModel().referrer.get().isBlankText()
                || obtainViewModel().password.get().isBlankText()
                || obtainViewModel().nickname.get().isBlankText()
            ) {
                ToastUtils2.showShortToast("信息不完整")
                return
            }
            if (obtainViewModel().password.get() != obtainViewModel().nickname.get()) {
                ToastUtils2.showShortToast("两次密码不一致")
                return
            }
            // referrer must equal code1 and phone must equal codePhone, both held by the view
            // model; either mismatch shows the code error.
            if (obtainViewModel().referrer.get() != obtainViewModel().code1 || obtainViewModel().phone.get() != obtainViewModel().codePhone) {
                ToastUtils2.showShortToast("验证码错误")
                return
            }

            if (!obtainViewModel().agreed.get()!!) {
                ToastUtils2.showShortToast("请先勾选并同意服务协议和隐私政策")
                return
            }

            obtainViewModel().register()
        }

        fun sendAuthCode() {

            KeyboardUtils.hideSoftInput(this@RegisterActivity)
            // Requires a non-blank phone that passes RegexUtils.isMobileSimple before any timer or
            // request starts.
            if (obtainViewModel().phone.get().isBlankText()||!RegexUtils.isMobileSimple(obtainViewModel().phone.get())) {
                ToastUtils2.showShortToast("请先输入手机号")
                return
            }
            // Cancelling the old timer first keeps two countdowns from writing to the button at
            // once.
            countDownTimer?.cancel()
            // Runs for 120 s with a tick each second. The button shows the whole seconds left,
            // truncated, so 119500 ms displays 119, and it stays disabled until onFinish restores
            // the label and enables it.
            countDownTimer = object: CountDownTimer(120000,1000){
                override fun onTick(millisUntilFinished: Long) {
                    binding.submitButton.text=  (millisUntilFinished / 1000).toInt().toString()
                    binding.submitButton.isEnabled = false//设置按钮为不可点击
                }

                override fun onFinish() {
                    binding.submitButton.text="发送"
                    binding.submitButton.isEnabled = true
                }

            }.start()
            // The code request goes out after the countdown has started, so the button stays
            // locked whether or not the request succeeds.
            obtainViewModel().sendCode()
        }

    }

    private fun setupAgreementText() {
        val agreeText = binding.labelText
        // The offsets below index into this string: 6 to 12 covers 《服务协议》 with its brackets, and
        // 13 to 19 covers 《隐私协议》. Editing the text requires updating them.
        val fullText = "已阅读并同意《服务协议》和《隐私协议》"
        val spannable = SpannableStringBuilder(fullText)

        val service = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PaymentHelper.toWebSimple(this@RegisterActivity, "服务协议", "https://www.service.example/ico/2576.html", type = WebType.NORMAL)
            }
        }

        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PaymentHelper.toWebSimple(this@RegisterActivity, "隐私政策", "https://www.service.example/ico/2481.html", type = WebType.NORMAL)
            }
        }

        spannable.setSpan(service, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacy, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        agreeText.text = spannable
        // The colour spans reuse the same ranges so the clickable words stand out; the spannable
        // is assigned again afterwards so the shown text includes them.
        spannable.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.primary)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.primary)), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets the TextView deliver taps to a ClickableSpan; without it the
        // links do nothing.
        agreeText.movementMethod = LinkMovementMethod.getInstance()
        agreeText.text = spannable
    }

}
