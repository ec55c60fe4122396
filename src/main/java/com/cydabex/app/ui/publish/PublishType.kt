/*
 * Publish form types, each with a short display label in value; PublicUI picks the form setup by
 * constant, and @Keep preserves the names.
 */
package com.cydabex.app.ui.publish

import androidx.annotation.Keep

@Keep
enum class PublishType(val value: String) {

    /**
     * 找人帮忙
     */
    DYNAMIC("找人"),

    /**
     * 创业
     */
    START_BUSINESS("创业"),

    /**
     * 宣传
     */
    PROPAGANDA("宣传"),

    /**
     * 招标
     */
    PROJECT("招标"),

    /**
     * 修改
     */
    RE_DYNAMIC("修改找人"),


    TASK("推广赚钱"),
}
