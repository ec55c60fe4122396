/*
 * Sends the map to the non-V1 source's updateProfession, returning Common.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.Common

suspend fun updateProfessionCommon(map: Map<String, String>): Common = NetworkUtils.getRemoteDataSource().updateProfession(map)
