/*
 * Callbacks for a dynamic list screen: loading the list, changing one item's state, publishing,
 * and prohibiting login or publishing, each with its own error method.
 */
package app.mvp.view

import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.utils.ApiException

interface DynamicStateView {

    fun showDynamicList(list: List<Dynamic.ClistBean>,)

    fun hideDynamicList()

    /**
     * Throwable is nullable, so callers may pass null explicitly, while omitting it supplies a new
     * ApiException.
     */
    fun loadDynamicError(throwable: Throwable? = ApiException())

    fun dynamicStateError(throwable: Throwable? = ApiException())

    fun showDynamicStateResult(item: Dynamic.ClistBean,  result: Common)

    fun showPublishResult(result: Common)

    fun showPublishLoading()

    fun hidePublishLoading()

    fun prohibitLoginError(throwable: Throwable? = ApiException())

    fun showProhibitLogin()

    fun prohibitPublishError(throwable: Throwable? = ApiException())

    fun publishSuccess(result: Common)

    /** Hiding the user's dynamics (no publishing) failed. */
    fun showDynamicHideError() = prohibitPublishError()
}
