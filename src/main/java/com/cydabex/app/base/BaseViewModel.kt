/*
 * Runs a suspend request on the IO dispatcher inside viewModelScope. It then switches to Main,
 * waits 200 ms, and passes the Result to the success or error callback. The returned Job lets
 * callers cancel, and clearing the ViewModel cancels it too.
 */
package com.cydabex.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydabex.app.utils.ApiException
import com.cydabex.app.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    fun <T : Any> request(
        request: suspend () -> Result<T>, success: (T) -> Unit = {}, error: (Throwable) -> Unit = {}
    ): Job = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { request() }
        withContext(Dispatchers.Main) {
            delay(200)
            // Drops both callbacks if the coroutine was cancelled during the wait.
            if (!isActive) return@withContext
            val data = result.getOrNull()
            if (result.isSuccess && data != null) success(data)
            else {
                AppLog.logError("request:" + result.toString())
                // Failures whose text contains JobCancellationException are only logged. Other
                // failures reach error with their exception, or with a new ApiException if none is
                // attached.
                if (!result.toString().contains("kotlinx.coroutines.JobCancellationException"))
                    error.invoke(result.exceptionOrNull() ?: ApiException())
            }
        }
    }

}
