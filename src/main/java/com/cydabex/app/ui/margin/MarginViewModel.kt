/*
 * Runs margin payments and withdrawals for an upId, using the amount bound to `amount`. aliPay
 * signs an order locally and sends the sign, weChatPay sends the amount to the repository, and
 * subtractMargin asks to extract margin. Each one goes through request, moving its own
 * StateLiveData from loading to success or error. `amount` must be set before any call, since each
 * reads it with !!.
 */
package com.cydabex.app.ui.margin

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.AliPay
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.data.repository.PayRepository
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.StateLiveData
import com.cydabex.app.utils.ext.myToDouble
import com.cydabex.app.utils.ext.myToInt
import pay.OrderParamUtils

class MarginViewModel constructor(
    private val payRepository: PayRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    val aliPayState = StateLiveData<AliPay>()

    val weChatPayState = StateLiveData<WeChatPay>()

    val marginState = StateLiveData<Common>()

    /**
     * 支付宝
     */
    fun aliPay(upId: String) {
        val amountStr = amount.get()!!
        val orderParam = OrderParamUtils.buildMarginOrderParamMap(amountStr.myToDouble(), upId)
        // Built from the same map that is signed next, so orderInfo and the sign describe one
        // order; it is set before the request starts, so it is ready once aliPayState succeeds.
        orderInfo = OrderParamUtils.buildOrderParam(orderParam)
        val unEncodeSign = OrderParamUtils.getSign(orderParam)
        request(
            { aliPayState.setLoading(); payRepository.aliPay(unEncodeSign) },
            { aliPayState.setSuccess(it) },
            { aliPayState.setError() }
        )
    }

    fun payByAliPay(upId: String) = aliPay(upId)

    fun payByWeChat(upId: String) = weChatPay(upId)

    fun weChatPay(upId: String) {
        request(
            {
                weChatPayState.setLoading()
                // Parsed as an Int here but as a Double for Alipay.
                val amount = amount.get()!!.myToInt()
                payRepository.weChatPayMargin(amount, upId)
            },
            {
                weChatPayState.setSuccess(it)
            },
            {
                weChatPayState.setError()
            }
        )
    }

    fun subtractMargin(upId: String) {
        // The reply is checked with isSuccess, so a reply that reports failure still sets
        // marginState to error; the pay flows make no such check.
        request(
            { marginState.setLoading(); userRepository.marginExtract(upId, amount.get()!!) },
            { if (it.isSuccess()) marginState.setSuccess(it) else marginState.setError() },
            { marginState.setError() }
        )
    }

    val amount = ObservableField<String>()

    /**
     * Empty until aliPay first runs.
     */
    var orderInfo: String = ""
        private set

}
