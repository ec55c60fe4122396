/*
 * Retrofit calls for video promotions, added to ApiServiceV1. They create, edit and review a
 * promotion, list promotions and their share records, and upload a file. Each form call sends its
 * map entries as url-encoded fields and reads the reply as CommonT.
 */
package com.cydabex.app.data.remote

import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.Promotion
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * ApiServiceV1 under the names the promotion helpers call: the same v1 paths and form fields.
 */
interface RemoteDataSourceV1 : ApiServiceV1 {
    @FormUrlEncoded
    @POST("promotionAdvertising/addPromotionAdvertisingInfo")
    suspend fun addPromotionAd(@FieldMap params: Map<String, String>): CommonT<String>

    @FormUrlEncoded
    @POST("promotionAdvertising/editPromotionAdvertisingInfo")
    suspend fun updatePromotionAd(@FieldMap params: Map<String, String>): CommonT<String>

    @FormUrlEncoded
    @POST("promotionAdvertising/auditingPromotionAdvertisingInfo")
    suspend fun auditingPromotionVideo(@FieldMap params: Map<String, String>): CommonT<String>

    /**
     * By path, getMyPromotionVideo lists one user's promotions and getPromotionVideo lists all of
     * them. Both answer a Promotion page.
     */
    @FormUrlEncoded
    @POST("promotionAdvertising/findAllPromotionAdvertisingInfoByUserId")
    suspend fun getMyPromotionVideo(@FieldMap params: Map<String, String>): CommonT<Promotion>

    @FormUrlEncoded
    @POST("promotionAdvertising/findAllPromotionAdvertisingInfo")
    suspend fun getPromotionVideo(@FieldMap params: Map<String, String>): CommonT<Promotion>

    /**
     * Lists share records selected by their review state, promotionShareRecordType.
     */
    @FormUrlEncoded
    @POST("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByPromotionShareRecordType")
    suspend fun getAdminPromotionEvidence(@FieldMap params: Map<String, String>): CommonT<Promotion>

    @FormUrlEncoded
    @POST("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByUserId")
    suspend fun getPromotionRecordAd(@FieldMap params: Map<String, String>): CommonT<Promotion>

    @FormUrlEncoded
    @POST("promotionAdvertisingRecord/editPromotionAdvertisingRecordInfo")
    suspend fun updatePromotionRecordAd(@FieldMap params: Map<String, String>): CommonT<String>

    /**
     * The map entries become text parts sent beside the single file part, and the reply's data is
     * a string.
     */
    @Multipart
    @POST("qnyWjCc/qnyWjSjlCc")
    suspend fun uploadFile(@PartMap params: Map<String, String>, @Part multiBody: MultipartBody.Part): CommonT<String>
}
