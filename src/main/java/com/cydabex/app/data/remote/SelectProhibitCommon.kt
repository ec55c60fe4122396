/*
 * Sends the given form map to selectProhibit and returns its Common reply.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.Common

suspend fun selectProhibitCommon(map: Map<String, String>): Common {
    return RetrofitClient.remoteDataSource.selectProhibit(map)
}
