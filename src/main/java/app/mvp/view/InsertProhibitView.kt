package app.mvp.view

import com.cydabex.app.utils.ApiException

interface InsertProhibitView {

    fun hideInsertLoading()

    fun showInsertSuccess()

    /**
     * Can be called with no argument, which passes a new ApiException.
     */
    fun insertProhibitError(throwable: Throwable = ApiException())

    /** A reply that is missing or not a success. */
    fun showInsertError() = insertProhibitError()
}
