package com.cydabex.app.data.repository

import com.cydabex.app.data.bean.News
import com.cydabex.app.data.remote.RemoteDataSource

class DynamicRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun news(page : Int) : Result<News> {
        return try{
            // The page number is sent as text. The type code is fixed, so every call asks for the
            // same news type.
            val map = mapOf<String, String>("currentPage" to page.toString(),"dType" to "06")
            Result.success(remoteDataSource.queryNewsByType(map))
        }catch (e : Throwable){
            Result.failure(e)
        }
    }
}
