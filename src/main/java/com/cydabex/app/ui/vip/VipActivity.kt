/*
 * Shows the VIP membership screen and runs its purchase flow. The renew action opens a pay-method
 * dialog, which asks VipViewModel for an Alipay or WeChat order, and the observers in initObserver
 * pass that order to the matching payment SDK. Alipay's result comes back from a worker thread
 * through a main-looper Handler. WeChat's result arrives later as an EventBus event. Both paths
 * end in handlePaySuccess, and user info is reloaded through getData, which pull-to-refresh also
 * calls.
 */
package com.cydabex.app.ui.vip

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import pay.PayResult
import event.MessageEvent
import com.alipay.sdk.app.PayTask
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.view_model.UserViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import analytics.AnalyticsHelper
import app.prefs.UserPrefs
import app.databinding.ActivityVipBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

@AndroidEntryPoint
class VipActivity : Hilt_VipActivity() {

    private lateinit var binding: ActivityVipBinding
    private val vipViewModel by viewModels<VipViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Message code that links the message posted by the Alipay worker thread to its branch in
     * handler.
     */
    private val payMessageWhat = 1

    /**
     * Bound to the main looper, so results posted from the worker thread are handled on the UI
     * thread, where toasts and dialogs can be shown.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payMessageWhat -> {
                    // obj is the map that the worker thread set from payV2. Only resultStatus
                    // "9000" takes the success path, and any other status shows the failure toast.
                    val map = msg.obj as Map<String?, String?>
                    val payResult =
                        PayResult(map)
                    val result: String = payResult.resultStatus
                    if (result == "9000") {
                        handlePaySuccess("alipay")
                    } else {
                        Toast.makeText(this@VipActivity, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shared end point for both payment types, and payType labels the analytics event. The two
     * refresh events let other subscribers reload, and the screen closes only after the user
     * confirms the dialog.
     */
    private fun handlePaySuccess(payType: String) {
        AnalyticsHelper.trackVip(payType)
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_MINE"))
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_DYNAMIC"))
        DialogUtils.showConfirm(this, message = "支付成功") { finish() }
    }

    /**
     * The refresh flag is ignored, so every call refetches user info.
     */
    override fun getData(refresh: Boolean) {
        userViewModel.getUserInfo()
    }

    override fun getLayoutView(): View {
        binding = ActivityVipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener {
            getData(true)
        }
        binding.titleText.setOnClickListener {
            PaymentHelper.toWebSimple(
                activity,
                "会员协议",
                "https://www.vip-service.example/member.html",
                WebType.NORMAL
            )
        }
    }

    override fun initObserver() {
        // In each observer the first lambda shows the loading dialog, the second receives the
        // result and the third only dismisses the dialog.
        observeInActivity(this@VipActivity, vipViewModel.aliPayState, {
            showDialog()
        }, {
            dismissDialog()
            // Only the sign is URL-encoded before it is appended. For example, orderParam
            // "a=1&b=2" with sign "x+y" becomes "a=1&b=2&sign=x%2By".
            val sign = URLEncoder.encode(it.sign, "UTF-8")
            val orderInfo = vipViewModel.orderParam + "&sign=" + sign
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread and hands
            // its result back through handler instead of touching views.
            Thread {
                val alipay =
                    PayTask(this@VipActivity)
                val result = alipay.payV2(orderInfo, true)
                val msg = Message()
                msg.what = payMessageWhat
                msg.obj = result
                handler.sendMessage(msg)
            }.start()
        }, {
            dismissDialog()
        })
        observeInActivity(this@VipActivity, vipViewModel.weChatPayState, {
            showDialog()
        }, {
            dismissDialog()
            // sendReq only launches WeChat. The payment outcome returns later through the
            // "EVENT_PAY_VIP" event handled in onEvent.
            val iwxapi =
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            iwxapi.registerApp("YOUR_WECHAT_APP_ID")
            val request = PayReq()
            request.appId = it.appid
            request.partnerId = it.partnerid
            request.prepayId = it.prepayid
            request.packageValue = "Sign=WXPay"
            request.nonceStr = it.noncestr
            request.timeStamp = it.timestamp
            request.sign = it.sign
            request.extData = "VIP_PAY"
            iwxapi.sendReq(request)
        }, {
            dismissDialog()
        })
        observeInActivity(this@VipActivity, userViewModel.userInfoLiveData, {
            showDialog()
        }, {
            dismissDialog()
            // The spinner is stopped in both the success and error callbacks, so a failed refresh
            // does not leave it spinning.
            binding.refreshLayout.isRefreshing = false
            // An empty result keeps the previously bound user info.
            if (isEmptyValue(it)) return@observeInActivity
            binding.userInfo = it
        }, {
            dismissDialog()
            binding.refreshLayout.isRefreshing = false
        })
    }

    override fun initView() {
        initToolBar("开通会员")
        // Binds the view model and click proxy so that layout expressions can reach them.
        binding.viewModel = vipViewModel
        binding.proxyClick = ProxyClick()
        binding.refreshLayout.setColorSchemeResources(R.color.theme_color)
    }

    // 事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // This activity also receives its own refresh events, and those fall through to the empty
        // branch.
        when (messageEvent.eventName) {
            "EVENT_PAY_VIP" -> {
                handlePaySuccess("wechat")
            }
            else -> {
            }
        }
    }

    /**
     * Opting into EventBus is what lets onEvent receive the WeChat payment result.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    inner class ProxyClick {
        fun openFeedback() {
            PaymentHelper.toFeedBack(this@VipActivity, FeedBackType.VIP)
        }

        fun onRenewClick() {
            // Current VIPs get a toast and no pay dialog. The first dialog callback starts Alipay
            // and the second starts WeChat, and each shows the loading dialog that the observers
            // later dismiss.
            val isVip = UserPrefs.isVip
            if (isVip) {
                ToastUtils2.showShortToast("请在会员到期后续费")
                return
            }
            DialogUtils.showPayDialog(this@VipActivity, {
                showDialog()
                vipViewModel.aliPay()
            }, {
                showDialog()
                vipViewModel.weChatPay()
            })
        }
    }
}
