/*
 * Loads payment orders, either by a single identifier or page by page for a transaction type, and
 * sends each query to remoteService as a string map. Both paths unwrap the response to its inner
 * list and pass only that list to the ApiCallback. A response whose isSuccess is false becomes a
 * bare ApiException. The last two methods only forward to these two, so changing a core method
 * changes its alias too.
 */
package com.cydabex.app.model

import app.mvp.view.ApiCallback
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.PayOrder
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request

class PayOrderModel : BaseViewModel2() {
    // 获取单个支付订单信息
    fun getPayOrderById(
        payOrderIdType: String,
        id: String,
        callback: ApiCallback<List<PayOrder>>
    ) {
        // The caller chooses the key name: payOrderIdType "a" with id "7" sends the single entry
        // a=7.
        scope.request(
            request = {
                val map = mutableMapOf<String, String>()
                map[payOrderIdType] = id
                remoteService.queryPayOrderById(map)
            },
            success = {
                if (it.isSuccess) {
                    // it.data is a wrapper whose own data field holds the orders, so the callback
                    // receives the list alone.
                    val payOrderData = it.data
                    val orderInfoList = payOrderData.data
                    callback.onSuccess(orderInfoList)
                } else {
                    callback.onError(ApiException())
                }
            },
            error = {
                callback.onError(it)
            },
        )
    }

    /**
     * @param transactionType 交易类型标识
     * @param page 第几页
     */
    fun getPayOrderByType(
        transactionType: String,
        page: Int,
        callback: ApiCallback<List<PayOrder>>
    ) {
        // 分页获取
        scope.request(
            request = {
                val map = mutableMapOf<String, String>()
                map["page"] = page.toString()
                map["pageSize"] = 20.toString()
                map["transactionType"] = transactionType
                remoteService.getPayOrder(map)
            },
            success = {
                if (it.isSuccess) {
                    // This request sends a fixed pageSize of 20, and page goes out as its decimal
                    // string, so page 3 is sent as "3".
                    val payOrderData = it.data
                    val orderInfoList = payOrderData.data
                    callback.onSuccess(orderInfoList)
                } else {
                    callback.onError(ApiException())
                }
            },
            error = {
                callback.onError(it)
            },
        )
    }

    /**
     * Alias for getPayOrderByType with the same arguments in the same order.
     */
    fun getPayOrderList(transactionType: String, page: Int, callback: ApiCallback<List<PayOrder>>) =
        getPayOrderByType(transactionType, page, callback)

    fun queryPayOrderList(payOrderIdType: String, id: String, callback: ApiCallback<List<PayOrder>>) =
        getPayOrderById(payOrderIdType, id, callback)
}
