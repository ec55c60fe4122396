package com.cydabex.app.utils.ext

import com.cydabex.app.base.BaseActivity
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.utils.StateData.DataStatus
import com.cydabex.app.utils.StateLiveData

fun <T> BaseActivity.observeInActivity(
    liveData: StateLiveData<T>,
    start: () -> Unit = {},
    success: (data: T) -> Unit = {},
    error: (e: Throwable) -> Unit = {}
) {
    // The observer lives as long as the activity's lifecycle; any other status is ignored.
    liveData.observe(this) {
        when (it.status) {
            DataStatus.START -> start()
            DataStatus.SUCCESS -> success(it.data)
            DataStatus.ERROR -> error(it.error)
            else -> {}
        }
    }
}

fun <T> BaseFragment.observeInFragment(
    liveData: StateLiveData<T>,
    start: () -> Unit = {},
    success: (data: T) -> Unit = {},
    error: (e: Throwable) -> Unit = {}
) {
    // Observing with viewLifecycleOwner rather than the fragment drops the observer when the view
    // is destroyed, so a recreated view never gets duplicate callbacks.
    liveData.observe(viewLifecycleOwner) {
        when (it.status) {
            DataStatus.START -> start()
            DataStatus.SUCCESS -> success(it.data)
            DataStatus.ERROR -> error(it.error)
            else -> {}
        }
    }
}
