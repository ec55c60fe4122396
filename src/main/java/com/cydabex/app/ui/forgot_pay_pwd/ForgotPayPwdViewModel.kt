/*
 * Holds the two bound password fields and runs the update request. It reports loading, success
 * with the Common response, or error through payPwdResult for the activity to observe. Only newPwd
 * is sent.
 */
package com.cydabex.app.ui.forgot_pay_pwd

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.StateLiveData
import javax.inject.Inject

class ForgotPayPwdViewModel @Inject constructor(private val userRepository: UserRepository) :
    BaseViewModel() {
    val payPwdResult = StateLiveData<Common>()
    val newPwd = ObservableField("")
    val confirmPwd = ObservableField("")

    fun updatePayPwd() {
        request({
            payPwdResult.setLoading()
            userRepository.updatePayPassWord(newPwd.get().toString())
        }, {
            payPwdResult.setSuccess(it)
        }, {
            payPwdResult.setError()
        })
    }
}
