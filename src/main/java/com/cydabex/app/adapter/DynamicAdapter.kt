/*
 * Renders feed posts into dynamic_item3 rows for a DynamicFragment. For each item, convert shows
 * debug details in debug builds and hides comment, follow and header views for the PROPAGANDA and
 * START_BUSINESS types. It then hands the item, click proxy and type to the binding and fills the
 * nine-image grid. Taps on blank grid space open the fragment's detail screen, and the video
 * buttons pass through a login check before play or pause.
 */
package com.cydabex.app.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.DynamicItemBinding3 as DynamicItem3Binding
import app.prefs.UserPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cydabex.app.R
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.ui.dynamic.DynamicFragment
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.utils.AccountGuard
import com.cydabex.app.utils.nine_images.NineType
import config.AppConfig
import binding.NineImageBinder

class DynamicAdapter(
    private val clickProxy: DynamicFragment.ProxyClick,
    private val fragment: DynamicFragment,
    private val type: DynamicType) :
    BaseQuickAdapter<Dynamic.ClistBean,
            BaseDataBindingHolder<DynamicItem3Binding>>(R.layout.dynamic_item3),
    LoadMoreModule {


    /**
     * Resolved once at construction with requireActivity, so the adapter must be created while the
     * fragment is attached, or this throws IllegalStateException.
     */
    private val activity: FragmentActivity = fragment.requireActivity()

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseDataBindingHolder<DynamicItem3Binding>,
        item: Dynamic.ClistBean
    ) {
        holder.dataBinding?.apply {
            if (AppConfig.isDebug) {
                imageContainer.visibility = View.VISIBLE
                val sb = StringBuffer()
                // authType "03" is shown as hidden and any other value as normal, followed by the
                // device and uId lines.
                if (item.authType == "03") {
                    sb.append("当前状态:已隐藏")
                } else {
                    sb.append("当前状态:正常")
                }
                sb.append("\n设备:" + item.deviceType)
                    .append("\n手机号:" + item.uId)
                titleText.text = sb
            } else {
                imageContainer.visibility = View.GONE
            }

            // START_BUSINESS keeps shareText visible, unlike PROPAGANDA; every other type changes
            // no visibility here.
            when (type) {
                DynamicType.PROPAGANDA -> {
                    includedBinding.includedView.visibility = View.GONE
                    commentLayout.visibility = View.GONE
                    followLayout.visibility = View.GONE
                    shareText.visibility = View.GONE
                }
                DynamicType.START_BUSINESS -> {
                    includedBinding.includedView.visibility = View.GONE
                    commentLayout.visibility = View.GONE
                    followLayout.visibility = View.GONE
                }
                else -> {

                }
            }

            dynamic = item
            click = clickProxy
            dynamicType = type


            // Follow state comes from video: both null and the literal string "null" count as not
            // followed.
            setFollowed(item.video != null && item.video != "null")
            // Test builds mark every fifth row after the first as liked: positions 5 and 10 are
            // liked, while 0 and 3 are not.
            if (AppConfig.isTest) {
                val position = getItemPosition(item)
                liked = position % 5 == 0 && position > 0
            }
            NineImageBinder().bindNineImages(activity, images, item.image1, NineType.DYNAMIC)


            images.setOnTouchBlankListener {
                fragment.openDetail(item)
            }

            videoPlayer.apply {
                fullscreenButton.setOnClickListener {
                    startWindowFullscreen(activity, false, true)
                }

                // A logged-out user is sent to AccountGuard and nothing plays; otherwise the
                // button toggles between pause and start according to isInPlayingState.
                startButton.setOnClickListener {
                    if (!UserPrefs.isLogin) {
                        AccountGuard.redirectIfNotLoggedIn(activity)
                        return@setOnClickListener
                    }
                    if (isInPlayingState) {
                        onVideoPause()
                    } else {
                        startPlayLogic()
                    }
                }
            }
        }
    }

}

/** The binding names these views followButton, imageGrid and includedBinding.layout. */
private val DynamicItem3Binding.followLayout get() = followButton
private val DynamicItem3Binding.images get() = imageGrid
private val app.databinding.HeaderBinding.includedView get() = layout
