package app.mvp.view

import com.cydabex.app.ui.prople_search.PeopleSearchType

/**
 * What the details screen asks of its presenter (DynamicCommentPresenter): the dynamic, its comments and the
 * people near it. Ids may be missing (null); the presenter checks them.
 */
interface PeopleSearchView {
    fun sendComment(dynamicSeq: String?, createTime: String?, content: String?, tagId: String?, type: String?)
    fun setOrderState(dynamicSeq: String?, createTime: String?, orderState: String)
    fun loadComments(dynamicSeq: String?, createTime: String?)
    fun deleteComment(userId: String?, timeStamp: String?)
    /**
     * type says which PeopleSearchType produced the lists (null = all).
     */
    fun loadNearbyPeople(uid: String, lat: String?, lng: String?, keyword: String?, type: PeopleSearchType?, page: Int)
    fun loadDetail(dynamicSeq: String?, createTime: String?)
}
