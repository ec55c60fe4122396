/*
 * Binds NearbyUser items to a list row that has an avatar, a name, a distance, up to four tag
 * labels and a chat button.
 */
package com.cydabex.app.adapter

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cydabex.app.R
import com.cydabex.app.data.bean.NearbyUser
import config.ChatConfig

/**
 * The LoadMoreModule mixin adds BaseQuickAdapter's load-more footer and paging callbacks.
 */
class NearbyUserAdapter :
    BaseQuickAdapter<NearbyUser, BaseViewHolder>(R.layout.item_home_nearby_user_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NearbyUser) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val imgHead = holder.getView<RoundedImageView>(R.id.imgHead)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)

        val tvDistance = holder.getView<TextView>(R.id.tvDistance)

        val lvChat = holder.getView<TextView>(R.id.lvChat)
        tvName.text = item.uName
        Glide
            .with(imgHead.context)
            .load(item.uImage)
            .into(imgHead)
        // 获取标签TextView的ID列表
        val tagIds = listOf(
            R.id.userType1,
            R.id.userType2,
            R.id.userType3,
            R.id.userType4,
        )
        // For example, "a, b" gives tags "a" and "b" after trimming, so userType1 and userType2
        // show and the other two are hidden. Tags past the fourth are dropped. An empty upName
        // splits to one empty string, so userType1 shows with no text.
        val tags = item.upName
            .split(",") // 分割字符串
        // 设置标签内容和可见性
        tagIds.forEachIndexed { index, id ->
            val textView = holder.itemView.findViewById<TextView>(id)
            // Each branch sets visibility, because a recycled row may still show tags from an
            // earlier item.
            if (index < tags.size) {
                textView.text = tags[index].trim()
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
        tvStatus.text = ""
        tvDistance.text = item.distanceKm
        lvChat.text = "发送消息"
        // The send-message button shows only while ChatConfig reports chat as enabled.
        if (ChatConfig.isChatEnabled()) {
            lvChat.visibility = View.VISIBLE
        } else lvChat.visibility = View.GONE

    }

}
