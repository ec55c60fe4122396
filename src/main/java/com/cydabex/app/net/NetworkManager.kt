/*
 * Wraps the app's server calls as suspend functions that screens and managers can call directly.
 * Most methods build a request body from their arguments plus the current user id or location
 * (from ApiEnvironment or UserPrefs), switch to Dispatchers.IO to call a matching *Common or
 * *Request helper, and hand back that helper's result. Failures come back as values rather than
 * thrown exceptions: a CommonT with code -1 and the exception message, or null or false for the
 * promotion and audit helpers. Where a method builds its own CommonT, code 0 means success. The
 * object holds no state, so calls can run in any order and concurrently.
 */
package com.cydabex.app.net

import android.text.TextUtils
import com.cydabex.app.R
import com.cydabex.app.data.bean.CommonT
import com.cydabex.app.data.bean.ContactsUserInfo
import com.cydabex.app.data.bean.DynamicItem
import com.cydabex.app.data.bean.HomeNotify
import com.cydabex.app.data.bean.MediumUserInfo
import com.cydabex.app.data.bean.Mine
import com.cydabex.app.data.bean.NearbyUser
import com.cydabex.app.data.bean.Promotion
import com.cydabex.app.data.bean.ReqPublish
import com.cydabex.app.data.bean.Transaction
import com.cydabex.app.data.bean.UserBindState
import com.cydabex.app.data.bean.UserInfo
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.data.bean.UserPermission
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.data.repository.ChatRepository
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.mimc.bean.UpdateExtra
import com.cydabex.app.mimc.common.UserManager
import com.cydabex.app.ui.dynamic.DynamicType
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.data.bean.Company
import com.cydabex.app.data.repository.CompanyRepository
import config.ApiEnvironment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import utils.FileNameGenerator
import utils.Logger

/**
 * Stateless singleton; every member reads shared state only through UserManager, AppPrefs,
 * UserPrefs and ApiEnvironment at call time, so a value changed there is used by the next call.
 */
object NetworkManager {

