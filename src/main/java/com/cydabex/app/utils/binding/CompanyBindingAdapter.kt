/*
 * Data-binding adapters that fill company list rows: the company name, the straight-line distance
 * from the user's stored position, a logo loaded through Glide, and a grid of the company's
 * professions. The generated binding code calls each static method when its XML attribute changes.
 * The object keeps no state of its own. Login status and the user's coordinates are read from
 * UserPrefs at bind time, so a row reflects them only when it is rebound. When no user is logged
 * in, the name and distance labels show the not-logged-in text instead of data.
 */
package com.cydabex.app.utils.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bun.miitmdid.R
import com.cydabex.app.data.bean.Company
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import app.prefs.UserPrefs
import urls.companyPicUrl

import java.net.URLDecoder

object CompanyBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["company_name"], requireAll = false)
    fun bindCompanyName(view: TextView, company: Company.CompanyInfoListBean?){
        // Text size and grey colour are set on every call, before the null check, so a recycled
        // view does not keep styling from an earlier binding.
        view.textSize = 12.0f
        val color: Int = ColorUtils.getColor(R.color.material_grey_600)
        view.setTextColor(color)
        if (company == null) {
            view.text = ""
        } else {
            if (UserPrefs.isLogin) {
                // The name is decoded as URL-encoded UTF-8, so %XX sequences become characters and
                // '+' becomes a space.
                view.text = URLDecoder.decode(company.companyName,"UTF-8")
            } else {
                view.text = "未登录"
            }
        }
    }
    @JvmStatic
    @BindingAdapter(value = ["company_distance"], requireAll = false)
    fun bindCompanyDistance(view: TextView, company: Company.CompanyInfoListBean?){
        view.textSize = 12.0f
        val color: Int = ColorUtils.getColor(R.color.material_grey_600)
        view.setTextColor(color)
        if (company == null) {
            view.text = ""
        } else {
            if (UserPrefs.isLogin) {
                // Distance in km; falls back to an empty value when the company or the user has no coordinates
                if (!company.comLatitude.isEmptyValue() && !company.comLongitude.isEmptyValue() && !UserPrefs.latitude.isEmptyValue() && !UserPrefs.longitude.isEmptyValue()) {
                    // calculateLineDistance returns metres, and the division turns them into
                    // kilometres. For example, 1534 m becomes 1.534 and prints as "1.53km".
                    val distance=CoordinateConverter.calculateLineDistance(DPoint(company.comLatitude.toDoubleValue(),company.comLongitude.toDoubleValue()) , DPoint(UserPrefs.latitude.toDoubleValue(), UserPrefs.longitude.toDoubleValue())).toDouble()/1000
                    view.text =String.format("%.2f", distance)+"km"
                } else {
                    view.text = ""
                }
            } else {
                view.text="未登录"
            }
        }
    }

    @JvmStatic
    @BindingAdapter("company_imageUrl")
    fun bindCompanyImage(imageView: ImageView, imageUrl: String?){
        // An empty URL clears the view's image and returns early.
        if(imageUrl.isEmptyValue()){
            // Clearing through Glide cancels any load still pending for this view, so a late
            // result for an earlier URL cannot appear after the image was emptied.
            Glide.with(imageView.context).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        val oss=companyPicUrl
        // Several images are joined with "|"; only the first one is shown
        val segment=if (imageUrl!!.contains("|")){
            imageUrl.split("|")[0]
        }else{
            imageUrl
        }
        // The path is appended to companyPicUrl with no separator added. For example,
        // "a.jpg|b.jpg" loads companyPicUrl + "a.jpg".
        val url = oss+segment
        Glide.with(imageView.context).load(url).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("company_grid")
    fun bindCompanyGrid(view: GridView, company: Company.CompanyInfoListBean?) {
        // A null company returns early and leaves whatever adapter the grid already had.
        if (company == null) return
        // A new anonymous adapter is built on every bind. It reads company.userProfessionList on
        // each call, so its count and items follow that list object.
        view.adapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return company.userProfessionList.size
            }

            override fun getItem(position: Int): Company.CompanyInfoListBean.UserProfessionListBean {
                return company.userProfessionList[position]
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
                // A fresh item view is inflated on every call without reusing convertView, hence
                // the ViewHolder lint suppression. Passing null as the parent means the item
                // root's layout params are not resolved against the grid.
                val gridView =
                    LayoutInflater.from(view.context).inflate(R.layout.item_gv_common, null)
                val name = gridView.findViewById<TextView>(R.id.item_gvc_name)
                val margin = gridView.findViewById<TextView>(R.id.item_gvc_margin)
                val profession = company.userProfessionList[position]
                name.text = profession.upName
                // The margin label is visible only for a non-empty margin that parses to a
                // non-zero number. "500" shows it, while "0.00" or an empty value hides it.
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
