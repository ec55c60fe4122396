package com.cydabex.app.data.repository

import com.cydabex.app.data.bean.Transaction
import remote.RemoteDataSource

class TransactionRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun transaction(map: Map<String, String>): Result<Transaction> = runCatching {
        remoteDataSource.transaction(map)
    }.onSuccess { Result.success(it) }.onFailure { Result.failure<Transaction>(it) }

}
