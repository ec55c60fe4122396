/*
 * Data binding adapters for a people list that show a person's distance from the viewer's stored
 * location, a company or signature line, and a grid of the person's professions. The distance
 * adapter needs a login and reads the viewer's coordinates from UserPrefs. The enterprise adapter
 * prefers the decoded company name over the signature, and the grid adapter builds a new
 * BaseAdapter over the profession list on each bind.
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
import app.prefs.UserPrefs
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.bun.miitmdid.R
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import java.net.URLDecoder

/**
 * DataBindingAdapter扩展
 * **/
object PeopleBindingAdapters {
    /**
     * 计算距离
     * **/
    @BindingAdapter(value = ["people_distance"],requireAll = false)
    @JvmStatic fun setPeopleDistance(
        textView: TextView,
        userInfoBean: PeopleList.ClistBean?
    ){
        // Styling comes before the null check, so even the blank case gets the same size and grey
        // colour.
        textView.textSize = 12f
        textView.setTextColor(ColorUtils.getColor(R.color.material_grey_600))
        if (userInfoBean == null){
            textView.text = ""
            return
        }
        if (UserPrefs.isLogin) {
            var distance: Any = ""
            // The viewer's side comes from UserPrefs latitude and longitude; the person's resv2 is
            // used as latitude and resv1 as longitude.
            if (!userInfoBean.resv2.isEmptyValue() && !userInfoBean.resv1.isEmptyValue() && !UserPrefs.latitude.isEmptyValue() && !UserPrefs.longitude.isEmptyValue()){
                distance = CoordinateConverter.calculateLineDistance(DPoint(userInfoBean.resv2.toDoubleValue(),userInfoBean.resv1.toDoubleValue()), DPoint(UserPrefs.latitude.toDoubleValue(),UserPrefs.longitude.toDoubleValue()))
            }
            // Metres become kilometres: 2500 m gives 2.5, formatted as "2.50km"; the "km" suffix
            // is appended without any emptiness check.
            val dis = distance.toDoubleValue()/1000
            textView.text = "${String.format("%.2f",dis)}km"
        } else {
            textView.text = "未登录"
        }
    }

    @BindingAdapter(value = ["people_enterprise"],requireAll = false)
    @JvmStatic fun setPeopleEnterprise(
        textView: TextView,
        bean: PeopleList.ClistBean?
    ){
        // Order matters: null bean or both fields empty gives the placeholder, a lone signature is
        // shown, and a non-empty company overrides the signature.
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
            // The company name is URL-decoded as UTF-8 before display.
            textView.text = URLDecoder.decode(bean.uCompany.toString(),"utf-8")
            return
        }
        if (!UserPrefs.isLogin) {
            textView.text = "未登录"
        }
    }

    @BindingAdapter("people_grid")
    @JvmStatic fun setPeopleGrid(
        gridView: GridView,
        bean: PeopleList.ClistBean?
    ){
        if (bean == null){
            return
        }
        // The adapter closes over bean, so later changes to userProfessions appear the next time
        // the grid asks for views.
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
                // Each call inflates a fresh item view and ignores convertView, which the lint
                // suppression allows.
                val v = LayoutInflater.from(gridView.context).inflate(R.layout.caipiao_item,null)
                val name = v.findViewById<TextView>(R.id.caipiao)
                val margin = v.findViewById<TextView>(R.id.zhongjiang)
                val itemBean = bean.userProfessions[position] as PeopleList.ClistBean.UserProfessionsBean
                name.text = itemBean.upName
                // The margin view is visible only for a present, non-zero margin; otherwise it is
                // GONE and takes no space.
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
