/*
 * Admin screen that looks up a user by account and offers call, SMS and detail actions on it. The
 * view model's account field is bound to the layout and read by every ProxyClick action.
 * searchUser passes it to UserViewModel, whose userInfo stream drives the observer: the first
 * callback shows a dialog, the second dismisses it and reveals resultLayout, and the third only
 * dismisses it.
 */
package com.cydabex.app.ui.admin

import com.cydabex.app.base.AbsActivity
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.utils.CallUtils
import com.cydabex.app.utils.NavigationUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initToolbar
import com.cydabex.app.utils.ext.isEmptyValue
import com.cydabex.app.utils.ext.observe
import com.cydabex.app.view_model.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAdminBinding

@AndroidEntryPoint
class AdminActivity : Hilt_AdminActivity() {
    private val adminViewModel by viewModels<AdminViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private lateinit var binding: ActivityAdminBinding
    /**
     * binding is lateinit and assigned only here, so any access to it before this call throws.
     */
    override fun getLayoutView(): View {
        binding = ActivityAdminBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        observe(userViewModel.userInfo, {
            showDialog()
        }, {
            dismissDialog()
            binding.resultLayout.isVisible = true
        }, {
            dismissDialog()
        })
    }

    override fun initView() {
        initToolbar("Admin")
        val click = ProxyClick()
        binding.apply {
            viewModel = adminViewModel
            this.click = click
        }
        // Runs a search immediately when the account already holds a value, so results appear
        // without a tap.
        if (!adminViewModel.account.get().isEmptyValue()) click.searchUser()
    }

    inner class ProxyClick {
        fun call() {
            // Casts the account to String directly, while the other actions convert it with
            // toString.
            CallUtils.dial(this@AdminActivity, adminViewModel.account.get() as String)
        }

        fun sendMessage() {
            NavigationUtils.sendSms(this@AdminActivity, adminViewModel.account.get() as String)
        }

        fun searchUser() {
            KeyboardUtils.hideSoftInput(this@AdminActivity)

            // The keyboard is hidden first, then an empty account stops here without any request.
            if (adminViewModel.account.get().isEmptyValue()) return

            userViewModel.search(adminViewModel.account.get().toString())
        }

        fun openDynamic() {
            PaymentHelper.toDynamic(
                this@AdminActivity,
                adminViewModel.account.get().toString(),
                DynamicType.HE
            )
        }

        fun openDetail() {
            PaymentHelper.toUserDetails(this@AdminActivity, "", adminViewModel.account.get().toString())
        }

        fun showUserInfo() {
            // The non-null assertion and cast require a completed search whose data is a
            // UserInfoX.
            val userInfoX = userViewModel.userInfo.value!!.data as UserInfoX

            // The password is always shown masked, and the empty trailing lambda means confirming
            // does nothing further.
            DialogUtils.showMessage(
                this@AdminActivity,
                "个人信息",
                "账号：${userInfoX.uId}\n姓名：${userInfoX.uName}\n密码：******\n位置：${userInfoX.uLocation}\n注册时间：${userInfoX.createTime}\nvip等级：${userInfoX.vipLevel}\nvip天数：${userInfoX.vip}"
            ) {

            }
        }
    }
}
