/*
 * Drives an entry's detail screen: loading the entry and its comments, posting and deleting
 * comments, changing the entry's order state and searching nearby people. Each public method first
 * tells the view that work has started, then checks its required strings with TextUtils.isEmpty.
 * If any of them is null or empty, it reports to the view and returns without a request. Otherwise
 * it calls DynamicModel and maps success, an unsuccessful Common and a thrown failure to separate
 * view calls. A loaded detail and a sent comment each trigger a follow-up counter update whose
 * result is ignored.
 */
package app.presenter

import android.text.TextUtils
import app.mvp.view.ApiCallback
import app.mvp.view.DynamicCommentView
import app.mvp.view.PeopleSearchView
import com.cydabex.app.base.ScopedBase
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.model.DynamicModel
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.utils.ApiException

class DynamicCommentPresenter(private val view: DynamicCommentView) :
    ScopedBase(), PeopleSearchView {

    private val dynamicModel = DynamicModel()

    /**
     * With a missing sequence or creation time, the view is sent showCommentList with no arguments
     * rather than an error callback.
     */
    override fun loadComments(dynamicSeq: String?, createTime: String?) {
        view.showCommentLoading()
        if (TextUtils.isEmpty(dynamicSeq) || TextUtils.isEmpty(createTime)) {
            view.showCommentList()
            return
        }
        // These !! casts hold because the guard above has already returned on null.
        dynamicModel.selectDynamicComment(
            dynamicSeq!!,
            createTime!!,
            object : ApiCallback<List<DynamicComment.ListBean>> {
                override fun onSuccess(data: List<DynamicComment.ListBean>) {
                    view.showCommentList(data)
                }

                override fun onError(e: Throwable) {
                    view.selectDynamicCommentError(ApiException(e))
                }
            })
    }

    override fun loadDetail(dynamicSeq: String?, createTime: String?) {
        view.showDetailLoading()
        if (TextUtils.isEmpty(dynamicSeq) || TextUtils.isEmpty(createTime)) {
            view.showDetailError()
            return
        }
        dynamicModel.queryDynamicBySeq(
            dynamicSeq!!,
            createTime!!,
            object : ApiCallback<Dynamic.ClistBean?> {
                override fun onSuccess(bean: Dynamic.ClistBean?) {
                    // A null entry counts as a failed lookup. The views counter is bumped only
                    // after the entry is shown, so a missing entry is never counted.
                    if (bean != null) {
                        view.showDynamicDetail(bean)
                        addViewsCount(dynamicSeq, createTime)
                    } else {
                        view.showDetailError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.getDynamicDetailError(ApiException(e))
                }
            })
    }

    /**
     * Here isSuccess alone decides the outcome, since the callback type is a non-null Common and
     * no null-response check is made.
     */
    override fun deleteComment(userId: String?, timeStamp: String?) {
        view.showDeleteCommentLoading()
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(timeStamp)) {
            view.showDeleteCommentError()
            return
        }
        dynamicModel.deleteDynamicComment(userId!!, timeStamp!!, object : ApiCallback<Common> {
            override fun onSuccess(common: Common) {
                if (common.isSuccess) {
                    view.deleteCommentSuccess(common)
                } else {
                    view.showDeleteCommentError()
                }
            }

            override fun onError(e: Throwable) {
                view.deleteDynamicCommentError(ApiException(e))
            }
        })
    }

    /**
     * A missing key is reported through showRecommendError, the same callback used for an
     * unsuccessful reply.
     */
    override fun setOrderState(dynamicSeq: String?, createTime: String?, orderState: String) {
        view.showOrderStateLoading()
        if (TextUtils.isEmpty(dynamicSeq) || TextUtils.isEmpty(createTime)) {
            view.showRecommendError()
            return
        }
        // orderState is not checked for emptiness and goes to deleteDynamicPush as given.
        dynamicModel.deleteDynamicPush(dynamicSeq!!, createTime!!, orderState,
            object : ApiCallback<Common> {
                override fun onSuccess(common: Common) {
                    if (common.isSuccess) {
                        view.setOrderStateSuccess(common)
                    } else {
                        view.showRecommendError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.deleteDynamicPushError(ApiException(e))
                }
            })
    }

    override fun sendComment(
        dynamicSeq: String?,
        createTime: String?,
        content: String?,
        tagId: String?,
        type: String?,
    ) {
        view.showCommentSending()
        // Only these three values are required to be non-empty. tagId and type are passed
        // on unchecked.
        if (TextUtils.isEmpty(dynamicSeq) ||
            TextUtils.isEmpty(createTime) ||
            TextUtils.isEmpty(content)
        ) {
            view.selectDynamicCommentError()
            return
        }

        dynamicModel.insertDynamicComment(
            dynamicSeq!!,
            createTime!!,
            content!!,
            tagId!!,
            type!!,
            object : ApiCallback<Common> {
                override fun onSuccess(common: Common) {
                    // The comment counter is bumped only after the server reports success, once
                    // per sent comment.
                    if (common.isSuccess) {
                        view.commentSuccess(common)
                        addCommentCount(dynamicSeq, createTime)
                    } else {
                        view.selectDynamicCommentError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.deleteDynamicPushError(ApiException(e))
                }
            })
    }

    override fun loadNearbyPeople(
        uid: String,
        lat: String?,
        lng: String?,
        keyword: String?,
        type: PeopleSearchType?,
        page: Int,
    ) {
        view.showPeopleLoading()
        // A null lat or lng is sent as "0". The page goes as its decimal text, so 3 becomes "3".
        // keyword and type pass through as given, including null.
        dynamicModel.getPeopleList(
            uid,
            lat ?: "0",
            lng ?: "0",
            keyword,
            type,
            page.toString(),
            object : ApiCallback<List<PeopleList.ClistBean>> {
                override fun onSuccess(data: List<PeopleList.ClistBean>) {
                    view.showPeopleList(data)
                }

                override fun onError(e: Throwable) {
                    view.getPeopleListError(ApiException(e))
                }
            })
    }

    /**
     * Repeats the caller's emptiness check, so it does nothing when called with missing keys. The
     * result goes to SilentCallbackOne, which ignores both success and failure.
     */
    private fun addCommentCount(dynamicSeq: String?, createTime: String?) {
        if (TextUtils.isEmpty(dynamicSeq) || TextUtils.isEmpty(createTime))
            return
        dynamicModel.addDynamicCommentCount(
            dynamicSeq!!,
            createTime!!,
            SilentCallbackOne())
    }

    /**
     * Same guard as addCommentCount. A failed view-count update is swallowed by SilentCallbackTwo.
     */
    private fun addViewsCount(dynamicSeq: String?, createTime: String?) {
        if (TextUtils.isEmpty(dynamicSeq) || TextUtils.isEmpty(createTime))
            return
        dynamicModel.addDynamicViewsCount(
            dynamicSeq!!,
            createTime!!,
            SilentCallbackTwo()
        )
    }
}
