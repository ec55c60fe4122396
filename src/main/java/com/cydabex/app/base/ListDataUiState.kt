package com.cydabex.app.base

/**
 * Bundles a list load's success flag, error text, isFirst flag and items.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isFirst: Boolean = false,
    val listData: List<T> = ArrayList()
)
