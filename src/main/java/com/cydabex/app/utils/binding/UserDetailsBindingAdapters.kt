/*
 * Data binding adapters for a user details screen that show a UserInfoX user's distance from the
 * viewer and a company line with a label prefix. Distance uses the viewer's UserPrefs coordinates
 * and hides results that round to zero or exceed 10000 km.
 */
package com.cydabex.app.utils.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.prefs.UserPrefs
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.bun.miitmdid.R
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import java.net.URLDecoder

object UserDetailsBindingAdapters {
    /**
     * 计算距离
     * **/
    @BindingAdapter("user_details_distance")
    @JvmStatic fun setUserDetailsDistance(
        textView: TextView,
        userInfoBean: UserInfoX?
    ){
        textView.textSize = 12f
        textView.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
        if (userInfoBean == null) {
            textView.text = ""
            return
        }
        if (UserPrefs.isLogin) {
            var distance: Any = ""
            // resv2 is taken as the user's latitude and resv1 as longitude, paired with the
            // viewer's stored location.
            if (!userInfoBean.resv2.isEmptyValue() && !userInfoBean.resv1.isEmptyValue() && !UserPrefs.latitude.isEmptyValue() && !UserPrefs.longitude.isEmptyValue()){
                distance = CoordinateConverter.calculateLineDistance(DPoint(userInfoBean.resv2.toDoubleValue(),userInfoBean.resv1.toDoubleValue()), DPoint(UserPrefs.latitude.toDoubleValue(),UserPrefs.longitude.toDoubleValue()))
            }
            val dis = distance.toDoubleValue()/1000
            val disStr = String.format("%.2f",dis)
            // The rounded string is checked, not the raw value: 0.004 km formats as "0.00" and is
            // hidden, 12000 km is hidden, and 3.456 km shows as "距您:3.46km".
            if (disStr.toDoubleValue() == 0.0 || disStr.toDoubleValue() > 10000){
                textView.text = ""
            }else{
                textView.text = "距您:${disStr}km"
            }
        } else {
            textView.text = "未登录"
        }
    }

    @BindingAdapter(value = ["user_details_enterprise"],requireAll = false)
    @JvmStatic fun setUserDetailsEnterprise(
        textView: TextView,
        bean: UserInfoX?
    ){
        if (bean.isEmptyValue()){
            textView.text = "暂未加入企业"
            return
        }
        if (bean!!.uCompany.isEmptyValue() && bean.uSignaTure.isEmptyValue()){
            textView.text = "暂未加入企业"
            return
        }
        if (bean.uCompany.isEmptyValue() && !bean.uSignaTure.isEmptyValue()){
            // Unlike the list adapters, both the signature and the company result carry the same
            // label prefix.
            textView.text = "企业品牌:${bean.uSignaTure}"
            return
        }
        if (!bean.uCompany.isEmptyValue()){
            textView.text = "企业品牌:${URLDecoder.decode(bean.uCompany.toString(),"utf-8")}"
            return
        }
        if (!UserPrefs.isLogin) {
            textView.text = "未登录"
        }
    }
}
