/*
 * Starts the app from its manifest launcher and follows what the splash does: the agreement dialog
 * on a first open, config loading, SDK set-up seen through log tags, the splash ad for a logged-in
 * user, and the refusal on a rooted phone. loggedOut resets the prefs before each test and
 * notRooted clears the rooted flag after it, since both live in objects that outlive one test's
 * app. next takes the next started activity, checks its class and builds it, so its calls must
 * follow the order of starts.
 */
package com.cydabex.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.prefs.AppPrefs
import app.prefs.ConfigPrefs
import app.prefs.UserPrefs
import com.blankj.utilcode.util.Utils
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.web.WebActivity
import launcher.PhoneDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The app started from the manifest's launcher through its Application, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartTest : JobTest() {
    /** Prefs objects and blankj's Utils outlive one test's app: each test starts on its own app, logged out, on a first open. */
    @Before
    fun loggedOut() {
        Utils.init(app)
        UserPrefs.setLogin(false)
        UserPrefs.setUid("")
        AppPrefs.setFirstOpen(true)
    }

    @After
    fun notRooted() {
        PhoneDevice.rooted = false
    }

    /**
     * Messages logged under one tag. They gather over the whole test, so counts include every call
     * since the Application was created.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private fun launch(): Activity = Robolectric.buildActivity(
        Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
            .asSubclass(Activity::class.java)
    ).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one start; it
     * throws if nothing was started.
     */
    private fun <T : Activity> next(cls: Class<T>): T {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    @Test
    fun firstOpenAgreesThenLoadsConfigStartsSdksAndShowsOrdersFromTheServer() {
        // The pre-init is already logged before launch, so it happens when the Application is
        // created.
        assertTrue(logged("UMConfigure").contains("preInit channel=zhengshiduoOppo"))
        post("user/register", "uLoginId=13900000001&uPassword=pw1234&upName=Wang")
        post("dynamic/createDynamic", "userId=13900000001&dType=05&authType=01&content=Fix+the+tap&task_label=plumber")
        // The config value is set on the server first, so the test can see it copied into
        // ConfigPrefs after the agreement.
        post("pushProject/updateConfigInfo", "key=dynamicComment&value=02")
        val splash = launch()
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(texts(agreement.window!!.decorView).contains("同意"))
        agreement.findViewById<View>(R.id.dialog_agreement_yes_lin).performClick()
        settle()
        assertTrue(splash.isFinishing)
        assertEquals("02", ConfigPrefs.dynamicComment)
        assertTrue(logged("UMConfigure").contains("init channel=zhengshiduoOppo"))
        assertEquals(1, logged("GDTAdSdk").size)    // no splash ad when logged out
        val main = next(MainActivity::class.java)
        settle()
        assertTrue(texts(main.window.decorView).contains("Fix the tap"))

        main.findViewById<View>(R.id.tabChat).performClick()
        settle(300)
        next(LoginActivity::class.java)
    }

    @Test
    fun firstOpenAgreementLinksOpenTheirPagesWithoutALogin() {
        launch()
        val agreement = ShadowDialog.getLatestDialog().window!!.decorView
        // Both links work with nobody logged in; each starts WebActivity with a title equal to the
        // link text without its brackets.
        for (link in listOf("《服务协议》", "《隐私政策》")) {
            all<TextView>(agreement).first { it.text.toString() == link }.performClick()
            val page: Intent = shadowOf(app).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertEquals(link.trim('《', '》'), page.getBundleExtra("bundle")!!.getString("title"))
        }
    }

    @Test
    fun aLoggedInStartPassesTheSplashAdThenOpensMain() {
        login("13900000005")
        // Not a first open, so no agreement dialog appears and the splash goes straight on.
        AppPrefs.setFirstOpen(false)
        val splash = launch()
        assertTrue(ShadowDialog.getLatestDialog() == null)
        settle()
        assertTrue(splash.isFinishing)
        assertEquals(2, logged("GDTAdSdk").size)    // at start and for the splash ad
        next(MainActivity::class.java)
    }

    @Test
    fun aRootedPhoneIsRefused() {
        PhoneDevice.rooted = true
        val splash = launch()
        // On a rooted phone the splash shows a dialog whose positive button finishes it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.md_button_positive).performClick()
        assertTrue(splash.isFinishing)
    }
}
