/*
 * Returns the CommonT-wrapped Double that getRewardAmount on the V1 data source yields for the
 * map.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT

suspend fun rewardAmountCommon(map: Map<String, String>): CommonT<Double> {
    return NetworkUtils.getRemoteDataSourceV1().getRewardAmount(map)
}
