/*
 * Hosts the main tabbed screen. When a uid is stored it loads user info and records a login. For a
 * logged-in account it checks NetworkManager.selectFreezeLogin and sends the user back to
 * LoginActivity if the check fails. It then starts messaging and location, builds the bottom bar
 * through MainTabsController and reshapes the publish entry according to the AppConfig mode.
 * Location permission is requested behind a top popup that explains its use, and a dialog leads to
 * the app settings page.
 */
package com.cydabex.app.ui.main

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.cydabex.app.R
import com.cydabex.app.data.remote.NetworkManager
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.AccountGuard
import com.cydabex.app.utils.LocationUtil
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.view_model.UserViewModel
import app.databinding.MainTabsBinding
import app.prefs.UserPrefs
import event.MessageEvent
import config.AppConfig
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: MainTabsBinding
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Both permissions are checked together; isGranted with this spread array is true only when
     * every entry is granted.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun getLayoutView(): View {
        binding = MainTabsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A blank uid (signed out) skips messaging init, the user-info fetch and the login-log insert.
     */
    override fun getData(isLoadMore: Boolean) {
        if (!UserPrefs.uid.isBlank()) {
            MimcUtils.init()
            userViewModel.getUserInfo()
            userViewModel.insertLoginLog()
        }
    }

    override fun initView() {
        // 已登录时校验账号状态，异常则回到登录页
        if (UserPrefs.isLogin) {
            // The check runs in lifecycleScope, so it is cancelled with the activity and does not
            // hold back the tab setup below.
            lifecycleScope.launch {
                val result = NetworkManager.selectFreezeLogin(UserPrefs.uid)
                // A false result ends the session; NEW_TASK with CLEAR_TASK removes this task so
                // Back cannot return to the main screen.
                if (!result) {
                    ToastUtils.showShort("账号异常，请重新登录")
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }
        // Only a logged-in user missing a location permission takes the rationale path; everyone
        // else goes straight to init.
        if (UserPrefs.isLogin && !PermissionUtils.isGranted(*locationPermissions)) {
            requestLocationPermission()
        } else {
            init()
        }
    }

    private fun init() {
        MimcUtils.init()
        LocationUtil.requestLocation()
        setupBottomNavigation()
    }

    /** 底部导航：配置 tab + 发布按钮 */
    private fun setupBottomNavigation() {
        // Tab 配置交给 MainTabsController 统一处理（附 ViewPager），
        // 发布 tab 模式下会替换其 setOnItemSelectedListener，其余 tab 仍交给它处理。
        val tabs = MainTabsController(this, binding).also { it.setUp() }
        // Floating mode leaves the publish slot empty and disabled while addButton takes over
        // publishing; the controller's listener stays in place.
        if (AppConfig.isFloatingPublishMode() || AppConfig.isFloatingPublishCompatMode()) {
            val menu = binding.bottomNavigationView.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.itemId == R.id.tabPublish) {
                    item.title = ""
                    item.icon = null
                    item.isEnabled = false
                }
            }
            binding.addButton.visibility = View.VISIBLE
            binding.addButton.setOnClickListener { onPublishClick(it) }
        } else if (AppConfig.isTabPublishMode()) {
            val menu = binding.bottomNavigationView.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.itemId == R.id.tabPublish) {
                    item.title = getString(R.string.menu_publish)
                    item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_fb_post_24)
                    item.isEnabled = true
                }
            }
            binding.addButton.visibility = View.GONE
            binding.bottomNavigationView.setOnItemSelectedListener { item ->
                if (item.itemId == R.id.tabPublish) onPublishMenuSelected(item) else tabs.onNavItemSelected(item)
            }
        }
    }

    private fun onPublishClick(view: View) {
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        PaymentHelper.toPublish(activity, PublishType.DYNAMIC)
    }

    /**
     * Returns false on every path, so the bar never highlights the publish item and the current
     * tab stays marked.
     */
    private fun onPublishMenuSelected(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.tabPublish -> {
                if (AccountGuard.redirectIfNotLoggedIn(activity)) return false
                PaymentHelper.toPublish(activity, PublishType.DYNAMIC)
            }
        }
        return false
    }

    // ---------- 权限：申请时弹出说明浮层 ----------
    private fun requestLocationPermission() {
        // init runs in both branches, so tab setup never waits on the permission result; the
        // rationale is posted via the pager to run after the current setup pass.
        if (!PermissionUtils.isGranted(*locationPermissions)) {
            init()
            binding.pager.post { showPermissionRationale() }
        } else {
            init()
        }
    }

    /** 弹出定位权限说明浮层并申请定位权限 */
    private fun showPermissionRationale() {
        val content = "定位功能用于显示新单与您当前的距离和查找您附近的订单、可向您推荐附近可能感兴趣的相关信息，包括但不限于内容、生活服务或用户等，以提升浏览体验，或帮助你在发布的信息或互动中展示位置"
        // The popup stays up while the system prompt shows; the grant, deny and dialog-button
        // paths each dismiss it.
        val popupWindow = DialogUtils.showTopPopup(this, "定位权限申请说明", content)
        PermissionUtils.permission(*locationPermissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    popupWindow.dismiss()
                    // A fresh location fix is requested and EVENT_REFRESH_DYNAMIC is posted for
                    // subscribers that depend on position.
                    LocationUtil.requestLocation()
                    EventBus.getDefault().post(MessageEvent("EVENT_REFRESH_DYNAMIC"))
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    popupWindow.dismiss()
                }
            })
            .rationale { activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest ->
                showLocationDialog(popupWindow, activity, shouldRequest)
            }
            .request()
    }

    /** 权限说明提示框，确定后打开应用详情设置页 */
    private fun showLocationDialog(
        popupWindow: PopupWindow,
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("定位功能权限用于" + StringUtils.getString(com.qq.e.R.string.app_name) + "查找附近订单，请手动打开")
        builder.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            popupWindow.dismiss()
        }
        builder.setPositiveButton("确定") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            popupWindow.dismiss()
            AppUtils.launchAppDetailsSettings(packageName)
        }
        val alertDialog = builder.create()
        // Neither Back nor an outside tap closes the dialog, so one of the buttons must run, and
        // each of them also dismisses the popup.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // The dialog's buttons exist only after show(), so their styling has to follow it.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).run {
            setTextColor(ColorUtils.getColor(R.color.colorPrimary))
            setBackgroundResource(R.color.selector_transparent_background)
        }
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).run {
            setTextColor(ColorUtils.getColor(R.color.colorPrimary))
            setBackgroundResource(R.color.selector_transparent_background)
        }
    }

    /**
     * Back sends the task to the background instead of finishing, so the tabs survive; false means
     * this works only when this activity is the task root.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }
}
