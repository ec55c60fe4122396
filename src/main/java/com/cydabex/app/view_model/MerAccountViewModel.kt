/*
 * Loads the MerAccount for UserPrefs.uid into a StateLiveData. The state is marked loading before
 * the repository call, then set to success with the result, or to error when request's failure
 * lambda runs.
 */
package com.cydabex.app.view_model

import app.prefs.UserPrefs
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.MerAccount
import com.cydabex.app.data.repository.MerAccountRepository
import com.cydabex.app.utils.StateLiveData

class MerAccountViewModel(
    private val repository: MerAccountRepository
) : BaseViewModel() {

    private val merAccountData = StateLiveData<MerAccount>()

    /**
     * Returns the same instance on every call, so observers can attach before getMerAccount runs.
     */
    fun getMerAccountData() = merAccountData


    fun getMerAccount() {
        request({
            merAccountData.setLoading()
            repository.getMerAccount(UserPrefs.uid)
        }, {
            merAccountData.setSuccess(it)
        }, {
            merAccountData.setError()
        })
    }
}
