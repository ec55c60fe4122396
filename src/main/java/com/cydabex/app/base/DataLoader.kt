/*
 * Single data-loading entry point; callers that omit the flag get refresh=true.
 */
package com.cydabex.app.base

interface DataLoader {
    fun getData(refresh: Boolean = true)
}
