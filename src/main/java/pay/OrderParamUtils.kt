package pay

import app.prefs.UserPrefs
import com.blankj.utilcode.util.StringUtils
import com.cydabex.app.R
import urls.alipayNotifyUrl
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the Alipay app-payment order on the client: the parameter map, the URL-encoded order string the SDK takes,
 * and the plain sorted string the server signs (its sign is appended as "&sign=").
 * passback_params carries the same attach as the WeChat orders of PayRepository (uid, uid_8_3, uid_3_uid_upId).
 */
object OrderParamUtils {

    fun buildVipOrderParamMap(): Map<String, String> =
        buildOrderParamMap("66.00", StringUtils.getString(R.string.app_name) + "-充值VIP", UserPrefs.uid + "_8_3")

    fun buildMarginOrderParamMap(amount: Double, upId: String): Map<String, String> =
        buildOrderParamMap(String.format(Locale.US, "%.2f", amount), StringUtils.getString(R.string.app_name) + "-质保支付",
            UserPrefs.uid + "_3_" + UserPrefs.uid + "_" + upId)

    fun buildBalanceOrderParamMap(amount: Double): Map<String, String> =
        buildOrderParamMap(String.format(Locale.US, "%.2f", amount), StringUtils.getString(R.string.app_name) + "-钱包充值", UserPrefs.uid)

    private fun buildOrderParamMap(totalAmount: String, subject: String, attach: String): Map<String, String> {
        val now = Date()
        val tradeNo = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + (1000..9999).random()
        val bizContent = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"$totalAmount\"," +
            "\"subject\":\"$subject\",\"body\":\"$subject\",\"out_trade_no\":\"$tradeNo\",\"passback_params\":\"$attach\"}"
        return mapOf(
            "app_id" to "YOUR_ALIPAY_APP_ID",
            "biz_content" to bizContent,
            "charset" to "utf-8",
            "method" to "alipay.trade.app.pay",
            "notify_url" to alipayNotifyUrl,
            "sign_type" to "RSA2",
            "timestamp" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now),
            "version" to "1.0"
        )
    }

    /** key=URL-encoded value, joined by '&' (the order string handed to PayTask). */
    fun buildOrderParam(map: Map<String, String>): String =
        map.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }

    /** key=value sorted by key, not encoded: the content the server signs. */
    fun getSign(map: Map<String, String>): String =
        map.toSortedMap().entries.joinToString("&") { it.key + "=" + it.value }
}
