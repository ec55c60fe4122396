package store

import com.blankj.utilcode.util.SPUtils

/**
 * Keeps, on this device, the last warranty (margin) top-up that was paid: the method ("alipay" or
 * "wechat") and the amount.
 */
object MarginStore {
    fun saveAmount(method: String, amount: Double) {
        SPUtils.getInstance("margin_store").put("method", method)
        SPUtils.getInstance("margin_store").put("amount", amount.toFloat())
    }
}
