/*
 * Backs a post detail screen by turning each user action into a server request and publishing the
 * outcome through observable state holders. Each public method checks the post id and creation
 * time, builds a string parameter map, and passes a repository call to the inherited request
 * helper along with success and error handlers. Most methods mark their holder as loading inside
 * the request block and then post success or error. The mutable fields type, tagId and currentPage
 * hold state between calls and are read when comments are sent or people pages are fetched.
 */
package com.cydabex.app.ui.details

import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.data.repository.DynamicRepository
import com.cydabex.app.data.repository.SelectRepository
import com.cydabex.app.utils.StateLiveData
import com.cydabex.app.utils.ext.isEmptyText
import user.UserManager

class DetailsViewModel(
    private val dynamicRepository : DynamicRepository,
    private val selectRepository: SelectRepository
): BaseViewModel() {

    /**
     * Holders receive loading, then success or error, in the order set by the handlers passed to
     * request.
     */
    val dynamicDetailResult = StateLiveData<Dynamic>()

    val deleteResult = StateLiveData<Common>()

    val commentListResult = StateLiveData<List<DynamicComment.ListBean>>()

    val commentResult = StateLiveData<Common>()

    val commentCountResult = StateLiveData<Common>()

    val peopleListResult = StateLiveData<PeopleList>()

    /**
     * Sent with every comment() call, so callers set type and tagId before calling comment; type
     * starts at "2".
     */
    var type = "2"

    var tagId = ""

    /**
     * Page number sent by getPeopleList; it starts at 1, so the first call sends "1" and the next
     * call after a success sends "2".
     */
    var currentPage = 1

    fun getDynamicDetail(dynamicSeq: String? ,createTime: String?) {

        // Skips the request when either value is empty; the non-null assertions below rely on this
        // guard rejecting null.
        if (dynamicSeq.isEmptyText() || createTime.isEmptyText()) return

        request({
            dynamicDetailResult.loading()
            // The logged-in user id is read each time the request runs, not when the view model is
            // created.
            val loginUserId = UserManager.getUserId()
            dynamicRepository.getDynamicDetail(loginUserId, dynamicSeq!!, createTime!!)
        }, {
            dynamicDetailResult.success(it)
        }, {
            dynamicDetailResult.error()
        })

    }

    fun getPeopleList(uid: String, latitude: String, longitude: String) {

        val params = mutableMapOf<String, String>().apply {
            this["currentPage"] = currentPage.toString()
            this["u_id"] = uid
            this["lat2"] = latitude
            this["long2"] = longitude
        }

        // Only a success handler is given, so this holder has no loading or error state.
        request({ selectRepository.getPeopleList(params) },{
            peopleListResult.success(it)
            // Advances only after a result has been posted, so the next call fetches the following
            // page.
            currentPage++
        })

    }

    /**
     * 增加动态浏览量
     * @param dynamicSeq 动态主键
     */
    fun addDynamicViewsCount(dynamicSeq: String?, createTime: String?) {

        if (dynamicSeq.isEmptyText() || createTime.isEmptyText()) return

        val params = mutableMapOf<String, String>().apply {
            this["dynamicSeq"] = dynamicSeq!!
            this["createTime"] = createTime!!
        }

        // No holder receives the outcome, so the screen is never told whether the count changed.
        request({
            dynamicRepository.addDynamicViewsCount(params)
        })

    }

    /**
     * 增加动态评论量
     */
    fun addDynamicCommentCount(dynamicSeq: String?, createTime: String?) {

        if (dynamicSeq.isEmptyText() || createTime.isEmptyText()) return

        val params = mutableMapOf<String, String>().apply {
            this["dynamicSeq"] = dynamicSeq!!
            this["createTime"] = createTime!!
        }

        request({
            commentCountResult.loading()
            dynamicRepository.addDynamicCommentCount(params)
        }, {
            commentCountResult.success(it)
        }, {
            commentCountResult.error()
        })

    }

    /**
     * 根据动态id查询评论列表
     */
    fun selectDynamicComment(dynamicId: String?, createTime: String?) {

        if (dynamicId.isEmptyText() || createTime.isEmptyText()) return

        val params = mutableMapOf<String, String>().apply {
            this["dynamicId"] = dynamicId!!
            this["createTime"] = createTime!!
        }

        request({
            commentListResult.loading()
            dynamicRepository.selectDynamicComment(params)
        },{
            // Only the list part of the response is posted, not the wrapper object.
            commentListResult.success(it.list)
        },{
            commentListResult.error()
        })

    }

    /**
     * 删除动态
     */
    fun deleteDynamicPush(dynamicSeq: String?, createTime: String?, orderState: String) {

        if (dynamicSeq.isEmptyText() || createTime.isEmptyText()) return

        val params = mutableMapOf<String, String>().apply {
            this["dynamicSeq"] = dynamicSeq!!
            this["createTime"] = createTime!!
            // orderState is passed through unchecked, unlike the two ids above.
            this["orderState"] = orderState
        }

        request({
            deleteResult.loading()
            dynamicRepository.deleteDynamicPush(params)
        }, {
            deleteResult.success(it)
        }, {
            deleteResult.error()
        })

    }

    /**
     * 评论、回复
     */
    fun comment(dynamicId: String?, createTime: String?, content: String?) {

        if (dynamicId.isEmptyText() || createTime.isEmptyText()) return

        val params = mutableMapOf<String, String>().apply {
            this["dynamicId"] = dynamicId!!
            this["createTime"] = createTime!!
            this["content"] = content!!
            // Uses the current field values, so a reply sends whatever tagId and type were last
            // set.
            this["tagId"] = tagId
            this["type"] = type
        }

        request({
            commentResult.loading()
            dynamicRepository.comment(params)
        }, {
            commentResult.success(it)
        }, {
            commentResult.error()
        })

    }

}
