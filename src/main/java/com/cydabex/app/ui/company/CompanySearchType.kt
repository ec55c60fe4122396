package com.cydabex.app.ui.company

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming because it travels serialized in intent extras.
 */
@Keep
enum class CompanySearchType {
    PROFESSION,  // 搜索内容为: 专业
    NAME,  // 搜索内容为: 企业名称
    CLEANER; // 搜索类型为: 保洁员
}
