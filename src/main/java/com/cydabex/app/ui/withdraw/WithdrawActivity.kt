/*
 * Handles a WeChat withdrawal. submitWithdraw accepts amounts from 1 to 500. With no bound account
 * it starts WeChat authorization, and onEvent later receives the account number, stores it in the
 * view model and opens password entry; otherwise it opens password entry directly. A password
 * equal to UserPrefs.payPwd triggers viewModel.withdraw, and the observer on withdrawResult
 * reports the outcome. viewModel.accountNo is the state shared across these steps.
 */
package com.cydabex.app.ui.withdraw

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.lzj.pass.dialog.PayPassDialog
import com.lzj.pass.dialog.PayPassView
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isBlankText
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.utils.ext.toAmount
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WithdrawBinding
import event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.UserPrefs

@AndroidEntryPoint
class WithdrawActivity : Hilt_WithdrawActivity() {

    private lateinit var binding: WithdrawBinding

    private val viewModel: WithdrawViewModel by viewModels()

    /**
     * Null until initData runs; every use goes through ?., so calls made before then do nothing.
     */
    private var wxApi: IWXAPI? = null

    override fun getLayoutView(): View {
        binding = WithdrawBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // 将应用的appId注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, null)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun initObserver() {
        // Each outcome dismisses the progress dialog that loading showed. An error appends its
        // value to the failure toast.
        observeInActivity(this, viewModel.withdrawResult, onLoading = {
            showDialog()
        }, onSuccess = {
            dismissDialog()
            DialogUtils.showMessage(this, title = "提示", message = "提现成功,请到微信查看")
        }, onError = {
            dismissDialog()
            ToastUtils2.showShortToast("提现失败:$it")
        })
    }

    override fun initView() {
        initToolBar(this, "提现")

        binding.viewModel = viewModel
        binding.clickProxy = ClickHandler()
    }

    /**
     * Returns true so this activity is registered for EventBus delivery, which onEvent needs in
     * order to receive the bound account.
     */
    override fun isRegisterEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Only the withdraw-account event is handled; its data must be a String or the cast
        // throws.
        if (messageEvent.type == "EVENT_WITHDRAW_WECHAT") {
            val accountNo = messageEvent.data as String
            viewModel.accountNo = accountNo

            // Continues straight to password entry once the account is stored, so the user need
            // not tap submit again.
            authorizationPwd()
        }
    }

    private fun authorizationPwd() {
        val dialog = PayPassDialog(this)
        dialog.payViewPass
            .setRandomNumber(true)
            .setPayClickListener(object : PayPassView.OnPayClickListener {
                // The dialog is closed before checking. A blank stored password means none is set,
                // so the user is offered the setup screen instead of a comparison.
                override fun onPassFinish(passStr: String) {
                    dialog.dismiss()
                    if (isBlankText(UserPrefs.payPwd)) {
                        DialogUtils.showConfirm(this@WithdrawActivity, "提示", "您还没有设置支付密码，是否前去设置") {
                            PaymentHelper.instance.toForgotPayPwd(this@WithdrawActivity)
                        }
                    } else {
                        // 与已设置的支付密码比较，一致后再提现
                        if (passStr == UserPrefs.payPwd) {
                            showDialog()
                            viewModel.withdraw()
                        } else {
                            ToastUtils2.showShortToast("密码错误")
                        }
                    }
                }

                override fun onPayForget() {
                    dialog.dismiss()
                    PaymentHelper.instance.toForgotPayPwd(this@WithdrawActivity)
                }

                override fun onPayClose() {
                    dialog.dismiss()
                }
            })
    }

    inner class ClickHandler {

        fun submitWithdraw() {
            KeyboardUtils.hideSoftInput(this@WithdrawActivity)

            // Lower bound: a blank field or an amount under 1 stops here, so 0.5 is rejected and 1
            // passes.
            if (isBlankText(viewModel.amount.get()) || viewModel.amount.get()
                    .toAmount() < 1.0
            ) {
                ToastUtils2.showShortToast("请输入提现金额，且金额必须大于等于1元")
                return
            }

            // Upper bound: 500 passes, while 500.01 is rejected with the daily-limit message.
            if (isBlankText(viewModel.amount.get()) || viewModel.amount.get()
                    .toAmount() > 500.0
            ) {
                ToastUtils2.showShortToast("为了用户账户安全，每天提现限额暂时为500元")
                return
            }

            // 还没有微信账号时先调起微信授权
            if (viewModel.accountNo.isBlank()) {
                AppLog.logDebug("调起微信授权")
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "sangutixian"
                wxApi?.sendReq(req)
            } else {
                authorizationPwd()
            }
        }

        /**
         * Opens a support chat through PaymentHelper.
         */
        fun openService() {
            PaymentHelper.instance.toChatWithoutUid(this@WithdrawActivity)
        }

    }

}
