package app.mvp.view

import com.cydabex.app.ui.prople_search.PeopleSearchType

/**
 * Screen callbacks for people search; results arrive as raw strings, not parsed beans.
 */
interface PeopleSearchView {
    fun showUserList(userData: String,careHead: String,careTail: String,dataHead: String,dataTail: String)
    fun showRecommendResult(careHead: String,careTail: String,dataTail: String)
    fun showSearchResult(data: String, is_more: String)
    fun showSearchFail(msg:String, code:String)
    /**
     * type says which PeopleSearchType produced the lists; size travels with them.
     */
    fun showFilteredUsers(careHead: String, careTail: String, dataHead: String, dataTail: String, type: PeopleSearchType, size:Int)
    fun showSearchHistory(data: String, is_more: String)
}
