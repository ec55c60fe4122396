/*
 * Screen for setting a new payment password. Data binding links the two password fields to the
 * view model's observable fields and routes taps to the inner PayPwdActions class. Submit checks
 * the input locally, then asks the view model to send the update. The observer on payPwdResult
 * shows the dialog, dismisses it and toasts the outcome. getLayoutView must run before initView,
 * because it is where binding is assigned.
 */
package com.cydabex.app.ui.forgot_pay_pwd

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import app.databinding.ForgotPayPwdBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.observeInActivity

class ForgotPayPwdActivity : Hilt_ForgotPayPwdActivity() {
    private lateinit var binding: ForgotPayPwdBinding
    private val viewModel: ForgotPayPwdViewModel by viewModels()

    /**
     * Assigns binding as a side effect of inflating, so initView and every action depend on this
     * running first.
     */
    override fun getLayoutView(): View = ForgotPayPwdBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun initData() {}

    override fun initObserver() {
        // Callbacks are loading, success and error, in that order, and both success and error
        // dismiss the dialog opened by submit or loading.
        observeInActivity(viewModel.payPwdResult, {
            showDialog()
        }, {
            ToastUtils2.showShortToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f")
            dismissDialog()
        }, {
            ToastUtils2.showShortToast(it.toString())
            dismissDialog()
        })
    }

    override fun initView() {
        initToolBar("\u4fee\u6539\u652f\u4ed8\u5bc6\u7801")
        binding.viewModel = viewModel
        binding.clickHandler = PayPwdActions()
    }

    override fun getData(refresh: Boolean) {}
    inner class PayPwdActions {

        /**
         * 新密码显示隐藏
         */
        fun toggleNewPwdVisibility() {
            binding.mPasswordEdit.apply {
                transformationMethod =
                    if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
                // Swapping the transformation moves the caret, so it is put back at the end of the
                // text.
                setSelection(text.length)
            }
        }

        /**
         * 确认密码 显示隐藏
         */
        fun toggleConfirmPwdVisibility() {
            binding.mConfirmEdit.apply {
                transformationMethod =
                    if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        HideReturnsTransformationMethod.getInstance()
                    }
                setSelection(text.length)
            }
        }

        fun submit() {
            KeyboardUtils.hideSoftInput(this@ForgotPayPwdActivity)
            // Only the length is checked, and an empty string fails; the call throws if the field
            // holds null.
            if (viewModel.newPwd.get()!!.length != 6) {
                ToastUtils2.showShortToast("\u5bc6\u7801\u5fc5\u987b6\u4f4d\u6570\u5b57")
            } else {
                // The match is checked only after the length passes, so "123456" against "123465"
                // is rejected here.
                if (viewModel.newPwd.get() != viewModel.confirmPwd.get()) {
                    ToastUtils2.showShortToast("\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4")
                } else {
                    showDialog()
                    viewModel.updatePayPwd()
                }
            }
        }
    }
}
