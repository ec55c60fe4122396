/*
 * Checks the admin screens against the server: searching an account and using the actions on the
 * result, reading and changing server config switches, and the user manager's VIP, balance,
 * warranty and ban actions. setUp registers the account every test uses, so each test starts from
 * a known user. The dialog helpers act on whatever dialog is showing: one picks a list choice by
 * the start of its text, and the other fills the input dialog and confirms it. Each change is then
 * read back through post calls, to show it was stored on the server and not only displayed.
 */
package com.cydabex.app.ui.admin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.user_details.UserDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The admin screens (search, server config, user manager) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest : JobTest() {
    @Before
    fun setUp() {
        // The utilcode Utils helper is initialised with the test application before any screen
        // opens.
        Utils.init(app)
        // Every test below depends on this account existing.
        post("user/register", "uLoginId=13900000001&uPassword=pw1234&upName=Wang")
    }

    /** Picks the choice of the list dialog that starts with this word. */
    private fun pickListItem(word: String) = rows(all<RecyclerView>(dialogView()).first()).first { texts(it).startsWith(word) }.performClick()

    /**
     * Fills the input of the material dialog now showing and presses its positive button. A dialog
     * without an input view makes setText fail.
     */
    private fun typeAndConfirm(text: String) {
        val decor = dialogView()
        decor.findViewById<EditText>(R.id.md_input_message).setText(text)
        decor.findViewById<View>(R.id.md_button_positive).performClick()
        settle()
    }

    /**
     * Taps a screen view by id, then settles briefly so any dialog it opens is showing.
     */
    private fun tap(act: Activity, id: Int) {
        act.findViewById<View>(id).performClick()
        settle(300)
    }

    @Test
    fun adminSearchShowsTheUserAndItsActions() {
        // This posted dynamic is what the dynamic action later lists as "Fix the tap". The + signs
        // in the form body decode to spaces.
        post("dynamic/createDynamic", "userId=13900000001&dType=05&authType=01&content=Fix+the+tap&task_label=plumber")
        val act = Robolectric.buildActivity(AdminActivity::class.java).setup().visible().get()
        val result = act.findViewById<View>(R.id.admin_result)
        act.findViewById<View>(R.id.admin_search).performClick()      // empty account: no search
        settle(500)
        // With the account field empty the search does nothing, so the result panel stays hidden.
        assertFalse(result.visibility == View.VISIBLE)

        act.findViewById<EditText>(R.id.admin_account).setText("13900000001")
        act.findViewById<View>(R.id.admin_search).performClick()
        settle()
        assertEquals(View.VISIBLE, result.visibility)
        tap(act, R.id.admin_info)
        val info = texts(dialogView())
        // The info dialog shows the account and a password line.
        assertTrue(info, info.contains("账号：13900000001") && info.contains("密码："))

        act.findViewById<View>(R.id.admin_sms).performClick()
        // The SMS and call buttons start activities directly. They are read in order from the
        // application's started-activity queue, and each nextStartedActivity call takes the next
        // one off.
        val sms: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13900000001", sms.data.toString())
        act.findViewById<View>(R.id.admin_call).performClick()
        assertEquals("tel:13900000001", shadowOf(app).nextStartedActivity.data.toString())
        act.findViewById<View>(R.id.admin_dynamic).performClick()
        // The dynamic list is built from the intent the button started, so it queries the server
        // for this user's posts.
        val orders = Robolectric.buildActivity(CommonSingleActivity::class.java, started(CommonSingleActivity::class.java))
            .setup().visible().get()
        settle()
        assertTrue(texts(orders.window.decorView).contains("Fix the tap"))
        act.findViewById<View>(R.id.admin_detail).performClick()
        val detail = shadowOf(app).nextStartedActivity
        // The detail button starts UserDetailsActivity with the uid in a "bundle" extra.
        assertEquals(UserDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals("13900000001", detail.getBundleExtra("bundle")!!.getString("uid"))
    }

    @Test
    fun configShowsTheServerSwitchesAndChangesOne() {
        // dynamicComment is set to 02 on the server before the screen opens, which makes its label
        // read the text checked below. register_report keeps its default label.
        post("pushProject/updateConfigInfo", "key=dynamicComment&value=02")
        val act: Activity = open(ConfigActivity::class.java)
        assertEquals("开通vip可留言", act.findViewById<TextView>(R.id.dynamic_comment_value).text.toString())
        assertEquals("关闭上报", act.findViewById<TextView>(R.id.register_report_value).text.toString())

        tap(act, R.id.register_report)
        // The choice is picked by prefix. Both the label and the server's register_report value,
        // "01", then follow it.
        pickListItem("全部上报")
        settle()
        assertEquals("全部上报", act.findViewById<TextView>(R.id.register_report_value).text.toString())
        val all = post("pushProject/getAllConfigInfo", "")
        assertTrue(all, all.contains("\"register_report\":\"01\""))
    }

    @Test
    fun userManagerSetsVipBalancesAndWarrantyAndBansAndUnbans() {
        // Giving the user a profession first gives the warranty dialog a choice to pick.
        post("user/userInfoUpdate", "uLoginId=13900000001&userProfession0.upName=电工")
        val act = open(UserManagerActivity::class.java, Bundle().apply { putString("uid", "13900000001") })
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.menu).visibility)

        // Each setter opens an input dialog. The warranty setter first asks for a profession,
        // matched here by the "电工(" prefix, and then asks for the amount.
        tap(act, R.id.set_vip)
        typeAndConfirm("30")
        tap(act, R.id.set_balance)
        typeAndConfirm("12.5")
        tap(act, R.id.set_order_balance)
        typeAndConfirm("80")
        tap(act, R.id.set_warranty)
        pickListItem("电工(")
        settle(300)
        typeAndConfirm("200")
        tap(act, R.id.confirm)                                        // search again: shown from the server
        tap(act, R.id.user_info)
        val info = texts(dialogView())
        // The info dialog reflects what the server stored: 30 VIP days with VIP level 3, balance
        // 12.5, and the order amount 80.
        assertTrue(info, info.contains("vip天数：30") && info.contains("vip等级：3") && info.contains("余额：12.5"))
        assertTrue(info, info.contains("dynamicOrderAmount=80"))
        tap(act, R.id.set_warranty)
        // The warranty amount 200 is shown back with two decimals, as 200.00.
        assertTrue(texts(dialogView()).contains("电工(200.00元)"))

        // Each action asks for confirmation. They run in this order: ban publishing, ban login,
        // then unban login.
        for (ban in listOf(R.id.prohibit_publish, R.id.prohibit_login, R.id.unban_login)) {
            tap(act, ban)
            dialogView().findViewById<View>(R.id.md_button_positive).performClick()
            settle()
        }
        // The publish ban is checked by its reply containing 1013. The freeze list must start with
        // a freezeType 00 record and also contain a 01 record.
        assertTrue(post("prohibit/selectProhibit", "uId=13900000001&prohibittype=5").contains("1013"))
        val freeze = post("freezeLogin/selectFreezeLogin", "u_id=13900000001")
        assertTrue(freeze, freeze.contains("[{\"freezeType\":\"00\"") && freeze.contains("\"freezeType\":\"01\""))
    }
}
