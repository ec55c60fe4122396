/*
 * Drives the app's start and main screen under Robolectric against the replacement server, and
 * checks pager positions, started activities, toasts and shown text. Each test begins in
 * loggedOut, which resets the prefs singletons so that state written by one test does not reach
 * the next. Logged-in tests call login before they open the main screen. Server data is seeded
 * with post before the screen under test is opened, and launch builds whatever activity the
 * manifest names as launcher.
 */
package com.cydabex.app

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.publish.PublishActivity
import com.cydabex.app.widget.HomeSelectBigPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start, main screen, home and the logged-in start, through the app against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest : JobTest() {
    /**
     * Both location permissions, used by denyPermissions, by grantPermissions and as the
     * permissions array of the simulated result, so the three stay in step.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Prefs objects and blankj's Utils outlive one test's app: each test starts on its own app, logged out, on a first open. */
    @Before
    fun loggedOut() {
        Utils.init(app)
        UserPrefs.setLogin(false)
        UserPrefs.setUid("")
        // First open set to true is what makes launch show the agreement dialog that the decline
        // test taps; StartTest clears it to get a start with no dialog.
        AppPrefs.setFirstOpen(true)
    }

    /**
     * Resolves the launcher class from the package manager's launch intent instead of naming it,
     * and runs it through setup so it is created, started and resumed before it is returned; the
     * double-bang throws if the manifest has no launcher.
     */
    private fun launch(): Activity = Robolectric.buildActivity(
        Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
            .asSubclass(Activity::class.java)
    ).setup().get()

    private fun main(): MainActivity = open(MainActivity::class.java)

    /** The main screen's page, and the home tab's own page under its tab strip. */
    private fun mainPager(main: MainActivity): ViewPager2 = main.findViewById(R.id.view_pager)
    /**
     * The home tab's pager has the same id, view_pager, as the main pager, so it is searched for
     * under the tab strip's parent; findViewById on the activity returns the first match in the
     * tree, which need not be this one.
     */
    private fun homePager(main: MainActivity): ViewPager2 =
        (main.findViewById<View>(R.id.magic_indicator).parent as View).findViewById(R.id.view_pager)

    /**
     * Seeds an order by user 13900000009 with dType 05; the content is form-encoded, so spaces are
     * written as plus signs and the screen later shows them as spaces.
     */
    private fun order(content: String) =
        post("dynamic/createDynamic", "userId=13900000009&dType=05&authType=01&content=$content&task_label=plumber")

    @Test
    fun declineClosesTheAppAndAConfigFailureStillOpensMain() {
        val splash = launch()
        // Declining must finish the splash without starting MainActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_agreement_no_lin).performClick()
        settle(300)
        assertTrue(splash.isFinishing)
        assertNull(started(MainActivity::class.java))

        // With the server stopped the config request fails, yet agreeing still finishes the
        // splash, shows the failure toast and starts MainActivity.
        server.stop()
        val again = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_agreement_yes_lin).performClick()
        settle()
        assertTrue(again.isFinishing)
        assertTrue(toast().contains("拉取配置信息失败"))
        assertTrue(started(MainActivity::class.java) != null)
    }

    @Test
    fun loggedOutTabsAndPublishGoToLoginAndBackSendsTheAppAway() {
        val main = main()
        val pager = mainPager(main)
        // Logged out, each of the three non-home tabs and the publish button starts LoginActivity,
        // and the main pager stays on page 0.
        for (tab in listOf(R.id.tabChat, R.id.tabPeople, R.id.tabMine, R.id.submit_button)) {
            main.findViewById<View>(tab).tap()
            settle(300)
            assertTrue(started(LoginActivity::class.java) != null)
            assertEquals(0, pager.currentItem)
        }
        // Back on the main screen leaves the activity unfinished.
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun loggedInTabsSwitchPagesAndHomeSubTabsSwitchAndRefreshAndTheNoticeRuns() {
        // Registers 13900000009, the author that order() posts as, so the later order has an
        // existing user.
        post("user/register", "uLoginId=13900000009&uPassword=pw1234&upName=Wu")
        login("13900000002")
        val main = main()
        // tab_title holds the notice, which must have text once the logged-in main screen is up.
        val notice = main.findViewById<TextView>(R.id.tab_title)
        assertTrue(notice.text.isNotEmpty())

        val pager = mainPager(main)
        // Tabs are tapped in the order chat, people, mine, home, so the expected page is (i + 1) %
        // 4: 1, 2, 3, then 0 when home wraps back.
        listOf(R.id.tabChat, R.id.tabPeople, R.id.tabMine, R.id.tabHome).forEachIndexed { i, tab ->
            main.findViewById<View>(tab).tap()
            settle(300)
            assertEquals((i + 1) % 4, pager.currentItem)
        }
        assertNull(started(LoginActivity::class.java))
        // Logged in, publish opens PublishActivity instead of login.
        main.findViewById<View>(R.id.submit_button).tap()
        assertTrue(started(PublishActivity::class.java) != null)

        val home = homePager(main)
        // The home strip has five titles. The four after the first are tapped in order and land on
        // pages 1 to 4. One of them spans two lines and is matched with its newline and spaces as
        // written.
        val titles = all<HomeSelectBigPagerTitleView>(main.window.decorView)
        fun title(word: String) = titles.single { it.text.toString() == word }
        assertEquals(5, titles.size)
        listOf("附近", "优质 案例\n头条 资讯", "工程", "相关").forEachIndexed { i, word ->
            title(word).tap()
            settle(300)
            assertEquals(i + 1, home.currentItem)
        }
        // The order is posted after the home list has loaded. It stays absent until the first
        // title is tapped, which returns to page 0 and reloads the list.
        order("Mend+the+gate")
        assertFalse(texts(main.window.decorView).contains("Mend the gate"))
        title("新单").tap()
        settle()
        assertEquals(0, home.currentItem)
        assertTrue(texts(main.window.decorView).contains("Mend the gate"))
    }

    @Test
    fun aFrozenAccountIsSentToLogin() {
        // The freeze comes after login, so it is the main screen's own check on opening that finds
        // it, shows the toast and sends the user to login.
        login("13900000003")
        post("user/insertFreezeLoginInfo", "u_id=13900000003&freezeType=01")
        main()
        assertTrue(toast().contains("账号异常，请重新登录"))
        assertTrue(started(LoginActivity::class.java) != null)
    }

    @Test
    fun theLocationPromptStoresTheGrantedLocationAndRefreshesAndTheUserIsLoadedAndLogged() {
        post("user/register", "uLoginId=13900000009&uPassword=pw1234&upName=Wu")
        login("13900000004", "Gao")
        // Denying location before the screen opens makes it show the explanation popup and ask
        // through blankj's UtilsTransActivity.
        shadowOf(app).denyPermissions(*location)
        val main = main()
        assertEquals("Gao", UserPrefs.name)
        // Opening the main screen loads the user into UserPrefs and leaves a loginTime on the
        // server.
        assertTrue(post("user/userInfoQuery", "uLoginId=13900000004").contains("\"loginTime\""))

        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertTrue(texts(popup.contentView).contains("定位权限申请说明"))
        // The permission request lives in the activity that blankj started; building that activity
        // from its intent lets the test hand it a result.
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, started(UtilsTransActivity::class.java)).setup().get()
        order("Fix+the+roof")
        // The test expects these coordinates in UserPrefs afterwards. The property is cleared in
        // finally so it cannot reach later tests.
        System.setProperty("amap.location", "31.2304,121.4737")
        try {
            shadowOf(app).grantPermissions(*location)
            // Request code 1 with two results of 0, PERMISSION_GRANTED, matches the grant above.
            // After it the popup closes, the coordinates are stored and the list reloads with the
            // order posted in between.
            trans.onRequestPermissionsResult(1, location, intArrayOf(0, 0))
            settle()
        } finally {
            System.clearProperty("amap.location")
        }
        assertFalse(popup.isShowing)
        assertEquals("31.2304" to "121.4737", UserPrefs.latitude to UserPrefs.longitude)
        assertTrue(texts(main.window.decorView).contains("Fix the roof"))
    }
}
