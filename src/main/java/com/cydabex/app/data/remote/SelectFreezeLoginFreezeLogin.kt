/*
 * Forwards a form map to selectFreezeLogin on a freshly built main data source.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.FreezeLogin

suspend fun selectFreezeLoginFreezeLogin(map: Map<String, String>): FreezeLogin {
    return RetrofitClient.remoteDataSource.selectFreezeLogin(map)
}
