/*
 * Binds each company entry into a row of the chat company list. The name and signature are
 * URL-decoded, and the logo is loaded from the company picture base URL or falls back to the app
 * logo. Up to four profession tags are shown and the remaining tag views are hidden. The row also
 * shows the straight-line distance from the user's stored position. The base adapter calls convert
 * once per bound row, and LoadMoreModule adds paging.
 */
package com.cydabex.app.adapter.people

import android.view.View
import android.widget.TextView
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cydabex.app.R
import com.cydabex.app.data.bean.Company
import com.cydabex.app.utils.ImageLoader
import user.UserManager
import urls.companyPicUrl

class CompanySimpleAdapter :
    BaseQuickAdapter<Company.CompanyInfoListBean, BaseViewHolder>(R.layout.item_chat_company_list), LoadMoreModule {

    // 对字符串进行 URL 解码（替换 + 为空格，并且安全处理 null）
    private fun decodeValue(value: String?): String {
        // Blank input and the literal text "null" both produce an empty string. If the value has a
        // malformed escape, decode throws and the raw value is shown instead. For example,
        // "A%20B+C" becomes "A B C".
        if (value.isNullOrBlank() || value == "null") return ""
        return try {
            java.net.URLDecoder.decode(value, "UTF-8")
        } catch (e: Exception) {
            value
        }
    }

    // 计算直线距离并格式化为显示文本
    private fun formatDistance(latStr: String?, lngStr: String?): String {
        // A logged-out user gets a fixed label instead of a number. Coordinates that are missing
        // or cannot be parsed give empty text.
        if (!UserManager.isLoggedIn()) return "未登录"

        val lat = latStr?.toDoubleOrNull() ?: return ""
        val lng = lngStr?.toDoubleOrNull() ?: return ""
        // calculateLineDistance returns metres between the company point and the user's point.
        // Dividing by 1000 and formatting to two decimals turns 1234.5 into "1.23km".
        val distance = CoordinateConverter.calculateLineDistance(
            DPoint(lat, lng), DPoint(UserManager.latitude, UserManager.longitude)
        )
        return "%.2fkm".format(distance / 1000)
    }
    override fun convert(holder: BaseViewHolder, item: Company.CompanyInfoListBean) {
        val nameView = holder.getView<TextView>(R.id.tv_company_name)
        val avatarView = holder.getView<RoundedImageView>(R.id.iv_company)
        val signatureView = holder.getView<TextView>(R.id.tv_signature)

        val juliTV = holder.getView<TextView>(R.id.tv_juli)
        val ivNoLogin = holder.getView<TextView>(R.id.iv_not_login)
        val tvBeilianxi = holder.getView<TextView>(R.id.tv_bei_lianxi)

        nameView.text = decodeValue(item.companyName)
        signatureView.text = decodeValue(item.comSignature)
        tvBeilianxi.text = "被联系${(1..18).random()}次"

        // comImage may hold several paths joined by "|", and only the first is appended to
        // companyPicUrl. For example, "a.png|b.png" loads companyPicUrl + "a.png". The else branch
        // resets the image so a recycled row does not keep an earlier logo.
        val logoStr = item.comImage?.toString().orEmpty()
        if (logoStr.isNotBlank() && logoStr != "null") {
            val base = companyPicUrl
            val logoPath = logoStr.substringBefore("|")
            val avatarUrl = base + logoPath
            ImageLoader.load(avatarView, avatarUrl)
        } else {
            avatarView.setImageResource(R.mipmap.app_logo)
        }

        // --- 设置 1-4 个职位标签 ---
        val tvTags = listOf(
            R.id.tv_tag1, R.id.tv_tag2,
            R.id.tv_tag3, R.id.tv_tag4
        )

        // 1. 获取职业标签名列表
        val professions = item.userProfessionList
            ?.mapNotNull { it.upName?.trim() }
            ?.filter { it.isNotEmpty() }
            ?: emptyList()


        // 2. 循环显示最多4个标签
        professions.take(4).forEachIndexed { index, name ->
            val tv = holder.itemView.findViewById<TextView>(tvTags[index])
            tv.text = name
            tv.visibility = View.VISIBLE
        }

        // 3. 多余的标签隐藏（有几个就显示几个）
        for (i in professions.size until tvTags.size) {
            // Rows are recycled, so every tag slot must be set visible or gone explicitly.
            // Starting at professions.size hides only the unused slots, and the range is empty
            // when four or more professions exist.
            val tv = holder.itemView.findViewById<TextView>(tvTags[i])
            tv.visibility = View.GONE
        }

        // 4. 距离
        juliTV.text = formatDistance(item.comLatitude, item.comLongitude)
        // The not-logged-in marker is always hidden here; the distance text carries the logged-out
        // state.
        ivNoLogin.visibility = View.GONE

    }
}
