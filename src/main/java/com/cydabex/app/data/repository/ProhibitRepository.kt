package com.cydabex.app.data.repository

import com.cydabex.app.data.bean.Common
import app.prefs.UserPrefs
import com.cydabex.app.data.remote.RemoteDataSource

class ProhibitRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun selectProhibit(prohibitType: String): Result<Common> = runCatching {
        val map = mapOf("uId" to UserPrefs.uid, "prohibittype" to prohibitType)
        remoteDataSource.selectProhibit(map)
    }.onSuccess { Result.success(it) }.onFailure { Result.failure<Common>(it) }
}
