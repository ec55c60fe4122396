package com.cydabex.app.data.bean

/**
 * One money movement of the V1 transaction list: the same record as PayOrder.
 */
typealias Transaction = PayOrder
