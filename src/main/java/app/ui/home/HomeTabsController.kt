/*
 * Builds the five-tab home pager: a MagicIndicator CommonNavigator draws the tab titles and a
 * ViewPager2 with a FragmentStateAdapter supplies the pages. Both adapters are sized and indexed
 * by the same titles list, so a tab index means the same page everywhere. Tapping a title jumps
 * the pager and posts an EventBus refresh event for that tab's DynamicType, and
 * IndicatorPageListener forwards pager scroll callbacks back to the indicator so swipes move the
 * title highlight. setUpTabs needs the fragment attached, since it calls requireContext.
 */
package app.ui.home

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabPagerBinding
import event.MessageEvent
import app.prefs.UserPrefs
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ColorUtils
import com.cydabex.app.R
import com.cydabex.app.ui.dynamic.DynamicFragment
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.news.NewsFragment
import com.cydabex.app.widget.HomeSelectBigPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeTabsController(
    private val homeFragment: HomeFragment,
    private val binding: TabPagerBinding
) {
    /**
     * Order here fixes each tab's position: both when blocks below map indexes to page types, so
     * reordering titles means updating both. Index 2 holds a newline, so its title shows on two
     * lines.
     */
    private val titles = listOf("新单", "附近", "优质 案例\n头条 资讯", "工程", "相关")
    private val navigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount() = titles.size
        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            val title = HomeSelectBigPagerTitleView(context)
            title.text = titles[index]
            title.setTypeface(null, Typeface.BOLD)
            //设置样式
            title.setNormalColor(ColorUtils.getColor(R.color.colorGrey2))
            title.setSelectedColor(ColorUtils.getColor(R.color.colorAccent))
            //设置监听
            title.setOnClickListener { v: View? ->
                binding.viewPager.setCurrentItem(index, false)
                // Maps the tapped index to the type sent in the refresh event; the pager has
                // already jumped without a smooth scroll. Index 2 (the news tab) falls into else
                // and posts NEW, while tapping index 3, for example, posts PROJECT.
                val type = when (index) {
                    //新单
                    0 -> DynamicType.NEW
                    //附近
                    1 -> DynamicType.NEARBY
                    //工程
                    3 -> DynamicType.PROJECT
                    //相关
                    4 -> DynamicType.RELATED
                    else -> {
                        DynamicType.NEW
                    }
                }
                //发送刷新Dynamic 消息
                EventBus.getDefault()
                    .post(MessageEvent("EVENT_REFRESH_DYNAMIC", type))
            }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // No indicator is drawn, so the selected tab is shown only by the normal and selected
            // title colors.
            return null
        }
    }

    //配置PagerAdapter
    private val pagerAdapter = object : FragmentStateAdapter(homeFragment) {
        // Matches getCount above so the pager and navigator always have the same number of
        // positions.
        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(index: Int): Fragment {
            // The news page is created without arguments; every other index gets a
            // DynamicFragment.
            if (index == 2) {
                return NewsFragment()
            }

            // Each bundle carries the uid as read at creation time plus the tab's type; with five
            // items, the else branch is reached only for an index outside 0 to 4.
            val bundle = when (index) {
                0 -> bundleOf(
                    "uid" to UserPrefs.uid,
                    "type" to DynamicType.NEW
                )
                1 -> bundleOf(
                    "uid" to UserPrefs.uid,
                    "type" to DynamicType.NEARBY
                )
                3 -> bundleOf(
                    "uid" to UserPrefs.uid,
                    "type" to DynamicType.PROJECT
                )
                4 -> bundleOf(
                    "uid" to UserPrefs.uid,
                    "type" to DynamicType.RELATED
                )
                else -> {
                    throw Exception("home fragment is null")
                }

            }
            val homeDynamicFragment = DynamicFragment().apply { arguments = bundle }
            return homeDynamicFragment

        }

    }

    //初始化Tabs
    fun setUpTabs() {
        //初始化Tabs Style
        binding.tabLayout.also {
            // Zero elevation removes the shadow under the tab strip.
            it.elevation = 0f
        }

        //初始化Magic Indicator
        CommonNavigator(homeFragment.requireContext()).also { commonNavigator ->
            commonNavigator.adapter = navigatorAdapter
            // Adjust mode spreads the titles evenly across the width instead of letting them
            // scroll.
            commonNavigator.isAdjustMode = true
            binding.tabLayout.navigator = commonNavigator
            // Draws dividers between titles only, not at the ends, with 10 dp of padding converted
            // to pixels.
            commonNavigator.titleContainer.also { container ->
                container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                container.dividerPadding =
                    UIUtil.dip2px(homeFragment.requireContext(), 10.0) // 分隔符距离两端的距离
                container.dividerDrawable =
                    container.resources.getDrawable(R.drawable.home_role_apart) // 分隔符
            }
        }

        //绑定ViewPager
        binding.viewPager.also {
            it.isUserInputEnabled = true
            // A limit equal to the tab count keeps every created page alive, so switching tabs
            // does not rebuild them.
            it.offscreenPageLimit = titles.size
            it.adapter = pagerAdapter

            //关联MagicIndicator 和 ViewPager2
            bindPager(binding.tabLayout, it)
        }


    }

    //绑定Magic Indicator 和 ViewPager
    private fun bindPager(indicator: MagicIndicator, pager2: ViewPager2) {
        //使用ViewPager2 和 Indicator 进行页面跳转绑定
        pager2.registerOnPageChangeCallback(IndicatorPageListener(indicator))
    }

    /**
     * Relays each ViewPager2 callback to the indicator unchanged, so the title highlight follows
     * swipes as well as taps.
     */
    class IndicatorPageListener(private val indicator: MagicIndicator) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            indicator.onPageSelected(position)
        }
    }
}
