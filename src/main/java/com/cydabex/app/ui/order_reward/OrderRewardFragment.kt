package com.cydabex.app.ui.order_reward

import com.cydabex.app.R
import com.cydabex.app.base.BaseFragment

/** First tab of OrderRewardActivity: what the order reward is (the amount itself is in the activity's header). */
class OrderRewardFragment : BaseFragment() {
    override fun layout(): Int = R.layout.fragment_order_reward
}
