/*
 * Passes the map to the V1 source's updateDynamicRecord and returns its reply.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

suspend fun updateDynamicRecordCommon(map: Map<String, String>): CommonT<Any?> =
    NetworkUtils.getRemoteDataSourceV1()
        .updateDynamicRecord(map)
