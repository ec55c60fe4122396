/*
 * Data-binding adapters for comment rows. One sets the comment text and adds a prefix for replies.
 * The other shows the straight-line distance between a commenter's stored position and a dynamic's
 * coordinates. The distance text depends on the login state from UserPrefs and on all four
 * coordinate strings being present.
 */
package com.cydabex.app.utils.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.bun.miitmdid.R
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicComment
import com.cydabex.app.utils.ext.isNullOrEmpty
import com.cydabex.app.utils.ext.toDoubleSafe
import app.prefs.UserPrefs

object CommentBindingAdapter {

    @JvmStatic
    @BindingAdapter("comment_content")
    fun bindCommentContent(view: TextView, bean: DynamicComment.ListBean?) {
        if (bean == null) return
        var content = ""
        // Type "4" marks a reply, which gets the "[回复]" prefix.
        if (bean.type == "4") {
            content = "[回复]"
        }
        content += bean.content
        view.text = content
    }

    /**
     * Because requireAll is false, either attribute may arrive as null, which the first check
     * handles by clearing the text.
     */
    @JvmStatic
    @BindingAdapter(value = ["comment_dynamic", "comment_userInfo"], requireAll = false)
    fun bindCommentDistance(
        view: TextView,
        bean: Dynamic.ClistBean?,
        bean1: DynamicComment.ListBean.UserInfoBean?
    ) {
        view.textSize = 12f
        view.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
        if (bean1 == null || bean == null) {
            view.text = ""
            return
        }
        if (!UserPrefs.isLogin) {
            view.text = "未登录"
            return
        }

        // resv2 and lat are passed as the first DPoint argument, so they are treated as latitudes,
        // and resv1 and lng as longitudes.
        val v1 = bean1.resv2
        val v2 = bean1.resv1
        val v3 = bean.lat
        val v4 = bean.lng
        // calculateLineDistance returns metres as a Float, so valueDistance holds either "" or
        // that Float.
        val valueDistance = if (isNullOrEmpty(v1) || isNullOrEmpty(v2) || isNullOrEmpty(v3) || isNullOrEmpty(v4)) {
            ""
        } else {
            CoordinateConverter.calculateLineDistance(
                DPoint(v1.toDoubleSafe(), v2.toDoubleSafe()),
                DPoint(v3.toDoubleSafe(), v4.toDoubleSafe())
            )
        }
        if (valueDistance == "") {
            view.text = ""
            return
        }
        // Converts metres to kilometres with two decimals in the default locale. For example,
        // 1234.5 m becomes 1.2345 and is shown as "1.23km".
        valueDistance.toDoubleSafe().div(1000).let {
            val valueCost = String.format("%.2f", it)
            view.text = if (isNullOrEmpty(valueCost)) "" else "${valueCost}km"
        }
    }
}
