/*
 * A data binding adapter that shows a user's remaining VIP days, or a not-opened notice, in
 * purple.
 */
package com.cydabex.app.utils.binding

import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ColorUtils
import com.bun.miitmdid.R
import com.google.android.material.textview.MaterialTextView
import com.cydabex.app.data.bean.UserInfoX

object VipBindingAdapters {
    //VIP剩余天数
    @BindingAdapter("vip_last")
    @JvmStatic
    fun setVipLast(mtv: MaterialTextView, userInfoX: UserInfoX?) {
        userInfoX?:return
        mtv.setTextColor(ColorUtils.getColor(R.color.purple_500))
        // Either field being zero counts as not opened; otherwise vip supplies the day count, for
        // example 30 gives "剩余：30天".
        mtv.text = if (userInfoX.vip == 0 || userInfoX.vipLevel == 0) "未开通" else "剩余：${userInfoX.vip}天"
    }
}
