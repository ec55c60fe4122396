/*
 * Data binding adapters that fill the text and grid views of a nearby list from a Dynamic entry
 * and a PeopleList person. The distance adapter checks login, VIP status and a config flag before
 * measuring the straight-line distance from the person's coordinates to the entry's coordinates.
 * The enterprise adapter prefers the decoded company name over the signature, and the grid adapter
 * installs a new BaseAdapter over the person's professions on each bind.
 */
package com.cydabex.app.utils.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.prefs.ConfigPrefs
import app.prefs.UserPrefs
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.bun.miitmdid.R
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import java.net.URLDecoder

/**
 * DataBindingAdapter扩展
 * **/
object NearbyBindingAdapters {
    /**
     * 计算距离
     * **/
    @BindingAdapter(value = ["nearby_dynamic","nearby_userInfo"],requireAll = false)
    @JvmStatic fun setNearbyDynamicDistance(
        textView: TextView,
        dynamicBean: Dynamic.ClistBean?,
        userInfoBean: PeopleList.ClistBean?
    ){
        // Styling is applied on every call, before any early return, so blank and notice texts
        // share the same size and grey colour.
        textView.textSize = 12f
        textView.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
        // requireAll is false, so binding may call this with only one attribute set; a missing
        // side leaves the text blank.
        if (userInfoBean == null || dynamicBean == null){
            textView.text = ""
            return
        }
        if (UserPrefs.isLogin) {
            /***发单距离显示为 01 时显示VIP可接单**/
            if (!UserPrefs.isVip && dynamicBean.uId != UserPrefs.uid && ConfigPrefs.dynamicDistanceDisplay == "01"){
                textView.text = "开通VIP可接单"
                return
            }
            var distance: Any = ""
            // All four coordinates must be non-empty, or distance keeps its empty-string
            // placeholder; resv2 is passed as latitude and resv1 as longitude.
            if (!userInfoBean.resv2.isEmptyValue() && !userInfoBean.resv1.isEmptyValue() && !dynamicBean.lat.isEmptyValue() && !dynamicBean.lng.isEmptyValue()){
                distance = CoordinateConverter.calculateLineDistance(DPoint(userInfoBean.resv2.toDoubleValue(),userInfoBean.resv1.toDoubleValue()), DPoint(dynamicBean.lat.toDoubleValue(),dynamicBean.lng.toDoubleValue()))
            }
            // calculateLineDistance returns metres, so 1234.5 m becomes 1.2345 km and is formatted
            // as "1.23km".
            val dis = distance.toDoubleValue()/1000
            textView.text = String.format("%.2f",dis).let { if (!it.isEmptyValue()) "${it}km" else "" }
        } else {
            textView.text = "未登录"
        }
    }

    @BindingAdapter(value = ["nearby_enterprise"],requireAll = false)
    @JvmStatic fun setNearbyEnterprise(
        textView: TextView,
        bean: PeopleList.ClistBean?
    ){
        // Checks run in order: no bean, or neither company nor signature, gives the placeholder; a
        // lone signature is shown as is; a company name wins over any signature.
        if (bean.isEmptyValue()){
            textView.text = "暂未加入企业"
            return
        }
        if (bean!!.uCompany.isEmptyValue() && bean.uSignaTure.isEmptyValue()){
            textView.text = "暂未加入企业"
            return
        }
        if (bean.uCompany.isEmptyValue() && !bean.uSignaTure.isEmptyValue()){
            textView.text = bean.uSignaTure.toString()
            return
        }
        if (!bean.uCompany.isEmptyValue()){
            // The company name goes through URLDecoder as UTF-8, so "Acme+Co" is shown as "Acme
            // Co".
            textView.text = URLDecoder.decode(bean.uCompany.toString(),"utf-8")
            return
        }
        if (!UserPrefs.isLogin) {
            textView.text = "未登录"
        }
    }

    @BindingAdapter("nearby_grid")
    @JvmStatic fun setNearbyGrid(
        gridView: GridView,
        bean: PeopleList.ClistBean?
    ){
        if (bean == null){
            return
        }

        // The adapter reads bean.userProfessions on each call, so counts and views follow that
        // list as it stands when the grid asks.
        val adapter = object : BaseAdapter(){
            override fun getCount(): Int {
                return bean.userProfessions.size
            }

            override fun getItem(position: Int): PeopleList.ClistBean.UserProfessionsBean {
                return bean.userProfessions[position] as PeopleList.ClistBean.UserProfessionsBean
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // A new item view is inflated on every call instead of reusing convertView, hence
                // the suppressed ViewHolder warning.
                val v = LayoutInflater.from(gridView.context).inflate(R.layout.caipiao_item,null)
                val name = v.findViewById<TextView>(R.id.caipiao)
                val margin = v.findViewById<TextView>(R.id.zhongjiang)
                val itemBean = bean.userProfessions[position] as PeopleList.ClistBean.UserProfessionsBean
                name.text = itemBean.upName
                // The second text view shows only when margin is present and not zero.
                if (!itemBean.margin.isEmptyValue() && itemBean.margin.toDoubleValue() != 0.0){
                    margin.visibility = View.VISIBLE
                }else{
                    margin.visibility = View.GONE
                }
                return v
            }
        }
        gridView.adapter = adapter
    }
}
