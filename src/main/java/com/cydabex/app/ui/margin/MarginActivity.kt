/*
 * Lets a user view, top up and withdraw the margin held for one UserProfession. initData reads the
 * profession from the intent, initView shows it, and ProxyClick checks the entered amount before
 * calling MarginViewModel. Three observers react to the view model's withdrawal, Alipay and WeChat
 * states. The Alipay result comes back through payHandler on the main looper. WeChat completion
 * arrives as an EventBus message, so both payment routes end in showPaySuccessDialog, which closes
 * the screen once the user confirms.
 */
package com.cydabex.app.ui.margin

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.cydabex.app.data.bean.UserProfession
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.isEmptyText
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.utils.ext.toAmount
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MarginActivityBinding
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@AndroidEntryPoint
class MarginActivity : Hilt_MarginActivity() {

    private lateinit var binding: MarginActivityBinding
    private val viewModel: MarginViewModel by viewModels()

    /**
     * initData must assign this before initView or any click handler reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userProfession: UserProfession

    private fun showPaySuccessDialog() {
        // Other screens are told to refresh before the dialog shows, so they update even if the
        // user never taps confirm.
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_MINE"))
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_DYNAMIC"))
        DialogUtils.showConfirm(this, message = "支付成功") {
            finish()
        }
    }

    private fun showTipDialog(tip: String) {
        DialogUtils.showConfirm(this, message = tip) {
            finish()
        }
    }

    override fun getLayoutView(): View {
        return MarginActivityBinding.inflate(layoutInflater).also {
            this.binding = it
        }.root
    }

    override fun initData() {
        // Both non-null assertions throw if the bundle or its "userProfession" parcelable is
        // missing; there is no fallback.
        intent.getBundleExtra("bundle")!!.let {
            userProfession = it.getParcelable("userProfession")!!
        }
    }

    override fun initObserver() {
        // Each success or error branch dismisses the progress dialog that the start branch opened.
        // A successful withdrawal shows a tip that finishes the activity on confirm.
        observeInActivity(viewModel.marginState,
            start = {
                showDialog()
            },
            success = {
                dismissDialog()
                showTipDialog("提取成功，请到余额查看")
            },
            error = {
                dismissDialog()
                ToastUtils2.showShortToast("提取失败，请联系客服处理")
            }
        )

        observeInActivity(viewModel.aliPayState,
            start = { showDialog() },
            success = {
                dismissDialog()
                val orderInfo =
                    viewModel.orderInfo + "&sign=" + URLEncoder.encode(it.sign, "UTF-8")
                Thread { payWithAliPay(this, orderInfo) }.start()
            },
            error = {
                dismissDialog()
                ToastUtils2.showShortToast(it.toString())
            }
        )

        // Success here only means the request was handed to WeChat. The payment result arrives
        // later through onEvent.
        observeInActivity(viewModel.weChatPayState,
            start = {
                showDialog()
            },
            success = {
                dismissDialog()
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").apply {
                    registerApp("YOUR_WECHAT_APP_ID")
                }
                val request = PayReq().apply {
                    appId = it.appid
                    partnerId = it.partnerid
                    prepayId = it.prepayid
                    packageValue = "Sign=WXPay"
                    nonceStr = it.noncestr
                    timeStamp = it.timestamp
                    sign = it.sign
                    extData = "MARGIN_PAY"
                }
                api.sendReq(request)
            },
            error = {
                dismissDialog()
                ToastUtils2.showShortToast(it.toString())
            }
        )
    }

    override fun initView() {
        initToolBar("质保")
        binding.viewModel = viewModel
        binding.proxyClick = ProxyClick()
        binding.etMarginBottom.setText(userProfession.upName)
        // When no margin is stored the field shows a placeholder message; otherwise the stored
        // amount gets the yuan unit appended.
        if (isEmptyText(userProfession.margin)) {
            binding.etMarginSide.setText("暂未开通质保")
        } else {
            binding.etMarginSide.setText("${userProfession.margin}元")
        }
    }

    private val payResultWhat = 1
    /**
     * The handler is bound to the main looper so the dialog and toast below run on the UI thread,
     * even though payWithAliPay posts from a worker thread.
     */
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payResultWhat -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    val resultStatus = payResult.resultStatus
                    // "9000" is the status of a successful Alipay payment
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPaySuccessDialog()
                    } else {
                        Toast.makeText(this@MarginActivity, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun payWithAliPay(activity: MarginActivity, orderInfo: String) {
        // This call waits for the payment flow to return a result, which is why it must stay on
        // the worker thread started in the Alipay observer.
        val result = PayTask(activity).payV2(orderInfo, true)
        payHandler.sendMessage(Message().apply {
            what = payResultWhat
            obj = result
        })
    }

    inner class ProxyClick {

        fun onAddMarginClick() {
            KeyboardUtils.hideSoftInput(this@MarginActivity)
            if (isEmptyText(viewModel.amount.get())) {
                ToastUtils2.showShortToast("请输入金额")
                return
            }
            // The parsed amount must be at least 100: an entry of 100 passes and 99 is rejected.
            if (viewModel.amount.get().toAmount() < 100) {
                ToastUtils2.showShortToast("质保单次最少充值100！")
                return
            }
            DialogUtils.showPayDialog(this@MarginActivity,
                alipay = {
                    showDialog()
                    viewModel.payByAliPay(userProfession.upId)
                },
                wechat = {
                    showDialog()
                    viewModel.payByWeChat(userProfession.upId)
                }
            )
        }

        fun onWithdrawClick() {
            KeyboardUtils.hideSoftInput(this@MarginActivity)
            // With no margin on record the click does nothing and shows no message.
            if (isEmptyText(userProfession.margin)) {
                return
            }
            if (isEmptyText(viewModel.amount.get())) {
                ToastUtils2.showShortToast("请输入金额")
                return
            }
            // Withdrawing the whole margin is allowed; only amounts above it are rejected.
            if (viewModel.amount.get().toAmount() > userProfession.margin.toAmount()) {
                ToastUtils2.showShortToast("请重新输入金额")
                return
            }
            // margin_time must be in the compact yyyyMMddHHmmss form, or the parse cannot produce
            // the payment date used below.
            val marginDate = TimeUtils.string2Date(
                userProfession.margin_time,
                java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
            )
            // The margin can only be withdrawn one month after it was paid
            val calendar = GregorianCalendar()
            calendar.time = marginDate
            // This adds one calendar month, not a fixed 30 days. Calendar clamps the day-of-month
            // when the next month is shorter, so a payment on the 31st unlocks on the 30th.
            calendar.add(Calendar.MONTH, 1)
            val marginTime = calendar.time.time
            // While the unlock time is still ahead, the tip shows it as a plain date and closing
            // the tip finishes the activity.
            if (marginTime > TimeUtils.getNowMills()) {
                val finalDate = TimeUtils.millis2String(
                    marginTime,
                    java.text.SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                )
                showTipDialog("质保存留至少30天,请在:${finalDate}后提取")
            } else {
                showDialog()
                viewModel.subtractMargin(userProfession.upId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Only the margin-payment message is handled; any other message is ignored.
        when (messageEvent.message) {
            "EVENT_PAY_MARGIN" -> {
                showPaySuccessDialog()
            }
        }
    }

    /**
     * Returning true opts this activity into EventBus delivery, which onEvent needs to hear about
     * WeChat payment completion.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
