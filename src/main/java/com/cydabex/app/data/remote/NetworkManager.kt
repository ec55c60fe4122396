/*
 * Wraps the app's remote calls in suspend functions that move each request onto Dispatchers.IO,
 * check the response's isSuccess flag, and turn thrown exceptions into a neutral result such as
 * null, false or, for selectProhibit, true. Callers therefore only branch on the return value.
 * Request parameters are built here as string maps, often using the current user id read from
 * UserPrefs. Promotion list results are rewritten in place so their relative file locations become
 * full paths under AppPrefs.promoFileUrl. getUserInfo writes the fetched profile back into
 * UserPrefs, and publish turns local image paths into multipart parts before choosing a create or
 * an update endpoint.
 */
package com.cydabex.app.data.remote

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.CreateDynamic
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.Promotion
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.AddressUtils
import com.cydabex.app.utils.AppVersionUtils
import com.cydabex.app.utils.EncryptUtils
import com.cydabex.app.utils.ext.isEmptyOrNull
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.net.ProgressRequestBody
import com.cydabex.app.data.remote.fetchUserInfo as getUserInfoCommon
import com.cydabex.app.data.remote.selectFreezeLoginFreezeLogin as selectFreezeLoginCommon
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Holds no state of its own; every function is suspend and must be called from a coroutine.
 */
object NetworkManager {

