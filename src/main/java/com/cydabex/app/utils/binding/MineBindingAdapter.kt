/*
 * Data-binding adapters for the user's own profile: a margin amount label, an experience-length
 * label and an enterprise line. The experience label reformats a compact timestamp into
 * "yyyy-MM-dd HH" and passes it to daysBetween together with the current hour from
 * currentHourString. Both helpers must use the same pattern for that parse to succeed. The
 * enterprise line applies the same field precedence as the visitor adapter, adding a prefix.
 */
package com.cydabex.app.utils.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.toDoubleValue
import app.prefs.UserPrefs

import java.net.URLDecoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar

object MineBindingAdapter {
    @JvmStatic
    @BindingAdapter("mine_margin_name")
    fun bindMineMarginName(textView: TextView, amount: String?) {
        // A blank or zero amount shows the "开通质保" prompt. Otherwise the raw string gets a 元
        // suffix, so "200" shows "200元".
        val content =if (amount.isEmptyValue()||(amount.toDoubleValue()==0.0)){
            "开通质保"
        }else{
            "${amount}元"
        }
        textView.text = content
    }

    /**
     * Gives the current time cut to the hour in the default time zone, in the pattern that
     * daysBetween parses.
     */
    private fun currentHourString(): String {
        val date = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH")
        return simpleDateFormat.format(date)
    }
    /**
     * Divides the millisecond difference by 86,400,000 with truncation, so 47 hours counts as 1
     * day. If either string fails to parse, the exception is printed and the following !! throws a
     * NullPointerException.
     */
    private fun daysBetween(smdate: String, bdate: String): Long {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH")
        var date_after: Date? = null
        var date_before: Date? = null
        GregorianCalendar()
        try {
            date_after = format.parse(bdate)
            date_before = format.parse(smdate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return (date_after!!.time - date_before!!.time) / (60 * 60 * 24 * 1000)
    }
    @JvmStatic
    @BindingAdapter("mine_margin_time")
    fun bindMineMarginTime(textView: TextView, date: String?) {
        // A blank or numerically zero value returns without setting text, so the view keeps what
        // it showed before.
        if (date.isEmptyValue()||(date.toDoubleValue()==0.0)) {
            return
        }
        val time1=date!!
        val time2 = currentHourString()
        if ("" != time1) {
            // The substring up to index 10 needs at least 10 characters. Shorter strings leave the
            // text unchanged.
            if (time1.length > 9) {
                // Reformat "yyyyMMddHH..." into "yyyy-MM-dd HH"
                val day1 = time1.substring(0, 4) +"-" + time1.substring(4, 6) + "-" +
                        time1.substring(6, 8) + " " + time1.substring(8, 10)
                val days = daysBetween(day1, time2)
                // Months count as whole 30-day blocks: 75 days shows "经验2月", and 29 days shows
                // "经验29天".
                if (days >= 30) {
                    textView.text = "经验" + (days/30).toInt() + "月"
                } else {
                    textView.text = "经验" + days + "天"
                }
            }
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["mine_enterprise"], requireAll = false)
    fun bindMineEnterprise(view: TextView, user: UserInfoX?){
        // The precedence matches the visitor enterprise line, except that both the signature and
        // the decoded company name get the "企业品牌:" prefix.
        if (user.isEmptyValue()) {
            view.text = "暂未加入企业"
        } else {
            if (user!!.uCompany.isEmptyValue() and user.uSignaTure.isEmptyValue()) {
                view.text = "暂未加入企业"
            } else if (user.uCompany.isEmptyValue() and !user.uSignaTure.isEmptyValue()) {
                view.text = "企业品牌:"+user.uSignaTure

            } else if (!user.uCompany.isEmptyValue()) {
                val companyName=user.uCompany.toString()
                val decode=URLDecoder.decode(companyName,"utf-8")
                view.text = "企业品牌:"+decode
            } else {
                if (!UserPrefs.isLogin) {
                    view.text="未登录"
                }
            }
        }

    }
}
