/*
 * Starts a recharge by one of two payment routes and publishes each route's response through its
 * own LiveData. Both routes read the amount from the bound balance field. The Alipay route first
 * builds an order parameter map, keeps its unsigned string form in orderInfo, and sends only the
 * signed form to the repository.
 */
package com.cydabex.app.ui.recharge

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.AliPay
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.data.repository.PayRepository
import com.cydabex.app.utils.ext.toDoubleValue
import com.cydabex.app.utils.ext.toIntValue
import pay.OrderParamUtils

class RechargeViewModel(
    private val payRepository: PayRepository
) : BaseViewModel() {


    // 支付宝
    private val aliPayData = MutableLiveData<AliPay>()
    fun getAliPayLiveData(): LiveData<AliPay> = aliPayData

    // 微信
    private val weChatPayData = MutableLiveData<WeChatPay>()
    fun getWeChatPayLiveData(): LiveData<WeChatPay> = weChatPayData


    /**
     * Amount text entered by the user; the Alipay route reads it as a double and the WeChat route
     * as an int.
     */
    private val balance = ObservableField<String>()

    /**
     * Set by each payWithAliPay call; getOrderInfo returns the value from the latest one.
     */
    private var orderInfo = ""


    fun payWithAliPay() {
        val orderParams = OrderParamUtils.buildBalanceOrderParamMap(balance.get().toDoubleValue())
        orderInfo = OrderParamUtils.buildOrderParam(orderParams)
        val orderParam = OrderParamUtils.getSign(orderParams)

        request({ payRepository.aliPay(orderParam) }, { data ->
            aliPayData.value = data
        })

    }
    fun getBalance(): ObservableField<String> = balance

    fun getOrderInfo(): String = orderInfo

    fun payWithWeChat() {
        request({ payRepository.weChatPayRecharge(balance.get().toIntValue()) }, { data ->
            weChatPayData.value = data
        })
    }

}
