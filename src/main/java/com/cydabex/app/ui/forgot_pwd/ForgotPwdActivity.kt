/*
 * Drives a password-reset screen: the layout is bound to ForgotPwdViewModel, whose phone, code and
 * password fields are edited through data binding, while ActionHandler receives the button clicks.
 * sendCode starts a 120-second countdown on the button and asks the view model for a code; submit
 * checks the fields before calling forgotPwd. Both requests report through StateLiveData, which
 * initObserver turns into a progress dialog, a toast and, after a successful reset, closing the
 * activity. getLayoutView must run before anything touches binding, because it assigns the
 * lateinit field.
 */
package com.cydabex.app.ui.forgot_pwd

import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import app.databinding.ForgotPwdBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.ext.isEmptyText
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.observeInActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPwdActivity : Hilt_ForgotPwdActivity() {

    private lateinit var binding: ForgotPwdBinding
    override fun getLayoutView(): View {
        binding = ForgotPwdBinding.inflate(layoutInflater)
        return binding.root
    }

    private val viewModel by viewModels<ForgotPwdViewModel>()

    /**
     * Holds at most one running countdown, so a new send can cancel the old one and onDestroy can
     * stop it; it is null until the first valid send.
     */
    private var sendCodeTimer: CountDownTimer? = null

    override fun initObserver() {
        //获取验证码
        this.observeInActivity(viewModel.authCodeResult, {
            // The three lambdas handle loading, success and error in that order; the error toast
            // shows whatever the error object prints as.
            showDialog()
        }, {
            dismissDialog()
            ToastUtils2.showShortToast("已发送")
        }, {
            dismissDialog()
            ToastUtils2.showShortToast(it.toString())
        })
        //忘记密码
        this.observeInActivity(viewModel.forgotPwdResult, {
            showDialog()
        }, {
            dismissDialog()
            ToastUtils.showLong("找回密码成功")

            // Closing only on success leaves the filled fields in place after an error, so the
            // user can retry.
            finish()
        }, {
            dismissDialog()
            ToastUtils2.showShortToast(it.toString())
        })

    }


    override fun initView() {
        this.initToolBar("修改登录密码")
        binding.viewModel = viewModel

        binding.clickHandler = ActionHandler()


    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the button after the activity is gone.
        sendCodeTimer?.cancel()
        sendCodeTimer = null
        super.onDestroy()
    }

    inner class ActionHandler {

        fun submit() {
            KeyboardUtils.hideSoftInput(this@ForgotPwdActivity)
            // Each check returns at the first failure with its own toast, so forgotPwd runs only
            // when every check passes.
            if (viewModel.phone.get().isEmptyText() || viewModel.authCode.get().isEmptyText() || viewModel.newPassword.get().isEmptyText() || viewModel.confirmPassword.get()
                    .isEmptyText()) {
                ToastUtils2.showShortToast("信息不完整")
                return
            } else if (viewModel.newPassword.get() != viewModel.confirmPassword.get()) {
                ToastUtils2.showShortToast("密码输入不一致")
                return
            } else if (viewModel.authCode.get() != viewModel.code1 || viewModel.phone.get() != viewModel.codePhone) {
                ToastUtils2.showShortToast("验证码错误")
                return
            }
            viewModel.forgotPwd()
        }

        fun toggleNewPasswordVisibility() {
            with(binding.codeEdit) {
                transformationMethod =
                    if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                setSelection(text.length)
            }


        }

        fun toggleConfirmPasswordVisibility() {
            with(binding.passwordEdit) {
                transformationMethod =
                    if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
                setSelection(text.length)
            }

        }

        fun sendCode() {
            KeyboardUtils.hideSoftInput(this@ForgotPwdActivity)

            if (viewModel.phone.get().isEmptyText()) {
                ToastUtils2.showShortToast("请先输入手机号")
                return
            } else {
                // Numbers that fail RegexUtils.isMobileSimple get the same prompt as an empty
                // field and start neither the countdown nor the request.
                if (RegexUtils.isMobileSimple(viewModel.phone.get())) {
                    // The new timer replaces any running one, so repeated sends never leave two
                    // countdowns writing to the button; it ticks every 1000 ms for 120000 ms.
                    val timer = SendCodeTimer(this@ForgotPwdActivity, 120 * 1000)
                    sendCodeTimer?.cancel()
                    sendCodeTimer = timer
                    timer.start()
                    viewModel.sendCode()
                    return
                } else {
                    ToastUtils2.showShortToast("请先输入手机号")
                    return
                }
            }
        }

        private inner class SendCodeTimer(private val activity: ForgotPwdActivity, time: Long) :
            CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                activity.binding.submitButton.apply {
                    // Shows whole seconds left, truncated: at 119600 ms the label is 119, and the
                    // button stays disabled until onFinish.
                    text = (millisUntilFinished / 1000).toInt().toString()
                    isEnabled = false
                }
            }

            override fun onFinish() {
                activity.binding.submitButton.apply {
                    // Restores the label and enables the button again once the 120 seconds run
                    // out.
                    text = "发送"
                    isEnabled = true
                }
            }
        }

    }
}
