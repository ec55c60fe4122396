/*
 * Wraps account requests to the back end in suspend calls that return a Kotlin Result instead of
 * throwing. Every method takes the same path: it builds a map of string form fields, passes it to
 * one call on an injected source, and wraps the decoded reply in Result.success. Many methods read
 * the account id, name or location from UserPrefs, so they send whatever those preferences hold at
 * call time. Any Throwable raised inside the try, including coroutine cancellation, becomes
 * Result.failure.
 */
package com.cydabex.app.data.repository

import app.prefs.UserPrefs
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.qq.e.R
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.GetAuthCode
import com.cydabex.app.data.bean.Login
import com.cydabex.app.data.bean.RegionalRank
import com.cydabex.app.data.bean.UserInfo
import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.data.remote.SmsService
import com.cydabex.app.utils.AddressUtils
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.AppVersionUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The class keeps no state beyond the two injected sources, so its methods are independent and can
 * be called in any order.
 */
class UserRepository(
    private val remoteDataSource: RemoteDataSource,
    private val remoteDataSource8888: SmsService
) {
    suspend fun getAuthCode(
        uId: String
    ): Result<GetAuthCode> {
        return try {
            val requestMap = mapOf(
                "uId" to uId
            )
            // No local validation is done, so an empty uId is sent as is.
            Result.success(remoteDataSource.getAuthCode(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun getUserInfo(
        userId: String
    ): Result<UserInfo> {
        return try {
            // "areaProfession" is always sent as the fixed string "1" next to the login id.
            val requestMap = mapOf(
                "areaProfession" to "1",
                "uLoginId" to userId
            )
            Result.success(remoteDataSource.queryUserInfo(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun insertLoginLog(): Result<Common> {
        return try {
            // loginTime is fourteen digits with no separators: year, month, day, hour, minute and
            // second. deviceType joins the app-name string and the version name with no separator.
            // For example, name X, version 1.2 and model M give "Android_X1.2_M". resv1 and resv2
            // carry longitude and latitude.
            val requestMap = mapOf(
                "u_id" to UserPrefs.uid,
                "loginTime" to TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)),
                "deviceType" to "Android_" + StringUtils.getString(R.string.app_name) + "${AppVersionUtils.getVersionName()}_${DeviceUtils.getModel()}",
                "resv1" to UserPrefs.longitude,
                "resv2" to UserPrefs.latitude,
                "uLocation" to UserPrefs.address
            )
            Result.success(remoteDataSource.insertLoginLog(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun login(
        userId: String,
        pwd: String
    ): Result<Login> {
        return try {
            val requestMap = mapOf(
                "uLoginId" to userId,
                "uPassword" to pwd
            )
            // The password is passed through exactly as given, with no local transformation.
            Result.success(remoteDataSource.login(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun marginExtract(upId: String, marginThaw: String): Result<Common> {
        return try {
            // The acting user comes from UserPrefs.uid, not from a parameter, so it always targets
            // the current account.
            val requestMap = mapOf(
                "userId" to UserPrefs.uid,
                "upId" to upId,
                "margin_thaw" to marginThaw
            )
            Result.success(remoteDataSource.extractMargin(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun regionalRank(): Result<RegionalRank> {
        return try {
            // This request sends no fields at all.
            Result.success(remoteDataSource.selectRegionalRank())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun register(
        userId: String,
        pwd: String,
        authCode: String
    ): Result<Common> {
        return try {
            // Fixed default profile values are sent along with the account data
            val requestMap = mapOf(
                "uLoginId" to userId,
                "uPassword" to pwd,
                "upName" to "无",
                "uBirthday" to "1993-01-01",
                "name" to authCode,
                "sex" to "男",
                "uAge" to "26",
                "deviceStr" to DeviceUtils.getAndroidID() + "_" + AddressUtils.generateUuid(),
                "userType" to "0"
            )
            // authCode is sent under the key "name". deviceStr joins the Android ID and the
            // AddressUtils.generateUuid result with an underscore.
            Result.success(remoteDataSource.register(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun sendAuthCode(
        uId: String, deviceStr: String
    ): Result<GetAuthCode> {
        return try {
            val requestMap = mapOf(
                "uId" to uId,
                "deviceStr" to deviceStr
            )
            Result.success(remoteDataSource.sendAuthCode(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun sendSms(content: String): Result<Common> {
        // Message text is extended with user, app and device details
        val textMessage = "$content\n\n用户信息:" +
                "\n姓名:${UserPrefs.name}" +
                "\n账号:${UserPrefs.uid}" +
                "\n位置:${UserPrefs.address}" +
                "\n\n${StringUtils.getString(R.string.app_name)}信息:" +
                "\n版本号:${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})" +
                "\n设备:${DeviceUtils.getModel()}"
        // The message text is built before this try, so an exception while reading prefs or device
        // data reaches the caller instead of becoming Result.failure.
        try {
            val requestMap = mapOf(
                "msgType" to "text",
                "content" to textMessage
            )
            // Only this method uses the second injected source instead of remoteDataSource.
            return Result.success(remoteDataSource8888.sendSms(requestMap))
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    suspend fun updateAvatar(path: String): Result<Common> {
        return try {
            val requestMap = mapOf(
                "uLoginId" to UserPrefs.uid
            )
            // The list always holds exactly one part, the avatar image.
            val partList = mutableListOf<MultipartBody.Part>()
            // File(path) does not check that the file exists. length() returns 0 for a missing
            // file, and reading the file only happens once OkHttp writes the body, so that failure
            // surfaces during the call and lands in Result.failure.
            val file = File(path)
            AppLog.logDebug("图片大小:${file.length()}")
            val requestBody = file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
            val fileName = "${AddressUtils.generateUuid()}.jpg"
            val part = MultipartBody.Part.createFormData(
                "uImage", fileName, requestBody
            )
            partList.add(part)
            Result.success(remoteDataSource.updateUserInfoWithFiles(requestMap, partList))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun updateLocationState(open: Boolean): Result<Common> {
        return try {
            // "00" when enabled, "01" when disabled
            val state = if (open) "00" else "01"
            // The same code is written to both locationState and workState, so they cannot differ
            // after this call.
            val requestMap = mapOf(
                "uLoginId" to UserPrefs.uid,
                "locationState" to state,
                "workState" to state
            )
            Result.success(remoteDataSource.updateUserInfo(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Unlike most methods here, the login id is a parameter, and a dedicated endpoint is used
     * instead of updateUserInfo.
     */
    suspend fun updatePassword(loginId: String, newPwd: String): Result<Common> {
        return try {
            val requestMap = mapOf(
                "uLoginId" to loginId,
                "password" to newPwd
            )
            Result.success(remoteDataSource.updatePassword(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The new pay password travels through the generic updateUserInfo call under the key
     * "payPassWord".
     */
    suspend fun updatePayPassWord(newPwd: String): Result<Common> {
        return try {
            val requestMap = mapOf(
                "uLoginId" to UserPrefs.uid,
                "payPassWord" to newPwd
            )
            Result.success(remoteDataSource.updateUserInfo(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun updateProfession(professionName: String, index: Int): Result<Common> {
        return try {
            // Every key embeds index. For example, uid "u7" and index 2 give keys like
            // "userProfession2.upName" and an upId of "u72". upDescribe is always empty and upType
            // always "01".
            val requestMap = mapOf(
                "uLoginId" to UserPrefs.uid,
                "userProfession$index.upId" to "${UserPrefs.uid}${index}",
                "userProfession$index.upName" to professionName,
                "userProfession$index.upDescribe" to "",
                "userProfession$index.upType" to "01"
            )
            Result.success(remoteDataSource.updateUserInfo(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun updateSignaTure(newSign: String): Result<Common> {
        return try {
            // The signature text is sent unchanged under "uSignaTure" to the generic
            // updateUserInfo endpoint.
            val requestMap = mapOf(
                "uLoginId" to UserPrefs.uid,
                "uSignaTure" to newSign
            )
            Result.success(remoteDataSource.updateUserInfo(requestMap))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
