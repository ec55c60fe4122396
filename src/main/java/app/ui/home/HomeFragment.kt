/*
 * Hosts the home screen: it inflates the tab-pager layout, and initView then sets up the tabs with
 * their pages and starts the scrolling notice. Both steps read the binding, so getLayoutView must
 * have run first.
 */
package app.ui.home

import com.cydabex.app.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TabPagerBinding

class HomeFragment : BaseFragment() {
    private lateinit var binding: TabPagerBinding
    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        root: Boolean
    ): View {
        // Assigns the lateinit binding that initView and its helpers read; touching it before this
        // runs throws.
        binding = TabPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.tabModel = BindingCallback()
        //初始化Tabs
        HomeTabsController(this, binding).setUpTabs()
        //初始化滚动通告
        ScrollAlert.show(binding)
    }

    inner class BindingCallback {}

}
