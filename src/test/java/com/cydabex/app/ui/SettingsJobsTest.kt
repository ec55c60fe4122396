/*
 * Drives the settings screen through Robolectric with a logged-in test user and checks what each
 * row does: which screen it starts, what the server records, and what the local prefs and cache
 * folder hold afterwards. Each test calls openSettings first, which logs in and keeps the activity
 * in settings. The row helpers then find the screen's one RecyclerView and pick a row by the exact
 * text of a TextView inside it. Each tap is followed by settle, so dialogs and posted work have
 * run before assertions read them. The last test installs its own security manager for one click
 * and removes it in a finally block.
 */
package com.cydabex.app.ui

import android.util.Base64
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.prefs.TimePrefs
import app.prefs.UserPrefs
import com.cydabex.app.JobTest
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.about.AboutActivity
import com.cydabex.app.ui.chat.ChatActivity
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.open_source.OpenSourceLicenseActivity
import com.cydabex.app.ui.setting.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The settings screen and what it opens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : JobTest() {
    /**
     * Set by openSettings and read by every helper below, so a test must call openSettings before
     * using any of them.
     */
    private lateinit var settings: SettingsActivity

    /**
     * The default uid is the one later checks look up on the server and in chat payloads. A second
     * uid is passed when the same test needs another user.
     */
    private fun openSettings(uid: String = "13900000011") {
        login(uid)
        settings = open(SettingsActivity::class.java)
    }
    /**
     * single() fails the test if the content view holds no RecyclerView or more than one, so a
     * layout with a second list breaks every row lookup.
     */
    private fun list() = all<RecyclerView>(settings.findViewById(android.R.id.content)).single()
    /**
     * Matches the first row in which some TextView's text equals the title exactly. first throws
     * NoSuchElementException when no row carries that title.
     */
    private fun row(title: String): View = rows(list()).first { r -> all<TextView>(r).any { it.text.toString() == title } }
    private fun tapRow(title: String) {
        row(title).performClick()
        settle(500)
    }
    /**
     * Presses the positive button of the material dialog now showing, found by the library's id,
     * then settles so the confirmed action runs.
     */
    private fun dialogOk() {
        dialogView().findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        settle()
    }

    @Test
    fun settingsLoadsTheUserAndOpensItsScreens() {
        openSettings()
        // Besides its title, the about row must show some text containing a "v". Nothing more of
        // that value is checked.
        assertTrue(texts(row("关于我们")).contains("v"))
        tapRow("修改登录密码")
        assertTrue(started(ForgotPwdActivity::class.java) != null)
        tapRow("修改支付密码")
        assertTrue(started(ForgotPayPwdActivity::class.java) != null)
        tapRow("关于我们")
        assertTrue(started(AboutActivity::class.java) != null)
        tapRow("开源许可")
        assertTrue(started(OpenSourceLicenseActivity::class.java) != null)
        tapRow("联系客服")
        // The customer-service row starts ChatActivity with an empty uid in its bundle, while
        // chats with a user carry that user's id.
        assertEquals("", started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))
        tapRow("投诉举报")
        assertEquals(FeedBackType.REPORT, started(FeedBackActivity::class.java)!!.getBundleExtra("bundle")!!.getSerializable("type"))
    }

    @Test
    fun customerServiceKeepsWhatTheUserSendsAndItsAnswerComesBack() {
        openSettings()
        // The messaging client is initialised after login and before the chat screen opens.
        MimcUtils.init()
        tapRow("联系客服")
        // The real ChatActivity is built from the intent the settings row started, so it gets the
        // same bundle as in the app.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().visible().get()
        settle(500)
        // The input box is reached through the activity's private binding field, which field reads
        // reflectively.
        field<app.databinding.ChatBinding2>(chat, "binding").inputText.setText("where is my money")
        chat.findViewById<View>(com.cydabex.app.R.id.send_button).performClick()
        settle()
        val staff = post("chat/pull", "account=service")   // the staff account reads the user's message
        // The staff pull reply holds the text Base64-encoded without line breaks, so the expected
        // text is encoded the same way before the contains check. The whole reply is the failure
        // message.
        assertTrue(staff, staff.contains("\"fromAccount\":\"13900000011\"") && staff.contains(Base64.encodeToString("where is my money".toByteArray(), Base64.NO_WRAP)))
        post("chat/send", "fromAccount=service&toAccount=13900000011&text=on its way")
        // A long settle lets the chat screen pick up the staff reply before its rows are read.
        settle(4000)
        val rv = chat.findViewById<RecyclerView>(com.cydabex.app.R.id.recycler_list)
        val shown = rows(rv).map { texts(it) }
        // There must be exactly two rows: the user's message first and the staff answer second.
        // The row texts are printed on failure.
        assertEquals(shown.toString(), 2, shown.size)
        assertTrue(shown[0].contains("where is my money") && shown[1].contains("on its way"))
    }

    @Test
    fun hideLocationSwitchIsSavedOnTheServer() {
        openSettings()
        assertFalse(all<CompoundButton>(row("隐藏位置")).single().isChecked)   // a new user's location shows ("00")
        tapRow("隐藏位置")
        assertTrue(texts(dialogView()).contains("确定要隐藏位置吗"))
        dialogOk()
        // Confirming the dialog stores locationState "01" in the server's user record, and the
        // switch then shows as checked.
        assertEquals("01", server.acc.user("13900000011")!!.s("locationState"))
        assertTrue(all<CompoundButton>(row("隐藏位置")).single().isChecked)
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        // The 4096 bytes written before the screen opens make the size label read 4.00kb, which is
        // 4096 / 1024 shown with two decimals. After clearing, the empty folder reads 0kb.
        File(app.cacheDir, "pic.bin").writeBytes(ByteArray(4096))
        openSettings()
        assertTrue(texts(row("清除缓存")).contains("4.00kb"))
        tapRow("清除缓存")
        dialogOk()
        assertFalse(File(app.cacheDir, "pic.bin").exists())
        assertTrue(texts(row("清除缓存")).contains("0kb"))
    }

    @Test
    fun logOutClearsTheUserAndOpensLogin() {
        openSettings()
        tapRow("退出登录")
        dialogOk()
        // Logging out leaves isLogin false and uid empty in the user prefs, and starts the login
        // screen.
        assertFalse(UserPrefs.isLogin)
        assertEquals("", UserPrefs.uid)
        assertTrue(started(LoginActivity::class.java) != null)
    }

    @Test
    fun deleteAccountAsksTheStaffFreezesTheUserAndHoldsFor48Hours() {
        openSettings()
        tapRow("注销账号")
        // The request needs two confirmations before it is sent, so the positive button is pressed
        // twice.
        dialogOk()
        dialogOk()
        // The request reaches the server as a staff message whose content starts with the deletion
        // type. The user's login freeze record then shows freezeType "01".
        assertTrue(server.money.staffMessages.any { it.s("content").startsWith("类型:注销") })
        assertTrue(post("freezeLogin/selectFreezeLogin", "u_id=13900000011").contains("\"freezeType\":\"01\""))
        assertTrue(TimePrefs.lastLogoutTime > 0)
        assertTrue(texts(dialogView()).contains("注销申请已成功"))
        dialogOk()
        assertFalse(UserPrefs.isLogin)
        assertTrue(started(LoginActivity::class.java) != null)

        // A different uid, logged in on the same device while lastLogoutTime from the first
        // request is still set, is refused after one confirmation with the repeat-submission
        // toast.
        openSettings("13900000012")
        tapRow("注销账号")
        dialogOk()
        assertEquals("请勿重复提交，48小时内处理", toast())
    }

    @Test
    fun tenTapsOnTheTitleSwitchTheServerAddresses() {
        openSettings()
        val bar = settings.findViewById<View>(com.cydabex.app.R.id.mToolbar)
        // Kept in a val so the catch below can tell this exception apart from any other
        // SecurityException by identity.
        val exit = SecurityException("exit")
        // The switch relaunches the app and ends the process; the test JVM is kept alive.
        System.setSecurityManager(object : SecurityManager() {
            // Every permission check passes, so exiting the process is the only thing this manager
            // blocks.
            override fun checkPermission(perm: java.security.Permission) {}
            // A System.exit call made during the click lands here and throws, instead of ending
            // the test JVM.
            override fun checkExit(status: Int) = throw exit
        })
        try {
            // Ten clicks on the toolbar open the server-choice dialog.
            repeat(10) { bar.performClick() }
            settle(300)
            val local = all<TextView>(dialogView()).first { it.text.toString() == "本地" }
            // The click goes to the parent row of the label. When the switch tries to exit, the
            // prepared exception ends the click and is checked by identity. If the click returns
            // without exiting, the prefs checks below decide the result.
            try { (local.parent as View).performClick() } catch (e: SecurityException) { assertTrue(e === exit) }
        } finally {
            // Removes the manager even when the test fails, so later code in the same JVM can exit
            // normally.
            System.setSecurityManager(null)
        }
        // Both base URLs are switched to the same local address.
        assertEquals("http://127.0.0.1:8080/SGConsole/", AppPrefs.baseUrl)
        assertEquals("http://127.0.0.1:8080/SGConsole/", AppPrefs.baseUrlV1)
    }
}
