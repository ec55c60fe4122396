/*
 * Drives a registration form: two-way bound ObservableFields hold the inputs, and two
 * StateLiveData objects report loading, success or error. sendCode must run first: it fetches a
 * two-part code for the current phone and passes both parts to sendAuthCode, which combines them
 * and has the repository send it. register then submits the phone, the password and the code the
 * user typed.
 */
package com.cydabex.app.ui.register

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.GetAuthCode
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.AuthCodeUtils
import com.cydabex.app.utils.StateLiveData

class RegisterViewModel(private val repository: UserRepository) :
    BaseViewModel() {
    /**
     * Loading, success or error of register(); the repository's Common is passed on as returned,
     * without checking its code.
     */
    val commonResult = StateLiveData<Common>()
    val authCodeResult = StateLiveData<GetAuthCode>()
    val authCode = ObservableField<String>()
    val phone = ObservableField<String>()
    val referrer = ObservableField<String>()
    val password = ObservableField<String>()
    val nickname = ObservableField<String>()
    val agreed = ObservableField(false)

    // The names the register layout's binding (RegisterBindingImpl) reads these fields by, in form order.
    fun getAccountEdit() = phone
    fun getPasswordEdit() = authCode
    fun getCodeEdit() = referrer
    fun getPhoneEdit() = password
    fun getCodeInput() = nickname
    fun getCheckState() = agreed

    /**
     * First part of the last successful getAuthCode reply; each successful sendCode replaces it.
     */
    var code1 = "";
    // The phone that code1 was sent to: the code counts for that number alone.
    var codePhone = ""

    /**
     * Only sendCode calls this, after a SUCCESS reply; authCodeResult becomes success only if this
     * second reply is also SUCCESS, otherwise it becomes an error with no cause.
     */
    private fun sendAuthCode(code1: String, code2: String) {
        val authCode = AuthCodeUtils.buildAuthCode(code1, code2)
        request({
            authCodeResult.setLoading()
            repository.sendAuthCode(phone.get()!!, authCode)
        }, { res ->
            if (res.code == "SUCCESS") {
                authCodeResult.setSuccess(res)
            } else {
                authCodeResult.setError()
            }
        }, {
            authCodeResult.setError(it)
        })
    }

    /**
     * phone, password and authCode must all be set: a null value makes !! throw.
     */
    fun register() {
        request({
            commonResult.setLoading()
            repository.register(
                phone.get()!!, password.get()!!,
                authCode.get()!!
            )
        }, {
            commonResult.setSuccess(it)
        }, {
            commonResult.setError(it)
        })
    }

    /**
     * 获取验证码
     */
    fun sendCode() {
        // No loading state and no error callback here: a failure or a non-SUCCESS reply leaves
        // authCodeResult, code1 and codePhone unchanged.
        request({
            repository.getAuthCode(phone.get()!!)
        }, { getAuthCode ->
            if (getAuthCode.code == "SUCCESS") {
                code1 = getAuthCode.code1
                codePhone = phone.get()!!
                AppLog.logDebug("RegisterViewModel sendCode:code1 received")
                sendAuthCode(code1, getAuthCode.code2)
            }
        })
    }
}
