package com.cydabex.app.ui.admin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import com.cydabex.app.R
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.user_details.UserDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

/** The admin screens (search, server config, user manager) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    private lateinit var server: ReplacementServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ReplacementServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/SGConsole/"
        AppPrefs.setBaseUrl(base)
        AppPrefs.setBaseUrl8888(base)
        AppPrefs.setBaseUrlV1(base)
        post("user/register", "uLoginId=13900000001&uPassword=pw1234&upName=Wang")
    }

    @After
    fun tearDown() = server.stop()

    private fun post(path: String, form: String): String {
        val conn = URL("http://127.0.0.1:${server.port()}/SGConsole/$path").openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.outputStream.use { it.write(form.toByteArray()) }
        return String(conn.inputStream.readBytes())
    }

    private fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(v: View, cls: Class<T>): T? = when {
        cls.isInstance(v) -> cls.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), cls) }
        else -> null
    }

    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    private fun pickListItem(index: Int) {
        val rv = find(dialogView(), RecyclerView::class.java)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 800, 2000)
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    private fun typeAndConfirm(text: String) {
        val decor = dialogView()
        find(decor, EditText::class.java)!!.setText(text)
        decor.findViewById<View>(R.id.md_button_positive).performClick()
    }

    @Test
    fun adminSearchShowsTheUserAndItsActions() {
        val act = Robolectric.buildActivity(AdminActivity::class.java).setup().visible().get()
        val result = act.findViewById<View>(R.id.admin_result)
        act.findViewById<View>(R.id.admin_search).performClick()      // empty account: no search
        settle(500)
        assertFalse(result.visibility == View.VISIBLE)

        act.findViewById<EditText>(R.id.admin_account).setText("13900000001")
        act.findViewById<View>(R.id.admin_search).performClick()
        settle()
        assertEquals(View.VISIBLE, result.visibility)
        act.findViewById<View>(R.id.admin_info).performClick()
        settle(300)
        val info = texts(dialogView()).joinToString("\n")
        assertTrue(info, info.contains("账号：13900000001") && info.contains("密码："))

        act.findViewById<View>(R.id.admin_sms).performClick()
        val sms: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13900000001", sms.data.toString())
        act.findViewById<View>(R.id.admin_call).performClick()
        assertEquals("tel:13900000001", shadowOf(app).nextStartedActivity.data.toString())
        act.findViewById<View>(R.id.admin_dynamic).performClick()
        assertEquals(CommonSingleActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        act.findViewById<View>(R.id.admin_detail).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(UserDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals("13900000001", detail.getBundleExtra("bundle")!!.getString("uid"))
    }

    @Test
    fun configShowsTheServerSwitchesAndChangesOne() {
        post("pushProject/updateConfigInfo", "key=dynamicComment&value=02")
        val act: Activity = Robolectric.buildActivity(ConfigActivity::class.java).setup().visible().get()
        settle()
        assertEquals("开通vip可留言", act.findViewById<TextView>(R.id.dynamic_comment_value).text.toString())
        assertEquals("关闭上报", act.findViewById<TextView>(R.id.register_report_value).text.toString())

        act.findViewById<View>(R.id.register_report).performClick()
        settle(300)
        pickListItem(1)
        settle()
        assertEquals("全部上报", act.findViewById<TextView>(R.id.register_report_value).text.toString())
        val all = post("pushProject/getAllConfigInfo", "")
        assertTrue(all, all.contains("\"register_report\":\"01\""))
    }

    @Test
    fun userManagerSetsVipDaysAndBansLogin() {
        val act = Robolectric.buildActivity(UserManagerActivity::class.java,
            Intent(app, UserManagerActivity::class.java).putExtra("bundle", Bundle().apply { putString("uid", "13900000001") }))
            .setup().visible().get()
        settle()
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.menu).visibility)

        act.findViewById<View>(R.id.set_vip).performClick()
        settle(300)
        typeAndConfirm("30")
        settle()
        act.findViewById<View>(R.id.user_info).performClick()
        settle(300)
        val info = texts(dialogView()).joinToString("\n")
        assertTrue(info, info.contains("vip天数：30") && info.contains("vip等级：3"))

        act.findViewById<View>(R.id.prohibit_login).performClick()
        settle(300)
        dialogView().findViewById<View>(R.id.md_button_positive).performClick()
        settle()
        assertTrue(post("freezeLogin/selectFreezeLogin", "u_id=13900000001").contains("\"freezeType\":\"01\""))
    }
}
