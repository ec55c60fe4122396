/*
 * Holds one payment order record whose nine fields, the amount and timestamp included, are all
 * kept as strings.
 */
package com.cydabex.app.data.bean

data class PayOrder(
    val acc_type: String,
    val mer_id: String,
    val order_id: String,
    val pay_type: String,
    val timestamp: String,
    val transaction_amount: String,
    val transaction_id: String,
    val transaction_type: String,
    val user_id: String
)
