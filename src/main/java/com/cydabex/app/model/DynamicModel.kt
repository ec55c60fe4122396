/*
 * Sends post ("dynamic") and people-search requests to the server and reports each outcome to an
 * ApiCallback. Each public method builds a LinkedHashMap of string fields, runs the matching
 * remoteApi call through scope.request, and routes the result to onSuccess or onFailure. Several
 * methods read the signed-in user's id or name from UserPrefs, so those values must be set before
 * calling. On failure the callback receives a new ApiException with no detail from the response or
 * error. getDynamic also filters the returned list and overwrites each item's match value before
 * passing it on.
 */
package com.cydabex.app.model

import android.text.TextUtils
import app.mvp.view.ApiCallback
import app.prefs.UserPrefs
import com.cydabex.app.base.BaseViewModel2
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.ext.request
import config.AppConfig
import kotlin.random.Random

/**
 * Holds no per-request state, because every request map is a local built for one call, so calls
 * made one after another don't share fields.
 */
class DynamicModel : BaseViewModel2() {

    /** The old API (RemoteDataSource) under the name these requests use. */
    private val apiService get() = remoteApi

    /**
     * 设置动态状态
     * @param uid 用户id
     * @param dynamicSeq 动态id
     * @param createTime 发布时间戳
     * @param dynamicStateType 状态类型
     */
    fun setDynamicState(
        uid: String,
        dynamicSeq: String,
        createTime: String,
        dynamicStateType: String,
        callBack: ApiCallback<Common>
    ) {
        // The state type is sent unchanged under the key authtype. The response is treated as a
        // success only when isSuccess() is true.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["userId"] = uid
            map["dynamicSeq"] = dynamicSeq
            map["createTime"] = createTime
            map["authtype"] = dynamicStateType

            apiService.updateDynamicRecommend(map)
        }, success = {
            if (it.isSuccess()) {
                callBack.onSuccess(it)
            } else {
                // A reply that arrives but is not isSuccess() is reported exactly like the error
                // branch, so callers cannot tell a rejected request from a failed call.
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }
    /**
     * 删除评论
     * @param userId 用户id
     * @param timeStamp 时间戳
     */
    fun deleteDynamicComment(userId: String, timeStamp: String, callBack: ApiCallback<Common>) {
        // Only the user id and timestamp are sent; no post id is included, so this pair is all
        // that identifies the comment to delete.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["userId"] = userId
            map["timeStamp"] = timeStamp

            apiService.deleteDynamicComment(map)
        }, success = {
            if (it.isSuccess()) {
                callBack.onSuccess(it)
            } else {
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * @param dynamicSeq 动态seq
     * @param createTime 动态创建时间
     * @param orderState 状态
     */
    fun deleteDynamicPush(
        dynamicSeq: String,
        createTime: String,
        orderState: String,
        callBack: ApiCallback<Common>
    ) {
        // Unlike the other calls, no user id is sent here; orderState is passed through as given.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["dynamicSeq"] = dynamicSeq
            map["createTime"] = createTime
            map["orderState"] = orderState

            apiService.deleteDynamicPush(map)
        }, success = {
            if (it.isSuccess()) {
                callBack.onSuccess(it)
            } else {
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    fun insertDynamicComment(
        dynamicSeq: String,
        createTime: String,
        content: String,
        tagId: String,
        type: String,
        callBack: ApiCallback<Common>
    ) {
        // The post is sent under the key dynamicId, not dynamicSeq. Author id and name are read
        // from UserPrefs when the block runs, so an empty stored name is sent as an empty field.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["dynamicId"] = dynamicSeq
            map["createTime"] = createTime
            map["content"] = content
            map["userId"] = UserPrefs.uid
            map["userName"] = UserPrefs.name
            map["tagId"] = tagId
            map["type"] = type
            apiService.insertDynamicComment(map)
        }, success = {
            if (it.isSuccess()) {
                callBack.onSuccess(it)
            } else {
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * 增加动态评论数
     * @param dynamicSeq 动态id
     * @param createTime 发布时间戳
     */
    fun addDynamicCommentCount(
        dynamicSeq: String,
        createTime: String,
        callBack: ApiCallback<Common>
    ) {
        // type is fixed at "1" for this call, so this method cannot send any other count type.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["dynamicSeq"] = dynamicSeq
            map["createTime"] = createTime
            map["type"] = "1"
            apiService.countCriticisms(map)
        }, success = {
            if (it.isSuccess()) {
                callBack.onSuccess(it)
            } else {
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * 增加动态查看次数
     * @param dynamicSeq 动态seq
     * @param createTime 动态发布时间
     */
    fun addDynamicViewsCount(
        dynamicSeq: String,
        createTime: String,
        callBack: ApiCallback<Common>
    ) {
        // Only the post key pair is sent; the viewer is not identified in the request.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["dynamicSeq"] = dynamicSeq
            map["createTime"] = createTime

            apiService.addDynamicView(map)
        }, success = {
            if (it.isSuccess()) {
                callBack.onSuccess(it)
            } else {
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * 根据seq查询动态
     * @param dynamicSeq 查询的seq
     * @param createTime 查询的创建时间戳
     */
    fun queryDynamicBySeq(
        dynamicSeq: String,
        createTime: String,
        callBack: ApiCallback<Dynamic.ClistBean>
    ) {
        // Only the first entry of clist is delivered. An empty list goes to onFailure even though
        // the call itself succeeded, so a missing post looks like an error.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["uLoginId"] = UserPrefs.uid
            map["dynamicSeq"] = dynamicSeq
            map["createTime"] = createTime

            apiService.queryDynamicBySeq(map)
        }, success = {
            if (it.clist.isNotEmpty()) {
                callBack.onSuccess(it.clist[0])
            } else {
                callBack.onFailure(ApiException())
            }
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * 查询动态评论
     */
    fun selectDynamicComment(
        dynamicSeq: String,
        createTime: String,
        callBack: ApiCallback<List<DynamicComment.ListBean>>
    ) {
        // The list is passed through without an isSuccess() check, so an empty result reaches
        // onSuccess as an empty list, not as a failure.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()
            map["uLoginId"] = UserPrefs.uid
            map["dynamicId"] = dynamicSeq
            map["createTime"] = createTime
            apiService.selectDynamicComments(map)
        }, success = {
            callBack.onSuccess(it.list)
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * 获取人脉列表
     * @param uid loginId
     * @param latitude 纬度
     * @param longitude 经度
     * @param content 查询内容 根据@type
     * @param type 查询类型
     * @param currentPage 页码
     */
    fun getPeopleList(
        uid: String,
        latitude: String,
        longitude: String,
        content: String?,
        type: PeopleSearchType?,
        currentPage: String,
        callBack: ApiCallback<List<PeopleList.ClistBean>>
    ) {
        // One filter key is chosen. For example, content "teacher" with type PROFESSION sends
        // profession=teacher. The same content with type null sends only overall_flg=1, and the
        // content is dropped.
        scope.request(block = {
            val map = LinkedHashMap<String, String>()

            if (!TextUtils.isEmpty(content)) {
                // The non-null assertions rely on the check above, since TextUtils.isEmpty returns
                // true for null.
                when (type) {
                    PeopleSearchType.PROFESSION -> map["profession"] = content!!
                    PeopleSearchType.UID -> map["u_telephone"] = content!!
                    else -> map["overall_flg"] = "1"
                }
            } else {
                map["overall_flg"] = "1"
            }

            map["currentPage"] = currentPage
            map["u_id"] = uid
            map["lat2"] = latitude
            map["long2"] = longitude

            apiService.selectOverall(map)
        }, success = {
            callBack.onSuccess(it.clist)
        }, error = {
            callBack.onFailure(ApiException())
        })
    }

    /**
     * get动态列表类型
     */
    fun getDynamic(
        dynamicType: DynamicType,
        uid: String,
        page: Int,
        callBack: ApiCallback<List<Dynamic.ClistBean>>
    ) {
        // The map is filled on the calling thread before the request starts, so UserPrefs values
        // are read at call time. currentPage is added later, inside the block.
        val map = LinkedHashMap<String, String>()

        when (dynamicType) {
            DynamicType.NEW -> {
                map["dType"] = "05"
            }
            DynamicType.NEARBY -> {
                // A stored coordinate that is empty or exactly "0" is left out. With no saved
                // location, NEARBY sends the same fields as NEW.
                if (!TextUtils.isEmpty(UserPrefs.latitude) && UserPrefs.latitude != "0")
                    map["lat"] = UserPrefs.latitude
                if (!TextUtils.isEmpty(UserPrefs.longitude) && UserPrefs.longitude != "0")
                    map["log"] = UserPrefs.longitude

                map["dType"] = "05"
            }
            DynamicType.PROJECT -> {
                map["dType"] = "05"
                map["newType"] = "01"
            }
            DynamicType.RELATED -> {
                map["dType"] = "05"
                map["identification"] = "1"
                // loginId is added only for a non-blank uid, so a signed-out user still gets a
                // RELATED request without it.
                if (UserPrefs.uid.isNotBlank()) {
                    map["loginId"] = UserPrefs.uid
                }
            }
            DynamicType.MY -> {
                map["dType"] = "05"
                map["loginId"] = UserPrefs.uid
                map["userId"] =  UserPrefs.uid
            }
            // This is the only branch that uses the uid parameter. MY sends the signed-in id as
            // both loginId and userId, while HE sends another user's id as userId.
            DynamicType.HE -> {
                map["dType"] = "05"
                map["loginId"] = UserPrefs.uid
                map["userId"] =  uid
            }
            // START_BUSINESS sends dType "01" and PROPAGANDA sends "02". Every other listed type
            // sends "05", and the else branch sends no dType at all.
            DynamicType.START_BUSINESS -> {
                map["dType"] = "01"
                map["loginId"] = UserPrefs.uid
            }

            DynamicType.PROPAGANDA -> {
                map["dType"] = "02"
                map["loginId"] = UserPrefs.uid
            }
            else -> {}
        }

        // If AppConfig.showAllDynamics() is true, the whole clist is kept. Otherwise only items
        // with authType "01", or items posted by the signed-in user, are kept. Every kept item
        // then gets a match value from Random.nextInt(100, 301), which is 100 to 300 inclusive,
        // replacing any value the server sent.
        scope.request(block = {
            map["currentPage"] = page.toString()
            apiService.queryDynamicsByType(map)
        }, success = {

            val data: List<Dynamic.ClistBean> = if (AppConfig.showAllDynamics()) {
                it.clist
            } else {
                // For example, an item with authType "02" posted by someone else is dropped. The
                // same item posted by UserPrefs.uid is kept.
                it.clist.filter { it.authType == "01" || it.uLoginId == UserPrefs.uid }
            }

            data.forEach { clist -> // 匹配度取随机值
                clist.match = Random.nextInt(100, 301).toString()
            }

            callBack.onSuccess(data)
        }, error = {
            callBack.onFailure(ApiException())
        })
    }
}
