/*
 * Uses the non-V1 data source with a caller-given URL; the result isn't CommonT-wrapped.
 */
package com.cydabex.app.net

import com.cydabex.app.mimc.bean.ChatContact

internal suspend fun contactChatContact(url: String, map: Map<String, String>): ChatContact {
    return NetworkUtils.getRemoteDataSource().chatContact(url, map)
}
