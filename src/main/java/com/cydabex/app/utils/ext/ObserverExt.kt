/*
 * Routes each state update of a StateLiveData to one of three callbacks by its status, START,
 * SUCCESS or ERROR, and ignores any other status. Every helper here ends in the same dispatch. The
 * observation is bound to an activity, to a fragment's view lifecycle or to a given lifecycle
 * owner. The top-level and alias forms only reorder arguments and delegate to the receiver forms.
 */
package com.cydabex.app.utils.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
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
    // The activity itself is the lifecycle owner, so the callbacks follow the activity's
    // lifecycle.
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
    // This binds to the view lifecycle rather than to the fragment. It must be called between
    // creating and destroying the fragment's view, because viewLifecycleOwner throws outside that
    // window.
    liveData.observe(viewLifecycleOwner) {
        when (it.status) {
            DataStatus.START -> start()
            DataStatus.SUCCESS -> success(it.data)
            DataStatus.ERROR -> error(it.error)
            else -> {}
        }
    }
}

/**
 * The same observation from outside an activity's own scope: owner gives the lifecycle. Used as
 * liveData.observeInActivity(owner, ...) and observeInActivity(owner, liveData, ...).
 */
fun <T> StateLiveData<T>.observeInActivity(
    owner: LifecycleOwner,
    onLoading: () -> Unit = {},
    onSuccess: (data: T) -> Unit = {},
    onError: (e: Throwable) -> Unit = {}
) {
    observe(owner) {
        when (it.status) {
            DataStatus.START -> onLoading()
            DataStatus.SUCCESS -> onSuccess(it.data)
            DataStatus.ERROR -> onError(it.error)
            else -> {}
        }
    }
}

/**
 * Same as the receiver form, with the owner passed first.
 */
fun <T> observeInActivity(
    owner: LifecycleOwner,
    liveData: StateLiveData<T>,
    onLoading: () -> Unit = {},
    onSuccess: (data: T) -> Unit = {},
    onError: (e: Throwable) -> Unit = {}
) = liveData.observeInActivity(owner, onLoading, onSuccess, onError)

/** As observeInFragment, with the view's lifecycle of the given fragment. */
fun <T> observeInFragment(
    fragment: Fragment,
    liveData: StateLiveData<T>,
    doOnSubscribe: () -> Unit = {},
    doOnSuccess: (data: T) -> Unit = {},
    doOnError: (e: Throwable) -> Unit = {}
) = liveData.observeInActivity(fragment.viewLifecycleOwner, doOnSubscribe, doOnSuccess, doOnError)

/**
 * Resolves to BaseActivity.observeInActivity through the implicit receiver, so the activity is the
 * owner.
 */
fun <T> BaseActivity.observe(
    liveData: StateLiveData<T>,
    start: () -> Unit = {},
    success: (data: T) -> Unit = {},
    error: (e: Throwable) -> Unit = {}
) = observeInActivity(liveData, start, success, error)
