/*
 * Looks up one merchant account by id, sending only merId and returning the response, or any
 * thrown error, wrapped in a Result.
 */
package com.cydabex.app.data.repository

import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.data.remote.RemoteDataSource

class MerAccountRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun getMerAccount(merId : String) : Result<MerAccount> {
        return try {
            val map = mapOf<String, String>("merId" to merId)
            Result.success(remoteDataSource.queryMerAccount(map))
        }catch (e : Throwable){
            Result.failure(e)
        }
    }
}
