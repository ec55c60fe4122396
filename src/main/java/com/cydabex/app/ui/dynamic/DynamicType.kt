package com.cydabex.app.ui.dynamic

import androidx.annotation.Keep

@Keep
enum class DynamicType {
    NEW,
    NEARBY,
    PROJECT,
    RELATED,
    START_BUSINESS,
    PROPAGANDA,
    MY,
    HE,
}
