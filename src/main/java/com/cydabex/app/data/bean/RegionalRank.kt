package com.cydabex.app.data.bean

/**
 * Number of users per region, largest first, under "code".
 */
data class RegionalRank(val code: List<Item> = emptyList()) {
    data class Item(val region: String? = null, val count: Int = 0)
}
