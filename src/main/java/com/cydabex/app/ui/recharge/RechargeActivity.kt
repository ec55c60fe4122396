/*
 * Recharges the balance through Alipay or WeChat Pay. The ProxyClick bound to the layout checks
 * the amount, asks for a payment method and calls the view model, whose LiveData delivers the
 * payment data to one of the two start overloads. The Alipay path runs the SDK's blocking payV2 on
 * a new thread and posts the result map to payHandler on the main thread, which shows the outcome.
 * The WeChat path only hands a PayReq to the WeChat app. showDialog runs before each request and
 * dismissDialog when its data arrives.
 */
package com.cydabex.app.ui.recharge

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.databinding.RechargeBinding
import pay.PayResult
import com.alipay.sdk.app.PayTask
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.data.bean.AliPay
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmptyValue
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder

@AndroidEntryPoint
class RechargeActivity : Hilt_RechargeActivity() {

    private lateinit var binding: RechargeBinding

    private val viewModel: RechargeViewModel by viewModels()

    /**
     * Message code marking Alipay results; handleMessage ignores any other what.
     */
    private val payMessageWhat = 1

    /**
     * Bound to the main looper so the toast and finish run on the UI thread, even though the
     * message is sent from the payment thread.
     */
    private val payHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {

            if (msg.what == payMessageWhat) {
                @Suppress("UNCHECKED_CAST") val payResult =
                    PayResult(msg.obj as Map<String?, String?>)
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this@RechargeActivity, "支付成功", Toast.LENGTH_SHORT).show()
                    // Only a successful payment closes the screen; on failure the user stays and
                    // can try again.
                    finish()
                } else {
                    Toast.makeText(this@RechargeActivity, "支付失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun initObserver() {

        viewModel.apply {

            // Both LiveData feed the overloaded start, which is chosen by the emitted type.
            getAliPayLiveData().observe(this@RechargeActivity) { start(it) }

            getWeChatPayLiveData().observe(this@RechargeActivity) { start(it) }
        }

    }

    override fun initView() {
        initToolBar("充值")
        binding.viewModel = viewModel
        binding.proxyClick = ProxyClick()
    }

    override fun getLayoutView(): View {
        binding = RechargeBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun start(aliPay: AliPay) {
        dismissDialog()

        // Only the sign is URL-encoded as UTF-8 before it is appended; the rest of the string
        // comes as is from getOrderInfo.
        val sign = URLEncoder.encode(aliPay.sign, "UTF-8")
        val orderParam = viewModel.getOrderInfo() + "&sign=" + sign

        val rechargeRunnable = Runnable { startAliPay(orderParam) }
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        val thread = Thread(rechargeRunnable)
        thread.start()
    }

    private fun startAliPay(orderInfo: String) {
        val alipay = PayTask(this)
        // The true argument asks the SDK to show its own loading indicator.
        val result = alipay.payV2(orderInfo, true)

        val msg = Message();
        msg.what = payMessageWhat;
        msg.obj = result;

        // result is a Map, which handleMessage casts back to build a PayResult.
        payHandler.sendMessage(msg)
    }

    private fun start(pay: WeChatPay) {
        dismissDialog()

        var wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        val payReq = PayReq()

        payReq.appId = pay.appid
        payReq.partnerId = pay.partnerid
        payReq.prepayId = pay.prepayid
        // Fixed package value the WeChat app-pay request expects; the other fields are copied from
        // the WeChatPay data.
        payReq.packageValue = "Sign=WXPay"
        payReq.nonceStr = pay.noncestr
        payReq.timeStamp = pay.timestamp
        payReq.sign = pay.sign

        // The payment outcome is not handled in this activity.
        wxApi.sendReq(payReq)
    }



    inner class ProxyClick {

        fun recharge() {
            val amount = viewModel.getBalance().get()
            // An empty amount stops here with a toast, and no chooser is shown.
            if (amount.isEmptyValue()) {
                ToastUtils2.showShortToast("请输入金额")
                return
            }
            val mList = listOf("支付宝支付", "微信支付")
            // which is the index in mList: 0 for Alipay, 1 for WeChat; any other value does
            // nothing.
            DialogUtils.showListDialog(this@RechargeActivity, "请选择支付方式", mList) { which ->
                when (which) {
                    0 -> {
                        showDialog()
                        viewModel.payWithAliPay()
                    }
                    1 -> {
                        showDialog()
                        viewModel.payWithWeChat()
                    }
                }
            }
        }


    }


}
