/*
 * Loads news one page at a time from the repository and publishes each success or failure as a
 * ListDataUiState through result.
 */
package com.cydabex.app.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.base.ListDataUiState
import com.cydabex.app.data.bean.Code
import com.cydabex.app.data.repository.DynamicRepository

class NewsViewModel(private val repository: DynamicRepository) : BaseViewModel() {

    private val _result = MutableLiveData<ListDataUiState<Code>>()
    val result = _result as LiveData<ListDataUiState<Code>>

    /**
     * Next page to request; it starts at 1.
     */
    private var page = 1

    /**
     * 获取动态列表
     * */
    fun getDynamic(isFirst: Boolean) {
        if (isFirst) page = 1
        request({ repository.news(page) }, {
            val itemsState =  ListDataUiState(isSuccess = true, isFirst = isFirst, listData = it.code)
            _result.value = itemsState
            // Advances only on success, so a failed load retries the same page: page 1 succeeds,
            // page becomes 2, and the next load-more requests 2.
            page++
        }, {
            _result.value = ListDataUiState(isSuccess = false, isFirst = isFirst, errMessage = it.toString())
        })
    }


}
