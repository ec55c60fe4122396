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

/**
 * Presenter that turns DynamicCommentView actions into DynamicModel requests. Each entry point
 * updates the view first, then checks its ids, and only then issues a request.
 */
class DynamicCommentPresenter(private val view: DynamicCommentView) :
    ScopedBase(), PeopleSearchView {

    private val dynamicModel = DynamicModel()

    override fun showSearchResult(uLoginId: String?, dynamicSeq: String?) {
        view.showDynamicEmpty()
        // TextUtils.isEmpty is true for both null and "", so a missing id returns early and no
        // request is sent.
        if (TextUtils.isEmpty(uLoginId) || TextUtils.isEmpty(dynamicSeq)) {
            view.showCommentList()
            return
        }
        // The !! here cannot throw, because the emptiness check above has already returned on
        // null.
        dynamicModel.selectDynamicComment(
            uLoginId!!,
            dynamicSeq!!,
            object : ApiCallback<List<DynamicComment.ListBean>> {
                override fun onSuccess(data: List<DynamicComment.ListBean>) {
                    view.showCommentList(data)
                }

                override fun onError(e: Throwable) {
                    view.selectDynamicCommentError(ApiException(e))
                }
            })
    }

    override fun showSearchHistory(uLoginId: String?, dynamicSeq: String?) {
        view.hideCommentList()
        if (TextUtils.isEmpty(uLoginId) || TextUtils.isEmpty(dynamicSeq)) {
            view.showCommentError()
            return
        }
        dynamicModel.queryDynamicBySeq(
            uLoginId!!,
            dynamicSeq!!,
            object : ApiCallback<Dynamic.ClistBean?> {
                // A null bean counts as a failure. The view count is only bumped after a non-null
                // detail has been shown.
                override fun onSuccess(bean: Dynamic.ClistBean?) {
                    if (bean != null) {
                        view.showDynamicDetail(bean)
                        // Called after showDynamicDetail so the detail reaches the view without
                        // waiting on the count request.
                        removeComment(uLoginId, dynamicSeq)
                    } else {
                        view.showCommentError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.getDynamicDetailError(ApiException(e))
                }
            })
    }

    override fun showSearchFail(uLoginId: String?, dynamicSeq: String?) {
        view.showCommentEmpty()
        if (TextUtils.isEmpty(uLoginId) || TextUtils.isEmpty(dynamicSeq)) {
            view.showDeleteCommentError()
            return
        }
        dynamicModel.deleteDynamicComment(uLoginId!!, dynamicSeq!!, object : ApiCallback<Common> {
            override fun onSuccess(common: Common) {
                if (common.isSuccess) {
                    view.deleteDynamicSuccess(common)
                } else {
                    view.showDeleteCommentError()
                }
            }

            override fun onError(e: Throwable) {
                view.deleteDynamicCommentError(ApiException(e))
            }
        })
    }

    override fun showRecommendResult(uLoginId: String?, dynamicSeq: String?, orderState: String) {
        view.showDynamicLoading()
        if (TextUtils.isEmpty(uLoginId) || TextUtils.isEmpty(dynamicSeq)) {
            view.showRecommendError()
            return
        }
        dynamicModel.deleteDynamicPush(uLoginId!!, dynamicSeq!!, orderState,
            object : ApiCallback<Common> {
                override fun onSuccess(common: Common) {
                    if (common.isSuccess) {
                        view.deleteDynamicCommentSuccess(common)
                    } else {
                        view.showRecommendError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.deleteDynamicPushError(ApiException(e))
                }
            })
    }

    override fun showUserList(
        uLoginId: String?,
        dynamicSeq: String?,
        commentText: String?,
        parentSeq: String?,
        parentUid: String?,
    ) {
        view.hideCommentLoading()
        // Only these three values are required to be non-empty. parentSeq and parentUid are passed
        // on unchecked.
        if (TextUtils.isEmpty(uLoginId) ||
            TextUtils.isEmpty(dynamicSeq) ||
            TextUtils.isEmpty(commentText)
        ) {
            view.selectDynamicCommentError()
            return
        }

        dynamicModel.insertDynamicComment(
            uLoginId!!,
            dynamicSeq!!,
            commentText!!,
            parentSeq!!,
            parentUid!!,
            object : ApiCallback<Common> {
                override fun onSuccess(common: Common) {
                    if (common.isSuccess) {
                        view.commentSuccess(common)
                        // The comment count is raised only when the insert reports isSuccess. Its
                        // outcome never reaches the view.
                        submitComment(uLoginId, dynamicSeq)
                    } else {
                        view.selectDynamicCommentError()
                    }
                }

                override fun onError(e: Throwable) {
                    view.deleteDynamicPushError(ApiException(e))
                }
            })
    }

    override fun showFilteredUsers(
        uid: String,
        seq: String?,
        time: String?,
        keyword: String?,
        type: PeopleSearchType?,
        page: Int,
    ) {
        view.hideDynamicLoading()
        // A null seq or time is sent as "0". The page goes as its decimal text, so 3 becomes "3".
        // keyword and type pass through as given, including null.
        dynamicModel.getPeopleList(
            uid,
            seq ?: "0",
            time ?: "0",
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
     * Repeats the emptiness check because the parameters are nullable. SilentCallbackOne discards
     * both success and failure.
     */
    private fun submitComment(uLoginId: String?, dynamicSeq: String?) {
        if (TextUtils.isEmpty(uLoginId) || TextUtils.isEmpty(dynamicSeq))
            return
        dynamicModel.addDynamicCommentCount(
            uLoginId!!,
            dynamicSeq!!,
            SilentCallbackOne())
    }

    /**
     * Same guard as submitComment. A failed view-count update is swallowed by SilentCallbackTwo.
     */
    private fun removeComment(uLoginId: String?, dynamicSeq: String?) {
        if (TextUtils.isEmpty(uLoginId) || TextUtils.isEmpty(dynamicSeq))
            return
        dynamicModel.addDynamicViewsCount(
            uLoginId!!,
            dynamicSeq!!,
            SilentCallbackTwo()
        )
    }
}
