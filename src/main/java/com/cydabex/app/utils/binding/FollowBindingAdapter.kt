/*
 * Data-binding adapters for visitor entries of type VisitorList.VisitorBean.UserInfoBean: an
 * enterprise line, the distance from the logged-in user and a profession grid. The enterprise line
 * chooses between the company name and the signature. The distance adapter reads the user's own
 * coordinates from UserPrefs at bind time. The grid installs a fresh BaseAdapter over the
 * visitor's userProfessions on each bind. These adapters keep no shared state.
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

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.bun.miitmdid.R
import com.cydabex.app.data.bean.VisitorList
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import app.prefs.UserPrefs

import java.net.URLDecoder

object FollowBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["follow_enterprise"], requireAll = false)
    fun bindFollowEnterprise(view: TextView, user: VisitorList.VisitorBean.UserInfoBean?){
        // A non-empty uCompany takes precedence and is URL-decoded as UTF-8. Otherwise a non-empty
        // uSignaTure is shown as is. With neither field, or with no user, the "暂未加入企业" text is
        // shown.
        if (user.isEmptyValue()) {
            view.text = "暂未加入企业"
        } else {
            if (user!!.uCompany.isEmptyValue() and user.uSignaTure.isEmptyValue()) {
                view.text = "暂未加入企业"
            } else if (user.uCompany.isEmptyValue() and !user.uSignaTure.isEmptyValue()) {
                view.text = user.uSignaTure.toString()

            } else if (!user.uCompany.isEmptyValue()) {
                val companyName=user.uCompany.toString()
                view.text = URLDecoder.decode(companyName,"utf-8")
            } else {
                if (!UserPrefs.isLogin) {
                    view.text="未登录"
                }
            }
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["follow_distance"], requireAll = false)
    fun bindFollowDistance(view: TextView, user: VisitorList.VisitorBean.UserInfoBean?){
        view.textSize = 12.0f
        val color: Int = ColorUtils.getColor(R.color.material_grey_600)
        view.setTextColor(color)
        if (user == null) {
            view.text = ""
        } else {
            // The order of checks matters. A logged-in user without a stored position gets an
            // empty label, a logged-in user with a position gets a distance, and anyone not logged
            // in gets the not-logged-in text.
            if (UserPrefs.isLogin && (UserPrefs.latitude.isEmptyValue() || UserPrefs.longitude.isEmptyValue())) {
                view.text = ""
            } else if (UserPrefs.isLogin) {
                // resv2 holds the latitude and resv1 the longitude
                val distance=(if (!user.resv2.isEmptyValue() && !user.resv1.isEmptyValue()) CoordinateConverter.calculateLineDistance(DPoint(user.resv2.toDoubleValue(),user.resv1.toDoubleValue()) , DPoint(UserPrefs.latitude.toDoubleValue(), UserPrefs.longitude.toDoubleValue())) else "").toDoubleValue()/1000
                // Unlike the dynamic adapters, this label applies no zero or upper-bound filter.
                // Every computed value is printed, so 12340 m shows "12.34km".
                view.text =String.format("%.2f", distance)+"km"
            } else {
                view.text="未登录"
            }
        }

    }

    @JvmStatic
    @BindingAdapter("follow_grid")
    fun bindFollowGrid(view: GridView, user: VisitorList.VisitorBean.UserInfoBean?) {
        // A null user leaves any adapter already on the grid.
        if (user == null) return
        // This is the same per-bind adapter pattern as the company grid, over
        // user.userProfessions. Each getView call inflates a new item view.
        view.adapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return user.userProfessions.size
            }

            override fun getItem(position: Int): VisitorList.VisitorBean.UserInfoBean.UserProfessionsBean {
                return user.userProfessions[position]
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            @SuppressLint("ViewHolder")
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?
            ): View {
                val gridView =
                    LayoutInflater.from(view.context).inflate(R.layout.item_gv_common, null)
                val name = gridView.findViewById<TextView>(R.id.item_gvc_name)
                val margin = gridView.findViewById<TextView>(R.id.item_gvc_margin)
                val profession =user.userProfessions[position]
                name.text = profession.upName
                // The margin label shows only for a non-empty, non-zero margin, so "0" hides it.
                if(!profession.margin.isEmptyValue()&&profession.margin.toDoubleValue()!=0.0){
                    margin.visibility=View.VISIBLE
                }else{
                    margin.visibility=View.GONE
                }
                return gridView
            }
        }
    }
}
