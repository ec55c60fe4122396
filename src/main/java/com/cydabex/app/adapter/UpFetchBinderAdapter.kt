package com.cydabex.app.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import annotations.EnumMarker

/**
 * Binder adapter implementing [UpFetchModule].
 */
@EnumMarker
class UpFetchBinderAdapter : BaseBinderAdapter(), UpFetchModule
