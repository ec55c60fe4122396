/*
 * Renders promotion entries into promotion_item rows, with visibility chosen by the PromotionType
 * given at construction. convert first shows or hides the views 2131230962, 2131230999,
 * amount_toggle and goto_detail for that type. It then fills the title and the play and share
 * counts, and loads a frame of the media at promotionAdvertisingLocation. The bonus appears only
 * for a non-empty, non-zero amount, and for record type "02" amount_toggle is labelled by share
 * status.
 */
package com.cydabex.app.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydabex.app.R
import com.cydabex.app.data.bean.Promotion
import com.cydabex.app.ui.promotion.PromotionType
import com.bumptech.glide.request.RequestOptions

class PromotionAdapter(private val promotionType: PromotionType) :
    BaseQuickAdapter<Promotion.DataDTO, BaseViewHolder>(R.layout.promotion_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Promotion.DataDTO) {
        when (promotionType) {
            // The review list hides amount_toggle and both numbered views, and relabels
            // goto_detail 审核 (review).
            PromotionType.ADMIN_REVIEW_VIDEO -> {
                holder.setGone(2131230962, true)
                holder.setGone(R.id.amount_toggle, true)
                holder.setGone(2131230999, true)
                holder.setText(R.id.goto_detail, "审核")
            }
            // The reviewed list shows goto_detail, labelled 下架 (take down).
            PromotionType.ADMIN_REVIEWED_VIDEO -> {
                holder.setGone(2131230962, true)
                holder.setGone(R.id.amount_toggle, true)
                holder.setGone(2131230999, true)
                holder.setGone(R.id.goto_detail, false)
                holder.setText(R.id.goto_detail, "下架")
            }
            // Evidence review shows 2131230999 and goto_detail and hides 2131230962 and
            // amount_toggle.
            PromotionType.ADMIN_REVIEW_EVIDENCE -> {
                holder.setGone(2131230962, true)
                holder.setGone(R.id.amount_toggle, true)
                holder.setGone(2131230999, false)
                holder.setGone(R.id.goto_detail, false)
            }
            PromotionType.MINE -> {
                holder.setGone(2131230962, true)
                holder.setGone(R.id.amount_toggle, true)
                holder.setGone(2131230999, true)
                holder.setGone(R.id.goto_detail, true)
            }
            else -> {
                holder.setGone(2131230962, false)
                holder.setGone(R.id.amount_toggle, false)
                holder.setGone(2131230999, true)
                holder.setGone(R.id.goto_detail, true)
            }
        }
        holder.setText(R.id.title, item.promotionAdvertisingExplain)
        holder.setText(R.id.tv_open_num, "播放: " + item.promotionAdvertisingCheck)
        holder.setText(R.id.tv_share_num, "分享: " + item.promotionAdvertisingShare)

        val imageView = holder.getView<ImageView>(R.id.image)
        // frameOf(0L) asks Glide for the frame at time 0, so a video location renders as a still
        // thumbnail.
        val option = RequestOptions.frameOf(0L)
        Glide.with(context)
            .applyDefaultRequestOptions(option)
            .load(item.promotionAdvertisingLocation)
            .into(imageView)
        // Empty, null and "0" amounts hide the bonus; an amount of "5" shows 奖金5元.
        if (!TextUtils.isEmpty(item.promotionAdvertisingAmount) && item.promotionAdvertisingAmount != "0") {
            holder.setGone(R.id.jiangjin_text, false)
            holder.setText(R.id.jiangjin_text, "奖金" + item.promotionAdvertisingAmount + "元")
        } else {
            holder.setGone(R.id.jiangjin_text, true)
        }
        // Only record type "02" sets amount_toggle's text. An empty status gives 分享 (share), and
        // "00" to "04" give pending verification, under review, awaiting reward, verification
        // failed and reward claimed. Any other status sets no text.
        if (item.promotionRecordType == "02") {
            if (TextUtils.isEmpty(item.promotionShareRecordType)) {
                holder.setText(R.id.amount_toggle, "分享")
            }
            if (item.promotionShareRecordType == "00") {
                holder.setText(R.id.amount_toggle, "待验证")
            }
            if (item.promotionShareRecordType == "01") {
                holder.setText(R.id.amount_toggle, "审核中")
            }
            if (item.promotionShareRecordType == "02") {
                holder.setText(R.id.amount_toggle, "待领奖")
            }
            if (item.promotionShareRecordType == "03") {
                holder.setText(R.id.amount_toggle, "验证失败")
            }
            if (item.promotionShareRecordType == "04") {
                holder.setText(R.id.amount_toggle, "已领奖")
            }
        }
    }

}
