/*
 * Passes the map to getTransactionById on the V1 data source, returning its wrapped Transaction
 * list even for one id.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Transaction

suspend fun transactionByIdCommon(map: Map<String, String>): CommonT<List<Transaction>> {
    return NetworkUtils.getRemoteDataSourceV1().getTransactionById(map)
}
