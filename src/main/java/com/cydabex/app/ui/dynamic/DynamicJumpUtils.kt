/*
 * Routes taps on a feed item (ClistBean) through a chain of gates before opening a chat, a web
 * page, a VIP offer, a phone dial or a map. Each entry point drops null or empty items and checks
 * login through AccountGuard. It then compares the item's orderState and owner against UserPrefs.
 * Any guard that redirects or shows a dialog ends the call, so later steps run only when every
 * earlier one passes.
 */
package com.cydabex.app.ui.dynamic

import android.app.Activity
import app.prefs.AppPrefs
import app.prefs.ConfigPrefs
import app.prefs.TimePrefs
import app.prefs.UserPrefs
import com.cydabex.app.data.bean.Dynamic.ClistBean
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.AccountGuard
import com.cydabex.app.utils.CallUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.isEmpty

object DynamicJumpUtils {

    /**
     * 点击头像
     */
    fun avatar(activity: Activity, item: ClistBean?) {
        if (item == null) return
        // Items that isEmpty counts as empty have no contact action, so the tap is ignored.
        val showContact = !isEmpty(item)
        if (!showContact) return
        // 未登录，去登录
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        // Order states "01", "02" and "03" block contact and only show a message.
        if ("01" == item.orderState || "02" == item.orderState || "03" == item.orderState) {
            DialogUtils.showMessage(activity, message = "客户已结束订单，不能联系客户")
            return
        }
        // An order in state "00" whose redImage is longer than 7 characters is treated as a link.
        // It opens in a web view instead of a chat, after the profile-completion check.
        if ("00" == item.orderState && !isEmpty(item.redImage) && item.redImage!!.length > 7) {
            // 未完善信息，去完善
            if (AccountGuard.redirectIfIncomplete(activity)) return
            // 招标的广告链接
            PaymentHelper.navigator.toWeb(activity, "招标详情", item.redImage as String, WebType.NORMAL)
            return
        }
        // 非VIP并且不是本人，去开通VIP
        if (!UserPrefs.isVip && item.uId != UserPrefs.uid) {
            DialogUtils.showVipDialog(activity) { PaymentHelper.navigator.toVip(activity) }
            return
        }

        // 打开聊天视图
        startChat(activity, item.uName, item.uId)
    }

    /** The row's user tap (avatar). */
    fun onDynamicClick(activity: Activity, item: ClistBean?) = avatar(activity, item)

    /**
     * 打开聊天界面
     */
    fun startChat(activity: Activity, uName: String?, uId: String?) {
        // The name and the id must both be non-empty, and the id is then passed on with !!, which
        // depends on this check.
        if (isEmpty(uName) || isEmpty(uId)) return
        // 未登录，去登录
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        // 开始聊天
        PaymentHelper.toChat(activity, uId!!)
    }

    /**
     * 联系
     */
    fun contact(activity: Activity, dynamic: ClistBean?) {
        // Blocks the user's own items first, then applies the same order-state and redImage gates
        // as avatar but with no VIP check. Any state other than "00" and the three blocking ones
        // does nothing.
        if (isEmpty(dynamic) || dynamic == null) return
        // 未登录，去登录
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        // 点击的是自己的项目
        if (dynamic.uId == UserPrefs.uid) {
            DialogUtils.showConfirm(activity, message = "不能给自己报价", positive = {})
            return
        }
        if ("01" == dynamic.orderState || "02" == dynamic.orderState || "03" == dynamic.orderState) {
            DialogUtils.showMessage(activity, message = "客户已结束订单，不能联系客户")
            return
        }
        if ("00" == dynamic.orderState) {
            if (!isEmpty(dynamic.redImage) && dynamic.redImage!!.length > 7) {
                // 未完善信息，去完善
                if (AccountGuard.redirectIfIncomplete(activity)) return
                // 招标的广告链接
                PaymentHelper.navigator.toWeb(activity, "招标详情", dynamic.redImage as String, WebType.NORMAL)
                return
            }
            // 查看是否显示注销提示框
            if (AppPrefs.isShowStoreDialog && TimePrefs.callPhoneCount == 2) {
                DialogUtils.showLogoutPrompt(activity)
                // 只显示一次提示框
                AppPrefs.setShowStoreDialog(false)
            }

            // 联系会话窗口
            DialogUtils.showContactDialog(activity, {
                // This callback opens a chat and the next one dials. Each checks profile
                // completion at the moment the user picks.
                if (AccountGuard.redirectIfIncomplete(activity)) return@showContactDialog
                PaymentHelper.toChat(activity, dynamic.uId)
            }) {
                // 未完善信息，去完善
                if (AccountGuard.redirectIfIncomplete(activity)) return@showContactDialog
                // 拨打电话
                CallUtils.dial(activity, dynamic.uId)
            }
        }
    }

    /**
     * 显示地图
     */
    fun showTaskPosition(activity: Activity, item: ClistBean?) {
        if (item == null) return
        if (isEmpty(item.task_position)) return
        // 未登录，去登录
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        // 如果不是VIP 并且不是自己的
        if (!UserPrefs.isVip && item.uId != UserPrefs.uid && "01" == ConfigPrefs.dynamicDistanceDisplay) {
            // 未完善信息，去完善
            if (AccountGuard.redirectIfIncomplete(activity)) return
            // While dynamicDistanceDisplay is "01", non-VIP users viewing others' items never
            // reach the map, whether or not the completion redirect happens.
            return
        }
        // A null position becomes "0|0" before the string goes to the map.
        val location = item.task_position ?: "0|0"
        PaymentHelper.navigator.toMapByPosition(activity, location)
    }
}
