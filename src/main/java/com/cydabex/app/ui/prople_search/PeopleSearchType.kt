/*
 * Search modes sent back as the "type" result extra; @Keep preserves the constant names.
 */
package com.cydabex.app.ui.prople_search

import androidx.annotation.Keep

@Keep
enum class PeopleSearchType{

    /**
     * 搜索工种
     */
    PROFESSION,

    /**
     * 搜索 id
     */
    UID,

    /**
     * 清理
     */
    CLEANER

}
