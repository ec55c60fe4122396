/*
 * Loads the user's professions, shows the selected one's name and current deposit, and takes a
 * top-up of at least 1000 paid through Alipay or WeChat. getData fills the form from
 * professions[index], and the add button runs submitAddMargin, which opens a payment chooser. The
 * Alipay path fetches an order string, runs PayTask on a worker thread and passes the result to
 * payHandler on the main looper. The WeChat path only sends a PayReq and finishes when an
 * EVENT_PAY_MARGIN event reaches onEvent. Both success paths end in handlePaySuccess.
 */
package com.cydabex.app.ui.warranty

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity2
import com.cydabex.app.data.bean.UserProfession
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.utils.dialog.DialogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.ApiEnvironment
import event.MessageEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import store.MarginStore
import com.cydabex.app.utils.CallUtils
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.ToastUtils2

@SuppressLint("HandlerLeak")
class WarrantyActivity : BaseActivity2() {
    /**
     * Cleared and refilled on each getData. submitAddMargin reads professions[index] only when the
     * list is non-empty.
     */
    private val professions = mutableListOf<UserProfession>()
    /**
     * Tags Alipay result messages so that handleMessage ignores any other what value.
     */
    private val payMessageWhat = 1
    /**
     * Position in professions, taken from the "bundle" extra in initData. It is 0 until then.
     */
    private var index = 0

    private lateinit var nameView: EditText
    private lateinit var currentPriceView: EditText
    private lateinit var addPriceView: EditText
    private lateinit var addBtnView: Button
    private lateinit var connectView: Button

