/*
 * Turns toUpdateExtra into a fastjson string and sends it with the caller's URL and headers via
 * the non-V1 updateExtra.
 */
package com.cydabex.app.net

import com.alibaba.fastjson.JSON
import com.cydabex.app.data.repository.ChatRepository
import com.cydabex.app.mimc.bean.UpdateExtra

suspend fun updateExtraCommon(
    url: String,
    headerMap: Map<String, String>,
    toUpdateExtra: ChatRepository.ToUpdateExtra,
): UpdateExtra = NetworkUtils.getRemoteDataSource().updateExtra(url, headerMap, JSON.toJSONString(toUpdateExtra))
