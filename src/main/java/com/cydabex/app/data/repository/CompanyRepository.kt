/*
 * Wraps two remote company queries so each returns a Result, turning any thrown Throwable into a
 * failure; the list query also writes the saved coordinates into the caller's map.
 */
package com.cydabex.app.data.repository

import app.prefs.UserPrefs
import com.cydabex.app.data.bean.Company
import com.cydabex.app.data.bean.CompanyInfo
import com.cydabex.app.data.remote.RemoteDataSource

class CompanyRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun companyInfo(map: MutableMap<String, String>) : Result<CompanyInfo> {
        return try{
            Result.success(remoteDataSource.getCompanyInfo(map))
        }catch (e : Throwable){
            Result.failure(e)
        }
    }

    suspend fun companyList(map: MutableMap<String, String>) : Result<Company> {
        return try{
            // The stored location is sent with the list query
            map["comLongitude"] = UserPrefs.longitude
            // The caller's map is changed in place, so it keeps both coordinates afterwards,
            // replacing any it had.
            map["comLatitude"] = UserPrefs.latitude
            Result.success(remoteDataSource.doListSelect(map))
        }catch (e : Throwable){
            Result.failure(e)
        }
    }
}
