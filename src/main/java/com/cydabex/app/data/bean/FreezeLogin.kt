/*
 * Suspending wrapper that passes the string map to selectFreezeLogin on the non-V1 remote data
 * source.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.FreezeLogin

suspend fun selectFreezeLogin(map: Map<String, String>): FreezeLogin {
    return NetworkUtils.getRemoteDataSource().selectFreezeLogin(map)
}
