/*
 * Hosts exactly one fragment, chosen at runtime from a FragmentSingleConfig carried in the
 * launching intent. createIntent packs the config under a private key, initData unpacks it, and
 * initView applies the toolbar settings, gives the config's Bundle to the fragment as arguments
 * and places the fragment in the container. The fragment is built lazily from the config's class,
 * so config must be read before anything touches it. When there is no config, or the fragment
 * cannot be created, an ErrorFragment stands in.
 */
package com.cydabex.app.ui.common_single

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.databinding.ContainerBinding
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.utils.ext.initToolBar

/*
* Common Single Activity for just one fragment need
* */
class CommonSingleActivity : Hilt_CommonSingleActivity() {

    /**
     * Created on first access; if that happens while config is still null, the error fragment is
     * cached for the rest of the activity's life.
     */
    private val fragment: BaseFragment by lazy {
        createFragment(this)
    }

    private val defaultErrorFragment: ErrorFragment by lazy {
        ErrorFragment()
    }

    private lateinit var binding: ContainerBinding
    private var config: FragmentSingleConfig? = null

    override fun getLayoutView(): View {
        binding = ContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        config = intent?.getParcelableExtra(KEY_SINGLE_FRAGMENT_PARAM)
    }

    override fun initView() {
        // 单fragment -> 其内部包含: 显示配置、fragment类型、fragment内容(args)
        config?.let {

            // 配置标题栏
            initToolBar(this@CommonSingleActivity, it.title)

            // 是否显示titleBar
            if (it.hideToolbar) {
                binding.titleBar.toolbar.isVisible = false
            } else {
                binding.titleBar.toolbar.isVisible = true
            }

            // 配置fragment内容
            fragment.arguments = it.params

            // 添加fragment
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
            // Runs the replace immediately, so the fragment is attached before its toolbar setup
            // below.
            supportFragmentManager.executePendingTransactions()

        }

        // 将toolbar交给fragment进行初始化
        this.fragment.initCommonActivityToolbar(activity, binding.titleBar.toolbar)

    }

    // 根据配置创建fragment，配置中没有fragment类型或创建失败时返回默认错误fragment
    private fun instantiateFragment(): BaseFragment {
        // newInstance needs a public no-argument constructor. A throw is printed and replaced by
        // the error fragment, and a null config also yields it.
        return kotlin.runCatching { this.config?.fragmentClass?.newInstance() ?: defaultErrorFragment }
            .onFailure { it.printStackTrace() }
            .getOrNull() ?: defaultErrorFragment
    }

    companion object {

        private const val KEY_SINGLE_FRAGMENT_PARAM = "key_single_fragment_param"

        // 根据config创建fragment
        private fun createFragment(activity: CommonSingleActivity): BaseFragment { return activity.instantiateFragment() }

        // 提供给各fragment使用的内置intent创建方法
        fun createIntent(context: Context, fragmentSingleConfig: FragmentSingleConfig): Intent {
            return Intent(context, CommonSingleActivity::class.java).apply {
                putExtra(KEY_SINGLE_FRAGMENT_PARAM, fragmentSingleConfig)
            }
        }

    }

}
