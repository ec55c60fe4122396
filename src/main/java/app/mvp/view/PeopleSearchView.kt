package app.mvp.view

import com.cydabex.app.ui.prople_search.PeopleSearchType

/**
 * What the details screen asks of its presenter (DynamicCommentPresenter): the dynamic, its comments and the
 * people near it. Ids may be missing (null); the presenter checks them.
 */
interface PeopleSearchView {
    fun showUserList(userData: String?,careHead: String?,careTail: String?,dataHead: String?,dataTail: String?)
    fun showRecommendResult(careHead: String?,careTail: String?,dataTail: String)
    fun showSearchResult(data: String?, is_more: String?)
    fun showSearchFail(msg:String?, code:String?)
    /**
     * type says which PeopleSearchType produced the lists (null = all).
     */
    fun showFilteredUsers(careHead: String, careTail: String?, dataHead: String?, dataTail: String?, type: PeopleSearchType?, size:Int)
    fun showSearchHistory(data: String?, is_more: String?)
}
