/*
 * Gives subclasses a main-thread coroutine scope and two network objects taken from the Hilt
 * singleton graph through an entry point, so classes that Hilt does not inject can still reach
 * them. Each read of remoteApi or remoteService looks the entry point up again from
 * App.application.
 */
package com.cydabex.app.base

import com.cydabex.app.App
import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.data.remote.ApiServiceV1
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class BaseViewModel2 {

    /**
     * Coroutines started here run on the main dispatcher under a SupervisorJob, so one failed
     * child does not cancel its siblings.
     */
    protected val scope: CoroutineScope = MainScope()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RemoteEntryPoint {
        fun getRemoteApi(): RemoteDataSource
        fun getRemoteService(): ApiServiceV1
    }

    protected val remoteApi: RemoteDataSource
        get() = (EntryPointAccessors.fromApplication(
            App.application,
            RemoteEntryPoint::class.java
        ).getRemoteApi())

    protected val remoteService: ApiServiceV1
        get() = EntryPointAccessors.fromApplication(
            App.application,
            RemoteEntryPoint::class.java
        ).getRemoteService()

}
