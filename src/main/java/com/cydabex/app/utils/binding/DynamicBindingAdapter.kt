/*
 * Data-binding adapters for Dynamic.ClistBean feed items: relative post time, brand label, asking
 * price, address with distance, distance alone, an order-state button and labelled content. The
 * address and distance adapters check in the same order: null item, then login, then a VIP gate
 * controlled by ConfigPrefs.dynamicDistanceDisplay, and only then compute a distance. All user
 * state comes from UserPrefs and ConfigPrefs at bind time. No state is held between calls.
 */
package com.cydabex.app.utils.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.bun.miitmdid.R
import com.google.android.material.button.MaterialButton
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.utils.AddressUtils
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import app.prefs.ConfigPrefs
import app.prefs.UserPrefs

import java.text.SimpleDateFormat
import java.util.Locale

object DynamicBindingAdapter {
    @JvmStatic
    @BindingAdapter("dynamic_friendlyTimeSpanByNow")
    fun bindDynamicTimeSpan(view: TextView, time: String?) {
        // The grey colour is applied only when there is a time to show. An empty time clears the
        // text without changing the colour.
        val content = if (time.isEmptyValue()) {
            ""
        } else {
            val color: Int = ColorUtils.getColor(R.color.material_grey_600)
            view.setTextColor(color)
            // The string has to match the 14-character pattern yyyyMMddHHmmss, because TimeUtils
            // parses it with exactly that format before producing a span relative to now.
            TimeUtils.getFriendlyTimeSpanByNow(
                time!!,
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            )
        }
        view.text = content
    }
    @JvmStatic
    @BindingAdapter("dynamic_brand")
    fun bindDynamicBrand(view: TextView, label: String?) {
        // The codes "01" and "02" are treated like no brand and print nothing. Any other value is
        // wrapped in parentheses, so "X" shows "(X)".
        val content =
            if (label.isEmptyValue() || label == "01" || label == "02") {
                ""
            } else {
                "($label)"
            }
        view.text = content
    }
    @JvmStatic
    @BindingAdapter("dynamic_friendlyPrice")
    fun bindDynamicPrice(view: TextView, price: String?) {
        val background: Int = ColorUtils.getColor(R.color.red_bright)
        view.setTextColor(background)
        val content =
            if (price.isEmptyValue() or (price == "null")) {
                ""
            } else {
                // Only the spellings "0", "0.0" and "0.00" map to the negotiable-price text. Other
                // values keep their digits, so "150" shows "意向价：150元". The literal string "null"
                // was already handled like an empty price.
                if (price == "0" || price == "0.0" || price == "0.00") {
                    "意向价：面议"
                } else {
                    "意向价：${price}元"
                }
            }
        view.text = content
    }
    @JvmStatic
    @BindingAdapter("dynamic_address")
    fun bindDynamicAddress(view: TextView, item: Dynamic.ClistBean?) {
        // The background is set before any early return, so it applies even when the item is null.
        view.setBackgroundResource(2131165269)
        if (item == null) {
            view.text = ""
            return
        }
        if (!UserPrefs.isLogin) {
            view.text = "未登录"
            return
        }
        // Distance is withheld only when all three conditions hold: the viewer is not VIP, the
        // item has another owner, and the dynamicDistanceDisplay flag is "01". A user's own items
        // always show it. The non-short-circuit `and` evaluates every operand.
        if ((!UserPrefs.isVip) and (item.uId != UserPrefs.uid) and ((ConfigPrefs.dynamicDistanceDisplay) == "01")) {
            view.text = "开通VIP可接单"
            return
        }
        val address =
            if (item.task_locaName.isEmptyValue()) "" else AddressUtils.simplifyAddress(item.task_locaName)
        val distance = (if (item.lat.isNotBlank() && item.lng.isNotBlank()
            && UserPrefs.latitude.isNotBlank() && UserPrefs.longitude.isNotBlank()
        )
            (CoordinateConverter.calculateLineDistance(
                DPoint(
                    item.lat.toDoubleValue(),
                    item.lng.toDoubleValue()

                ),
                DPoint(
                    UserPrefs.latitude.toDoubleValue(),
                    UserPrefs.longitude.toDoubleValue()
                )
            ))
        else "").toString().toDoubleValue() / 1000
        val distanceStr = String.format("%.2f", distance)
        view.text = "$address\t距您:${distanceStr}km"
    }
    @JvmStatic
    @BindingAdapter(value = ["dynamic_distance"], requireAll = true)
    fun bindDynamicDistance(view: TextView, item: Dynamic.ClistBean?) {
        // Styling is reset before the null check, as in the company distance adapter, so every
        // outcome uses 12sp grey text.
        view.textSize = 12.0f
        val color: Int = ColorUtils.getColor(R.color.material_grey_600)
        view.setTextColor(color)
        if (item == null) {
            view.text = ""
            return
        }
        if (!UserPrefs.isLogin) {
            view.text = "未登录"
            return
        }
        if ((!UserPrefs.isVip) and (item.uId != UserPrefs.uid) and (ConfigPrefs.dynamicDistanceDisplay == "01")) {
            view.text = "开通VIP可接单"
            return
        }
        // The metre-to-kilometre conversion matches bindDynamicAddress, but presence is tested
        // with isEmptyValue rather than isNotBlank.
        val distance =
            (if (!item.lat.isEmptyValue() and !item.lng.isEmptyValue() and !UserPrefs.latitude.isEmptyValue() and !UserPrefs.longitude.isEmptyValue()) (
                    CoordinateConverter.calculateLineDistance(
                        DPoint(
                            item.lat.toDoubleValue(),
                            item.lng.toDoubleValue()
                        ),
                        DPoint(
                            UserPrefs.latitude.toDoubleValue(),
                            UserPrefs.longitude.toDoubleValue()
                        )
                    )
                    ) else "").toDoubleValue() / 1000
        val distanceStr = String.format("%.2f", distance)
        // The formatted string is parsed again, so a distance that rounds to "0.00" or exceeds
        // 10000 km leaves the label empty. For example, 3 m formats as "0.00" and shows nothing,
        // while 12 km shows "距您:12.00km".
        view.text = if (distanceStr.toDoubleValue() ==0.0 || distanceStr.toDoubleValue() >10000) ("") else ("距您:${distanceStr}km")
    }
    @JvmStatic
    @BindingAdapter("dynamic_orderState")
    fun bindDynamicOrderState(view: MaterialButton, orderState: String?) {
        // An empty state returns before any change, so the button keeps its previous text and
        // colour.
        if (orderState.isEmptyValue()) return
        // "01" and "02" share one label and colour. Any unlisted code gets the error label with
        // the same jade colour that "00" uses.
        when (orderState) {
            "00" -> {
                view.text = "接单报价"
                view.setBackgroundColor(ColorUtils.getColor(R.color.jade1))
            }
            "01" -> {
                view.text = "派单完成"
                view.setBackgroundColor(ColorUtils.getColor(R.color.blue_shine))
            }
            "02" -> {
                view.text = "派单完成"
                view.setBackgroundColor(ColorUtils.getColor(R.color.blue_shine))
            }
            "03" -> {
                view.text = "派单结束"
                view.setBackgroundColor(ColorUtils.getColor(R.color.red_pigment))
            }
            else -> {
                view.text = "订单异常"
                view.setBackgroundColor(ColorUtils.getColor(R.color.jade1))
            }
        }
    }
    @JvmStatic
    @BindingAdapter("dynamic_content")
    fun bindDynamicContent(view: TextView, item: Dynamic.ClistBean?) {
        if (item == null) {
            view.text = ""
            return
        }
        // A label "A" with content "B" yields "【A】B". With no label only the content shows, and
        // with neither field the text becomes empty.
        val temp = if (item.task_label.isEmptyValue()) "" else "【${item.task_label}】"
        val display = temp + if (item.content.isEmptyValue()) "" else item.content
        view.text = display
    }
}
