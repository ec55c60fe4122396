package record

import account.AccountApi
import channel.ChannelStats

/** Reports a paid VIP product with its real price (AnalyticsHelper.trackVip always reports 66). */
object PayRecorder {
    fun record(payMethod: String, price: Double) {
        ChannelStats.vip(price)
        AccountApi.pay("", "", "", 1, payMethod, "", true, price.toInt())
    }
}
