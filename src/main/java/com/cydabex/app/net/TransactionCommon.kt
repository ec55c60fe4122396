/*
 * Calls the V1 transaction endpoint with the map; the reply wraps a Transaction list.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Transaction

suspend fun transactionCommon(map: Map<String, String>): CommonT<List<Transaction>> =
    NetworkUtils.getRemoteDataSourceV1().transaction(map)
