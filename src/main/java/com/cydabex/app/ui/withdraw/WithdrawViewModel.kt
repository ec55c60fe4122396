/*
 * Drives a withdrawal screen. The UI binds amount and the caller sets accountNo, then withdraw()
 * sends both to PayRepository and reports loading, success or error through withdrawResult.
 */
package com.cydabex.app.ui.withdraw

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Withdraw
import com.cydabex.app.data.repository.PayRepository
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.StateLiveData
import com.cydabex.app.utils.ext.toAmountDouble

class WithdrawViewModel(
    private val payRepository: PayRepository
) : BaseViewModel() {
    val withdrawResult = StateLiveData<Withdraw>()
    val amount = ObservableField<String>()
    var accountNo = ""

    fun withdraw() {
        request({
            withdrawResult.setLoading()
            payRepository.withdrawals(accountNo, amount.get().toAmountDouble())
        }, {
            // A response that fails isSuccess still ends in the error state, with err_code_des as
            // the message.
            if (it.isSuccess()) withdrawResult.setSuccess(it) else withdrawResult.setError(ApiException(it.err_code_des))
        }, {
            withdrawResult.setError()
        })
    }
}
