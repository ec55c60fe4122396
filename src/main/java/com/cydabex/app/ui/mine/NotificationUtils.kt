/*
 * Builds the notification-setup dialog for MineFragment and shows whether WeChat and the
 * order-taking page are bound. showDialog fetches the user's bind state and then the profile over
 * the network, one after the other, and writes "已绑定" (bound) or "未绑定" (unbound) into two of the
 * dialog's rows. If either request fails, it dismisses the dialog and the fragment's progress
 * indicator, shows a toast and returns null. The click handlers read those row labels back when a
 * row is tapped, so a row that reads bound does nothing. The other handlers close the dialog and
 * then open a web page, the WeChat SDK or the system notification settings.
 */
package com.cydabex.app.ui.mine

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.cydabex.app.App
import com.cydabex.app.R
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.dialog.DialogUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import helper.ContactDialogUtils
import com.cydabex.app.utils.ToastUtils2

/** App.appHolder.context: the application. */
private val App.Companion.appHolder get() = this
/**
 * appHolder returns the companion itself, so App.appHolder.context resolves to App.application,
 * the application context used to start the settings screen.
 */
private val App.Companion.context get() = App.application

object NotificationUtils {
    /**
     * Suspends across two sequential network calls, so it must run in a coroutine. It returns the
     * prepared dialog, or null after a failed request.
     */
    suspend fun showDialog(fragment: MineFragment): MaterialDialog? {
        // The dialog and its rows are created before any request, so the failure paths must
        // dismiss it.
        val dialog = DialogUtils.createLoadingDialog(fragment.requireActivity())

        val officialAccountView = dialog.findViewById<TextView>(R.id.officialAccountView)
        val wechatView = dialog.findViewById<TextView>(R.id.wechatView)
        val bindPageView = dialog.findViewById<TextView>(R.id.bindPageView)
        val notificationSettingsView = dialog.findViewById<TextView>(R.id.notificationSettingsView)


        // Every exit path below calls fragment.dismissDialog, whether a request failed or the
        // labels were filled in.
        fragment.showDialog()
        // 获取用户绑定状态
        val userBindState = NetworkManager.getUserBindState()
        if (!userBindState.isSuccess) {
            dialog.dismiss()
            fragment.dismissDialog()
            ToastUtils2.showShortToast("获取用户绑定状态失败 code=${userBindState.code}, mag=${userBindState.msg}")
            return null
        }
        // On success the data is asserted non-null. A null payload throws NullPointerException
        // instead of taking the failure path.
        val userBindStateData = userBindState.data!!
        // 绑定微信号
        if (userBindStateData.isWeixin) {
            // bindWechat compares the row text with this exact string, so both must change
            // together.
            wechatView.text = "已绑定"
        } else {
            wechatView.text = "未绑定"
        }

        // 获取用户信息
        val currentMineState = NetworkManager.getCurrentMine()
        if (!currentMineState.isSuccess) {
            dialog.dismiss()
            fragment.dismissDialog()
            ToastUtils2.showShortToast("获取个人信息失败 code=${currentMineState.code}, mag=${currentMineState.msg}")
            return null
        }
        val currentMine = currentMineState.data!!
        val userInfo = currentMine.userInfo
        val merAccount = currentMine.merAccount
        // 绑定接单页面
        if (
            merAccount.dynamicOrderAmount > 0 || merAccount.balance > 0 ||
            userInfo.vipDay > 0 && userInfo.vipLevel > 0) {
            // && binds tighter than ||. Example: with both amounts 0, vipDay 5 and vipLevel 0 the
            // row is unbound, but a balance of 0.01 alone makes it bound.
            bindPageView.text = "已绑定"
        } else {
            bindPageView.text = "未绑定"
        }

        // Only the progress indicator is dismissed here. The dialog itself is returned to the
        // caller.
        fragment.dismissDialog()

        officialAccountView.setOnClickListener { openOfficialAccount(fragment, it) }
        // The handlers receive the label views so they can check, at tap time, the state written
        // above.
        wechatView.setOnClickListener { bindWechat(wechatView, dialog, fragment, it) }
        bindPageView.setOnClickListener { openBindPage(bindPageView, dialog, fragment, it) }
        notificationSettingsView.setOnClickListener { openNotificationSettings(dialog, it) }

        return dialog
    }

    private fun openOfficialAccount(fragment: MineFragment, view: View) {
        ContactDialogUtils.openWebPage(
            fragment.requireActivity(),
            "关注公众号",
            "https://mp.weixin.qq.com/s/f5q_gs5_gsWwqKyu1tNg9g",
            webType = WebType.NORMAL
        )
    }

    /**
     * Does nothing when the row already reads bound. Otherwise it closes the dialog and sends a
     * WeChat OAuth request with the snsapi_userinfo scope. If createWXAPI yields null, no request
     * is sent.
     */
    private fun bindWechat(wechatView: TextView, dialog: MaterialDialog, fragment: MineFragment, view: View) {
        if (wechatView.text == "已绑定") {
            return
        }

        dialog.dismiss()
        val wxApi: IWXAPI? = WXAPIFactory.createWXAPI(fragment.requireActivity(), null)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        val wxReq = SendAuth.Req()
        wxReq.scope = "snsapi_userinfo"
        // WeChat returns the state value with the authorization response, so the response can be
        // matched to this request.
        wxReq.state = "wechat_auth_code"       // State参数标识
        wxApi?.sendReq(wxReq)
    }

    /**
     * Uses the same bound-label guard as bindWechat, then opens the WeChat bind flow through
     * ContactDialogUtils.
     */
    private fun openBindPage(bindPageView: TextView, dialog: MaterialDialog, fragment: MineFragment, view: View) {
        if (bindPageView.text == "已绑定") {
            return
        }

        dialog.dismiss()
        ContactDialogUtils.openWechatBind(fragment.requireActivity())
    }

    /**
     * From Android O on, the package goes in EXTRA_APP_PACKAGE. On older versions it goes under
     * the "app_package" and "app_uid" extras with the same action.
     */
    private fun openNotificationSettings(dialog: MaterialDialog, view: View) {
        dialog.dismiss()
        val intent = Intent()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.appHolder.context.packageName)
            }
            else -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", App.appHolder.context.packageName)
                intent.putExtra("app_uid", App.appHolder.context.applicationInfo.uid)
            }
        }
        // The activity is started from the application context rather than an activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.appHolder.context.startActivity(intent)
    }
}
