/*
 * Drives the money screens in Robolectric against the test server from JobTest, checking both what
 * the screen shows and what the server stores afterwards. Each test logs in one user, seeds server
 * state with post(), opens an activity and clicks through its views and dialogs. After each click
 * it calls settle() so that toasts and dialogs exist before they are read. Private bindings and
 * adapters are reached by reflection. Payments are checked through the WeChat orders the server
 * recorded and through the failure toast for Alipay.
 */
package com.cydabex.app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserPrefs
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.data.bean.UserProfession
import com.cydabex.app.ui.balance.BalanceActivity
import com.cydabex.app.ui.chat.ChatActivity
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity
import com.cydabex.app.ui.margin.MarginActivity
import com.cydabex.app.ui.recharge.RechargeActivity
import com.cydabex.app.ui.transaction.TransactionActivity
import com.cydabex.app.ui.warranty.WarrantyActivity
import com.cydabex.app.ui.withdraw.WithdrawActivity
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Recharge, margin, warranty, withdraw, balance and transactions against the replacement server; every payment stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest : JobTest() {
    /**
     * One id serves as the login id, the merchant id (merId) and, with "1" appended, the
     * profession's upId.
     */
    private val uid = "13900000021"

    /**
     * Reads the activity's private "binding" field by reflection. T is erased, so a wrong type
     * argument fails with a ClassCastException where the result is used, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(o: Any): T = o.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(o) as T

    /**
     * A snapshot of the orders the server recorded. Each entry is a map read by key, such as
     * "total_fee", "trade_state" and "channel".
     */
    private fun wxOrders() = server.wxOrders.values.toList()

    /**
     * Returns the raw reply text. Tests match a JSON fragment in it, for example
     * "\"balance\":\"50.00\"".
     */
    private fun balance() = post("merAccount/query", "merId=$uid")

    /** A profession with a 200 yuan margin on the server, as the Mine tab hands it to the margin screen. */
    private fun profession(marginTime: String): UserProfession {
        // The profession must exist on the server before the margin for its upId is set on the
        // next line, and before the warranty screen loads it.
        post("user/userInfoUpdate", "uLoginId=$uid&userProfession1.upId=${uid}1&userProfession1.upName=水电")
        post("recordUser/setMarginByUPId", "recordUserId=$uid&upId=${uid}1&margin=200")
        // marginTime drives the hold rule: "20200101000000" is long past and lets extraction
        // through, while the current time triggers the 30-day refusal.
        return UserProfession(0, "", "", "200.00", marginTime, "", "", "", "", "00", uid, "", "${uid}1", "水电", "00", "01")
    }

    @Test
    fun rechargeChecksTheAmountAndStaysUnpaid() {
        login(uid)
        val act = open(RechargeActivity::class.java)
        val b = binding<app.databinding.RechargeBinding>(act)
        // With the amount empty, submitting only raises a toast and no payment dialog appears.
        b.submitButton.performClick(); settle(300)
        assertEquals("请输入金额", toast())

        b.amountInput.setText("50")
        b.submitButton.performClick(); settle(300)
        // The Alipay choice fails here, and the activity stays open so the user can retry with
        // another method.
        tapInDialog("支付宝支付")
        assertEquals("支付失败", toast())
        assertFalse(act.isFinishing)

        b.submitButton.performClick(); settle(300)
        tapInDialog("微信支付")
        val order = wxOrders().single()
        // WeChat's total_fee is in fen, so 50 yuan becomes 5000.
        assertEquals(5000L, order["total_fee"])
        assertEquals("NOTPAY", order["trade_state"])
    }

    @Test
    fun marginChecksTopUpAndWithdrawThenExtracts() {
        login(uid)
        // The margin screen takes the profession as a Parcelable under "userProfession", as the
        // Mine tab passes it.
        val act = open(MarginActivity::class.java, Bundle().apply { putParcelable("userProfession", profession("20200101000000")) })
        val b = binding<app.databinding.MarginActivityBinding>(act)
        assertEquals("水电", b.etMarginBottom.text.toString())
        assertEquals("200.00元", b.etMarginSide.text.toString())

        b.btnConfirm.performClick(); settle(300)
        assertEquals("请输入金额", toast())
        b.etMarginTop.setText("50")
        b.btnConfirm.performClick(); settle(300)
        // 50 is refused by the minimum top-up check, while 150 passes and opens the payment
        // choice.
        assertEquals("质保单次最少充值100！", toast())
        b.etMarginTop.setText("150")
        b.btnConfirm.performClick(); settle(300)
        tapInDialog("支付宝支付")
        assertEquals("支付失败", toast())

        b.etMarginTop.setText("300")
        // btnCancel is the extraction path. 300 is more than the 200 held, so it is refused.
        b.btnCancel.performClick(); settle(300)
        assertEquals("请重新输入金额", toast())
        b.etMarginTop.setText("50")
        b.btnCancel.performClick()
        settle()
        assertTrue(dialogTexts(), dialogTexts().contains("提取成功，请到余额查看"))
        // Balance goes from 0 to 50.00, the amount extracted from the 200 margin.
        assertTrue(balance().contains("\"balance\":\"50.00\""))
    }

    @Test
    fun marginHeldForAMonthIsNotExtracted() {
        login(uid)
        // A marginTime of now means the margin was set less than 30 days ago, so extraction is
        // refused and the balance stays 0.00.
        val now = java.text.SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Date())
        val act = open(MarginActivity::class.java, Bundle().apply { putParcelable("userProfession", profession(now)) })
        val b = binding<app.databinding.MarginActivityBinding>(act)
        b.etMarginTop.setText("50")
        b.btnCancel.performClick()
        settle()
        assertTrue(dialogTexts(), dialogTexts().contains("质保存留至少30天"))
        assertTrue(balance().contains("\"balance\":\"0.00\""))
    }

    @Test
    fun warrantyShowsTheMarginChecksTheAmountAndStaysUnpaid() {
        login(uid)
        profession("20200101000000")
        // index 0 selects the first profession, the one set by profession().
        val act = open(WarrantyActivity::class.java, Bundle().apply { putInt("index", 0) })
        assertEquals("水电", act.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("200.00元", act.findViewById<TextView>(R.id.current_price).text.toString())
        val add = act.findViewById<EditText>(R.id.add_price)
        add.setText("500")
        act.findViewById<View>(R.id.add_btn).performClick(); settle(300)
        // Here the minimum is 1000, so 500 is refused before any payment dialog.
        assertEquals("质保单次最少充值1000", toast())
        add.setText("1500")
        act.findViewById<View>(R.id.add_btn).performClick(); settle(300)
        tapInDialog("支付宝支付")
        // Only the start of the toast is fixed, so it is matched by prefix.
        assertTrue(toast(), toast().startsWith("支付失败"))
        act.findViewById<View>(R.id.add_btn).performClick(); settle(300)
        tapInDialog("微信支付")
        // Both attempts leave a server order: the Alipay one is tagged "alipay" and the WeChat one
        // has no channel.
        assertEquals(listOf("alipay", null), wxOrders().map { it["channel"] })
        // 1500 yuan is 150000 fen in each order, and neither is paid.
        assertTrue(wxOrders().all { it["trade_state"] == "NOTPAY" && it["total_fee"] == 150000L })
    }

    @Test
    fun withdrawChecksLimitsAuthorisationAndPayPassword() {
        login(uid)
        post("user/userInfoUpdate", "uLoginId=$uid&payPassWord=246810")
        post("merAccount/setBalance", "merId=$uid&balance=100")
        // The screen checks the typed password against this local cache, so it must match the
        // server's value.
        UserPrefs.setPayPwd("246810")     // as the Mine tab caches it from the merchant account
        val act = open(WithdrawActivity::class.java)
        val input = act.findViewById<EditText>(R.id.withdraw_amount)
        // The submit control is found by its text and click listener rather than by id.
        val submit = views(act.window.decorView).first { it is TextView && it.text == "提现" && it.hasOnClickListeners() }
        // 0.5 is under the 1 yuan minimum, and 600 is over the 500 yuan daily limit.
        input.setText("0.5"); submit.performClick(); settle(300)
        assertEquals("请输入提现金额，且金额必须大于等于1元", toast())
        input.setText("600"); submit.performClick(); settle(300)
        assertEquals("为了用户账户安全，每天提现限额暂时为500元", toast())

        input.setText("20"); submit.performClick(); settle(300)
        assertTrue(shown().none { it is com.lzj.pass.dialog.PayPassDialog })   // no account: WeChat authorisation first
        EventBus.getDefault().post(MessageEvent("EVENT_WITHDRAW_WECHAT", "openid-$uid"))   // as WeChat answers with the account
        settle(300)
        "111111".forEach { tapInDialog(it.toString()) }
        assertEquals("密码错误", toast())
        submit.performClick(); settle(300)
        tapInDialog("忘记密码?")
        assertTrue(started(ForgotPayPwdActivity::class.java) != null)
        // The third submit carries the right password, and the balance drops from 100 to 80.
        submit.performClick(); settle(300)
        "246810".forEach { tapInDialog(it.toString()) }
        settle()
        assertTrue(dialogTexts(), dialogTexts().contains("提现成功,请到微信查看"))
        assertTrue(balance().contains("\"balance\":\"80.00\""))

        // The contact link on the withdraw screen opens the chat screen.
        views(act.window.decorView).first { it is TextView && it.text == "联系客服" }.performClick()
        assertTrue(started(ChatActivity::class.java) != null)
    }

    @Test
    fun balanceFromTheServerAndItsButtons() {
        login(uid)
        // 12.5 is shown with two decimals as "12.50元".
        post("merAccount/setBalance", "merId=$uid&balance=12.5")
        val act = open(BalanceActivity::class.java)
        val root = act.window.decorView
        assertTrue(texts(root), texts(root).contains("12.50元"))
        val b = binding<app.databinding.BalanceBinding>(act)
        // the navigator reuses one Intent, so each start is read before the next tap
        val opened = listOf(b.balanceContainer, b.cardContainer, b.footerContainer, all<com.google.android.material.button.MaterialButton>(root).single())
            .map { it.performClick(); shadowOf(app).nextStartedActivity.component!!.className }
        assertEquals(listOf(ChatActivity::class.java.name, RechargeActivity::class.java.name, TransactionActivity::class.java.name,
            WithdrawActivity::class.java.name), opened)
    }

    @Test
    fun transactionsByIdWithDetailAndCopy() {
        login(uid)
        post("merAccount/setBalance", "merId=$uid&balance=30")
        // "type"/"id" select the listing filter, here by merchant id.
        val act = open(TransactionActivity::class.java, Bundle().apply { putString("type", "merId"); putString("id", uid) })
        val rows = rows(all<RecyclerView>(act.window.decorView).first())
        assertTrue(rows.isNotEmpty())
        rows.first().performClick()
        settle(300)
        val merId = dialogView().findViewById<TextView>(R.id.transaction_merid)
        assertEquals(uid, merId.text.toString())
        // A long press on the merchant id copies it and raises a toast; the clipboard is read back
        // below.
        merId.performLongClick()
        assertEquals("账号已复制", toast())
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(uid, clip.toString())
    }

    @Test
    fun transactionsFromBalanceShowEveryRecordWithItsSignAndKind() {
        login(uid)
        // Each call sets the absolute balance one higher than the last, so the server records each
        // step as a 1 yuan adjustment.
        repeat(21) { post("merAccount/setBalance", "merId=$uid&balance=${it + 1}") }   // 21 credits of 1 yuan
        post("wxpay/Withdrawals", "merid=$uid&amount=500&partner_trade_no=w1")       // a 5 yuan debit
        binding<app.databinding.BalanceBinding>(open(BalanceActivity::class.java)).footerContainer.performClick()
        // The bundle the balance footer put in its started intent is reused, so the list opens as
        // the balance screen asks.
        val act = open(TransactionActivity::class.java, started(TransactionActivity::class.java)!!.getBundleExtra("bundle"))
        val rows = rows(all<RecyclerView>(act.window.decorView).first()).filter { it.findViewById<View>(R.id.tv_pay_type) != null }   // not the load-more footer
            .map { r -> listOf(R.id.tv_pay_type, R.id.tv_pay_amount).joinToString(" ") { r.findViewById<TextView>(it).text } }
        // Newest first: the debit posted last leads, followed by the 21 credits.
        assertEquals(listOf("提现 -5.00") + List(21) { "余额调整 +1.00" }, rows)
    }

    @Test
    fun transactionsByTypePageByTwenty() {
        login(uid)
        repeat(21) { post("merAccount/setBalance", "merId=$uid&balance=${it + 1}") }   // 21 admin-set orders (type 90)
        val act = open(TransactionActivity::class.java, Bundle().apply { putString("type", "transactionType"); putString("id", "90") })
        // The private adapter is read by reflection so its data size can be checked.
        val adapter = act.javaClass.getDeclaredField("adapter").apply { isAccessible = true }.get(act) as com.cydabex.app.adapter.TransactionAdapter
        // Only the first page of 20 arrives on open; the 21st record is still on the server.
        assertEquals(20, adapter.data.size)
        rows(all<RecyclerView>(act.window.decorView).first())   // scrolling to the end asks for the next page
        settle()
        // After the next page is loaded, the adapter holds 20 + 1 = 21 records.
        assertEquals(21, adapter.data.size)
    }
}
