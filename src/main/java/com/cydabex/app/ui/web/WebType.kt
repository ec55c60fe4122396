/*
 * Chooses WebActivity's layout: DYNAMIC shows the content area, NORMAL hides it.
 */
package com.cydabex.app.ui.web

import androidx.annotation.Keep

@Keep
enum class WebType {
    /**
     * 普通
     * */
    NORMAL,

    /**
     * 动态页面
     * */
    DYNAMIC
}
