/*
 * Sends the flag for whether the user's location is shown to UserRepository and stores the
 * returned Common in mutableLiveData; no error callback is passed to request, so a failure leaves
 * it unchanged.
 */
package com.cydabex.app.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.repository.UserRepository

class SettingsViewModel(private val repository: UserRepository) : BaseViewModel() {
    private val mutableLiveData = MutableLiveData<Common>()
    private val commonLiveData: LiveData<Common> = mutableLiveData

    fun updateLocationState(showLocation: Boolean) {
        request({
            repository.updateLocationState(showLocation)
        }, {
            mutableLiveData.value = it
        })
    }
}
