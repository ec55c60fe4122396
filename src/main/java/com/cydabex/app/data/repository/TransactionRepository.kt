/*
 * Fetches a list of transactions from the versioned remote source, passing the caller's query map
 * through unchanged and returning a Result.
 */
package com.cydabex.app.data.repository

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Transaction
import com.cydabex.app.net.RemoteDataSourceV1

class TransactionRepository(private val remoteDataSource: RemoteDataSourceV1) {

    /**
     * Any exception thrown by the remote call is caught by runCatching and returned as a failure
     * instead of propagating.
     */
    suspend fun transaction(map: Map<String, String>): Result<CommonT<List<Transaction>>> = runCatching {
        remoteDataSource.transaction(map)
    }.onSuccess { Result.success(it) }.onFailure { Result.failure<CommonT<List<Transaction>>>(it) }

}
