/*
 * Wraps a list of PayOrder records under a single data field.
 */
package com.cydabex.app.data.bean

data class PayOrderData(
    val data: List<PayOrder>
)
