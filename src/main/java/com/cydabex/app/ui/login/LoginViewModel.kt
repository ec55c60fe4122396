/*
 * Holds the fields that the login form binds to and publishes the outcome of the login request
 * through loginEvent, which LoginActivity observes.
 */
package com.cydabex.app.ui.login

import androidx.databinding.ObservableField
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Login
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.StateLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(private val repository: UserRepository) : BaseViewModel() {
    val loginEvent = StateLiveData<Login>()
    val phone = ObservableField<String>()
    val password = ObservableField<String>()
    val agreed = ObservableField(false)

    /**
     * The loading state is set inside the request block just before the repository call; the !!
     * relies on LoginActivity validating both fields first.
     */
    fun login() {
        request(
            { loginEvent.setLoading();repository.login(phone.get()!!, password.get()!!) },
            { loginEvent.setSuccess(it) },
            { loginEvent.setError() }
        )
    }
}
