/*
 * Shows a tabbed screen of PromotionFragment pages. AppConfig.isNewMode decides whether it has six
 * pages or three. A MagicIndicator title strip and a ViewPager2 are linked both ways: tapping a
 * title moves the pager, and the pager's callbacks are forwarded back to the strip. Each page the
 * adapter creates, or that the fragment manager restores, is kept in one list. After a successful
 * publish or a refreshFragments call, every page in that list reloads through getData(true).
 * initData must run before initView, because initView reads the lateinit type that initData sets.
 */
package com.cydabex.app.ui.promotion

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.MainPagerBinding
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.widget.PromotionSelectBigPagerTitleView
import config.AppConfig
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PromotionActivity : BaseActivity() {

    /**
     * Both adapters take their counts from this list. Index i matches the PromotionType chosen at
     * position i in createFragment and in initView, so in old mode only positions 0 to 2 exist.
     */
    private val titles = if (AppConfig.isNewMode) {
        listOf("赚钱任务资源", "进行中任务", "我的接单推广", "审核视频", "已审核视频", "审核证据")
    } else {
        listOf("赚钱任务资源", "进行中任务", "我的接单推广")
    }

    /**
     * This list is shared by createFragment, collectRestoredFragments and the two refresh paths.
     * Only pages held here are reloaded.
     */
    private val fragments = arrayListOf<PromotionFragment>()
    /**
     * This is the tab to open first. It stays uninitialized until initData reads it from the
     * launching intent.
     */
    private lateinit var type: PromotionType
    private val navigatorAdapter = TitleNavigatorAdapter()
    private val pagerAdapter = FragmentPagerAdapter()
    private lateinit var binding: MainPagerBinding

    private inner class TitleNavigatorAdapter : CommonNavigatorAdapter() {

        override fun getCount() = titles.size

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {

            return PromotionSelectBigPagerTitleView(context).apply {
                text = titles[index]
                normalColor = ColorUtils.getColor(R.color.app_main_color2)
                selectedColor = ColorUtils.getColor(R.color.app_main_color)
                // Swiping is turned off in initView, so tapping a title is the only way the user
                // changes pages. The jump has no animation.
                setOnClickListener { v -> onTitleClick(this@PromotionActivity, index, v) }
            }
        }

        private fun onTitleClick(activity: PromotionActivity, index: Int, v: View) {
            activity.binding.viewPager.setCurrentItem(index, false)
        }

        /**
         * With no indicator, nothing is drawn under the titles. The selected page shows only
         * through the title view's normal and selected colors.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    /**
     * This forwards every pager scroll, selection and state change to the strip, so the
     * highlighted title follows the pager, including after a title tap.
     */
    private fun MagicIndicator.bindPageChange(pager: ViewPager2) {
        pager.registerOnPageChangeCallback(PageChangeListener(this))
    }

    private class PageChangeListener(private val indicator: MagicIndicator) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            indicator.onPageScrollStateChanged(state)
        }
    }

    private inner class FragmentPagerAdapter : FragmentStateAdapter(this@PromotionActivity) {
        override fun getItemCount() = titles.size

        override fun createFragment(position: Int): Fragment {
            // Each position maps to one type, for example 4 gives ADMIN_REVIEWED_VIDEO. Positions
            // 3 to 5 throw outside new mode. In that mode the item count is 3, so the pager never
            // asks for them.
            val bundle = when (position) {
                0 -> {
                    bundleOf("type" to PromotionType.TASK)
                }
                1 -> {
                    bundleOf("type" to PromotionType.PROCESSING)
                }
                2 -> {
                    bundleOf("type" to PromotionType.MINE)
                }
                3 -> {
                    if (!AppConfig.isNewMode)
                        throw Exception("promotion fragment is null")
                    bundleOf("type" to PromotionType.ADMIN_REVIEW_VIDEO)
                }
                4 -> {
                    if (!AppConfig.isNewMode)
                        throw Exception("promotion fragment is null")
                    bundleOf("type" to PromotionType.ADMIN_REVIEWED_VIDEO)
                }
                5 -> {
                    if (!AppConfig.isNewMode)
                        throw Exception("promotion fragment is null")
                    bundleOf("type" to PromotionType.ADMIN_REVIEW_EVIDENCE)
                }

                else -> throw Exception("promotion fragment is null")
            }
            // The type goes into the fragment's arguments. The page is then recorded so the
            // refresh paths can reach it.
            val fragment = PromotionFragment().apply { arguments = bundle }
            fragments.add(fragment)
            return fragment
        }
    }

    /**
     * The launcher is registered while the activity is being constructed, because the Activity
     * Result API rejects registration once the activity is started.
     */
    private val publishLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPublishResult(this, result)
        }

    private fun openPublish(activity: PromotionActivity, view: View) {
        PaymentHelper.instance.toPublishForResult(
            activity.activity,
            PublishType.TASK,
            publishLauncher
        )

    }

    /**
     * Only RESULT_OK reloads the pages, so a cancelled publish leaves them as they are. Restored
     * pages are gathered first so they are refreshed too.
     */
    private fun onPublishResult(activity: PromotionActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.collectRestoredFragments()
            activity.fragments.forEach { fragment -> fragment.getData(true) }
        }
    }

    /**
     * Other code can call this to reload every page. It follows the same steps as a successful
     * publish result.
     */
    fun refreshFragments() {
        collectRestoredFragments()
        fragments.forEach { it.getData(true) }
    }

    /**
     * Pages restored from saved state skip createFragment, so they are picked up from the
     * fragment manager here.
     */
    private fun collectRestoredFragments() {
        // filterNot keeps a page already in the list from being added twice.
        supportFragmentManager.fragments.filterIsInstance<PromotionFragment>()
            .filterNot { it in fragments }
            .forEach { fragments.add(it) }
    }

    override fun getLayoutView(): View {
        binding = MainPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("bundle")
        // If the "bundle" extra or its "type" entry is missing, the cast of null to PromotionType
        // throws. Callers must therefore always supply both.
        type = bundle?.getSerializable("type") as PromotionType
    }

    override fun initListener() {
        super.initListener()
        binding.addButton.setOnClickListener { v -> openPublish(this, v) }
    }

    override fun initView() {
        initToolBar("推广任务")
        Glide.with(activity).load(R.drawable.ic_back_arrow).into(binding.backIcon)
        binding.tabLayout.elevation = 0f
        // In new mode, adjust mode is off, so the six titles keep their natural widths and the
        // strip scrolls along with touch. In old mode, the three titles share the full width
        // evenly.
        val navigator = CommonNavigator(activity).apply {
            adapter = navigatorAdapter
            if (AppConfig.isNewMode) {
                isAdjustMode = false
                isFollowTouch = true
            } else {
                isAdjustMode = true
                isFollowTouch = false
            }
        }
        binding.tabLayout.navigator = navigator
        val titleContainer = navigator.titleContainer
        // Dividers appear only between titles. Their 10 dp padding is converted to pixels for the
        // current screen density.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(activity, 10.0)
        titleContainer.dividerDrawable = titleContainer.resources.getDrawable(R.drawable.ic_divider)

        binding.viewPager.run {
            isUserInputEnabled = false
            // The offscreen limit equals the page count, so every page is created and kept alive
            // when off screen. This also means each page lands in the fragments list.
            offscreenPageLimit = titles.size
            adapter = pagerAdapter
            binding.tabLayout.bindPageChange(this)
        }
        // This selects the page matching the requested type without animation. The position
        // mapping mirrors the one in createFragment.
        when (type) {
            PromotionType.TASK -> binding.viewPager.setCurrentItem(0, false)
            PromotionType.PROCESSING -> binding.viewPager.setCurrentItem(1, false)
            PromotionType.MINE -> binding.viewPager.setCurrentItem(2, false)
            PromotionType.ADMIN_REVIEW_VIDEO -> binding.viewPager.setCurrentItem(3, false)
            PromotionType.ADMIN_REVIEWED_VIDEO -> binding.viewPager.setCurrentItem(4, false)
            PromotionType.ADMIN_REVIEW_EVIDENCE -> binding.viewPager.setCurrentItem(5, false)
        } // 设置打开时候直接跳转至 tab 指定位置
    }
}
