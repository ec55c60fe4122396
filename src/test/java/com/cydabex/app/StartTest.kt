package com.cydabex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.AppPrefs
import app.prefs.ConfigPrefs
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.main.MainActivity
import launcher.PhoneDevice
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The app started from the manifest's launcher through its Application, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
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
    fun tearDown() {
        server.stop()
        PhoneDevice.rooted = false
    }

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

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun launch(): Activity = Robolectric.buildActivity(
        Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
            .asSubclass(Activity::class.java)
    ).setup().get()

    private fun <T : Activity> next(cls: Class<T>): T {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    @Test
    fun firstOpenAgreesThenLoadsConfigAndShowsOrdersFromTheServer() {
        post("user/register", "uLoginId=13900000001&uPassword=pw1234&upName=Wang")
        post("dynamic/createDynamic", "userId=13900000001&dType=05&authType=01&content=Fix+the+tap&task_label=plumber")
        post("pushProject/updateConfigInfo", "key=dynamicComment&value=02")
        val splash = launch()
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(texts(agreement.window!!.decorView).contains("同意"))
        agreement.findViewById<View>(R.id.dialog_agreement_yes_lin).performClick()
        settle()
        assertTrue(splash.isFinishing)
        assertEquals("02", ConfigPrefs.dynamicComment)
        val main = next(MainActivity::class.java)
        settle()
        assertTrue(texts(main.window.decorView).any { it.contains("Fix the tap") })

        main.findViewById<View>(R.id.tabChat).performClick()
        settle(300)
        next(LoginActivity::class.java)
    }

    @Test
    fun aRootedPhoneIsRefused() {
        PhoneDevice.rooted = true
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.md_button_positive).performClick()
        assertTrue(splash.isFinishing)
    }
}
