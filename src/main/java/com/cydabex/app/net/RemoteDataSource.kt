package com.cydabex.app.net

import com.cydabex.app.data.bean.Common
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.mimc.bean.UpdateExtra
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * The old API on baseUrl (data.remote.RemoteDataSource) plus the names the net helpers call: profile updates go to
 * user/userInfoUpdate like UserRepository's, the chat calls take their URL from the caller.
 */
interface RemoteDataSource : com.cydabex.app.data.remote.RemoteDataSource {
    @POST("/user/userInfoUpdate")
    @Multipart
    suspend fun updateAvatar(
        @PartMap params: Map<String, @JvmSuppressWildcards String>,
        @Part parts: List<MultipartBody.Part>
    ): Common

    @POST("/user/userInfoUpdate")
    @FormUrlEncoded
    suspend fun updateProfession(@FieldMap params: Map<String, String>): Common

    @GET
    suspend fun chatContact(@Url url: String, @HeaderMap headers: Map<String, String>): ChatContact

    @POST
    suspend fun updateExtra(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: String): UpdateExtra
}
