/*
 * Holds the password-reset form state and runs its network calls through UserRepository. sendCode
 * is a two-step chain: getAuthCode returns code1 and code2, AuthCodeUtils combines them into the
 * value passed to sendAuthCode, and only that second call posts success to authCodeResult.
 * forgotPwd sends the phone and new password and reports on forgotPwdResult. The ObservableFields
 * are filled by data binding, and the !! reads rely on the activity having checked them first.
 */
package com.cydabex.app.ui.forgot_pwd

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.bean.GetAuthCode
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.AuthCodeUtils
import com.cydabex.app.utils.StateLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPwdViewModel @Inject constructor(private val repository: UserRepository) : BaseViewModel() {

    val authCodeResult = StateLiveData<GetAuthCode>()
    val forgotPwdResult = StateLiveData<Common>()


    val phone = ObservableField<String>()
    //验证码
    val authCode = ObservableField<String>()
    //新密码
    val newPassword = ObservableField<String>()
    val confirmPassword = ObservableField<String>()

    /**
     * Empty until a SUCCESS reply from getAuthCode, then replaced on each successful send.
     */
    var code1 = ""
    // The phone that code1 was sent to: the code counts for that number alone.
    var codePhone = ""

    /**
     * 发送验证码
     */
    fun sendCode() {
        request({
            authCodeResult.setLoading()
            repository.getAuthCode(phone.get()!!)
        }, {
            // A reply whose code is anything other than the string SUCCESS is treated as an error,
            // even though the call itself returned.
            if (it.code == "SUCCESS") {
                code1 = it.code1
                codePhone = phone.get()!!
                AppLog.logDebug("ForgotPwdViewModel sendCode:code1 received")
                sendAuthCode(code1, it.code2)

            } else {
                authCodeResult.setError()
            }
        }, {
            authCodeResult.setError()
        })
    }

    /**
     * 向手机号发送验证码
     */
    private fun sendAuthCode(code1: String, code2: String) {
        val authCode = AuthCodeUtils.buildAuthCode(code1, code2)

        request({
            repository.sendAuthCode(phone.get()!!, authCode)
        }, {
            authCodeResult.setSuccess(it)
        }, {
            authCodeResult.setError()
        })
    }


    /**
     * 忘记密码
     */
    fun forgotPwd() {
        request({
            forgotPwdResult.setLoading()
            repository.updatePassword(phone.get()!!, newPassword.get()!!)


        }, {
            forgotPwdResult.setSuccess(it)
        }, {
            forgotPwdResult.setError()
        })


    }
}