    /**
     * Bound to the main looper so the Alipay result, produced on a worker thread, is handled where
     * views and toasts may be touched. A status of "9000" counts as success, and any other status,
     * including null, logs and toasts a failure.
     */
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != payMessageWhat) return
            // msg.obj is the map that payV2 returned in payRunnable.
            val rawObject = msg.obj as Map<String?, String?>
            val payResult = PayResult(rawObject)
            val resultStatus = payResult.getResultStatus()
            if (TextUtils.equals(resultStatus, "9000")) {
                handlePaySuccess("alipay")
            } else {
                AppLog.logError("alipay 支付失败, payResult=$payResult")
                Toast.makeText(activity, "支付失败, payResult=$payResult", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_warranty
    }

    override fun initView() {
        nameView = findViewById(R.id.name)
        currentPriceView = findViewById(R.id.current_price)
        addPriceView = findViewById(R.id.add_price)
        addBtnView = findViewById(R.id.add_btn)
        connectView = findViewById(R.id.connect)
    }

    override fun initData() {
        // Throws if the activity was started without a "bundle" extra. A missing "index" key reads
        // as 0.
        val bundle = intent.getBundleExtra("bundle")!!
        index = bundle.getInt("index")
    }

    override fun initListener() {
        super.initListener()
        addBtnView.setOnClickListener { onAddBtnClick(it) }
        connectView.setOnClickListener { onConnectClick(it) }
    }

    override fun getData(cache: Boolean) {
        super.getData(cache)
        lifecycleScope.launch {
            showDialog()
            val t = NetworkManager.getCurrentUserInfo()
            dismissDialog()

            // Any failure closes the screen, so the form is never shown without user data.
            if (!t.isSuccess) {
                ToastUtils2.showShortToast(t.msg)
                finish()
                return@launch
            }
            val info = t.data!!

            professions.clear()
            professions.addAll(info.userProfessions)

            // With no professions the name can be typed in and the top-up field is disabled.
            // Otherwise the selected amount is shown, e.g. 500 becomes "500元".
            if (professions.isEmpty()) {
                nameView.isEnabled = true
                currentPriceView.setText("暂未开通质保")
                addPriceView.isEnabled = false
            } else {
                nameView.setText(professions[index].name)
                currentPriceView.setText("${professions[index].amount}元")
                addPriceView.isEnabled = true
            }
        }
    }

    private fun onAddBtnClick(view: View) {
        submitAddMargin()
    }

    private fun onConnectClick(view: View) {
        CallUtils.dial(this, "13000000000")
    }

    private fun submitAddMargin() {
        // With no professions the id is the environment prefix followed by "1". Otherwise it is
        // the selected profession's id.
        val id = if (professions.isEmpty()) {
            "${ApiEnvironment.idPrefix()}1"
        } else {
            professions[index].id
        }
        if (TextUtils.isEmpty(nameView.text)) {
            ToastUtils2.showShortToast("请输入专业")
            return
        }
        val amountOrNull = addPriceView.text.toString().toDoubleOrNull()
        // Text that is not a number parses to null and is rejected like amounts under the minimum,
        // so "999.5" fails and "1000" passes.
        if (amountOrNull == null || amountOrNull < 1000) {
            ToastUtils2.showShortToast("质保单次最少充值1000")
            return
        }
        val name = nameView.text.toString()
        // The first lambda runs the Alipay path and the second the WeChat path. id, name and
        // amount are captured here, so later edits to the fields do not change the order.
        DialogUtils.showPayDialog(
            this,
            {
                payWithAlipay(id, name, amountOrNull)
            },
            {
                payWithWeChat(id, name, amountOrNull)
            }
        )
    }

    private fun payWithAlipay(id: String, name: String, amount: Double) {
        lifecycleScope.launch {
            showDialog()
            // Fetches user info again before creating the order. A failure closes the screen, as
            // it does in getData.
            val t = NetworkManager.getCurrentUserInfo()
            dismissDialog()
            if (!t.isSuccess) {
                ToastUtils2.showShortToast(t.msg)
                finish()
                return@launch
            }
            val t2 = NetworkManager.alipay("质保-$name", amount, "20", "00", id)
            if (!t2.isSuccess) {
                ToastUtils2.showShortToast(t2.msg)
                return@launch
            }
            val orderStr = t2.data!!
            val activity = this@WarrantyActivity
            // payV2 blocks until the Alipay screen returns. Its result map goes to payHandler
            // instead of being handled on this worker thread.
            val payRunnable = Runnable {
                val payTask = PayTask(activity.activity)
                val result = payTask.payV2(orderStr, true)
                val msg = Message()
                msg.what = payMessageWhat
                msg.obj = result
                payHandler.sendMessage(msg)
            }
            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    private fun handlePaySuccess(method: String) {
        // Reads the field again instead of using the amount that was ordered. Text that cannot be
        // parsed stores 0.0.
        val amount = addPriceView.text.toString().toDoubleOrNull()?: 0.0
        MarginStore.saveAmount(method, amount)
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_MINE"))
        EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_DYNAMIC"))
        // finish runs from the dialog's callback, not right after the events are posted.
        DialogUtils.showMessage(activity, message = "支付成功") {
            finish()
        }
    }

    private fun payWithWeChat(id: String, name: String, amount: Double) {
        lifecycleScope.launch {
            val t = NetworkManager.weChatPay("质保-$name", amount, "20", "00", id)
            if (!t.isSuccess) {
                ToastUtils2.showShortToast(t.msg)
                return@launch
            }
            val weChatPay = t.data!!
            val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            val req = PayReq().apply {
                appId = weChatPay.appid
                partnerId = weChatPay.partnerid
                prepayId = weChatPay.prepayid
                packageValue = weChatPay.`package`
                nonceStr = weChatPay.noncestr
                timeStamp = weChatPay.timestamp
                sign = weChatPay.sign
                // extData marks the request as a margin payment. sendReq's response is not awaited
                // here, so success reaches this screen only through onEvent.
                extData = "MARGIN_PAY"
            }
            wxApi.sendReq(req)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Only EVENT_PAY_MARGIN is handled. Every other event type is ignored.
        when (messageEvent.type) {
            "EVENT_PAY_MARGIN" -> {
                handlePaySuccess("wechat")
            }
        }
    }

    override val isRegisterEventBus: Boolean
        get() = true
}
