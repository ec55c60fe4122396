/*
 * Converts loosely typed values to numbers and judges whether a value counts as empty. It also
 * syncs a paged list adapter with its container view. isEmptyValue treats null, empty lists, and
 * blank text or text that spells a null-like or zero literal as empty. The to*Safe converters
 * check it first and return zero for empty input or input that fails to parse. loadListData reads
 * one ListDataUiState and decides whether to clear the adapter, which container state to show, and
 * how to finish the load-more footer.
 */
package com.cydabex.app.utils.ext

import android.text.Editable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydabex.app.base.ListDataUiState
import com.cydabex.app.utils.AppLog
import com.cydabex.app.widget.MultiTypeRecyclerView

/**
 *
 * 描述: 判空值
 *
 */
fun isEmptyValue(value: Any?): Boolean {
    // Null is tested first; types with no branch (sets, maps, arrays, numbers) fall to else and
    // count as non-empty, so an Int 0 is not empty while the String "0" is.
    return when (value) {
        null -> true
        is List<*> -> {
            value.isEmpty()
        }

        is String -> {
            when {
                value.isBlank() -> true
                // Matches are exact: " 0" is neither blank nor equal to "0", so it is non-empty,
                // and "0.000" is non-empty too.
                value == "null" -> true
                value == "{}" -> true
                value == "[]" -> true
                value == "0" -> true
                value == "0.0" -> true
                value == "0.00" -> true
                else -> false
            }
        }

        is Editable -> {
            // Applies the same rules as the String branch to the Editable's text; the inner return
            // leaves the function directly.
            return when {
                value.toString().isBlank() -> true
                value.toString() == "null" -> true
                value.toString() == "{}" -> true
                value.toString() == "[]" -> true
                value.toString() == "0" -> true
                value.toString() == "0.0" -> true
                value.toString() == "0.00" -> true
                else -> false
            }
        }

        else -> {
            false
        }
    }
}

fun Any?.toLongSafe(): Long {
    try {
        // Any non-empty value is parsed from its toString(): "12" gives 12, while "1.5" or the
        // Double 3.0 ("3.0") make toLong throw, which is caught and yields 0L.
        if (isEmptyValue(this)) return 0
        return this.toString().toLong()
    } catch (e: Exception) {  //防止crash
    }
    return 0L
}

fun Any?.toIntSafe(): Int {
    try {
        if (isEmptyValue(this)) return 0
        // Values outside Int range such as "2147483648" throw during toInt and end up as 0.
        return this.toString().toInt()
    } catch (e: Exception) {  //防止crash
    }
    return 0
}

fun Any?.toDoubleSafe(): Double {
    try {
        if (isEmptyValue(this)) return 0.0
        // "0.00" returns early, while text like "abc" throws and falls through to 0.0.
        return this.toString().toDouble()
    } catch (e: Exception) {  //防止crash
    }
    return 0.0
}


/**
 * Clears the adapter on a first page, then picks exactly one outcome: failure view, empty view, or
 * content view with appended rows and a load-more end or complete.
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    multiTypeRecyclerView: MultiTypeRecyclerView,
) {
    AppLog.logDebug("BaseFragment.loadListData isFirst:${data.isFirst} isEmpty:${data.listData.isEmpty()}")
    // Clearing first means a refresh never keeps rows from an earlier load, whichever branch
    // follows.
    if (data.isFirst) {
        baseQuickAdapter.setList(mutableListOf())
    }
    when {
        // A failed load empties the adapter and shows the failure layout, even when it was a later
        // page.
        !data.isSuccess -> {
            baseQuickAdapter.setList(mutableListOf())
            multiTypeRecyclerView.showFailedViewLayout()
        }
        // The empty layout is used only for an empty first page; an empty later page goes to the
        // else branch and keeps the rows already shown.
        data.isFirst && data.listData.isEmpty() -> {
            baseQuickAdapter.setList(mutableListOf())
            multiTypeRecyclerView.showEmptyViewLayout()
        }
        else -> {
            multiTypeRecyclerView.showContentViewLayout()
            if (data.listData.isEmpty()) {
                // No new rows means no more pages, so load-more is ended, passing false.
                baseQuickAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                baseQuickAdapter.addData(data.listData)
                if (data.listData.isEmpty()) {
                    baseQuickAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    // Completing the load lets the load-more module ask for the next page later.
                    baseQuickAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }
}
