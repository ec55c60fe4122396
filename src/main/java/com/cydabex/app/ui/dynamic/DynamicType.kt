package com.cydabex.app.ui.dynamic

import androidx.annotation.Keep

@Keep
/**
 * value: the dynamicOrderType the v1 feed is asked for (empty = any; "03" = news).
 */
enum class DynamicType(val value: String = "") {
    NEW,
    NEARBY,
    PROJECT,
    RELATED,
    START_BUSINESS,
    PROPAGANDA,
    MY,
    HE,
    NEWS("03"),
}