    /**
     * Sends a p2p contact's extra value to the chat server, authenticated by the chat user's token
     * in a header rather than by a user id in the body.
     */
    suspend fun updateExtra(contactId: String, extra: Long): CommonT<UpdateExtra.DataBean?> {
        return try {
            // With no logged-in chat user the token becomes the empty string and the request is
            // still sent.
            val token = UserManager.getInstance()?.getMIMCUser()?.token ?: ""
            val headers = mapOf(
                Pair("Content-Type", "application/json;charset=UTF-8"),
                Pair("token", token)
            )
            // The Long extra is sent as its decimal string, e.g. 1700 becomes "1700".
            val body = ChatRepository.ToUpdateExtra(contactId, extra.toString())
            val data = withContext(Dispatchers.IO) {
                updateExtraRequest(AppPrefs.baseUrl + "api/contact/p2p/extra/update", headers, body)
            }
            // Success is judged only by whether the response carries data, not by any response
            // code; a null payload is reported as -1 with the server's message.
            if (data.data == null) {
                CommonT(-1, data.message, data.data)
            } else {
                CommonT(0, "SUCCESS", data.data)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Coordinates arrive as strings and are parsed to Float; an unparseable value such as "" is
     * sent as null, unlike getNearbyUser, which falls back to 0.
     */
    suspend fun sendPushToNearby(longitude: String, latitude: String, upName: String): CommonT<Any?> {
        return try {
            val body = mapOf(
                Pair("longitude", longitude.toFloatOrNull()),
                Pair("latitude", latitude.toFloatOrNull()),
                Pair("upName", upName)
            )
            withContext(Dispatchers.IO) {
                sendPushToNearbyCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Asks the server to send a push to one user; the helper's CommonT is returned unchanged.
     */
    suspend fun sendPushToUser(recordUserId: String): CommonT<Any?> {
        return try {
            val body = mapOf(
                Pair("recordUserId", recordUserId)
            )
            withContext(Dispatchers.IO) {
                sendPushToUserCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Requests an SMS code for the number; on an exception the CommonT carries -1 and a null
     * payload even though its type is CommonT<String>.
     */
    suspend fun sendSmsCode(phoneNumber: String): CommonT<String> {
        return try {
            val body = mapOf(
                Pair("phoneNumber", phoneNumber)
            )
            withContext(Dispatchers.IO) {
                sendSmsCodeCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Sets an order amount, sending it as a Double rather than the incoming string.
     */
    suspend fun setDynamicOrderAmount(dynamicOrderId: String, dynamicOrderAmount: String): CommonT<Any?> {
        return try {
            val body = hashMapOf<String, Any>()
            body["dynamicOrderId"] = dynamicOrderId
            // Unparseable input falls back to 0.0, so "12.5" sends 12.5 and "abc" sends 0.0
            // instead of failing.
            body["dynamicOrderAmount"] = dynamicOrderAmount.toDoubleOrNull() ?: 0.0
            withContext(Dispatchers.IO) {
                setDynamicOrderAmountCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("setMarginByUPId e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Sends the process value exactly as given; on an exception the payload is an empty string
     * rather than null.
     */
    suspend fun setDynamicProcess(dynamicOrderId: String, dynamicOrderProcess: String): CommonT<Any?> {
        return try {
            val body = hashMapOf<String, String>()
            body["dynamicOrderId"] = dynamicOrderId
            body["dynamicOrderProcess"] = dynamicOrderProcess
            withContext(Dispatchers.IO) {
                setDynamicProcessCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("setDynamicProcess e=$e")
            CommonT(-1, e.message ?: e.toString(), "")
        }
    }

    /**
     * Same shape as setDynamicProcess but for the state field; the result is the helper's CommonT
     * unchanged.
     */
    suspend fun setDynamicState(dynamicOrderId: String, dynamicOrderState: String): CommonT<Any?> {
        return try {
            val body = hashMapOf<String, String>()
            body["dynamicOrderId"] = dynamicOrderId
            body["dynamicOrderState"] = dynamicOrderState
            withContext(Dispatchers.IO) {
                setDynamicStateCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("setDynamicProcess e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * The upId is expected to be a user id with one trailing character appended, which is the
     * shape updateProfession builds.
     */
    suspend fun setMarginByUPId(upId: String, margin: String): CommonT<Any?> {
        return try {
            val body = hashMapOf<String, String>()
            // recordUserId 为 upId 去掉最后一位
            body["recordUserId"] = upId.substring(0, upId.length - 1)
            body["upId"] = upId
            body["margin"] = margin
            withContext(Dispatchers.IO) {
                setMarginByUPIdCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("setMarginByUPId e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Unlike setDynamicOrderAmount, the amount is sent as the raw string with no numeric parsing.
     */
    suspend fun setOrderAmount(recordUserId: String, dynamicOrderAmount: String): CommonT<Any?> {
        return try {
            val body = mapOf(
                "recordUserId" to recordUserId,
                "dynamicOrderAmount" to dynamicOrderAmount
            )
            withContext(Dispatchers.IO) {
                setOrderAmountCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Sends the day count as an Int along with a fixed level of 3 for every call.
     */
    suspend fun setVip(recordUserId: String, vipDays: Int): CommonT<Any?> {
        return try {
            val body = mapOf(
                "recordUserId" to recordUserId,
                "userVipDays" to vipDays,
                "userVipLevel" to 3,
            )
            withContext(Dispatchers.IO) {
                setVipCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches one page of transactions, 20 per page; page is sent as given, with no offset
     * applied.
     */
    suspend fun transaction(
        page: Int,
        recordUserId: String,
        payTransactionType: String,
        transactionType: String
    ): CommonT<List<Transaction>> {
        return try {
            // All fields, including page and the fixed page size, are sent as strings.
            val body = mapOf(
                Pair("page", page.toString()),
                Pair("pageSize", "20"),
                Pair("recordUserId", recordUserId),
                Pair("payTransactionType", payTransactionType),
                Pair("transactionType", transactionType),
            )
            withContext(Dispatchers.IO) {
                transactionCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Uploads a new avatar for the current user as a multipart request, then turns the response
     * code into a CommonT.
     */
    suspend fun updateAvatar(filePath: String): CommonT<Any?> {
        return try {
            // The user id travels as a separate form field, alongside the image part.
            val body = mapOf(Pair("uLoginId", ApiEnvironment.getUserId()))
            val parts = mutableListOf<MultipartBody.Part>()
            val file = File(filePath)
            Logger.debug("图片大小:" + file.length())
            // The declared media type is a wildcard image type, whatever the file really holds.
            val mediaType = "image/*".toMediaTypeOrNull()
            val photoRequestBody = file.asRequestBody(mediaType)
            // The server sees a generated name with a .jpg suffix in the uImage field, not the
            // local file name.
            val photoPart = MultipartBody.Part.createFormData("uImage", "${FileNameGenerator.generate()}.jpg", photoRequestBody)
            parts.add(photoPart)
            val data = withContext(Dispatchers.IO) {
                updateAvatarCommon(body, parts)
            }
            // Either spelling of success is accepted: "success" passes after uppercasing and "200"
            // passes literally, while e.g. "500" yields -1 with the code as message and msg as
            // payload.
            if (data.code.uppercase() != "SUCCESS" && data.code != "200") {
                CommonT(-1, data.code, data.msg)
            } else {
                CommonT(0, "SUCCESS", data.msg)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Records an action type against an order for the current user; the helper's CommonT is
     * returned as is.
     */
    suspend fun updateDynamicRecord(dynamicOrderId: String, dynamicOrderRecordType: String): CommonT<Any?> {
        return try {
            val body = mapOf(
                Pair("userId", ApiEnvironment.getUserId()),
                Pair("dynamicOrderId", dynamicOrderId),
                Pair("dynamicOrderRecordType", dynamicOrderRecordType),
            )
            withContext(Dispatchers.IO) {
                updateDynamicRecordCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Writes one profession slot of the current user; index is 0-based and the field names are
     * 1-based, so index 0 targets userProfession1.
     */
    suspend fun updateProfession(upName: String, index: Int): CommonT<Any?> {
        return try {
            val body = mapOf(
                Pair("uLoginId", ApiEnvironment.getUserId()),
                Pair("userProfession${index + 1}.upId", ApiEnvironment.getUserId() + (index + 1)),
                Pair("userProfession${index + 1}.upName", upName),
                Pair("userProfession${index + 1}.upDescribe", ""),
                Pair("userProfession${index + 1}.upType", "01"),
            )
            val data = withContext(Dispatchers.IO) {
                updateProfessionCommon(body)
            }
            // Same response-code rule as updateAvatar: uppercased "SUCCESS" or literal "200" count
            // as success.
            if (data.code.uppercase() != "SUCCESS" && data.code != "200") {
                CommonT(-1, data.code, data.msg)
            } else {
                CommonT(0, "SUCCESS", data.msg)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Records a promotion action and returns the server's payload on success, or null on any
     * failure or exception, so callers cannot tell an error from an empty result.
     */
    suspend fun updatePromotionAd(promotionAdvertisingId: String, promotionRecordType: String, promotionShareRecordType: String = "", promotionRecordLocation: String = ""): String? {
        return try {
            // A list of pairs rather than a map is passed to the helper; the optional fields
            // default to empty strings and are always included.
            val body = mutableListOf(
                Pair("userId", ApiEnvironment.getUserId()),
                Pair("promotionAdvertisingId", promotionAdvertisingId),
                Pair("promotionRecordType", promotionRecordType),
                Pair("promotionShareRecordType", promotionShareRecordType),
                Pair("promotionRecordLocation", promotionRecordLocation),
            )
            val result = withContext(Dispatchers.IO) {
                updatePromotionAdCommon(body)
            }
            if (result.isSuccess()) {
                result.data
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Updates an existing promotion record and reduces the outcome to a Boolean; exceptions give
     * false.
     */
    suspend fun updatePromotionRecordAd(promotionRecordId: String, promotionAdvertisingId: String, promotionShareRecordType: String, promotionRecordLocation: String = ""): Boolean {
        return try {
            val body = mutableListOf(
                Pair("userId", ApiEnvironment.getUserId()),
                Pair("promotionRecordId", promotionRecordId),
                Pair("promotionAdvertisingId", promotionAdvertisingId),
                Pair("promotionShareRecordType", promotionShareRecordType),
                Pair("promotionRecordLocation", promotionRecordLocation),
            )
            val result = withContext(Dispatchers.IO) {
                updatePromotionRecordAdCommon(body)
            }
            result.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    suspend fun updateWechatCode(code: String): CommonT<Any?> {
        return try {
            val body = mapOf(
                Pair("recordUserId", ApiEnvironment.getUserId()),
                Pair("code", code),
            )
            withContext(Dispatchers.IO) {
                updateWechatCodeCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Uploads a file in the wjContentBytes field under the caller's name and type, with the
     * listener handed to ProgressRequestBody, which wraps the file as the part body.
     */
    suspend fun uploadFile(filePath: String, fileName: String, fileType: String, listener: ProgressRequestBody.ProgressListener): CommonT<String> {
        return try {
            val file = File(filePath)
            Logger.debug("文件大小:" + file.length())
            // The body is built on the calling thread, before the switch to IO; only the request
            // itself runs under Dispatchers.IO.
            val photoRequestBody = ProgressRequestBody(file, fileType, listener)
            val photoPart = MultipartBody.Part.createFormData("wjContentBytes", fileName, photoRequestBody)
            withContext(Dispatchers.IO) {
                uploadFileCommon(photoPart)
            }
        } catch (e: Exception) {
            // On exception the payload is an empty string, not null.
            CommonT(-1, e.message ?: e.toString(), "")
        }
    }

    /**
     * Creates a payment order for the current user and returns the helper's CommonT with the
     * payment data.
     */
    suspend fun weChatPay(description: String, payTransactionAmount: Double, payTransactionType: String, transactionType: String, recordUserProfessionId: String = ""): CommonT<WeChatPay?> {
        return try {
            val userId = ApiEnvironment.getUserId()
            // Without a user id the method returns -1 immediately and makes no request; this
            // return exits from inside the try.
            if (TextUtils.isEmpty(userId)) {
                return CommonT(-1, "用户uid为空", null)
            }
            val body = hashMapOf<String, Any>()
            body["description"] = description
            // The amount stays a Double in the body, since the map is typed String to Any.
            body["payTransactionAmount"] = payTransactionAmount
            body["payTransactionType"] = payTransactionType
            body["transactionType"] = transactionType
            body["recordUserId"] = userId
            body["recordUserProfessionId"] = recordUserProfessionId
            withContext(Dispatchers.IO) {
                weChatPayCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("weChatPay e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Same flow as weChatPay, but the text goes in a subject field and the payload is a nullable
     * String.
     */
    suspend fun alipay(subject: String, payTransactionAmount: Double, payTransactionType: String, transactionType: String, recordUserProfessionId: String = ""): CommonT<String?> {
        return try {
            val userId = ApiEnvironment.getUserId()
            if (TextUtils.isEmpty(userId)) {
                return CommonT(-1, "用户uid为空", null)
            }
            val body = hashMapOf<String, Any>()
            body["subject"] = subject
            body["payTransactionAmount"] = payTransactionAmount
            body["payTransactionType"] = payTransactionType
            body["transactionType"] = transactionType
            body["recordUserId"] = userId
            body["recordUserProfessionId"] = recordUserProfessionId
            withContext(Dispatchers.IO) {
                alipayCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("alipay e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Submits a promotion video's type, count and amount for auditing; the result is reduced to
     * true or false, and exceptions give false.
     */
    suspend fun auditingPromotionVideo(promotionAdvertisingId: String, promotionAdvertisingType: String, promotionAdvertisingNum: String, promotionAdvertisingAmount: String): Boolean {
        return try {
            val body = mutableListOf(
                Pair("promotionAdvertisingId", promotionAdvertisingId),
                Pair("promotionAdvertisingType", promotionAdvertisingType),
                Pair("promotionAdvertisingNum", promotionAdvertisingNum),
                Pair("promotionAdvertisingAmount", promotionAdvertisingAmount),
            )
            val result = withContext(Dispatchers.IO) {
                auditingPromotionVideoCommon(body)
            }
            result.isSuccess()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Buys an order for the current user with fixed codes for the transaction type, kind and way,
     * which callers cannot override.
     */
    suspend fun buyDynamic(dynamicOrderId: String): CommonT<Any?> {
        return try {
            val body = mapOf(
                Pair("dynamicOrderId", dynamicOrderId),
                Pair("recordUserId", ApiEnvironment.getUserId()),
                Pair("payTransactionType", "40"),
                Pair("transactionType", "01"),
                Pair("payTransactionWay", "03"),
            )
            withContext(Dispatchers.IO) {
                buyDynamicCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Builds the chat contact list: fetches contacts with the chat token, keeps only those the
     * filter lets through, then fills each kept contact's avatar and nickname from a separate
     * user-info request.
     */
    suspend fun contact(): CommonT<List<ChatContact.Data.Contacts>?> {
        return try {
            // The token is the chat user's, as in updateExtra; an empty string is sent when no
            // chat user exists.
            var headers = UserManager.getInstance()?.getMIMCUser()?.token ?: ""
            val data = withContext(Dispatchers.IO) {
                chatContactRequest(AppPrefs.baseUrl + "api/contact/v2", mapOf(Pair("token", headers)))
            }
            // A null response or a null data field gives the same empty-list "no data" result with
            // code 0, so callers see no error.
            data?.data?.let {
                val contacts = it.contacts
                if (contacts.isEmpty()) {
                    CommonT(0, "暂无数据", emptyList())
                } else {
                    // 仅保留 extra 为空或早于最新消息时间戳的会话
                    val newHaveReadContacts = contacts.filter { contact ->
                        if (TextUtils.isEmpty(contact.extra)) {
                            // A contact with no extra value is always kept.
                            true
                        } else {
                            // Both strings are compared as Longs: extra "1000" with timestamp
                            // "1500" is kept, while extra "1500" with timestamp "1500" is dropped.
                            // A non-numeric value throws NumberFormatException, which the outer
                            // catch turns into a -1 result for the whole list.
                            contact.extra.toLong() < contact.timestamp.toLong()
                        }
                    }
                    // If every contact was filtered out, the result matches the no-contacts case.
                    if (newHaveReadContacts.isEmpty()) {
                        CommonT(0, "暂无数据", emptyList())
                    } else {
                        // One getUserInfo call is made per kept contact, one after another, so the
                        // total time grows with the contact count.
                        for (contact in newHaveReadContacts) {
                            val userInfo = getUserInfo(contact.name)
                            if (userInfo.isSuccess()) {
                                // The non-null assertion relies on getUserInfo returning success
                                // only with a user object; a null there would throw and fail the
                                // whole list.
                                val info = userInfo.data!!
                                contact.avatarImage = info.uImage
                                contact.nickName = info.uName
                            } else {
                                // When the lookup fails, the contact's name stands in as its
                                // nickname and the avatar is left untouched.
                                contact.nickName = contact.name
                            }
                        }
                        CommonT(0, "SUCCESS", newHaveReadContacts)
                    }
                }
            } ?: run {
                CommonT(0, "暂无数据", emptyList())
            }
        } catch (e: Exception) {
            // Logs with the full exception rather than just its string form.
            Logger.exception("contact e=", e)
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Loads one page of promotion evidence records with fixed record and share types, and returns
     * the items or null.
     */
    suspend fun getAdminPromotionEvidence(page: Int): List<Promotion.DataDTO>? {
        return try {
            val body = mapOf(
                Pair("page", page.toString()),
                Pair("pageSize", "20"),
                Pair("promotionRecordType", "02"),
                Pair("promotionShareRecordType", "01")
            )
            val result = withContext(Dispatchers.IO) {
                getAdminPromotionEvidenceCommon(body)
            }
            if (result.isSuccess()) {
                // The non-null assertion means a successful response without data throws, and the
                // catch below returns null.
                result.data!!.data.map {
                    // map mutates each item in place and returns the same object, so the new list
                    // holds the original items with the image host prepended to both location
                    // fields; calling this on already-prefixed items would prefix them twice.
                    it.promotionAdvertisingLocation = "http://img.cdn.example/${it.promotionAdvertisingLocation}"
                    it.promotionRecordLocation = "http://img.cdn.example/${it.promotionRecordLocation}"
                    it
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Fetches contact info for an order as seen by the current user; on exception the payload is
     * an empty ContactsUserInfo instead of null, so callers can read it without a null check.
     */
    suspend fun getContactsInfoInfo(dynamicOrderId: String): CommonT<ContactsUserInfo?> {
        return try {
            val body = hashMapOf<String, String>()
            body["dynamicOrderId"] = dynamicOrderId
            body["recordUserId"] = ApiEnvironment.getUserId()
            withContext(Dispatchers.IO) {
                getContactsInfoInfoCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("getContactsInfoInfo e=$e")
            CommonT(-1, e.message ?: e.toString(), ContactsUserInfo())
        }
    }

    /**
     * Loads one page of items for a tab, sending the stored location, and prepends a header entry
     * on the first page for three of the types.
     */
    suspend fun getDynamic(page: Int, recordUserId: String, type: DynamicType): CommonT<List<DynamicItem>?> {
        return try {
            val body = hashMapOf<String, String>()
            body["page"] = page.toString()
            body["pageSize"] = "20"
            body["recordUserId"] = recordUserId
            body["longitude"] = ApiEnvironment.getLongitude().toString()
            body["latitude"] = ApiEnvironment.getLatitude().toString()
            // The request is keyed by the type's value string, and the type itself is also passed
            // to the helper.
            body["dynamicOrderType"] = type.value
            val result = withContext(Dispatchers.IO) {
                getDynamicCommon(type, body)
            }
            val data = mutableListOf<DynamicItem>()
            val header = DynamicItem()
            // Only page 0 of NEW, NEARBY or NEWS gets a header item; any other type or page
            // returns just the server's items.
            if (page == 0) {
                if (type == DynamicType.NEW) {
                    // The header is marked "twoImg" and carries two drawable resources, one pair
                    // per type.
                    header.type = "twoImg"
                    header.twoImg = listOf(R.drawable.ic_type_dynamic_free, R.drawable.ic_type_dynamic_recruitment)
                    data.add(0, header)
                } else if (type == DynamicType.NEARBY) {
                    header.type = "twoImg"
                    header.twoImg = listOf(R.drawable.ic_type_nearby_free, R.drawable.ic_type_nearby_recruitment)
                    data.add(0, header)
                } else if (type == DynamicType.NEWS) {
                    header.type = "twoImg"
                    header.twoImg = listOf(R.drawable.ic_type_news_free, R.drawable.ic_type_news_recruitment)
                    data.add(0, header)
                }
            }
            // If the server returned no list, the assertion throws and the catch reports -1 with
            // an empty list.
            data.addAll(result.data!!)
            // The fetched CommonT is reused with its data replaced, so its code and message pass
            // through unchanged.
            result.data = data
            result
        } catch (e: Exception) {
            Logger.error("getDynamic e=$e")
            CommonT(-1, e.message ?: e.toString(), listOf())
        }
    }

    /**
     * Fetches one order's detail together with the current user's id and stored location.
     */
    suspend fun getDynamicDetail(dynamicOrderId: String): CommonT<DynamicItem?> {
        return try {
            val body = hashMapOf<String, String>()
            body["dynamicOrderId"] = dynamicOrderId
            body["recordUserId"] = ApiEnvironment.getUserId()
            body["longitude"] = ApiEnvironment.getLongitude().toString()
            body["latitude"] = ApiEnvironment.getLatitude().toString()
            withContext(Dispatchers.IO) {
                getDynamicDetailCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("setDynamicProcess e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the user behind an order; on exception the payload is an empty UserInfo rather than
     * null.
     */
    suspend fun getDynamicUserInfo(dynamicOrderId: String): CommonT<UserInfo?> {
        return try {
            val body = hashMapOf<String, String>()
            body["dynamicOrderId"] = dynamicOrderId
            body["recordUserId"] = ApiEnvironment.getUserId()
            withContext(Dispatchers.IO) {
                getDynamicUserInfoCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("getDynamicUserInfo e=$e")
            CommonT(-1, e.message ?: e.toString(), UserInfo())
        }
    }

    /**
     * Fetches the current user's notifications; the helper's CommonT is returned unchanged.
     */
    suspend fun getHomeNotify(): CommonT<List<HomeNotify>?> {
        return try {
            val body = mapOf(
                Pair("recordUserId", ApiEnvironment.getUserId())
            )
            withContext(Dispatchers.IO) {
                getHomeNotifyCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Like getDynamicUserInfo, but returns MediumUserInfo and falls back to an empty
     * MediumUserInfo on exception.
     */
    suspend fun getMediumUserInfo(dynamicOrderId: String): CommonT<MediumUserInfo?> {
        return try {
            val body = hashMapOf<String, String>()
            body["dynamicOrderId"] = dynamicOrderId
            body["recordUserId"] = ApiEnvironment.getUserId()
            withContext(Dispatchers.IO) {
                getMediumUserInfoCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("getMediumUserInfo e=$e")
            CommonT(-1, e.message ?: e.toString(), MediumUserInfo())
        }
    }

    /**
     * Fetches Mine data for any user id given; getCurrentMine and the no-argument getMine pass the
     * current user's id.
     */
    suspend fun getMine(recordUserId: String): CommonT<Mine?> {
        return try {
            val body = mapOf(
                Pair("recordUserId", recordUserId)
            )
            withContext(Dispatchers.IO) {
                getMineCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * 获取当前用户信息
     */
    suspend fun getCurrentMine(): CommonT<Mine?> {
        // Reads the id at call time, so a user switch is picked up on the next call.
        return getMine(ApiEnvironment.getUserId())
    }

    /**
     * Lists one page of videos for the given user; it has the same success and null handling as
     * getAdminPromotionEvidence and prefixes the image host onto both location fields.
     */
    suspend fun getMyPromotionVideo(page: Int, userId: String): List<Promotion.DataDTO>? {
        return try {
            val body = mutableMapOf(
                Pair("page", page.toString()),
                Pair("pageSize", "20"),
                Pair("userId", userId)
            )
            val result = withContext(Dispatchers.IO) {
                getMyPromotionVideoCommon(body)
            }
            if (result.isSuccess()) {
                result.data!!.data.map {
                    it.promotionAdvertisingLocation = "http://img.cdn.example/${it.promotionAdvertisingLocation}"
                    it.promotionRecordLocation = "http://img.cdn.example/${it.promotionRecordLocation}"
                    it
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取附近的用户
     * @param longitude 经度
     * @param latitude  纬度
     */
    suspend fun getNearbyUser(longitude: String, latitude: String): CommonT<List<NearbyUser>?> {
        return try {
            val body = hashMapOf<String, Any>()
            // Unparseable input becomes the Int 0 rather than null, so the server receives a
            // number either way.
            body["longitude"] = longitude.toFloatOrNull() ?: 0
            body["latitude"] = latitude.toFloatOrNull() ?: 0
            withContext(Dispatchers.IO) {
                getNearbyUserCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("getNearbyUser e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Lists the current user's promotion records of one fixed record type, 20 per page, and
     * returns the items with host-prefixed locations or null.
     */
    suspend fun getPromotionRecordAd(page: Int): List<Promotion.DataDTO>? {
        return try {
            val body = mapOf(
                Pair("page", page.toString()),
                Pair("pageSize", "20"),
                Pair("userId", ApiEnvironment.getUserId()),
                Pair("promotionRecordType", "02")
            )
            val result = withContext(Dispatchers.IO) {
                getPromotionRecordAdCommon(body)
            }
            if (result.isSuccess()) {
                result.data!!.data.map {
                    it.promotionAdvertisingLocation = "http://img.cdn.example/${it.promotionAdvertisingLocation}"
                    it.promotionRecordLocation = "http://img.cdn.example/${it.promotionRecordLocation}"
                    it
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Lists promotion videos, optionally narrowed to one type.
     */
    suspend fun getPromotionVideo(page: Int, promotionAdvertisingType: String): List<Promotion.DataDTO>? {
        return try {
            val body = mutableMapOf(
                Pair("page", page.toString()),
                Pair("pageSize", "20"),
            )
            // An empty type leaves the filter field out entirely instead of sending an empty
            // string.
            if (!TextUtils.isEmpty(promotionAdvertisingType)) {
                body["promotionAdvertisingType"] = promotionAdvertisingType
            }
            val result = withContext(Dispatchers.IO) {
                getPromotionVideoCommon(body)
            }
            if (result.isSuccess()) {
                result.data!!.data.map {
                    it.promotionAdvertisingLocation = "http://img.cdn.example/${it.promotionAdvertisingLocation}"
                    it.promotionRecordLocation = "http://img.cdn.example/${it.promotionRecordLocation}"
                    it
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Fetches the current user's reward amount as a nullable Double inside the helper's CommonT.
     */
    suspend fun getRewardAmount(): CommonT<Double?> {
        return try {
            val body = mapOf(
                Pair("recordUserId", ApiEnvironment.getUserId())
            )
            withContext(Dispatchers.IO) {
                getRewardAmountCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Looks up a transaction by id; the result type is a list, as with the paged transaction
     * query.
     */
    suspend fun getTransactionById(payTransactionId: String): CommonT<List<Transaction>> {
        return try {
            val body = mapOf(
                Pair("payTransactionId", payTransactionId),
            )
            withContext(Dispatchers.IO) {
                getTransactionByIdCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the current user's bind state.
     */
    suspend fun getUserBindState(): CommonT<UserBindState?> {
        return try {
            val body = mapOf(
                Pair("recordUserId", ApiEnvironment.getUserId())
            )
            withContext(Dispatchers.IO) {
                getUserBindStateCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches one user's profile by login id and wraps it as a CommonT; contact() relies on this
     * for avatars and nicknames.
     */
    suspend fun getUserInfo(uLoginId: String): CommonT<UserInfoX?> {
        return try {
            val body = mapOf(
                Pair("uLoginId", uLoginId),
                Pair("areaProfession", "1"),
            )
            val data = withContext(Dispatchers.IO) {
                userInfoRequest(body)
            }
            // The response's own code is reused as the message on both branches, and the CommonT
            // code is set to 0 or -1 from isSuccess.
            if (!data.isSuccess()) {
                CommonT(-1, data.code, null)
            } else {
                CommonT(0, data.code, data.userInfo)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * 获取当前用户信息
     */
    suspend fun getCurrentUserInfo(): CommonT<UserInfoX?> {
        // Reads the current user id at call time and delegates to getUserInfo.
        return getUserInfo(ApiEnvironment.getUserId())
    }

    /**
     * Fetches the current user's permission for one order.
     */
    suspend fun getUserPermission(dynamicOrderId: String): CommonT<UserPermission?> {
        return try {
            val body = mapOf(
                Pair("dynamicOrderId", dynamicOrderId),
                Pair("recordUserId", ApiEnvironment.getUserId()),
            )
            withContext(Dispatchers.IO) {
                getUserPermissionCommon(body)
            }
        } catch (e: Exception) {
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Sends a prepared publish request unchanged; this method adds no user or location fields.
     */
    suspend fun publish(req: ReqPublish): CommonT<String?> {
        return try {
            withContext(Dispatchers.IO) {
                publishCommon(req)
            }
        } catch (e: Exception) {
            Logger.error("publish e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * Checks an account's freeze state and returns true only in the cases listed below.
     */
    suspend fun selectFreezeLogin(uid: String): Boolean {
        // An empty uid returns false without any request.
        if (TextUtils.isEmpty(uid)) {
            return false
        }
        return try {
            val body = mapOf(Pair("u_id", uid))
            val data = withContext(Dispatchers.IO) {
                freezeLoginRequest(body)
            }
            // A null or empty list of codes gives true, the same as a request failure.
            if (data.code != null && data.code.isNotEmpty()) {
                // Only the first entry is examined: true when its freezeType equals "00", false
                // for any other value.
                data.code[0].freezeType == "00"
            } else {
                true
            }
        } catch (e: Exception) {
            // Any exception gives true, so a network failure is reported the same as the "00"
            // case.
            true
        }
    }

    /** weChatPay under the name the VIP screen calls. */
    suspend fun wechatPay(description: String, payTransactionAmount: Double, payTransactionType: String, transactionType: String) =
        weChatPay(description, payTransactionAmount, payTransactionType, transactionType)

    /** The current user's Mine (VipManager). */
    suspend fun getMine() = getCurrentMine()

    /**
     * 附近的用户, a page at a time (page from 0), around the stored location of the current user.
     */
    suspend fun getNearbyUsers(recordUserId: String, uName: String, page: Int): CommonT<List<NearbyUser>> {
        // Pages of nearby users around the location stored in UserPrefs, rather than one passed in
        // as getNearbyUser does.
        return try {
            val body = hashMapOf<String, Any>()
            body["recordUserId"] = recordUserId
            body["uName"] = uName
            // The caller's page starts at 0 and the server's starts at 1, so page 0 is sent as
            // "1"; other list methods here send page unchanged.
            body["page"] = (page + 1).toString()
            body["pageSize"] = "20"
            // As in getNearbyUser, an unparseable stored coordinate is sent as the Int 0.
            body["longitude"] = UserPrefs.longitude.toFloatOrNull() ?: 0
            body["latitude"] = UserPrefs.latitude.toFloatOrNull() ?: 0
            withContext(Dispatchers.IO) {
                nearbyUserCommon(body)
            }
        } catch (e: Exception) {
            Logger.error("getNearbyUsers e=$e")
            CommonT(-1, e.message ?: e.toString(), null)
        }
    }

    /**
     * 企业列表 (old API company/doListSelect) near the stored location.
     */
    suspend fun requestCompanyList(map: MutableMap<String, String>): Result<Company> =
        withContext(Dispatchers.IO) {
            // A new CompanyRepository is built over the remote data source on every call. This
            // function has no try/catch, so anything thrown while building it or inside
            // companyList reaches the caller instead of becoming a failed Result.
            CompanyRepository(NetworkUtils.getRemoteDataSource()).companyList(map)
        }
}
