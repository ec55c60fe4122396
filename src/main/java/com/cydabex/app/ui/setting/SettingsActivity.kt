/*
 * Shows the settings screen: getData asks UserViewModel for the user's info, and the observer set
 * up in initObserver shows a loading dialog, then puts MyPreferenceFragment into the content frame
 * with that info in its arguments. initView makes the frame white and gives the toolbar its title.
 * Clicking the toolbar many times opens a hidden debug list that rewrites the app's three server
 * base URLs and restarts the app.
 */
package com.cydabex.app.ui.setting

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.R
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.view_model.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrameContainerBinding
import app.prefs.AppPrefs

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    private lateinit var binding: FrameContainerBinding

    private val userViewModel by viewModels<UserViewModel>()

    private fun setupDebugTrigger() {
        // OnMultiClickListener(10) calls onTriggerClick only after 10 clicks in quick succession;
        // onBeforeTriggerClick receives the earlier click counts and ignores them.
        binding.titleInclude.toolbar.setOnClickListener(object : ClickUtils.OnMultiClickListener(10) {
            override fun onTriggerClick(v: View) {
                val list = listOf("远程", "本地")
                val baseUrlList = listOf("https://www.app-server.example/", "http://127.0.0.1:8080/SGConsole/")
                val baseUrl8888List = listOf("http://www.app-server.example:8888/", "http://127.0.0.1:8080/SGConsole/")
                val baseUrlV1List = listOf("https://api.service.example/app/v1/", "http://127.0.0.1:8080/SGConsole/")
                DialogUtils.showListDialog(
                    this@SettingsActivity, "Debug调试", list
                ) {
                    // The picked index reads the same position from all three URL lists, so index
                    // 0 (remote) and index 1 (local) must stay aligned across them; after saving
                    // all three, the app is relaunched.
                    when (it) {
                        0, 1 -> {//远程,本地
                            AppPrefs.setBaseUrl(baseUrlList[it])
                            AppPrefs.setBaseUrl8888(baseUrl8888List[it])
                            AppPrefs.setBaseUrlV1(baseUrlV1List[it])
                            AppUtils.relaunchApp(true)
                        }
                    }
                }
            }

            override fun onBeforeTriggerClick(v: View, count: Int) {

            }
        })
    }

    override fun getData(refresh: Boolean) {
        super.getData(refresh)
        userViewModel.getUserInfo()
    }

    override fun getLayoutView(): View {
        binding = FrameContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        setupDebugTrigger()
        observeInActivity(this, userViewModel.userInfoLiveData, {
            showDialog()
        }, {
            dismissDialog()
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment = MyPreferenceFragment()
            val argument = bundleOf("userInfo" to it)
            fragment.arguments = argument
            // replace, not add, so each later userInfo success swaps in a new fragment instead of
            // stacking another on top.
            transaction.replace(R.id.content, fragment)
            transaction.commit()
        }, {
            dismissDialog()
        })
    }

    override fun initView() {
        binding.frameContainer.setBackgroundColor(ColorUtils.getColor(R.color.white))
        val toolbar: MaterialToolbar = binding.titleInclude.toolbar
        initToolBar(this, "设置")
    }
}
