/*
 * Thin wrappers that pass each of NetworkManager's requests to the helper that does the work,
 * under the names NetworkManager uses. Replies that NetworkManager types with nullable data go
 * through nullable(). It only recasts the reply's data type to nullable, without copying or
 * checking the reply, so failed calls that carry no data fit NetworkManager's types. The other
 * wrappers return the helper's reply type unchanged.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.ContactsUserInfo
import com.cydabex.app.data.bean.DynamicItem
import com.cydabex.app.data.bean.FreezeLogin
import com.cydabex.app.data.bean.HomeNotify
import com.cydabex.app.data.bean.MediumUserInfo
import com.cydabex.app.data.bean.Mine
import com.cydabex.app.data.bean.NearbyUser
import com.cydabex.app.data.bean.Promotion
import com.cydabex.app.data.bean.ReqPublish
import com.cydabex.app.data.bean.Transaction
import com.cydabex.app.data.bean.UserBindState
import com.cydabex.app.data.bean.UserInfo
import com.cydabex.app.data.bean.UserPermission
import com.cydabex.app.data.bean.getUserPermission
import com.cydabex.app.data.bean.publish
import com.cydabex.app.data.bean.selectFreezeLogin
import com.cydabex.app.data.bean.sendPushToNearby
import com.cydabex.app.data.bean.sendPushToUser
import com.cydabex.app.data.bean.sendSmsCode
import com.cydabex.app.data.bean.setDynamicOrderAmount
import com.cydabex.app.data.bean.setDynamicProcess
import com.cydabex.app.data.bean.setDynamicState
import com.cydabex.app.data.repository.ChatRepository
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.mimc.bean.UpdateExtra

/*
 * The helpers NetworkManager calls, under the names it calls them; each goes to the helper that does the work.
 * NetworkManager types its replies with nullable data (a failed call carries none), hence nullable().
 */

@Suppress("UNCHECKED_CAST")
private fun <T> CommonT<*>.nullable() = this as CommonT<T?>

/**
 * The chat wrappers take the full URL and headers from the caller and pass them on as given.
 */
internal suspend fun updateExtraRequest(url: String, headers: Map<String, String>, body: ChatRepository.ToUpdateExtra): UpdateExtra =
    updateExtraCommon(url, headers, body)

internal suspend fun chatContactRequest(url: String, map: Map<String, String>): ChatContact = contactChatContact(url, map)

internal suspend fun freezeLoginRequest(map: Map<String, String>): FreezeLogin = selectFreezeLogin(map)

/**
 * The map's value type is recast from Any? to Any so it fits sendPushToNearby. The cast is
 * unchecked, so the values are not inspected.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun sendPushToNearbyCommon(map: Map<String, Any?>) = sendPushToNearby(map as Map<String, Any>).nullable<Any>()

internal suspend fun sendPushToUserCommon(map: Map<String, String>) = sendPushToUser(map).nullable<Any>()

/**
 * Not widened: callers get CommonT<String> exactly as sendSmsCode returns it.
 */
internal suspend fun sendSmsCodeCommon(map: Map<String, String>): CommonT<String> = sendSmsCode(map)

/**
 * The amount map takes Any values, so amounts can reach the JSON body as numbers rather than
 * strings.
 */
internal suspend fun setDynamicOrderAmountCommon(map: HashMap<String, Any>) = setDynamicOrderAmount(map).nullable<Any>()

internal suspend fun setDynamicProcessCommon(map: HashMap<String, String>) = setDynamicProcess(map).nullable<Any>()

internal suspend fun setDynamicStateCommon(map: HashMap<String, String>) = setDynamicState(map).nullable<Any>()

internal suspend fun publishCommon(req: ReqPublish) = publish(req).nullable<String>()

internal suspend fun getUserPermissionCommon(map: Map<String, String>) = getUserPermission(map).nullable<UserPermission>()

/**
 * The promotion and transaction wrappers keep their non-null data types, so their callers see the
 * replies as the helpers type them.
 */
internal suspend fun getAdminPromotionEvidenceCommon(map: Map<String, String>): CommonT<Promotion> = adminPromotionEvidenceCommon(map)

internal suspend fun getMyPromotionVideoCommon(map: Map<String, String>): CommonT<Promotion> = myPromotionVideoCommon(map)

internal suspend fun getPromotionRecordAdCommon(map: Map<String, String>): CommonT<Promotion> = promotionRecordAdCommon(map)

internal suspend fun getPromotionVideoCommon(map: Map<String, String>): CommonT<Promotion> = promotionVideoCommon(map)

internal suspend fun getTransactionByIdCommon(map: Map<String, String>): CommonT<List<Transaction>> = transactionByIdCommon(map)

/**
 * From here on, each wrapper widens its data type with nullable(), so callers must handle data
 * that is null.
 */
internal suspend fun getContactsInfoInfoCommon(map: HashMap<String, String>) = contactsInfoInfoCommon(map).nullable<ContactsUserInfo>()

internal suspend fun getDynamicDetailCommon(map: HashMap<String, String>) = dynamicDetailCommon(map).nullable<DynamicItem>()

internal suspend fun getDynamicUserInfoCommon(map: HashMap<String, String>) = dynamicUserInfoCommon(map).nullable<UserInfo>()

internal suspend fun getHomeNotifyCommon(map: Map<String, String>) = homeNotifyCommon(map).nullable<List<HomeNotify>>()

internal suspend fun getMediumUserInfoCommon(map: HashMap<String, String>) = mediumUserInfoCommon(map).nullable<MediumUserInfo>()

internal suspend fun getMineCommon(map: Map<String, String>) = mineCommon(map).nullable<Mine>()

internal suspend fun getNearbyUserCommon(map: HashMap<String, Any>) = nearbyUserCommon(map).nullable<List<NearbyUser>>()

/**
 * The reward amount is read as a Double. After nullable() it may be null, never a default 0.
 */
internal suspend fun getRewardAmountCommon(map: Map<String, String>) = rewardAmountCommon(map).nullable<Double>()

internal suspend fun getUserBindStateCommon(map: Map<String, String>) = userBindStateCommon(map).nullable<UserBindState>()
