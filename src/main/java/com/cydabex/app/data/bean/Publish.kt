/*
 * Suspending wrapper that hands a ReqPublish to the V1 data source's publish and returns its
 * result unchanged.
 */
package com.cydabex.app.data.bean

import com.cydabex.app.net.NetworkUtils
import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.ReqPublish

suspend fun publish(reqPublish: ReqPublish): CommonT<String> {
    return NetworkUtils.getRemoteDataSourceV1().publish(reqPublish)

}
