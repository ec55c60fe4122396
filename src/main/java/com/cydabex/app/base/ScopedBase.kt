/*
 * Gives each subclass instance a main-thread coroutine scope that is private, so subclasses cannot
 * reach it.
 */
package com.cydabex.app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class ScopedBase {

    private val scope: CoroutineScope = MainScope()
}
