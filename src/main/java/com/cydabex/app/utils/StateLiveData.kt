/*
 * A LiveData that carries StateData wrappers. Each setter builds a fresh StateData in the start,
 * success or error state and posts it, so the setters can be called from any thread. Rapid posts
 * before the main thread runs may be merged into the last one.
 */
package com.cydabex.app.utils

import androidx.lifecycle.MutableLiveData

class StateLiveData<T> : MutableLiveData<StateData<T>>() {

    fun setError(throwable: Throwable = ApiException()) {
        postValue(StateData<T>().setError(throwable))
    }

    fun setLoading() {
        postValue(StateData<T>().setStart())
    }

    fun setSuccess(data: T) {
        postValue(StateData<T>().setSuccess(data))
    }

    /** The short names some view models use. */
    fun loading() = setLoading()
    fun success(data: T) = setSuccess(data)
    fun error(throwable: Throwable = ApiException()) = setError(throwable)
}
