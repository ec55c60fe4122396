/*
 * Binds each news Code to an item_news row. The row receives the shared NewsViewModel and the
 * item. A new NineImageBinder then fills the image grid from image1 with the NEWS type, using the
 * activity given at construction.
 */
package com.cydabex.app.adapter

import android.app.Activity
import app.databinding.NewsItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cydabex.app.R
import com.cydabex.app.data.bean.Code
import com.cydabex.app.ui.news.NewsViewModel
import com.cydabex.app.utils.nine_images.NineType
import binding.NineImageBinder

class NewsAdapter(private val activity: Activity, private val viewModel: NewsViewModel) :
    BaseQuickAdapter<Code, BaseDataBindingHolder<NewsItemBinding>>(R.layout.item_news), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<NewsItemBinding>, item: Code) {
        holder.dataBinding?.apply {
            vm = viewModel
            this.item = item
            NineImageBinder().bindNineImages(activity, images, item.image1, NineType.NEWS)
        }
    }

}
