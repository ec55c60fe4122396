/*
 * Sells VIP products: the user picks one of three tiers and a payment channel, and the fragment
 * then pays through Alipay or WeChat. The tiers depend on paymentType, which comes from the
 * fragment arguments. initView reads paymentType to choose images, so it relies on initData having
 * run first, and initListener relies on the views initView has found. The Alipay result comes back
 * from a worker thread through payHandler. The WeChat result comes back as an EventBus event
 * handled by onEvent. Both paths end in onPaySuccess.
 */
package com.cydabex.app.ui.vip

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.cydabex.app.R
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.dialog.DialogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import record.PayRecorder
import pay.PayResult
import event.MessageEvent
import helper.ContactDialogUtils
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.ToastUtils2
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipFragment : BaseFragment() {

    companion object

    /**
     * Value of Message.what that tags an Alipay result when the payment thread sends it to
     * payHandler.
     */
    private val SDK_PAY_FLAG = 1

    private var paymentType = 0 // 0包月， 1按量
    private var paymentMethod = 0 // 0支付宝， 1微信
    /**
     * The tier click handlers set price, productId and productTitle, and alipay and weChatPay send
     * them to NetworkManager; productId stays "-1" until a tier is selected.
     */
    private var price = 0.0
    private var productId = "-1"
    private var productTitle = ""

    private lateinit var imgView: ImageView
    private lateinit var vipPolicyView: View
    private lateinit var vip1View: ImageView
    private lateinit var vip2View: ImageView
    private lateinit var vip3View: ImageView
    private lateinit var alipayLlView: View
    private lateinit var alipaySelectedView: View
    private lateinit var wechatLlView: View
    private lateinit var wechatSelectedView: View
    private lateinit var confirmView: View

    /**
     * Bound to the main looper, so the result sent from the payment thread is handled on the UI
     * thread, where toasts and dialogs are allowed.
     */
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj holds the map that PayTask.payV2 returned on the payment thread.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    // Only a resultStatus equal to "9000" leads to onPaySuccess; any other status
                    // is logged and shown with the whole result.
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        onPaySuccess("alipay")
                    } else {
                        AppLog.logError("alipay 支付失败, payResult=$payResult")
                        Toast.makeText(mActivity, "支付失败, payResult=$payResult", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }
    }

    override fun isRegisterEventBus() = true

    override fun initListener() {
        super.initListener()
        vipPolicyView.setOnClickListener { onPolicyClick(it) }
        alipayLlView.setOnClickListener { onAlipaySelected(it) }
        wechatLlView.setOnClickListener { onWechatSelected(it) }
        confirmView.setOnClickListener { onConfirmClick(it) }
        vip1View.setOnClickListener { onVip1Click(it) }
        vip2View.setOnClickListener { onVip2Click(it) }
        vip3View.setOnClickListener { onVip3Click(it) }
        // Selects the first tier at startup, so a product and price are set before the user can
        // confirm; this only has effect when paymentType is 0 or 1.
        vip1View.performClick()
    }

    override fun initData() {
        // requireArguments throws if the fragment has no arguments, and a missing "type" key reads
        // as 0.
        paymentType = requireArguments().getInt("type")
    }

    override fun layout() = R.layout.fragment_vip

    override fun initView(){
        imgView = requireView().findViewById(R.id.img)
        vipPolicyView = requireView().findViewById(R.id.vip_policy)
        vip1View = requireView().findViewById(R.id.vip1)
        vip2View = requireView().findViewById(R.id.vip2)
        vip3View = requireView().findViewById(R.id.vip3)
        alipayLlView = requireView().findViewById(R.id.alipay_ll)
        alipaySelectedView = requireView().findViewById(R.id.alipay_selected)
        wechatLlView = requireView().findViewById(R.id.wechat_ll)
        wechatSelectedView = requireView().findViewById(R.id.wechat_selected)
        confirmView = requireView().findViewById(R.id.confirm)
        // A paymentType other than 0 or 1 leaves every image unloaded.
        if (paymentType == 0) {
            imgView.loadImage(R.drawable.ic_vip)
            vip1View.loadImage(R.drawable.vip_2)
            vip2View.loadImage(R.drawable.vip_4)
            vip3View.loadImage(R.drawable.vip_6)
        } else if (paymentType == 1) {
            imgView.loadImage(R.drawable.ic_lingan)
            vip1View.loadImage(R.drawable.vip_8)
            vip2View.loadImage(R.drawable.vip_10)
            vip3View.loadImage(R.drawable.vip_12)
        }
    }

    private fun onPolicyClick(view: View) {
        ContactDialogUtils.openWeb(mActivity, "会员协议", "https://www.app.example/member.html", WebType.NORMAL)
    }

    private fun onAlipaySelected(view: View) {
        paymentMethod = 0
        alipaySelectedView.visibility = View.VISIBLE
        wechatSelectedView.visibility = View.GONE
    }

    private fun onWechatSelected(view: View) {
        paymentMethod = 1
        alipaySelectedView.visibility = View.GONE
        wechatSelectedView.visibility = View.VISIBLE
    }

    /**
     * Each tier handler sets the product and swaps the tile images so that only the clicked tile
     * shows a different drawable. For example, with paymentType 0 this gives productId "30" and
     * price 66.00, vip1 shows vip_1, and vip2 and vip3 go back to vip_4 and vip_6 as set in
     * initView.
     */
    private fun onVip1Click(view: View) {
        if (paymentType == 0) {
            productId = "30"
            price = 66.00
            productTitle = "VIP包月（1月）"
            vip1View.loadImage(R.drawable.vip_1)
            vip2View.loadImage(R.drawable.vip_4)
            vip3View.loadImage(R.drawable.vip_6)
        } else if (paymentType == 1) {
            productId = "10"
            price = 66.00
            productTitle = "VIP按量66"
            vip1View.loadImage(R.drawable.vip_7)
            vip2View.loadImage(R.drawable.vip_10)
            vip3View.loadImage(R.drawable.vip_12)
        }
    }

    private fun onVip2Click(view: View) {
        if (paymentType == 0) {
            productId = "31"
            price = 100.00
            productTitle = "VIP包月（2月）"
            vip1View.loadImage(R.drawable.vip_2)
            vip2View.loadImage(R.drawable.vip_3)
            vip3View.loadImage(R.drawable.vip_6)
        } else if (paymentType == 1) {
            productId = "11"
            price = 100.00
            productTitle = "VIP按量100送50"
            vip1View.loadImage(R.drawable.vip_8)
            vip2View.loadImage(R.drawable.vip_9)
            vip3View.loadImage(R.drawable.vip_12)
        }
    }

    private fun onVip3Click(view: View) {
        if (paymentType == 0) {
            productId = "32"
            price = 280.00
            productTitle = "VIP包月（5月）"
            vip1View.loadImage(R.drawable.vip_2)
            vip2View.loadImage(R.drawable.vip_4)
            vip3View.loadImage(R.drawable.vip_5)
        } else if (paymentType == 1) {
            productId = "12"
            price = 300.00
            productTitle = "VIP按量300送200"
            vip1View.loadImage(R.drawable.vip_8)
            vip2View.loadImage(R.drawable.vip_10)
            vip3View.loadImage(R.drawable.vip_11)
        }
    }

    /**
     * Glide is bound to this fragment, so loads follow the fragment's lifecycle.
     */
    private fun ImageView.loadImage(id: Int) {
        Glide.with(this@VipFragment)
            .load(id)
            .into(this)
    }

    /**
     * A paymentMethod value other than 0 or 1 makes the confirm click do nothing.
     */
    private fun onConfirmClick(view: View) {
        if (paymentMethod == 0) {
            // 支付宝
            alipay()
        } else if (paymentMethod == 1) {
            // 微信
            weChatPay()
        }

    }

    private fun onPaySuccess(payMethod: String) {
        // Only amounts above 66.00 are recorded: the 66.00 tier is skipped, while 100.00 is passed
        // to PayRecorder.
        if (price > 66.00) {
            PayRecorder.record(payMethod, price)
        }
        // Asks subscribers to refresh their data, then shows a message whose callback finishes the
        // host activity.
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_MINE"))
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_DYNAMIC"))
        DialogUtils.showMessage(mActivity, message = "支付成功") { mActivity.finish() }
    }

    /**
     * 微信支付
     */
    private fun weChatPay() {
        // lifecycleScope cancels the coroutine when the fragment is destroyed, and dismissDialog
        // comes before the result check so the progress dialog closes on both branches.
        lifecycleScope.launch {
            showDialog()
            val t = NetworkManager.wechatPay(productTitle, price, productId, "00")
            dismissDialog()
            if (t.isSuccess()) {
                // Throws if a successful response carries no data.
                val weChatPay = t.getData()!!
                val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID")
                val request = PayReq()
                request.appId = weChatPay.appid
                request.partnerId = weChatPay.partnerid
                request.prepayId = weChatPay.prepayid
                request.packageValue = weChatPay.`package`
                request.nonceStr = weChatPay.noncestr
                request.timeStamp = weChatPay.timestamp
                request.sign = weChatPay.sign
                // sendReq only starts the payment; this method never gets a result, which is
                // handled when onEvent receives "EVENT_PAY_VIP".
                request.extData = "VIP_PAY"
                api.sendReq(request)
            } else{
                // On failure the message from NetworkManager is shown and no payment is started.
                ToastUtils2.showShortToast(t.getMsg())
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun alipay() {
        lifecycleScope.launch {
            showDialog()
            val t = NetworkManager.alipay(productTitle, price, productId, "00")
            dismissDialog()
            if (t.isSuccess()) {
                val orderInfo = t.getData()!!
                // payV2 blocks until the payment finishes, so it runs on a new thread, not on the
                // main thread.
                val runnable = Runnable {
                    val alipay = PayTask(mActivity)
                    val result = alipay.payV2(orderInfo, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    // Hands the result map back to the main thread, where handleMessage checks it.
                    payHandler.sendMessage(msg)
                }
                val payThread = Thread(runnable)
                payThread.start()
            } else {
                ToastUtils2.showShortToast(t.getMsg())
            }
        }
    }

    /**
     * Delivered on the main thread; it is only received while the fragment is registered, which
     * isRegisterEventBus asks for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Other event types are ignored; "EVENT_PAY_VIP" is treated as a successful WeChat
        // payment.
        if (messageEvent.type == "EVENT_PAY_VIP") {
            onPaySuccess("wechat")
        }
    }

}
