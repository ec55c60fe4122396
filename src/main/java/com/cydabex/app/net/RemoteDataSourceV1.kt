/*
 * Declares the v1 endpoints the net package calls, added to the promotion and upload calls
 * inherited from data.remote. Each call posts its map, or a ReqPublish, as the JSON request body
 * and reads the reply into CommonT with the data type shown. @JvmSuppressWildcards keeps Kotlin
 * from emitting wildcard Java types for parameters such as Map<String, Any>, because Retrofit
 * rejects parameter types that contain wildcards.
 */
package com.cydabex.app.net

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.ContactsUserInfo
import com.cydabex.app.data.bean.DynamicItem
import com.cydabex.app.data.bean.HomeNotify
import com.cydabex.app.data.bean.MediumUserInfo
import com.cydabex.app.data.bean.Mine
import com.cydabex.app.data.bean.NearbyUser
import com.cydabex.app.data.bean.ReqPublish
import com.cydabex.app.data.bean.Transaction
import com.cydabex.app.data.bean.UserBindState
import com.cydabex.app.data.bean.UserInfo
import com.cydabex.app.data.bean.UserPermission
import com.cydabex.app.data.bean.WeChatPay
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The v1 API on baseUrlV1 as the net package calls it: the promotion, upload and pay-order calls of data.remote
 * plus the dynamic-order, user, push and payment calls below. These send their fields as one JSON object (some
 * values are numbers) and answer {"code":0,"msg":..,"data":..}.
 */
@JvmSuppressWildcards
interface RemoteDataSourceV1 : com.cydabex.app.data.remote.RemoteDataSourceV1 {
    /**
     * getMine's data is a Mine, whose merAccount carries balance and dynamicOrderAmount as
     * numbers.
     */
    @POST("recordUser/getMine")
    suspend fun getMine(@Body body: Map<String, String>): CommonT<Mine>

    @POST("recordUser/getUserBindState")
    suspend fun getUserBindState(@Body body: Map<String, String>): CommonT<UserBindState>

    @POST("recordUser/getRewardAmount")
    suspend fun getRewardAmount(@Body body: Map<String, String>): CommonT<Double>

    /**
     * getNearbyUser, setVip, sendPushToNearby, setDynamicOrderAmount, weChatPay and alipay take
     * Any values, so numbers keep their JSON number type. The other map calls send strings only.
     */
    @POST("recordUser/getNearbyUser")
    suspend fun getNearbyUser(@Body body: Map<String, Any>): CommonT<List<NearbyUser>>

    @POST("recordUser/getHomeNotify")
    suspend fun getHomeNotify(@Body body: Map<String, String>): CommonT<List<HomeNotify>>

    /**
     * These calls declare their data as Any?, so a reply with null data or with any JSON value is
     * accepted, and only code and msg are typed.
     */
    @POST("recordUser/updateWechatCode")
    suspend fun updateWechatCode(@Body body: Map<String, String>): CommonT<Any?>

    @POST("recordUser/setVip")
    suspend fun setVip(@Body body: Map<String, Any>): CommonT<Any?>

    @POST("recordUser/setOrderAmount")
    suspend fun setOrderAmount(@Body body: Map<String, String>): CommonT<Any?>

    @POST("recordUser/setMarginByUPId")
    suspend fun setMarginByUPId(@Body body: Map<String, String>): CommonT<Any?>

    /**
     * The push calls type their data as non-null Any. NetworkManagerCommon widens it with
     * nullable() before NetworkManager sees it.
     */
    @POST("push/sendPushToUser")
    suspend fun sendPushToUser(@Body body: Map<String, String>): CommonT<Any>

    @POST("push/sendPushToNearby")
    suspend fun sendPushToNearby(@Body body: Map<String, Any>): CommonT<Any>

    @POST("sms/sendSmsCode")
    suspend fun sendSmsCode(@Body body: Map<String, String>): CommonT<String>

    /**
     * The dynamic list calls declare the list itself as nullable, so a reply whose data is null
     * gives null rather than an empty list, and callers must check for it.
     */
    @POST("dynamicOrder/getDynamic")
    suspend fun getDynamic(@Body body: Map<String, String>): CommonT<List<DynamicItem>?>

    @POST("dynamicOrder/getNearbyDynamic")
    suspend fun getNearbyDynamic(@Body body: Map<String, String>): CommonT<List<DynamicItem>?>

    @POST("dynamicOrder/getUserDynamic")
    suspend fun getUserDynamic(@Body body: Map<String, String>): CommonT<List<DynamicItem>?>

    @POST("dynamicOrder/getDynamicDetail")
    suspend fun getDynamicDetail(@Body body: Map<String, String>): CommonT<DynamicItem>

    @POST("dynamicOrder/getUserPermission")
    suspend fun getUserPermission(@Body body: Map<String, String>): CommonT<UserPermission>

    @POST("dynamicOrder/getDynamicUserInfo")
    suspend fun getDynamicUserInfo(@Body body: Map<String, String>): CommonT<UserInfo>

    @POST("dynamicOrder/getContactsInfo")
    suspend fun getContactsInfo(@Body body: Map<String, String>): CommonT<ContactsUserInfo>

    @POST("dynamicOrder/getMediumUserInfo")
    suspend fun getMediumUserInfo(@Body body: Map<String, String>): CommonT<MediumUserInfo>

    @POST("dynamicOrder/buyDynamic")
    suspend fun buyDynamic(@Body body: Map<String, String>): CommonT<Any?>

    @POST("dynamicOrder/updateDynamicRecord")
    suspend fun updateDynamicRecord(@Body body: Map<String, String>): CommonT<Any?>

    @POST("dynamicOrder/setDynamicState")
    suspend fun setDynamicState(@Body body: Map<String, String>): CommonT<Any>

    @POST("dynamicOrder/setDynamicOrderAmount")
    suspend fun setDynamicOrderAmount(@Body body: Map<String, Any>): CommonT<Any>

    @POST("dynamicOrder/setDynamicProcess")
    suspend fun setDynamicProcess(@Body body: Map<String, String>): CommonT<Any>

    /**
     * publish is the only call whose body is a typed object. ReqPublish is turned into the JSON
     * body instead of a map, and the reply's data is a string.
     */
    @POST("dynamicOrder/publish")
    suspend fun publish(@Body body: ReqPublish): CommonT<String>

    /**
     * Both payment calls may answer without data: a WeChatPay object for weChatPay, or a string
     * for alipay.
     */
    @POST("payTransaction/weChatPay")
    suspend fun weChatPay(@Body body: Map<String, Any>): CommonT<WeChatPay?>

    @POST("payTransaction/alipay")
    suspend fun alipay(@Body body: Map<String, Any>): CommonT<String?>

    /**
     * transaction and getTransactionById both return lists of Transaction, which is the PayOrder
     * record under another name.
     */
    @POST("payTransaction/transaction")
    suspend fun transaction(@Body body: Map<String, String>): CommonT<List<Transaction>>

    @POST("payTransaction/getTransactionById")
    suspend fun getTransactionById(@Body body: Map<String, String>): CommonT<List<Transaction>>
}
