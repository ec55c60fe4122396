package com.cydabex.app.model

import com.cydabex.app.utils.ext.request
import kotlinx.coroutines.CoroutineScope

/*
 * CoroutineScope.request (utils.ext) in the form DynamicModel calls it: the request block named block.
 */

@JvmName("requestBlock")
internal fun <T> CoroutineScope.request(
    start: () -> Unit = {},
    block: suspend () -> T,
    success: (data: T) -> Unit = {},
    error: (e: Exception) -> Unit = {}
) = request(start = start, request = block, success = success, error = error)
