/*
 * Screen with two tabs, order rewards and contribution value, shown in a ViewPager2 with swiping
 * turned off. Tapping a tab row switches the page and swaps the selected and unselected
 * backgrounds of the two rows. getData loads the reward total in lifecycleScope and writes it into
 * the header.
 */
package com.cydabex.app.ui.order_reward

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity2
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.utils.ext.setToolbarTitle
import kotlinx.coroutines.launch
import com.cydabex.app.utils.ToastUtils2

class OrderRewardActivity : BaseActivity2() {
    private lateinit var viewPagerView: ViewPager2
    /**
     * Filled in init, but only its size is read, by offscreenPageLimit and getItemCount. The
     * adapter creates its own fragment instances.
     */
    private val fragments = mutableListOf<BaseFragment>()
    private val orderRewardLlView: ViewGroup by lazy { findViewById(R.id.orderRewardLl) }
    private val orderRewardView: TextView by lazy { findViewById(R.id.orderReward) }
    private val contributionValueLlView: ViewGroup by lazy { findViewById(R.id.contributionValueLl) }

    init {
        fragments.add(OrderRewardFragment())
        fragments.add(ContributionValueFragment())
    }

    override fun getLayoutId(): Int = R.layout.activity_order_reward

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed. The
     * progress dialog closes right after the request, whatever the result.
     */
    override fun getData(isNeedUpData: Boolean) {
        super.getData(isNeedUpData)
        lifecycleScope.launch {
            showDialog()
            // 获取派单奖励
            val orderRewardAmountState = NetworkManager.getRewardAmount()
            dismissDialog()
            if (!orderRewardAmountState.isSuccess) {
                ToastUtils2.showShortToast("获取派单奖励失败, mag=${orderRewardAmountState.msg}")
                // On failure the header keeps its previous text.
                return@launch
            }
            // The amount is shown with a yuan suffix, for example data 12.5 becomes "12.5元". A
            // null payload on success throws.
            orderRewardView.text = "${orderRewardAmountState.data!!}元"
        }
    }

    override fun initData() {}

    override fun initListener() {
        super.initListener()
        orderRewardLlView.setOnClickListener { selectOrderRewardTab(it) }
        contributionValueLlView.setOnClickListener { selectContributionTab(it) }
    }

    override fun initView() {
        setToolbarTitle("派单收入")

        viewPagerView = findViewById(R.id.view_pager)

        // With swiping off, pages change only through the tab rows, which keeps the row
        // backgrounds in step with the page.
        viewPagerView.isUserInputEnabled = false
        // Both pages stay alive, so switching tabs does not recreate them.
        viewPagerView.offscreenPageLimit = fragments.size
        viewPagerView.adapter = pagerAdapter
    }

    private val pagerAdapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        // getItemCount is 2, so only positions 0 and 1 are requested. Any other position throws.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> OrderRewardFragment()
                1 -> ContributionValueFragment()
                else -> throw Exception("fragment is null")
            }
        }
    }

    private fun selectOrderRewardTab(view: View) {
        // Passing false jumps straight to the page without a scroll animation.
        viewPagerView.setCurrentItem(0, false)
        orderRewardLlView.setBackgroundResource(R.drawable.bg_tab_selected)
        contributionValueLlView.setBackgroundResource(R.drawable.bg_tab_unselected)
    }

    private fun selectContributionTab(view: View) {
        viewPagerView.setCurrentItem(1, false)
        orderRewardLlView.setBackgroundResource(R.drawable.bg_tab_unselected)
        contributionValueLlView.setBackgroundResource(R.drawable.bg_tab_selected)
    }
}