    /**
     * # 添加业务订单信息
     *
     * @param dynamicSeq
     * @return 成功时返回响应结果
     */
    suspend fun addBusinessOrderInfo(dynamicSeq: String?): CommonT<String>? {
        // Returns the response only when isSuccess() holds. A failed response and any
        // non-cancellation exception both give null, so null does not tell the caller which one
        // happened.
        return try {
            withContext(Dispatchers.IO) {
                addBusinessOrderInfoCommon(mapOf("dynamicSeq" to dynamicSeq))
            }.run {
                if (isSuccess()) this else null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled caller scope stops here instead of getting
            // null as if the request had failed.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * # 添加广告信息
     *
     * @return 是否成功
     */
    suspend fun addPromotionAd(
        promotionAdvertisingName: String,
        promotionAdvertisingExplain: String
    ): Boolean {
        // Any exception while building or sending the request is reported as false, the same as a
        // server-side failure.
        return try {
            // userId is read from UserPrefs at call time, so the ad is attached to whichever user
            // is logged in when this runs.
            val map =
                mapOf(
                    "userId" to UserPrefs.uid,
                    "promotionAdvertisingName" to promotionAdvertisingName,
                    "promotionAdvertisingExplain" to promotionAdvertisingExplain,
                    "promotionAdvertisingLocation" to promotionAdvertisingName
                )
            withContext(Dispatchers.IO) {
                addPromotionAdCommon(map)
            }.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * # 审核广告
     *
     * @param promotionAdvertisingId   广告视频id
     *
     * @param promotionAdvertisingType 广告类型
     *
     * @param promotionAdvertisingNum 广告次数
     *
     * @param promotionAdvertisingAmount 金额
     *
     * @return 是否成功
     */
    suspend fun auditingPromotionVideo(
        promotionAdvertisingId: String,
        promotionAdvertisingType: String,
        promotionAdvertisingNum: String,
        promotionAdvertisingAmount: String,
    ): Boolean {
        // All four values are passed through as strings with no checks, so the caller is
        // responsible for formatting the amount and the count.
        return try {
            val map =
                listOf(
                    "promotionAdvertisingId" to promotionAdvertisingId,
                    "promotionAdvertisingType" to promotionAdvertisingType,
                    "promotionAdvertisingNum" to promotionAdvertisingNum,
                    "promotionAdvertisingAmount" to promotionAdvertisingAmount,
                )
            withContext(Dispatchers.IO) {
                auditingPromotionVideoCommon(map)
            }.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * #查询广告视频证据审核页面
     *
     * @param page
     * @return 响应数据
     */
    suspend fun getAdminPromotionEvidence(page: Int): List<Promotion.DataDTO>? {
        // Page numbers go out as strings with a fixed page size of 20, and the two record-type
        // codes are the same for every page.
        return try {
            withContext(Dispatchers.IO) {
                getAdminPromotionEvidenceCommon(
                    mapOf(
                        "page" to page.toString(),
                        "pageSize" to "20",
                        "promotionRecordType" to "02",
                        "promotionShareRecordType" to "01"
                    )
                )
            }.run {
                if (isSuccess()) {
                    // Each item is changed in place by prefixing AppPrefs.promoFileUrl to both
                    // location fields. For example, a base of "files/" and a location of "ad1.mp4"
                    // give "files/ad1.mp4". map returns a new list that holds the same item
                    // objects.
                    data.data.map {
                        it.promotionAdvertisingLocation =
                            AppPrefs.promoFileUrl + it.promotionAdvertisingLocation
                        it.promotionRecordLocation =
                            AppPrefs.promoFileUrl + it.promotionRecordLocation
                        it
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * # 查询某用户添加的广告信息
     *
     * @param page
     * @return 响应数据
     */
    suspend fun getMyPromotionVideo(page: Int, userId: String): List<Promotion.DataDTO>? {
        // Same page-of-20 query, but scoped to the userId argument rather than the logged-in user,
        // so it can list another user's ads.
        return try {
            withContext(Dispatchers.IO) {
                getMyPromotionVideoCommon(
                    mutableMapOf(
                        "page" to page.toString(),
                        "pageSize" to "20",
                        "userId" to userId
                    )
                )
            }.run {
                if (isSuccess()) {
                    // Same in-place prefixing of both location fields as in
                    // getAdminPromotionEvidence.
                    data.data.map {
                        it.promotionAdvertisingLocation =
                            AppPrefs.promoFileUrl + it.promotionAdvertisingLocation
                        it.promotionRecordLocation =
                            AppPrefs.promoFileUrl + it.promotionRecordLocation
                        it
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * #查询自己的广告记录
     *
     * @param page
     * @return 响应数据
     */
    suspend fun getPromotionRecordAd(page: Int): List<Promotion.DataDTO>? {
        return try {
            withContext(Dispatchers.IO) {
                // userId comes from UserPrefs, and promotionRecordType "02" is the same value
                // getAdminPromotionEvidence sends.
                getPromotionRecordAdCommon(
                    mapOf(
                        "page" to page.toString(),
                        "pageSize" to "20",
                        "userId" to UserPrefs.uid,
                        "promotionRecordType" to "02"
                    )
                )
            }.run {
                if (isSuccess()) {
                    // Same in-place prefixing of both location fields as the other promotion
                    // queries.
                    data.data.map {
                        it.promotionAdvertisingLocation =
                            AppPrefs.promoFileUrl + it.promotionAdvertisingLocation
                        it.promotionRecordLocation =
                            AppPrefs.promoFileUrl + it.promotionRecordLocation
                        it
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * # 查询广告信息，type 为空时不按类型筛选
     *
     * @param page
     * @return 响应数据
     */
    suspend fun getPromotionVideo(page: Int, type: String?): List<Promotion.DataDTO>? {
        return try {
            val map = mutableMapOf(
                "page" to page.toString(),
                "pageSize" to "20",
            )
            // TextUtils.isEmpty treats null and "" alike, so the non-null assertion below cannot
            // fail. When type is null or "", the request carries only page and pageSize.
            if (!TextUtils.isEmpty(type)) {
                map.put("promotionAdvertisingType", type!!)
            }
            withContext(Dispatchers.IO) {
                getPromotionVideoCommon(map)
            }.run {
                if (isSuccess()) {
                    // Same in-place prefixing of both location fields as the other promotion
                    // queries.
                    data.data.map {
                        it.promotionAdvertisingLocation =
                            AppPrefs.promoFileUrl + it.promotionAdvertisingLocation
                        it.promotionRecordLocation =
                            AppPrefs.promoFileUrl + it.promotionRecordLocation
                        it
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * # 查询用户信息，并保存到本地
     *
     * @return 用户信息
     */
    suspend fun getUserInfo(loginId: String? = UserPrefs.uid): UserInfoX? {
        // The default loginId is read from UserPrefs on each call, so calling with no argument
        // refreshes the current user's own profile.
        return try {
            val map =
                mapOf(
                    "uLoginId" to loginId,
                    "areaProfession" to "1",
                )
            // fetchUserInfo is imported under the alias getUserInfoCommon and yields the profile
            // object directly; no isSuccess check is made on it here.
            withContext(Dispatchers.IO) {
                getUserInfoCommon(map)
            }.also {
                UserPrefs.setAvatarUrl(it.uImage)
                UserPrefs.setLogin(true)
                UserPrefs.setUid(it.uId)
                UserPrefs.setName(it.uName)
                UserPrefs.setVip(it.vip, it.vipLevel)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * # 发布，按类型组装参数并上传图片
     *
     * @return 成功时返回响应结果
     */
    suspend fun publish(
        type: PublishType,
        dynamicTitle: String,
        dynamicContent: String,
        location: String,
        lon: String,
        lat: String,
        floor: String?,
        faceVisible: String?,
        employNum: String,
        clistBean: Dynamic.ClistBean?,
        paths: List<String>,
    ): CreateDynamic? {
        // The map is built outside the try, so only the file handling and the network call below
        // are guarded.
        val map = mutableMapOf<String, String>()
        // Each branch sets its own fixed field codes. Types not listed leave the map empty apart
        // from content and the fields added further down.
        when (type) {
            PublishType.DYNAMIC -> {
                map["task_label"] = dynamicTitle
                map["task_locaName"] = location
                // Coordinates are joined with a pipe, so lon "116.4" and lat "39.9" give
                // "116.4|39.9".
                map["task_position"] = "$lon|$lat"
                map["demandType"] = "0"
                map["dType"] = "05"
                map["orderType"] = "01"
                map["authType"] = "01"
                // A null or empty floor price is sent as "0" rather than left out.
                if (floor.isEmptyOrNull()) {
                    map["floorPrice"] = "0"
                } else {
                    map["floorPrice"] = floor!!
                }
                // task_jurisdiction is sent only when faceVisible has text; otherwise the key is
                // absent.
                if (!faceVisible.isEmptyOrNull()) {
                    map["task_jurisdiction"] = faceVisible!!
                }
                map["userId"] = UserPrefs.uid
                // argKey is derived from the user id through EncryptUtils with a fixed key string,
                // so it changes whenever the logged-in uid changes.
                val argKey = EncryptUtils.encrypt(UserPrefs.uid, "PUBLISH_KEY_HERE")
                map["argKey"] = argKey
            }

            // Republishing reuses the dynamic fields and adds the existing dynamicSeq and
            // createTime from clistBean, sent as empty strings when clistBean or those fields are
            // null. It sets no orderType or authType.
            PublishType.RE_DYNAMIC -> {
                map["task_label"] = dynamicTitle
                map["task_locaName"] = location
                map["task_position"] = "$lon|$lat"
                map["demandType"] = "0"
                map["dType"] = "05"
                if (floor.isEmptyOrNull()) {
                    map["floorPrice"] = "0"
                } else {
                    map["floorPrice"] = floor!!
                }
                if (!faceVisible.isEmptyOrNull()) {
                    map["task_jurisdiction"] = faceVisible!!
                }
                map["dynamicSeq"] = clistBean?.dynamicSeq ?: ""
                map["createTime"] = clistBean?.createTime ?: ""
                map["userId"] = UserPrefs.uid
                val argKey = EncryptUtils.encrypt(UserPrefs.uid, "PUBLISH_KEY_HERE")
                map["argKey"] = argKey
            }

            // START_BUSINESS sends no title, location or price; only content and images carry the
            // user's input.
            PublishType.START_BUSINESS -> {
                map["dType"] = "01"
                map["authType"] = "01"
                map["userId"] = UserPrefs.uid
                val argKey = EncryptUtils.encrypt(UserPrefs.uid, "PUBLISH_KEY_HERE")
                map["argKey"] = argKey
            }

            // PROPAGANDA sends coordinates under "location" instead of task_position, together
            // with a fixed price of "0".
            PublishType.PROPAGANDA -> {
                map["dType"] = "02"
                map["location"] = "$lon|$lat"
                map["price"] = "0"
                map["authType"] = "01"
                map["demandType"] = "店"
                map["userId"] = UserPrefs.uid
                val argKey = EncryptUtils.encrypt(UserPrefs.uid, "PUBLISH_KEY_HERE")
                map["argKey"] = argKey
            }

            // Unlike the other branches, employNum is sent as price and task_jurisdiction is
            // fixed.
            PublishType.PROJECT -> {
                map["task_label"] = dynamicTitle
                if (floor.isEmptyOrNull()) {
                    map["floorPrice"] = "0"
                } else {
                    map["floorPrice"] = floor!!
                }
                map["task_jurisdiction"] = "01"
                map["price"] = employNum
                map["demandType"] = "3"
                map["task_locaName"] = location
                map["task_position"] = "$lon|$lat"
                map["dType"] = "05"
                map["orderType"] = "01"
                map["authType"] = "01"
                // 项目类型以固定账号发布
                map["userId"] = "99999999991"
                // argKey is computed from the same fixed account id used for userId, so the two
                // stay consistent.
                val argKey = EncryptUtils.encrypt("99999999991", "PUBLISH_KEY_HERE")
                map["argKey"] = argKey
            }

            else -> {}
        }

        // content is set for every type, including those the when leaves otherwise empty.
        map["content"] = dynamicContent
        return try {
            // One File is created per path, in order. The logged length is 0 for a missing path,
            // since File.length returns 0 in that case.
            val files = MutableList(paths.size) { index ->
                File(paths[index]).also {
                    AppLog.logDebug("文件大小:" + it.length())
                }
            }
            val images = MutableList(files.size) { index ->
                files[index].asRequestBody("image/*".toMediaTypeOrNull())
            }
            // Every image goes under the same form field "image" with a random name ending in
            // ".jpg", whatever its real format. An empty paths list sends no image parts.
            val imageParts = MutableList(images.size) { index ->
                MultipartBody.Part.createFormData(
                    "image",
                    AddressUtils.generateUuid() + ".jpg",
                    images[index],
                )
            }

            // DYNAMIC, PROPAGANDA, START_BUSINESS and PROJECT go to the create endpoint;
            // RE_DYNAMIC and any other type go to the update endpoint.
            val createDynamic =
                if (
                    type == PublishType.DYNAMIC ||
                    type == PublishType.PROPAGANDA ||
                    type == PublishType.START_BUSINESS ||
                    type == PublishType.PROJECT
                ) {
                    // contrastTime is the current Date's default toString text at the moment of
                    // sending.
                    val contrastTime = TimeUtils.getNowDate().toString()
                    map["contrastTime"] = contrastTime
                    // deviceType joins "Android_", the app version name, "_", the device model and
                    // a fixed suffix. For example, version "2.1" and model "M1" give
                    // "Android_2.1_M1_" followed by that suffix.
                    map["deviceType"] =
                        "Android_" +
                                AppVersionUtils.getVersionName() +
                                "_" +
                                DeviceUtils.getModel() +
                                "_zhengshiduoOppo"
                    withContext(Dispatchers.IO) {
                        // ArrayList copies the parts into the list type the request function
                        // takes.
                        publishCreateDynamic(map, ArrayList(imageParts))
                    }
                } else {
                    // The update path sends these three counters as "0".
                    map["responseTime"] = "0"
                    map["firstDistance"] = "0"
                    map["acceptNum"] = "0"
                    withContext(Dispatchers.IO) {
                        publishUpdateDynamicInfo(map, ArrayList(imageParts))
                    }
                }

            // A response without isSuccess() becomes null, the same result as any exception above.
            if (createDynamic.isSuccess()) createDynamic else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * #查询是否为冻结用户
     *
     * @param uId 为空时直接返回 false
     * @return 未冻结返回 true
     */
    suspend fun selectFreezeLogin(uId: String?): Boolean {
        // TextUtils.isEmpty covers both null and "", so the assertion below is never reached with
        // null.
        if (TextUtils.isEmpty(uId)) {
            return false
        }
        return try {
            val map = mapOf("u_id" to uId!!)
            val freezeLogin =
                withContext(Dispatchers.IO) {
                    selectFreezeLoginCommon(map)
                }
            // True when the server returns no entries, or when the first entry's freezeType is
            // "00". Any other freezeType, or any non-cancellation exception, gives false.
            freezeLogin.code.isNullOrEmpty() || freezeLogin.code[0].freezeType == "00"
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as a frozen user.
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * #查询是否被禁止，请求失败时返回 true
     *
     * @return 请求不成功时为 true
     */
    suspend fun selectProhibit(prohibittype: String): Boolean {
        // The result is inverted: a successful response means false, while a failed response or
        // any exception means true, so errors count as prohibited.
        return try {
            val map =
                mapOf(
                    "uId" to UserPrefs.uid,
                    "prohibittype" to prohibittype,
                )
            withContext(Dispatchers.IO) {
                selectProhibitCommon(map)
            }.run {
                !isSuccess()
            }
        } catch (e: Exception) {
            true
        }
    }


    /**
     * 修改分享上传视频到广告记录
     *
     * @param promotionAdvertisingId
     *
     * @param promotionRecordId
     *
     * @param promotionShareRecordType
     *
     * @param promotionRecordLocation 上传视频地址
     * @return 成功时返回响应数据
     */
    suspend fun updatePromotionAd(
        promotionAdvertisingId: String,
        promotionRecordId: String,
        promotionShareRecordType: String = "",
        promotionRecordLocation: String = ""
    ): String? {
        // The optional arguments default to "", so those keys are still sent, with empty values.
        return try {
            val map =
                listOf(
                    "userId" to UserPrefs.uid,
                    "promotionAdvertisingId" to promotionAdvertisingId, //广告id
                    "promotionRecordType" to promotionRecordId,
                    "promotionShareRecordType" to promotionShareRecordType,
                    "promotionRecordLocation" to promotionRecordLocation,
                )
            withContext(Dispatchers.IO) {
                updatePromotionAdCommon(map)
            }.run {
                if (isSuccess()) {
                    // Only the data field of a successful response is returned.
                    data
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 修改分享上传视频到广告记录
     *
     * @param promotionRecordId
     * @param promotionAdvertisingId
     * @param promotionShareRecordType
     * @param promotionRecordLocation 上传视频地址
     * @return 是否成功
     */
    suspend fun updatePromotionRecordAd(
        promotionRecordId: String,
        promotionAdvertisingId: String,
        promotionShareRecordType: String,
        promotionRecordLocation: String = ""
    ): Boolean {
        // Only isSuccess() is returned; the response body is not used.
        return try {
            val map =
                listOf(
                    "userId" to UserPrefs.uid,
                    "promotionRecordId" to promotionRecordId,
                    "promotionAdvertisingId" to promotionAdvertisingId,
                    "promotionShareRecordType" to promotionShareRecordType,
                    "promotionRecordLocation" to promotionRecordLocation,
                )
            withContext(Dispatchers.IO) {
                updatePromotionRecordAdCommon(map)
            }.run {
                isSuccess()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * #普通 上传文件
     *
     * @param filePath
     * 文件路径
     * @param fileName
     * 传至服务器的文件名
     * @param num
     * @param listener
     * 上传进度监听器
     * @return 成功时返回响应数据
     */
    suspend fun uploadFile(
        filePath: String,
        fileName: String,
        num: String,
        listener: ProgressRequestBody.ProgressListener?,
    ): String? {
        return try {
            // The extra form map is sent empty, so only the file part carries data.
            val map = mutableMapOf<String, String>()
            val file = File(filePath)
            AppLog.logDebug("文件大小:" + file.length())
            // ProgressRequestBody wraps the file together with num and listener; listener may be
            // null.
            val requestFile = ProgressRequestBody(file, num, listener)
            // The file goes under the form field "wjContentBytes" with fileName as the name the
            // server sees, whatever the local file is called.
            val body = MultipartBody.Part.createFormData("wjContentBytes", fileName, requestFile)
            withContext(Dispatchers.IO) {
                uploadFileCommon(map, body)
            }.run {
                // Returns data on success; a failed response and any exception both give null.
                if (isSuccess()) data else null
            }
        } catch (e: Exception) {
            null
        }
    }

}
