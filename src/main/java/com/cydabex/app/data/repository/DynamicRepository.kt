/*
 * Wraps remote calls for news, dynamics and comments so that each returns a Result holding either
 * the response or the thrown error. Several methods write values from UserPrefs into the caller's
 * mutable map before sending it, so those keys override whatever the caller set and stay in the
 * map afterwards. Publishing and editing share signed and imageParts: signed adds the user id and
 * an encrypted argKey, and imageParts turns each file path into a multipart "image" part.
 */
package com.cydabex.app.data.repository

import app.prefs.UserPrefs
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.CreateDynamic
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.News
import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.utils.AddressUtils
import com.cydabex.app.utils.AppVersionUtils
import com.cydabex.app.utils.EncryptUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DynamicRepository(private val remoteDataSource: RemoteDataSource) {
    suspend fun news(page : Int) : Result<News> {
        return try{
            // The page is sent as text, so page 3 becomes currentPage "3", and dType is fixed to
            // "06" on every news request.
            val map = mapOf<String, String>("currentPage" to page.toString(),"dType" to "06")
            Result.success(remoteDataSource.queryNewsByType(map))
        }catch (e : Throwable){
            Result.failure(e)
        }
    }

    /**
     * runCatching gives the same success-or-failure wrapping as the try/catch in news.
     */
    suspend fun fetchDynamic(map: Map<String, String>): Result<Dynamic> =
        runCatching { remoteDataSource.queryDynamicsByType(map) }

    suspend fun getDynamicDetail(uLoginId: String, dynamicSeq: String, createTime: String): Result<Dynamic> =
        runCatching {
            remoteDataSource.queryDynamicBySeq(
                mapOf("uLoginId" to uLoginId, "dynamicSeq" to dynamicSeq, "createTime" to createTime)
            )
        }

    suspend fun addDynamicViewsCount(map: Map<String, String>): Result<Common> =
        runCatching { remoteDataSource.addDynamicView(map) }

    /** The type is always "1". */
    suspend fun addDynamicCommentCount(map: MutableMap<String, String>): Result<Common> =
        runCatching {
            map["type"] = "1"
            remoteDataSource.countCriticisms(map)
        }

    suspend fun selectDynamicComment(map: MutableMap<String, String>): Result<DynamicComment> =
        runCatching {
            // Overwrites any uLoginId the caller set, so comments are always queried for the
            // stored user.
            map["uLoginId"] = UserPrefs.uid
            remoteDataSource.selectDynamicComments(map)
        }

    suspend fun deleteDynamicPush(map: Map<String, String>): Result<Common> =
        runCatching { remoteDataSource.deleteDynamicPush(map) }

    /** The commenter is the current user. */
    suspend fun comment(map: MutableMap<String, String>): Result<Common> =
        runCatching {
            map["userId"] = UserPrefs.uid
            map["userName"] = UserPrefs.name
            remoteDataSource.insertDynamicComment(map)
        }

    /**
     * New dynamic (also PROPAGANDA, START_BUSINESS): adds the publisher, the publish signature, the time and the
     * device, and sends each path as an image part.
     */
    suspend fun publishDynamic(map: MutableMap<String, String>, paths: List<String>): Result<CreateDynamic> =
        runCatching {
            signed(map)
            // contrastTime is the current date in Date.toString() form, not a custom-formatted
            // timestamp.
            map["contrastTime"] = TimeUtils.getNowDate().toString()
            map["deviceType"] = "Android_" + AppVersionUtils.getVersionName() + "_" + DeviceUtils.getModel() + "_zhengshiduoOppo"
            remoteDataSource.createDynamic(map, imageParts(paths))
        }

    /** Edit of a published dynamic (RE_DYNAMIC, TASK). */
    suspend fun publishTask(map: MutableMap<String, String>, paths: List<String>): Result<CreateDynamic> =
        runCatching {
            signed(map)
            // These three counters are reset to "0" on every edit, replacing any values the caller
            // supplied.
            map["responseTime"] = "0"
            map["firstDistance"] = "0"
            map["acceptNum"] = "0"
            remoteDataSource.updateDynamicInfo(map, imageParts(paths))
        }

    private fun signed(map: MutableMap<String, String>) {
        map["userId"] = UserPrefs.uid
        // argKey is computed from the same uid written to userId, so the two always describe one
        // account.
        map["argKey"] = EncryptUtils.encrypt(UserPrefs.uid, "PUBLISH_KEY_HERE")
    }

    /**
     * Each path becomes one part named "image" with a fresh random .jpg file name that does not
     * depend on the original path; an empty list gives no parts.
     */
    private fun imageParts(paths: List<String>) = paths.map {
        MultipartBody.Part.createFormData(
            "image", AddressUtils.generateUuid() + ".jpg", File(it).asRequestBody("image/*".toMediaTypeOrNull())
        )
    }
}
