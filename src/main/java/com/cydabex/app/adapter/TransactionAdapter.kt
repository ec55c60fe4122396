/*
 * Lists pay orders, each showing its pay type, a time relative to now and a signed amount with two
 * decimals.
 */
package com.cydabex.app.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydabex.app.R
import com.cydabex.app.data.bean.PayOrder
import com.cydabex.app.utils.ext.isBlankTimestamp
import com.cydabex.app.utils.ext.parseAmount
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionAdapter : BaseQuickAdapter<PayOrder, BaseViewHolder>(R.layout.transaction_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PayOrder) {
        // A blank timestamp shows as empty text; otherwise timestamp is parsed as yyyyMMddHHmmss
        // and TimeUtils renders it relative to the current time.
        val formattedTime = if (item.isBlankTimestamp())
            ""
        else
            TimeUtils.getFriendlyTimeSpanByNow(
                item.timestamp,
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            )
        // Only acc_type 收入 (income) gets a plus sign and every other type gets a minus.
        // parseAmount's result is formatted to two decimals, so 12.5 shows as +12.50 or -12.50.
        val transactionAmount = if ("收入" == item.acc_type)
            "+${String.format("%.2f", item.transaction_amount.parseAmount())}"
        else
            "-${String.format("%.2f", item.transaction_amount.parseAmount())}"
        holder
            .setText(R.id.tv_pay_type, item.pay_type)
            .setText(R.id.tv_pay_time, formattedTime)
            .setText(R.id.tv_pay_amount, transactionAmount)
    }

}
