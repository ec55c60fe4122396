/*
 * Runs the VIP purchase requests. Each pay method hands a repository call to request and reports
 * loading, success or error into its own StateLiveData for the screen to observe. The Alipay path
 * first builds the order parameters, keeps their encoded form in orderParam and sends the signed
 * form. The WeChat path sends no parameters.
 */
package com.cydabex.app.ui.vip

import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.AliPay
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.data.repository.PayRepository
import com.cydabex.app.utils.StateLiveData
import pay.OrderParamUtils

class VipViewModel(private val payRepository: PayRepository) : BaseViewModel() {

    val aliPayState = StateLiveData<AliPay>()
    val weChatPayState = StateLiveData<WeChatPay>()

    /**
     * Set on each aliPay call before the request starts, so it holds the latest order even when
     * that request fails.
     */
    var orderParam: String = ""
        private set

    fun aliPay() {
        val params = OrderParamUtils.buildVipOrderParamMap()
        orderParam = OrderParamUtils.buildOrderParam(params)

        // Signed from the same map that produced orderParam, so both describe one order.
        val orderInfo = OrderParamUtils.getSign(params)

        request(
            request = {
                aliPayState.setLoading()
                payRepository.aliPay(orderInfo)
            },
            success = {
                aliPayState.setSuccess(it)
            },
            error = {
                aliPayState.setError()
            }
        )
    }

    fun weChatPay() {
        request(
            request = {
                weChatPayState.setLoading()
                payRepository.weChatPayVip()
            },
            success = {
                weChatPayState.setSuccess(it)
            },
            error = {
                weChatPayState.setError()
            }
        )
    }

}
