/*
 * Builds the parameter maps for the app's payment calls, hands each map to RemoteDataSource and
 * returns its reply as a Result. The three WeChat methods share one shape. Each sends the app name
 * plus a fixed suffix as body and detail, and a yyyyMMddHHmmss timestamp as the trade number. Each
 * also sends the device IP, an attach string built from UserPrefs.uid, and a fee in fen. Every
 * method uses runCatching, so an exception from the prefs, the utilities or the remote call comes
 * back as a failed Result instead of being thrown.
 */
package com.cydabex.app.data.repository

import app.prefs.UserPrefs
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.qq.e.R
import com.cydabex.app.data.bean.AliPay
import com.cydabex.app.data.bean.WeChatPay
import com.cydabex.app.data.bean.Withdraw
import com.cydabex.app.data.remote.RemoteDataSource
import java.text.SimpleDateFormat
import java.util.Locale

class PayRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * amount is multiplied by 100 before sending, so an amount of 5 goes out as total_fee "500".
     */
    suspend fun weChatPayRecharge(amount: Int): Result<WeChatPay> = runCatching {
        val map = hashMapOf(
            "body" to StringUtils.getString(R.string.app_name) + "-钱包充值",
            "detail" to StringUtils.getString(R.string.app_name) + "-钱包充值",
            "out_trade_no" to TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)),
            "spbill_create_ip" to NetworkUtils.getIPAddress(true),
            "attach" to UserPrefs.uid,
            "total_fee" to (amount * 100).toString()
        )
        remoteDataSource.payWithWeChat(map)
    }

    /**
     * Takes no amount. total_fee is always the fixed string "6600", and attach appends "_8_3" to
     * the uid.
     */
    suspend fun weChatPayVip(): Result<WeChatPay> = runCatching {
        val map = hashMapOf(
            "body" to StringUtils.getString(R.string.app_name) + "-充值VIP",
            "detail" to StringUtils.getString(R.string.app_name) + "-充值VIP",
            "out_trade_no" to TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)),
            "spbill_create_ip" to NetworkUtils.getIPAddress(true),
            "attach" to (UserPrefs.uid + "_8_3"),
            "total_fee" to "6600"
        )
        remoteDataSource.payWithWeChat(map)
    }

    /**
     * 质保金支付
     */
    suspend fun weChatPayMargin(amount: Int, attachType: String): Result<WeChatPay> = runCatching {
        // With uid "42" and attachType "A" this gives "42_3_42_A", so the uid appears twice.
        val attach = UserPrefs.uid + "_3_" + UserPrefs.uid + "_" + attachType
        val map = hashMapOf(
            "body" to StringUtils.getString(R.string.app_name) + "-质保支付",
            "detail" to StringUtils.getString(R.string.app_name) + "-质保支付",
            "out_trade_no" to TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)),
            "spbill_create_ip" to NetworkUtils.getIPAddress(true),
            "attach" to attach,
            "total_fee" to (amount * 100).toString()
        )
        remoteDataSource.payWithWeChat(map)
    }

    /**
     * The amount becomes whole fen through Math.round, so 1.5 is sent as "150". The stored name
     * and uid fill re_user_name and merid.
     */
    suspend fun withdrawals(openId: String, amount: Double): Result<Withdraw> = runCatching {
        val map = hashMapOf(
            "partner_trade_no" to TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)),
            "spbill_create_ip" to NetworkUtils.getIPAddress(true),
            "re_user_name" to UserPrefs.name,
            "merid" to UserPrefs.uid,
            "desc" to StringUtils.getString(R.string.app_name) + "平台提现",
            "openid" to openId,
            // round to the nearest fen so values like 0.29 don't lose a fen
            "amount" to Math.round(amount * 100).toInt().toString()
        )
        remoteDataSource.withdraw(map)
    }

    /**
     * orderInfo is passed on unchanged as the only entry, under the key "orderInfo".
     */
    suspend fun aliPay(orderInfo: String): Result<AliPay> = runCatching {
        remoteDataSource.payWithAlipay(mapOf("orderInfo" to orderInfo))
    }
}
