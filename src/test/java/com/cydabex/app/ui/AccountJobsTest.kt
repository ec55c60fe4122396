/*
 * Drives the login, register, forgotten-password and pay-password screens against the replacement
 * server. Controls are found by id or by their shown text, and the tests check toasts, dialogs,
 * started activities and the server's stored accounts. Each form is walked from empty input
 * through each rejected case to success, and every step changes one field and expects the next
 * message, so the order of edits matters. Codes are read from server.acc.authCodes, and users are
 * seeded with post or login before a screen opens.
 */
package com.cydabex.app.ui

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.prefs.UserPrefs
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.mine.MineFragment
import com.cydabex.app.ui.register.RegisterActivity
import com.cydabex.app.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login, register, forgotten login password and pay password, through the screens against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : JobTest() {
    /**
     * The content frame, so searches skip the window decor.
     */
    private fun root(a: Activity): View = a.findViewById(android.R.id.content)
    private fun field(a: Activity, id: Int): EditText = a.findViewById(id)
    private fun tickAgree(a: Activity) = a.findViewById<CheckBox>(R.id.check_agree).performClick()
    /**
     * Buttons are searched first, then all TextViews. Button extends TextView, so a button is
     * listed twice, but first still picks one. The search throws NoSuchElementException when no
     * view shows the text.
     */
    private fun tap(a: Activity, text: String) {
        (all<Button>(root(a)) + all<TextView>(root(a))).first { it.text.toString() == text }.performClick()
        settle()
    }
    private fun dialogOk() {
        // Clicks the material-dialogs positive button of the current dialog, then settles.
        dialogView().findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        settle()
    }
    /**
     * The i-th clickable span in the order getSpans returns; text that is not Spanned throws
     * ClassCastException.
     */
    private fun span(tv: TextView, i: Int): ClickableSpan =
        (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java)[i]
    /** The code the server issued for the number (it prints it, as no SMS can leave this machine). */
    private fun code(phone: String) = server.acc.authCodes[phone]!!.s("code1")

    @Test
    fun loginChecksTheFormAndTheServerThenOpensMain() {
        post("user/register", "uLoginId=13900000001&uPassword=pw1234&upName=Li")
        val a = open(LoginActivity::class.java)
        val phone = field(a, R.id.edit_phone)
        val pw = field(a, R.id.edit_password)
        // Each login tap follows one change. An empty form and a two-character password both give
        // the incomplete message, then the unticked agreement gives a dialog. An unknown number
        // and a wrong password share one toast, and only then does the login succeed.
        tap(a, "登录")
        assertEquals("信息不完整", toast())
        phone.setText("13900000001"); pw.setText("ab")
        tap(a, "登录")
        assertEquals("信息不完整", toast())
        pw.setText("pw1234")
        tap(a, "登录")
        assertTrue(texts(dialogView()).contains("请先勾选"))
        tickAgree(a)
        phone.setText("13900000009")
        tap(a, "登录")
        assertTrue(toast().contains("请检查号码"))
        phone.setText("13900000001"); pw.setText("wrong1")
        tap(a, "登录")
        assertTrue(toast().contains("请检查号码"))
        pw.setText("pw1234")
        tap(a, "登录")
        // Success stores the uid and the login flag, starts MainActivity and finishes the login
        // screen.
        assertEquals("13900000001", UserPrefs.uid)
        assertTrue(UserPrefs.isLogin)
        assertTrue(started(MainActivity::class.java) != null)
        assertTrue(a.isFinishing)
    }

    @Test
    fun loginLinksOpenTheAgreementsAndLoginHelp() {
        val a = open(LoginActivity::class.java)
        val agree = all<TextView>(root(a)).first { it.text.startsWith("已阅读") }
        // The first span opens the service agreement page and the second a page whose url ends in
        // 2481.html.
        span(agree, 0).onClick(agree)
        assertEquals("服务协议", started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("title"))
        span(agree, 1).onClick(agree)
        assertTrue(started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("url")!!.endsWith("2481.html"))
        tap(a, "遇到问题")
        // The help link opens feedback with FeedBackType.LOGIN in its bundle.
        assertEquals(FeedBackType.LOGIN, started(FeedBackActivity::class.java)!!.getBundleExtra("bundle")!!.getSerializable("type"))
    }

    @Test
    fun registerSendsTheCodeChecksTheFormAndFillsInLogin() {
        val login = open(LoginActivity::class.java)
        tap(login, "注册账号")
        val request = started(RegisterActivity::class.java)!!
        // Register is built from the intent that login started, so its result can be handed back
        // to login below.
        val reg = Robolectric.buildActivity(RegisterActivity::class.java, request).setup().visible().get()
        settle()
        val phone = field(reg, R.id.edit_phone)
        val name = field(reg, R.id.edit_name)
        val typedCode = field(reg, R.id.edit_code)
        val pw = field(reg, R.id.edit_password)
        val pw2 = field(reg, R.id.edit_password_again)
        phone.setText("123")
        tap(reg, "发送")
        assertEquals("请先输入手机号", toast())
        phone.setText("13900000002")
        tap(reg, "发送")
        assertEquals("已发送", toast())
        // After a send the button shows a countdown number and is disabled; it is found as the
        // button whose text parses as an integer.
        val send = all<Button>(root(reg)).first { it.text.toString().toIntOrNull() != null }   // the countdown
        assertFalse(send.isEnabled)
        val issued = code("13900000002")
        tap(reg, "注册")
        assertEquals("信息不完整", toast())
        // The checks run in this order: matching passwords, then the code, then the number the
        // code was sent to, then the agreement tick. For that reason a mismatch is reported here
        // even though the code is wrong too.
        name.setText("Zhao"); typedCode.setText(issued + "9"); pw.setText("pw5678"); pw2.setText("pw5679")
        tap(reg, "注册")
        assertEquals("两次密码不一致", toast())
        pw2.setText("pw5678")
        tap(reg, "注册")
        assertEquals("验证码错误", toast())
        typedCode.setText(issued)
        phone.setText("13900000007")   // the code was sent to another number
        tap(reg, "注册")
        assertEquals("验证码错误", toast())
        phone.setText("13900000002")
        tap(reg, "注册")
        assertEquals("请先勾选并同意服务协议和隐私政策", toast())
        tickAgree(reg)
        tap(reg, "注册")
        assertTrue(texts(dialogView()).contains("注册成功,请登录"))
        dialogOk()
        assertTrue(reg.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        // Register's result is handed back to login by hand, and login then fills in the new phone
        // and password.
        shadowOf(login).receiveResult(request, shadowOf(reg).resultCode, shadowOf(reg).resultIntent)
        settle(300)
        assertEquals(listOf("13900000002", "pw5678"), listOf(R.id.edit_phone, R.id.edit_password).map { field(login, it).text.toString() })
        // The new account logs in on the server with the chosen password.
        assertTrue(post("user/login", "uLoginId=13900000002&uPassword=pw5678").contains("SUCCESS"))
    }

    @Test
    fun registerKeepsTheTypedNameThatMineShows() {
        val reg = open(RegisterActivity::class.java)
        field(reg, R.id.edit_phone).setText("13900000006")
        tap(reg, "发送")
        field(reg, R.id.edit_name).setText("Zhao")
        field(reg, R.id.edit_code).setText(code("13900000006"))
        field(reg, R.id.edit_password).setText("pw1234"); field(reg, R.id.edit_password_again).setText("pw1234")
        tickAgree(reg)
        tap(reg, "注册")
        dialogOk()
        login("13900000006")   // already registered by the screen: this only signs in
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.tabMine).performClick()
        settle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The name typed on register becomes the Mine toolbar title, which is read through the
        // fragment's binding field.
        assertEquals("Zhao", field<app.databinding.MineFragmentBinding>(mine, "binding").titleBar.toolbar.title.toString())
    }

    @Test
    fun forgotPasswordChecksTheCodeAndChangesThePasswordOnTheServer() {
        // A second user with the same old password shows that only the first account's password
        // changes.
        post("user/register", "uLoginId=13900000003&uPassword=old123&upName=Qian")
        post("user/register", "uLoginId=13900000004&uPassword=old123&upName=Sun")
        val login = open(LoginActivity::class.java)
        tap(login, "忘记密码")
        assertTrue(started(ForgotPwdActivity::class.java) != null)
        val a = open(ForgotPwdActivity::class.java)
        val phone = field(a, R.id.edit_phone)
        val typedCode = field(a, R.id.edit_code)
        val pw = field(a, R.id.edit_password)
        val pw2 = field(a, R.id.edit_password_again)
        tap(a, "发送")
        assertEquals("请先输入手机号", toast())
        phone.setText("13900000003")
        tap(a, "发送")
        assertEquals("已发送", toast())
        tap(a, "确定")
        assertEquals("信息不完整", toast())
        // Mismatched passwords are reported before the code is checked, though the code here is
        // wrong as well.
        typedCode.setText(code("13900000003") + "9"); pw.setText("new123"); pw2.setText("new124")
        tap(a, "确定")
        assertEquals("密码输入不一致", toast())
        pw2.setText("new123")
        tap(a, "确定")
        assertEquals("验证码错误", toast())
        typedCode.setText(code("13900000003"))
        phone.setText("13900000004")   // the code was sent to another number
        tap(a, "确定")
        assertEquals("验证码错误", toast())
        phone.setText("13900000003")
        tap(a, "确定")
        assertEquals("找回密码成功", toast())
        assertTrue(a.isFinishing)
        // For the changed account the old password now fails with 1010, while the other account
        // still logs in with it.
        assertTrue(post("user/login", "uLoginId=13900000003&uPassword=old123").contains("1010"))
        assertTrue(post("user/login", "uLoginId=13900000004&uPassword=old123").contains("SUCCESS"))

        val again = open(LoginActivity::class.java)
        field(again, R.id.edit_phone).setText("13900000003"); field(again, R.id.edit_password).setText("new123")
        tickAgree(again)
        tap(again, "登录")
        assertTrue(started(MainActivity::class.java) != null)
    }

    @Test
    fun payPasswordNeedsSixDigitsTwiceAndIsStoredOnTheServer() {
        login("13900000004")
        val a = open(ForgotPayPwdActivity::class.java)
        val pw = field(a, R.id.edit_password)
        val pw2 = field(a, R.id.edit_password_again)
        // Five digits are rejected first; after that come two six-digit values that differ.
        pw.setText("12345")
        tap(a, "确定")
        assertEquals("密码必须6位数字", toast())
        pw.setText("123456"); pw2.setText("123457")
        tap(a, "确定")
        assertEquals("密码输入不一致", toast())
        pw2.setText("123456")
        tap(a, "确定")
        assertEquals("密码修改成功", toast())
        // The server keeps the pay password in the user's _payPw field.
        assertEquals("123456", server.acc.user("13900000004")!!.s("_payPw"))
    }
}
