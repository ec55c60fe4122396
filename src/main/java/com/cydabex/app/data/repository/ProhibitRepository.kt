/*
 * Fetches the current session user's prohibit record of the given type from the remote source,
 * returned as a Result.
 */
package com.cydabex.app.data.repository

import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.remote.RemoteDataSource
import session.UserSession

class ProhibitRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun selectProhibit(prohibitType: String): Result<Common> = runCatching {
        // The user id is read from the session on each call, so it always reflects whoever is
        // logged in at that moment.
        val map = mapOf("uId" to UserSession.userId(), "prohibittype" to prohibitType)
        remoteDataSource.selectProhibit(map)
    }.onSuccess { Result.success(it) }.onFailure { Result.failure<Common>(it) }
}
