/*
 * Callbacks a screen implements for app config: showAllConfig on success, getAllConfigInfoError on
 * failure, hideConfigLoading when loading ends.
 */
package app.mvp.view

import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.utils.ApiException

interface AllConfigView {
    fun getAllConfigInfoError(throwable: Throwable = ApiException())
    fun showAllConfig(allConfig: AllConfig)
    fun hideConfigLoading()

    /** A reply that carries no config. */
    fun showConfigError() = getAllConfigInfoError()
}
