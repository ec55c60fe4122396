/*
 * Binder-based list adapter that also takes the library's load-more paging support.
 */
package com.cydabex.app.adapter.people

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class PeopleAdapter : BaseBinderAdapter(),
    LoadMoreModule
