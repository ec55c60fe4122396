/*
 * Adds the signed-in user's values from UserPrefs to query maps, then calls the select endpoints
 * and wraps each reply in a Result through runCatching.
 */
package com.cydabex.app.data.repository

import app.prefs.UserPrefs
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.data.bean.VisitorList
import com.cydabex.app.data.remote.RemoteDataSource

class SelectRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Writes into the caller's own map and overwrites any existing long2, lat2 or u_id keys, so
     * the caller still sees these entries after the call.
     */
    suspend fun nearbyPeopleList(map: MutableMap<String, String>): Result<PeopleList> = runCatching {
        map["long2"] = UserPrefs.longitude
        map["lat2"] = UserPrefs.latitude
        map["u_id"] = UserPrefs.uid
        remoteDataSource.selectOverall(map)
    }

    /**
     * Writes into the caller's map in the same way, setting uLoginId to the uid.
     */
    suspend fun visitorList(map: MutableMap<String, String>): Result<VisitorList> = runCatching {
        map["uLoginId"] = UserPrefs.uid
        remoteDataSource.selectVisitors(map)
    }

    /** The caller's map already holds page, uid and location. */
    suspend fun getPeopleList(map: Map<String, String>): Result<PeopleList> = runCatching {
        remoteDataSource.selectOverall(map)
    }
}
