/*
 * Builds the main screen's bottom navigation and its ViewPager2 of four fragments. Call setup
 * once: setupNav collects five nav views with the publish button in the middle, styles them, wires
 * clicks and adjusts publish by role. Then the pager gets its adapter and the default tab is
 * selected. Each nav click goes through onNavClicked, which may send logged-out users away for the
 * chat and mine tabs and posts EventBus refresh events for the first and third pages. It then
 * calls selectTab, which maps the four page indices onto the five nav views and keeps one of them
 * selected.
 */
package com.cydabex.app.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import event.MessageEvent
import role.RoleChecker
import com.cydabex.app.R
import com.cydabex.app.ui.mine.MineFragment
import com.cydabex.app.ui.people.PeopleFragment
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.AccountGuard
import user.UserManager
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode
import databinding.MainTabBinding
import app.ui.home.HomeFragment

class MainTabVpInit(
    private val mainActivity: MainActivity,
    private val binding: MainTabBinding
) {

    /**
     * This is the unread marker inside the dynamic nav item. It stays null until setupNav looks it
     * up, so showing or hiding it earlier does nothing.
     */
    private var dynamicBadge: View? = null
    /**
     * Each fragment is created on first access without synchronization, and the same instance is
     * reused afterwards.
     */
    private val peopleFragment: PeopleFragment by lazy(LazyThreadSafetyMode.NONE) { PeopleFragment() }
    private val homeFragment: HomeFragment by lazy(LazyThreadSafetyMode.NONE) { HomeFragment() }
    /**
     * The order of this list defines page indices 0 to 3, which onNavClicked and selectTab depend
     * on. createFragment returns these same instances rather than building new ones.
     */
    private val fragments: List<Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            peopleFragment,
            com.cydabex.app.ui.chat.ChatListFragment(),
            homeFragment,
            MineFragment(),
        )
    }

    private fun hideBadge() {
        dynamicBadge?.visibility = View.GONE
    }
    private val navItems = mutableListOf<LinearLayout>()
    /**
     * This holds a visual nav index from 0 to 4, not a page index. The value -1 means nothing has
     * been selected yet.
     */
    private var selectedIndex = -1
    private val pagerAdapter = object : FragmentStateAdapter(mainActivity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    private fun showBadge() {
        dynamicBadge?.visibility = View.VISIBLE
    }
    /** 统一处理底部导航点击逻辑，index 与 fragments 对应 */
    private fun onNavClicked(index: Int) {
        // index is a page index, and values outside 0 to 3 do nothing. For pages 1 and 3, the
        // method returns before switching when redirectIfNotLoggedIn reports true. The badge is
        // hidden only when page 2 is clicked.
        when (index) {
            0 -> {
                selectTab(0)
                EventBus.getDefault().post(MessageEvent(EVENT_REFRESH_HOME_NEARBY))
            }
            1 -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return
                selectTab(1)
            }
            2 -> {
                selectTab(2)
                hideBadge()
                EventBus.getDefault().post(MessageEvent(EVENT_REFRESH_DYNAMIC))
            }
            3 -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return
                selectTab(3)
            }
        }
    }

    /** 统一处理发布按钮逻辑（按角色区分） */
    private fun onPublishClicked() {
        // Company is checked before personal, but both take the same path. Any other role does
        // nothing.
        when {
            RoleChecker.isCompany() -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return
                PaymentHelper.toPublish(mainActivity, PublishType.DYNAMIC)
            }
            RoleChecker.isPersonal() -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return
                PaymentHelper.toPublish(mainActivity, PublishType.DYNAMIC)
            }
            else -> {
                // 其它情况（被封禁等）不做处理，因为发布按钮在被封禁时不可见
            }
        }
    }

    private fun selectTab(index: Int) {
        // The previous selection is cleared first so only one nav view is ever selected.
        if (selectedIndex in navItems.indices) {
            navItems[selectedIndex].isSelected = false
        }
        // 导航栏第 2 项是中间的发布按钮，视觉 index 需要跳过它
        val visualIndex = when (index) {
            0 -> 0
            1 -> 1
            2 -> 3 // home -> visual 3
            3 -> 4 // mine -> visual 4
            else -> 0
        }
        // selectedIndex only changes when the visual index exists. The pager below moves either
        // way.
        if (visualIndex in navItems.indices) {
            navItems[visualIndex].isSelected = true
            selectedIndex = visualIndex
        }
        // Passing false jumps to the page without the smooth-scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    private fun setupNav() {
        // The order of these additions must match the visual indices used by selectTab, with
        // publish at index 2.
        navItems += binding.navPeople
        navItems += binding.navChatList
        navItems += binding.navPublish
        navItems += binding.navDynamic
        navItems += binding.navMine

        // 初始化样式
        styleNavItem(binding.navPeople, R.drawable.people, R.string.nav_tab_people)
        styleNavItem(binding.navChatList, R.drawable.chatlist, R.string.nav_tab_chat_list)
        // Passing 0 for both hides the publish icon and label until the role styling below sets
        // them.
        styleNavItem(binding.navPublish, 0, 0)
        styleNavItem(binding.navDynamic, R.drawable.dynamic, R.string.nav_tab_dynamic)
        styleNavItem(binding.navMine, R.drawable.my, R.string.nav_tab_mine)

        dynamicBadge = binding.navDynamic.findViewById(R.id.iv_badge_unread)

        // 绑定点击事件
        binding.navPeople.setOnClickListener { onPeopleNavClick(it) }
        binding.navChatList.setOnClickListener { onChatNavClick(it) }
        binding.navPublish.setOnClickListener { onPublishNavClick(it) }
        binding.navDynamic.setOnClickListener { onDynamicNavClick(it) }
        binding.navMine.setOnClickListener { onMineNavClick(it) }

        // 角色 UI 调整（依然直接操作 binding）
        when {
            RoleChecker.isBlocked() -> {
                binding.navPublish.visibility = View.INVISIBLE   // blocked -> 隐藏呼出
            }
            RoleChecker.isSpecial() -> {
                binding.navPublish.visibility = View.INVISIBLE   // special -> 隐藏呼出
            }
            RoleChecker.isCompany() -> {
                styleNavItem(binding.navPublish, R.drawable.publish_pay, R.string.dynamic_type_dynamic)
                binding.navPublish.visibility = View.VISIBLE
            }
            RoleChecker.isPersonal() -> {
                styleNavItem(binding.navPublish, R.drawable.publish, R.string.dynamic_type_job)
                binding.navPublish.visibility = View.VISIBLE
            }
        }
    }

    private fun onPeopleNavClick(view: View) {
        onNavClicked(0)
    }

    private fun onChatNavClick(view: View) {
        onNavClicked(1)
    }

    private fun onPublishNavClick(view: View) {
        onPublishClicked()
    }

    private fun onDynamicNavClick(view: View) {
        onNavClicked(2)
    }

    private fun onMineNavClick(view: View) {
        onNavClicked(3)
    }

    /** 统一处理 nav item 样式（文本颜色、icon tint） */

    private fun styleNavItem(item: LinearLayout, iconId: Int, textId: Int) {
        val icon = item.findViewById<ImageView>(R.id.iv_icon)
        val label = item.findViewById<TextView>(R.id.tv_label)

        if (iconId != 0) {
            icon.setImageResource(iconId)
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }

        if (textId != 0) {
            label.setText(textId)
            label.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
        }

        // Tint 与文字颜色跟随 setSelected
        val tint = ContextCompat.getColorStateList(mainActivity, R.color.bg_main_nav)
        tint?.let {
            ImageViewCompat.setImageTintList(icon, it)
            label.setTextColor(it)
        }
    }

    fun setup() {
        setupNav()

        val viewPager = binding.viewPager
        // Swiping is disabled so pages change only through the nav. The offscreen limit equals the
        // page count, which keeps all four pages alive.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = fragments.size

        // 默认显示：未登录显示第三个（索引 2） 否则显示第一个（索引0）
        val defaultIndex = if (!UserManager.isLoggedIn()) 2 else 0
        selectTab(defaultIndex)

        // 🔴 未读红点
        showBadge()
    }

    /**
     * These are the string keys carried by the MessageEvent posts in onNavClicked.
     */
    private companion object {
        const val EVENT_REFRESH_HOME_NEARBY = "EVENT_REFRESH_HOME_NEARBY"
        const val EVENT_REFRESH_DYNAMIC = "EVENT_REFRESH_DYNAMIC"
    }

}
