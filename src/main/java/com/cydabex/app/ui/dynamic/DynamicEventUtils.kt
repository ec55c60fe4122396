/*
 * Handles taps on a dynamic (order) card: admin menus, contacting or calling the people behind a
 * dynamic, showing its position, and previewing its images. Each entry point starts from a
 * DynamicItem and calls NetworkManager inside a MainScope coroutine. Results go back to the user
 * as toasts, dialogs or a phone dial. The admin paths change fields on the shared Dynamic object
 * only after the server reports success, then call the caller's notify callback so the list can
 * redraw. Contact runs requestContact → permission check → contact, or buyDynamic → contact,
 * ending in a call-result dialog.
 */
package com.cydabex.app.ui.dynamic

import android.app.Activity
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity2
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.bean.DynamicItem
import com.cydabex.app.net.NetworkManager
import com.cydabex.app.utils.dialog.DialogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.cydabex.app.utils.CallUtils
import helper.ContactDialogUtils
import com.cydabex.app.utils.AccountGuard
import cc.shinichi.library.ImagePreview
import com.cydabex.app.utils.ToastUtils2

object DynamicEventUtils {

    /**
     * 显示需要管理员权限的操作列表
     */
    fun admin(activity: BaseActivity2, dynamicItem: DynamicItem,notify:()->Unit) {
        // The order of this list matters: the dialog reports the tapped row's index, and the when
        // below maps index 0 to 5 onto the actions.
        val list = mutableListOf<String>()
        list.add("隐藏订单")
        list.add("撤销隐藏")
        list.add("删除订单")
        list.add("撤销删除")
        list.add("设置派单价格")
        list.add("推送消息")
        DialogUtils.showListDialog(activity, "请选择", list) { option ->
            when (option) {
                // Indices 0 to 3 all go through setDynamicState with a state code; options 1 and 3
                // both send "00".
                0 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "01",notify)
                }

                1 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "00",notify)
                }

                2 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "02",notify)
                }

                3 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "00",notify)
                }

                // Index 4 opens a numeric input for the price; index 5 opens a text input for the
                // nearby push.
                4 -> {
                    setDynamicOrderAmount(activity, notify,dynamicItem)
                }
                5->{
                    sendSms(activity, notify,dynamicItem)

                }
            }
        }
    }

    /**
     * 点击动态的头像
     */
    suspend fun avatar(activity: Activity, item: DynamicItem) {
        // Stops here whenever the guard returns true; the rest needs a logged-in user.
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        val dynamic = item.dynamic!!
        // With no medium info there is no one to dial directly, so the tap falls through to the
        // normal contact flow.
        if (item.mediumUserInfo == null) {
            requestContact(activity, item)
            return
        }
        // On success the phone number from the medium's info is dialed; on failure the server's
        // message is shown and nothing is dialed.
        val t = NetworkManager.getMediumUserInfo(dynamic.id)
        if(!t.isSuccess){
            ToastUtils2.showShortToast(t.msg)
            return
        }
        val info = t.data!!
        CallUtils.dial(activity, info.phone)

    }

    private fun buyDynamic(activity: Activity, item: DynamicItem) {
        // Runs in its own coroutine because it is called from a dialog callback; only a successful
        // purchase goes on to contact.
        MainScope().launch {
            val dynamic = item.dynamic!!
            val t = NetworkManager.buyDynamic(dynamic.id)
            if (!t.isSuccess) {
                ToastUtils2.showShortToast(t.msg)
                return@launch
            }
            contact(activity, item)

        }
    }

    private fun callMedium(activity: Activity, item: DynamicItem) {
        MainScope().launch {
            val dynamic = item.dynamic!!
            // Fetches the dynamic's user info. The contact-record update is sent before dialing
            // and its result is not checked.
            val t = NetworkManager.getDynamicUserInfo(dynamic.id)
            if (!t.isSuccess) {
                ToastUtils2.showShortToast(t.msg)
                return@launch
            }
            // 将状态修改为该状态(订单联系记录)
            NetworkManager.updateDynamicRecord(dynamic.id, "08")
            val info = t.data!!
            CallUtils.dial(activity, info.phone)
        }
    }

    /**
     * 联系动态
     */
    private fun contact(activity: Activity, item: DynamicItem) {
        MainScope().launch {
            val dynamic = item.dynamic!!
            val phone: String
            // subType picks the endpoint that supplies the phone: "00" reads the dynamic's user
            // info, "01" reads its contacts info, and any other value ends silently with no
            // message.
            if (item.subType == "00") {
                val t = NetworkManager.getDynamicUserInfo(dynamic.id)
                if (!t.isSuccess) {
                    ToastUtils2.showShortToast(t.msg)
                    return@launch
                }
                val info = t.data!!
                phone = info.phone
            } else if (item.subType == "01") {
                val t = NetworkManager.getContactsInfoInfo(dynamic.id)
                if (!t.isSuccess) {
                    ToastUtils2.showShortToast(t.msg)
                    return@launch
                }
                val info = t.data!!
                phone = info.phone
            } else {
                return@launch
            }
            // Only isSuccess of this lookup is used; it tells the result dialog whether the phone
            // belongs to a known user.
            val t = NetworkManager.getUserInfo(phone)

            // Both buttons fire the record update in a separate coroutine and go on at once,
            // without waiting for it.
            DialogUtils.showCallResultDialog(activity, t.isSuccess, callSeek = {
                // 将状态修改为该状态(订单联系记录)
                MainScope().launch {
                    NetworkManager.updateDynamicRecord(item.dynamic!!.id, "08")
                }
                ContactDialogUtils.showContact(activity, phone)
            }, callBoss = {
                // 将状态修改为该状态(订单联系记录)
                MainScope().launch {
                    NetworkManager.updateDynamicRecord(item.dynamic!!.id, "08")
                }
                CallUtils.dial(activity, phone)
            })

        }
    }

    /**
     * 显示地址
     */
    fun showPosition(activity: Activity, dynamic: DynamicItem) {
        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        // The raw position string is passed on unparsed; sendSms below treats the same field as
        // "lng,lat".
        val position = dynamic.dynamic!!.position
        ContactDialogUtils.showPosition(activity, position)
    }


    /**
     * 显示需要管理员权限的操作列表
     */
    fun newAdmin(activity: BaseActivity2, dynamicItem: DynamicItem,notify:()->Unit) {
        // Offers the same four state actions as admin, at the same indices, without the price and
        // push options.
        val list = mutableListOf("隐藏订单", "撤销隐藏", "删除订单", "撤销删除")
        DialogUtils.showListDialog(activity, "请选择", list) { option ->
            when (option) {
                0 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "01",notify)
                }

                1 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "00",notify)
                }

                2 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "02",notify)
                }

                3 -> {
                    setDynamicState(activity, dynamicItem.dynamic!!, "00",notify)
                }
            }
        }
    }

    /**
     * 点击item
     */
    suspend fun requestContact(activity: Activity, item: DynamicItem) {

        if (AccountGuard.redirectIfNotLoggedIn(activity)) return
        val dynamic = item.dynamic!!
        // Computed before any network call, so the dialog below can hide the call-boss button.
        val hasMedium = item.mediumUserInfo != null

        // 客户已结束订单，无法联系客户
        if (listOf("01", "02", "03").contains(dynamic.process)) {
            DialogUtils.showMessage(activity, message = "客户已结束订单，不能联系客户")
            return
        }

        // 获取资格
        if (dynamic.process == "00") {
            // Only process "00" reaches the permission check; any process value other than "00" to
            // "03" returns having done nothing.
            val t = NetworkManager.getUserPermission(dynamic.id)
            if (!t.isSuccess) {
                ToastUtils2.showShortToast(t.msg)
                return
            }

            val permission = t.data!!

            // 有资格的，直接联系
            if (permission.isFree || permission.isSelf || permission.isVip || permission.isWarranty || permission.isBuy) {
                contact(activity, item)
                return
            }
            // 没资格但可按订单余额接单的：价格为 0 直接联系，否则付款确认
            if(permission.isOrderBalance){
                // Example: a buyPrice of 0.0 contacts at once; a buyPrice of 12.5 shows a confirm
                // dialog for "12.5", and confirming buys, then contacts.
                if(dynamic.buyPrice==0.0){
                    contact(activity, item)
                }else{
                    DialogUtils.showBuyConfirmDialog(
                        activity, dynamic.buyPrice.toString(),
                        teamConfirm = {
                            buyDynamic(activity, item)
                        }
                    )
                }
            }else{
                // Reached when the user has no qualifying permission and cannot use order balance.
                // They can either request permission or call the employer.
                val dialog = DialogUtils.showRequestContactDialog(activity, callSeek = {
                    // 申请权限
                    ContactDialogUtils.showRequestPermission(activity)
                }, callBoss = {
                    //打给雇主
                    callMedium(activity, item)
                })
                // The button lives in the dialog's own layout, so it can only be looked up after
                // the dialog is returned; it is hidden when there is no medium to call.
                val bossRb=dialog.findViewById<TextView>(R.id.request_dialog_callBossRB)
                bossRb.visibility = if(hasMedium) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The preview opens at the picture that was tapped: image one is URL index 0. Blank segments
     * are dropped first, so "a,,b" yields two URLs.
     */
    fun bindImageViewer(activity: Activity, view: View, url: String) {
        val list = url.split(",").filter { !TextUtils.isEmpty(it) }
        val ids = listOf(
            R.id.dynamic_card_imageOneIv,
            R.id.dynamic_card_imageTwoIv,
            R.id.dynamic_card_imageThreeIv,
            R.id.dynamic_card_imageFourIv,
            R.id.dynamic_card_imageFiveIv,
            R.id.dynamic_card_imageSixIv,
        )
        // Each of the six image views gets its own position as the start index. All of them share
        // the same filtered URL list.
        ids.forEachIndexed { index, id ->
            view.findViewById<ImageView>(id).setOnClickListener {
                ImagePreview.getInstance().setContext(activity).setIndex(index)
                    .setImageList(list.toMutableList()).start()
            }
        }
    }


    private fun sendSms(activity: BaseActivity2, notify:()->Unit,item: DynamicItem) {
        MainScope().launch {
            // Free text of up to 10 characters; the entered text is sent as upName.
            DialogUtils.showInputDialog(
                activity,
                "设置推送专业",
                inputType = InputType.TYPE_CLASS_TEXT, maxLength = 10
            ){
                MainScope().launch {
                    // The position must split into exactly two parts, longitude first.
                    // "116.4,39.9" gives lng "116.4" and lat "39.9"; a null position or any other
                    // count stops with a toast.
                    val list = item.dynamic?.position?.split(",") ?: emptyList()
                    if (list.size != 2) {
                        ToastUtils2.showShortToast("订单位置信息错误")
                        return@launch
                    }
                    val lat = list[1]
                    val lng = list[0]
                    // The loading dialog brackets only the network call and is dismissed before
                    // the result toast.
                    activity.showDialog()
                    val t = NetworkManager.sendPushToNearby(
                        latitude = lat, longitude = lng,
                        upName = it.text.toString()
                    )
                    activity.dismissDialog()
                    // The server's message is shown whether or not the push succeeded.
                    ToastUtils2.showShortToast(t.msg)
                }
            }

        }
    }


    private fun setDynamicOrderAmount(activity: BaseActivity2, notify:()->Unit,item: DynamicItem) {
        // Numbers with a decimal point, at most 5 characters, such as "999.5".
        DialogUtils.showInputDialog(
            activity,
            "设置订单派单价格",
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            maxLength = 5
        ) {
            MainScope().launch {
                activity.showDialog()
                val dynamic = item.dynamic!!
                val t = NetworkManager.setDynamicOrderAmount(dynamic.id, it.text.toString())
                activity.dismissDialog()
                if (t.isSuccess) {
                    ToastUtils2.showShortToast("设置成功")
                    // The local buyPrice is updated only after the server accepts. The same text
                    // is parsed, so "12.5" becomes 12.5, and notify lets the caller refresh the
                    // card.
                    dynamic.buyPrice = it.text.toString().toDouble()
                    notify()
                } else {
                    ToastUtils2.showShortToast(t.msg)
                }
            }
        }
    }

    /**
     * 设置状态
     */
    private fun setDynamicState(
        activity: BaseActivity2,
        dynamic: Dynamic,
        state: String,notify:()->Unit
    ) {
        // orderStatus on the shared Dynamic changes only on success, then notify runs. On failure
        // the object is left as it was and the server message is shown.
        MainScope().launch {
            activity.showDialog()
            val t = NetworkManager.setDynamicState(dynamic.id, state)
            activity.dismissDialog()
            if (t.isSuccess) {
                ToastUtils2.showShortToast("设置成功")
                dynamic.orderStatus = state
                notify()
            } else {
                ToastUtils2.showShortToast(t.msg)
            }
        }
    }
}
