/*
 * Binder-based list adapter that also takes the library's load-more paging support.
 */
package com.cydabex.app.adapter.details

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class DetailsAdapter : BaseBinderAdapter(),
    LoadMoreModule
