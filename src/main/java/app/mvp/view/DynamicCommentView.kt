/*
 * Callbacks for a dynamic's detail screen: the dynamic itself, its comment list, sending and
 * deleting comments, setting order state and a people list. Most operations pair a loading
 * callback with a success or error callback. The no-argument defaults at the bottom route to the
 * error methods, each with a fresh ApiException.
 */
package app.mvp.view

import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.utils.ApiException

interface DynamicCommentView {

    fun showCommentList(list: List<DynamicComment.ListBean>)

    /**
     * Defaulting to a new ApiException lets a caller without a real cause still report a generic
     * failure.
     */
    fun commentError(throwable: Throwable = ApiException())

    fun showDeleteCommentLoading()

    fun showDetailLoading()

    fun showCommentSending()

    fun showPeopleList(list: List<PeopleList.ClistBean>)

    fun getPeopleListError(throwable: Throwable)

    fun commentSuccess(common: Common)

    fun deleteCommentSuccess(common: Common)

    fun showDynamicDetail(item: Dynamic.ClistBean)

    fun getDynamicDetailError(throwable: Throwable = ApiException())

    fun showOrderStateLoading()

    fun showPeopleLoading()

    fun setOrderStateSuccess(common: Common)

    fun deleteDynamicCommentError(throwable: Throwable = ApiException())

    fun deleteDynamicPushError(throwable: Throwable = ApiException())

    fun selectDynamicCommentError(throwable: Throwable = ApiException())

    fun showCommentLoading()

    /** No ids to ask with: an empty comment list. */
    fun showCommentList() = showCommentList(emptyList())

    /** The dynamic could not be loaded (no ids, or no such dynamic). */
    fun showDetailError() = getDynamicDetailError()

    /**
     * Forwards to deleteDynamicCommentError with its default ApiException.
     */
    fun showDeleteCommentError() = deleteDynamicCommentError()

    /** Finishing the order (deleteDynamicPush) failed. */
    fun showRecommendError() = deleteDynamicPushError()
}
