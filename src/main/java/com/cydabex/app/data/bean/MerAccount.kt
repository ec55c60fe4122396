package com.cydabex.app.data.bean

/**
 * Merchant account. The old API (merAccount/query) wraps the account in merAccount; the V1 Mine
 * reply sends the account itself as Mine.merAccount, whose balance and dynamicOrderAmount are read
 * as numbers.
 */
data class MerAccount(
    val code: String = "",
    val msg: String = "",
    val merAccount: MerAccountX? = null,
    val balance: Double = 0.0,
    val dynamicOrderAmount: Double = 0.0
)

/**
 * Account record of the old API; balance is in yuan ("0.00").
 */
data class MerAccountX(
    val merId: String = "",
    val balance: String = "",
    val dynamicOrderAmount: Double = 0.0,
    val paypassword: String? = null
)
