/*
 * Drives the app's information screens under Robolectric and checks what they show and which
 * screens they start: the about links, the licence list, the web page, the feedback form, the help
 * video player and the news tab. Each test opens a screen through the JobTest helpers, finds views
 * by type or exact text, clicks them and calls settle before asserting. Some tests first put data
 * on server through post, and the screen then reads it back. Started screens are read from their
 * intents.
 */
package com.cydabex.app.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.UserPrefs
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.about.AboutActivity
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.news.NewsFragment
import com.cydabex.app.ui.open_source.OpenSourceLicenseActivity
import com.cydabex.app.ui.video.VideoActivity
import com.cydabex.app.ui.web.WebActivity
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.widget.HomeSelectBigPagerTitleView
import com.cydabex.app.widget.MultiTypeRecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About, licences, web page, feedback, help video and the news tab, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest : JobTest() {
    /**
     * Lookups start from android.R.id.content, the frame that holds the layout the activity set.
     */
    private fun root(a: android.app.Activity): View = a.findViewById(android.R.id.content)
    /**
     * performClick runs the view's click listener directly, without touch events, and settle(300)
     * follows so the caller can assert on what the click started or showed.
     */
    private fun tap(v: View) { v.performClick(); settle(300) }
    /**
     * Matches the whole text exactly. first throws NoSuchElementException when no TextView
     * matches, so a missing label fails the test at the lookup.
     */
    private fun text(a: android.app.Activity, t: String) = all<TextView>(root(a)).first { it.text.toString() == t }

    @Test
    fun aboutShowsTheVersionAndItsThreeLinks() {
        val a = open(AboutActivity::class.java)
        // The version is matched by pattern, not by value, so any line such as v1.2.3 passes.
        assertTrue(texts(root(a)).lines().any { it.matches(Regex("v\\d.*")) })
        tap(text(a, "ICP备案查询"))
        // This link goes out as a plain intent with a data Uri, so it is checked through
        // dataString rather than through a WebActivity bundle.
        assertEquals("https://beian.miit.gov.cn/", shadowOf(app).nextStartedActivity.dataString)
        tap(text(a, "隐私政策"))
        // The policy pages open in WebActivity with their address under url in the bundle extra.
        // Only the file name at the end is checked, so the host may differ.
        assertTrue(started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("url")!!.endsWith("2481.html"))
        tap(text(a, "服务协议"))
        assertTrue(started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("url")!!.endsWith("2576.html"))
    }

    @Test
    fun licencesListTheLibraries() {
        val a = open(OpenSourceLicenseActivity::class.java)
        settle(2000)
        // single() fails if the screen holds no RecyclerView or more than one.
        val list = all<RecyclerView>(root(a)).single()
        // The texts of all laid-out rows are joined into one string, which also serves as the
        // failure message below, so a miss shows what was listed.
        val shown = rows(list).joinToString("\n") { texts(it) }
        assertTrue(shown, shown.contains("Retrofit"))
        assertTrue(shown, shown.contains("Apache"))
        assertTrue(shown, shown.contains("Activity Support"))   // the screen renames one library
    }

    @Test
    fun webPageShowsTitleAndPageAndAnOrderPageOffersCooperation() {
        // With type DYNAMIC the page offers the cooperation button. The NORMAL page opened below
        // must hide it.
        val page = bundleOf("title" to "订单", "url" to "https://example.invalid/order/1.html", "type" to WebType.DYNAMIC)
        val a = open(WebActivity::class.java, page)
        assertTrue(texts(root(a)).contains("订单"))
        // The WebView's shadow records the last URL passed to loadUrl, which proves the bundle's
        // url was loaded unchanged.
        assertEquals("https://example.invalid/order/1.html", shadowOf(all<WebView>(root(a)).single()).lastLoadedUrl)
        tap(text(a, "申请合作"))
        // The cooperation button leads to FeedBackActivity, with FeedBackType.COOPERATION stored
        // as a serializable under type.
        assertEquals(FeedBackType.COOPERATION, started(FeedBackActivity::class.java)!!.getBundleExtra("bundle")!!.getSerializable("type"))
        val plain = open(WebActivity::class.java, bundleOf("title" to "协议", "url" to "https://example.invalid/a.html", "type" to WebType.NORMAL))
        // text() still finds the label, so the view exists. isShown is false because it or an
        // ancestor is not visible.
        assertFalse(text(plain, "申请合作").isShown)
    }

    @Test
    fun feedbackChecksItsFieldsReachesTheStaffAndWaitsAnHour() {
        login("13900000021")
        val a = open(FeedBackActivity::class.java, bundleOf("type" to FeedBackType.LOGIN))
        val content = a.findViewById<EditText>(R.id.content)
        val phone = a.findViewById<EditText>(R.id.edit_phone_input)
        assertTrue(phone.isShown)
        // The submit button is matched by its label and must be the only button that has it.
        val submit = all<Button>(root(a)).single { it.text.toString() == "提交" }
        tap(submit)
        // An empty form is rejected before any phone check.
        assertEquals("请完善信息后提交", toast())
        content.setText("登录不上")
        // "12" fills both fields but is not a valid phone number, so the next rejection is about
        // the phone.
        phone.setText("12")
        tap(submit)
        assertEquals("请先输入手机号", toast())
        phone.setText("13900000021")
        tap(submit)
        // A second settle lets the submission reach the server before the toast and the staff
        // message are read.
        settle()
        assertEquals("提交成功", toast())
        assertTrue(a.isFinishing)
        // The staff message holds the type label, the content and the phone, one per line.
        // startsWith allows further lines after them.
        val sent = server.money.staffMessages.last().s("content")
        assertTrue(sent, sent.startsWith("类型:登录问题\n内容:登录不上\n手机号:13900000021"))

        // The same user's next submission, of another type, is refused with the one-hour message.
        val again = open(FeedBackActivity::class.java, bundleOf("type" to FeedBackType.COOPERATION))
        assertTrue(texts(root(again)).contains("申请合作"))
        again.findViewById<EditText>(R.id.content).setText("合作")
        tap(all<Button>(root(again)).single { it.text.toString() == "提交" })
        assertEquals("请勿重复提交，1小时后可重新提交", toast())
    }

    @Test
    fun helpVideoShowsThePlayerAndBackCloses() {
        val a = open(VideoActivity::class.java, bundleOf("url" to "https://example.invalid/help.mp4", "title" to "发单教程"))
        val player = all<StandardGSYVideoPlayer>(root(a)).single()
        assertEquals("发单教程", player.titleTextView.text.toString())
        // The player starts on its own when the screen opens. One tap on its start button takes it
        // out of the playing state.
        assertTrue(player.isInPlayingState)
        assertTrue(player.backButton.isShown && player.fullscreenButton.isShown && player.startButton.isShown)
        tap(player.startButton)
        assertFalse(player.isInPlayingState)
        // The player's own back button finishes the activity.
        tap(player.backButton)
        assertTrue(a.isFinishing)
    }

    /** What a pull on the list does: the refresh listener the screen set. */
    private fun pull(swipe: SwipeRefreshLayout) {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onRefresh is called directly, and settle follows so the reload it starts has reached the
        // list before rows are read.
        settle()
    }

    @Test
    fun newsTabPagesRefreshesAndOpensArticles() {
        // The user is logged out, so the first article tap below leads to login instead of the
        // page.
        UserPrefs.setLogin(false)
        // Twelve dType 06 articles are created before the screen opens. All 12 are counted only
        // after the footer loads the next page.
        for (i in 1..12) post("dynamic/createDynamic", "userId=13900000031&dType=06&content=News$i&url=https://example.invalid/n$i.html")
        val main = open(MainActivity::class.java)
        // The news tab is chosen by its title among the pager title views of the whole window.
        tap(all<HomeSelectBigPagerTitleView>(main.window.decorView).first { it.text.contains("资讯") })
        settle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<app.ui.home.HomeFragment>().single()
        // NewsFragment is nested in HomeFragment's child manager. isResumed picks the one on
        // screen out of any others the pager keeps.
        val news = home.childFragmentManager.fragments.filterIsInstance<NewsFragment>().first { it.isResumed }
        val multi = all<MultiTypeRecyclerView>(news.requireView()).single()
        val list = multi.recyclerView
        // Newest first: News12, the last one created, heads the list.
        assertTrue(texts(rows(list)[0]).contains("News12"))
        settle()
        rows(list)   // the list laid out to its end shows the footer: the next page loads
        settle()
        // After the second page all 12 articles are laid out. The startsWith filter leaves out the
        // footer row.
        assertEquals(12, rows(list).count { texts(it).startsWith("News") })

        // A 13th article, created after the list loaded, can only appear through the pull refresh.
        post("dynamic/createDynamic", "userId=13900000031&dType=06&content=News13&url=https://example.invalid/n13.html")
        pull(multi.swipeRefreshLayout)
        // The row is chosen by adapter position 0, not as the first child view, because the child
        // order need not match positions after a refresh.
        fun first() = rows(list).first { list.getChildAdapterPosition(it) == 0 }
        assertTrue(texts(first()).contains("News13"))
        tap(first())
        // While logged out, the tap starts LoginActivity and not the article.
        assertTrue(started(LoginActivity::class.java) != null)
        login("13900000032")
        tap(first())
        // Once logged in, the same row opens WebActivity with the article's url.
        assertEquals("https://example.invalid/n13.html", started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("url"))
    }
}
