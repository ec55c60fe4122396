/*
 * A feed entry parsed by Gson. Only one payload field is used, depending on type. itemType maps
 * the raw type strings to view-type constants for a multi-type BaseQuickAdapter.
 */
package com.cydabex.app.data.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicItem(
    @SerializedName("type") var type: String = "",
    @SerializedName("dynamicOrderType") val subType: String = "",
    @SerializedName("adminUserInfo") val mediumUserInfo: MediumUserInfo? = null,
    @SerializedName("dynamicOrderInfo") val dynamic: Dynamic? = null,
    @SerializedName("userInfo") val userInfo: UserInfo? = null,
    @SerializedName("dynamicOrderAd") val homeAd: HomeAd? = null,
    @SerializedName("dynamicOrderReward") val orderReward: OrderReward? = null,
    @SerializedName("twoImg") var twoImg: List<Int>? = null
) : Parcelable, MultiItemEntity {

    /**
     * The branches are checked in order, so news wins. For example, type "dynamicOrder" with
     * subType "03" gives NEWS (3), not DYNAMIC. Any unmatched type gives UNKNOWN (-1).
     */
    override val itemType: Int
        get() = when {
            // 新闻类型优先处理
            type == "news" || subType == "03" -> NEWS

            // 动态类型
            type == "dynamicOrder" -> DYNAMIC

            // 广告类型
            type == "dynamicOrderAd" -> AD_BANNER
            type =="twoImg" -> TWO_IMG

            else -> UNKNOWN
        }

    companion object {
        const val DYNAMIC = 1
        const val AD_BANNER = 2
        const val NEWS = 3 // 新闻类型
        const val TWO_IMG = 4 // 双图类型
        const val UNKNOWN = -1
    }
}
