/*
 * Shows one image URL per cell, loaded with Glide, and fixes each cell's height from the screen
 * width so every row has the same height.
 */
package com.cydabex.app.adapter

import android.widget.LinearLayout
import app.databinding.ImageOnlyBinding
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cydabex.app.R

class NineAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ImageOnlyBinding>>(R.layout.item_nine) {
    override fun convert(holder: BaseDataBindingHolder<ImageOnlyBinding>, item: String) {
        holder.dataBinding?.apply {
            Glide.with(context).load(item).into(this.image)
            // The cast requires the image's parent to be a LinearLayout; any other parent makes
            // this throw ClassCastException.
            val layoutParams = image.layoutParams as LinearLayout.LayoutParams
            // Each image's height is a quarter of ScreenUtils.getScreenWidth() minus 24. For example, 1080 gives 1080 /
            // 4 - 24 = 246.
            layoutParams.height = ScreenUtils.getScreenWidth() / 4 - 24
            image.layoutParams = layoutParams
        }
    }

}
