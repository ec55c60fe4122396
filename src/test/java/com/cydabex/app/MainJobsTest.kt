package com.cydabex.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.widget.HomeSelectBigPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

/** Start, main screen, home and the logged-in freeze check, through the app against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private lateinit var server: ReplacementServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ReplacementServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/SGConsole/"
        AppPrefs.setBaseUrl(base)
        AppPrefs.setBaseUrl8888(base)
        AppPrefs.setBaseUrlV1(base)
    }

    @After
    fun tearDown() = server.stop()

    private fun post(path: String, form: String) {
        val conn = URL("http://127.0.0.1:${server.port()}/SGConsole/$path").openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.outputStream.use { it.write(form.toByteArray()) }
        conn.inputStream.readBytes()
    }

    private fun settle(ms: Long = 2000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> all(v: View): List<T> = views(v).filterIsInstance<T>()

    /** The text of the latest toast (the toast helper shows its own view). */
    private fun toast(): String = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: all<TextView>(t.view!!).joinToString { it.text }
    }.toString()

    private fun launch(): Activity = Robolectric.buildActivity(
        Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
            .asSubclass(Activity::class.java)
    ).setup().get()

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        settle()
        return main
    }

    /** Skips any other screens started on the way (e.g. permission helpers) up to the given one. */
    private fun started(cls: Class<*>): Intent? {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.className == cls.name) return intent
        }
    }

    private fun login(id: String) {
        post("user/register", "uLoginId=$id&uPassword=pw1234&upName=Li")
        UserPrefs.setUid(id)
        UserPrefs.setLogin(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun declineClosesTheAppAndAConfigFailureStillOpensMain() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_agreement_no_lin).performClick()
        settle(300)
        assertTrue(splash.isFinishing)
        assertNull(started(MainActivity::class.java))

        server.stop()
        val again = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_agreement_yes_lin).performClick()
        settle()
        assertTrue(again.isFinishing)
        assertTrue(toast().contains("拉取配置信息失败"))
        assertTrue(started(MainActivity::class.java) != null)
    }

    @Test
    fun loggedOutTabsGoToLoginAndBackSendsTheAppAway() {
        val main = main()
        val pager = all<ViewPager2>(main.window.decorView).first()
        for (tab in listOf(R.id.tabChat, R.id.tabPeople, R.id.tabMine)) {
            main.findViewById<View>(tab).performClick()
            settle(300)
            assertTrue(started(LoginActivity::class.java) != null)
            assertEquals(0, pager.currentItem)
        }
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun loggedInTabsSwitchPagesAndHomeSubTabsSwitchTheHomePager() {
        login("13900000002")
        val main = main()
        val pager = all<ViewPager2>(main.window.decorView).first()
        listOf(R.id.tabChat, R.id.tabPeople, R.id.tabMine, R.id.tabHome).forEachIndexed { i, tab ->
            main.findViewById<View>(tab).performClick()
            settle(300)
            assertEquals((i + 1) % 4, pager.currentItem)
        }
        assertNull(started(LoginActivity::class.java))
        val home = all<ViewPager2>(main.window.decorView)[1]
        val titles = all<HomeSelectBigPagerTitleView>(main.window.decorView)
        assertEquals(5, titles.size)
        for (i in listOf(1, 2, 3, 4, 0)) {
            titles[i].performClick()
            settle(300)
            assertEquals(i, home.currentItem)
        }
    }

    @Test
    fun aFrozenAccountIsSentToLogin() {
        login("13900000003")
        post("user/insertFreezeLoginInfo", "u_id=13900000003&freezeType=01")
        main()
        assertTrue(toast().contains("账号异常，请重新登录"))
        assertTrue(started(LoginActivity::class.java) != null)
    }
}
