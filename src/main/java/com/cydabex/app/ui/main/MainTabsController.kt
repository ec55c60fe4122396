/*
 * Binds four fragments to a ViewPager2 and changes pages only from the bottom navigation bar.
 * setUp must run before selection is used. After that, each menu id maps to a fixed page index,
 * and every tab except home is gated behind login.
 */
package com.cydabex.app.ui.main

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.navigation.NavigationBarView
import com.cydabex.app.R
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.ui.chat.ChatListFragment
import com.cydabex.app.ui.mine.MineFragment
import com.cydabex.app.ui.people.PeopleFragment
import com.cydabex.app.utils.AccountGuard
import app.databinding.MainTabsBinding
import app.ui.home.HomeFragment

/** ViewPager2 + BottomNavigationView */
class MainTabsController(
    private val mainActivity: MainActivity,
    private val binding: MainTabsBinding
) {
    /**
     * List order fixes the page indices 0–3 used in onNavItemSelected; the instances are built
     * once and returned by createFragment.
     */
    private val fragments: List<BaseFragment> = listOf(
        HomeFragment(),
        ChatListFragment(),
        PeopleFragment(),
        MineFragment()
    )

    private val pagerAdapter = object : FragmentStateAdapter(mainActivity) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    fun setUp() {
        // The bar's items: the layout names no menu.
        if (binding.bottomNavigationView.menu.size() == 0) binding.bottomNavigationView.inflateMenu(R.menu.main_tabs)
        binding.bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            onNavItemSelected(item)
        }
        binding.pager.run {
            // Swiping is off, so pages change only through the bar; a limit equal to the page
            // count keeps all four pages alive instead of recreating them.
            isUserInputEnabled = false
            adapter = pagerAdapter
            offscreenPageLimit = fragments.size
        }
    }

    /**
     * Returns true to mark the item selected, and setCurrentItem(…, false) jumps without
     * animation. A signed-out redirect returns false so the highlight stays put, and unknown ids
     * also return false.
     */
    fun onNavItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.tabHome -> { binding.pager.setCurrentItem(0, false); true }
            R.id.tabChat -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return false
                binding.pager.setCurrentItem(1, false); true
            }
            R.id.tabPeople -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return false
                binding.pager.setCurrentItem(2, false); true
            }
            R.id.tabMine -> {
                if (AccountGuard.redirectIfNotLoggedIn(mainActivity)) return false
                binding.pager.setCurrentItem(3, false); true
            }
            else -> false
        }
    }
}
