/*
 * Declares the Retrofit endpoints for pay orders, promotion advertising info and records, business
 * orders and an upload. Each is a suspend POST whose reply is parsed into CommonT of the payload
 * type. All but one send their arguments form-url-encoded, each map entry becoming one field, so
 * callers pick the field names and values. uploadQnyWjRecord instead sends a multipart body: each
 * map entry becomes a text part and multiBody is added as one more part. Paths are relative, so
 * they resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.PayOrderData
import com.cydabex.app.data.bean.Promotion
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Retrofit generates the implementation. Because the methods are suspend and return the body type,
 * a non-2xx HTTP status is thrown as an exception rather than returned. The calling coroutine is
 * suspended, not blocked, while the request runs.
 */
interface ApiServiceV1 {
    /**
     * 支付订单
     */
    @FormUrlEncoded
    @POST("payOrder/getPayOrder")
    suspend fun getPayOrder(@FieldMap params: Map<String, String>): CommonT<PayOrderData>

    /**
     * 支付订单
     */
    @FormUrlEncoded
    @POST("payOrder/inIdGetPayOrder")
    suspend fun queryPayOrderById(@FieldMap params: Map<String, String>): CommonT<PayOrderData>

    /**
     * 新增分享信息
     */
    @FormUrlEncoded
    @POST("promotionAdvertising/addPromotionAdvertisingInfo")
    suspend fun addPromotionAdvertising(@FieldMap params: Map<String, String>): CommonT<String>

    /**
     * 更新分享信息
     */
    @FormUrlEncoded
    @POST("promotionAdvertising/editPromotionAdvertisingInfo")
    suspend fun editPromotionAdvertising(@FieldMap params: Map<String, String>): CommonT<String>

    /**
     * 审核分享信息
     */
    @FormUrlEncoded
    @POST("promotionAdvertising/auditingPromotionAdvertisingInfo")
    suspend fun auditPromotionAdvertising(@FieldMap params: Map<String, String>): CommonT<String>

    /**
     * 按用户获取分享信息
     */
    @FormUrlEncoded
    @POST("promotionAdvertising/findAllPromotionAdvertisingInfoByUserId")
    suspend fun findAllPromotionAdvertisingByUserId(@FieldMap params: Map<String, String>): CommonT<Promotion>

    /**
     * 获取全部分享信息
     */
    @FormUrlEncoded
    @POST("promotionAdvertising/findAllPromotionAdvertisingInfo")
    suspend fun findAllPromotionAdvertising(@FieldMap params: Map<String, String>): CommonT<Promotion>

    /**
     * 按分享记录类型获取分享记录
     */
    @FormUrlEncoded
    @POST("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByPromotionShareRecordType")
    suspend fun findAllPromotionAdvertisingRecordByShareRecordType(@FieldMap params: Map<String, String>): CommonT<Promotion>

    /**
     * 按用户获取分享记录
     */
    @FormUrlEncoded
    @POST("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByUserId")
    suspend fun findAllPromotionAdvertisingRecordByUserId(@FieldMap params: Map<String, String>): CommonT<Promotion>

    /**
     * 更新分享记录
     */
    @FormUrlEncoded
    @POST("promotionAdvertisingRecord/editPromotionAdvertisingRecordInfo")
    suspend fun editPromotionAdvertisingRecord(@FieldMap params: Map<String, String>): CommonT<String>

    /**
     * 新增商家订单信息
     */
    @FormUrlEncoded
    @POST("businessOrder/AddBusinessOrderInfo")
    suspend fun addBusinessOrderInfo(@FieldMap params: Map<String, String?>): CommonT<String>

    /**
     * 上传记录
     */
    @Multipart
    @POST("qnyWjCc/qnyWjSjlCc")
    suspend fun uploadQnyWjRecord(
        @PartMap params: Map<String, String>,
        @Part multiBody: MultipartBody.Part
    ): CommonT<String>
}
