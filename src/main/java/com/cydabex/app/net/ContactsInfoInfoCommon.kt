/*
 * Forwards the map unchanged to the V1 data source's getContactsInfo request, returning
 * CommonT-wrapped ContactsUserInfo.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.ContactsUserInfo

internal suspend fun contactsInfoInfoCommon(map: HashMap<String, String>): CommonT<ContactsUserInfo> {
    return NetworkUtils.getRemoteDataSourceV1().getContactsInfo(map)
}
