/*
 * Drives the main screen's people tab, its people and company searches, and the company and user
 * detail screens, against users seeded through the server API. seedUser registers a user and sets
 * a region, company and profession. upload sends a multipart form with a small image part, and
 * companyId reads a company's id back from the company list. peopleTab opens the main screen,
 * switches tabs and returns the fragment's view. It also stores the activity in main, which search
 * needs in order to find the activity started for a result. Lists are read through the
 * BaseQuickAdapter data, so assertions see every loaded item, not only the rows laid out.
 */
package com.cydabex.app.ui.people

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.UserPrefs
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.data.bean.VisitorList
import com.cydabex.app.ui.chat.ChatActivity
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.company.CompanySearchActivity
import com.cydabex.app.ui.company_details.CompanyDetailsActivity
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.prople_search.PeopleSearchActivity
import com.cydabex.app.ui.publish.PublishActivity
import com.cydabex.app.ui.user_details.UserDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** People tab, its two search screens, company details and user details, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest : JobTest() {

    /** Registers a user in Shenzhen with a profession and a company, as its phone would. */
    private fun seedUser(id: String, name: String, prof: String, company: String = "") {
        // Every seeded user gets the same password. Tests log in separately.
        post("user/register", "uLoginId=$id&uPassword=pw1234&upName=$name")
        // Tests set this same region string as the local address when they want these users
        // nearby. An empty company leaves the user without one.
        post("user/userInfoUpdate", "uLoginId=$id&uLocation=广东省深圳市南山区&uCompany=$company&userProfession0.upName=$prof")
    }

    /** A multipart POST with one image file, as the app's uploads send it. */
    private fun upload(path: String, fields: Map<String, String>, fileField: String) {
        // The fixed boundary goes into each part's delimiter and into the closing delimiter, which
        // ends in --.
        val b = "----b0undary"
        // Goes straight to the server's port, using the same /SGConsole/ path prefix as the app's
        // base URL.
        val conn = URL("http://127.0.0.1:${server.port()}/SGConsole/$path").openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$b")
        // Each text field becomes its own part. The file part comes last, with a fixed filename
        // and a four-byte body. Every line ends in CRLF, as multipart requires.
        val body = fields.entries.joinToString("") { "--$b\r\nContent-Disposition: form-data; name=\"${it.key}\"\r\n\r\n${it.value}\r\n" } +
            "--$b\r\nContent-Disposition: form-data; name=\"$fileField\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--$b--\r\n"
        conn.outputStream.use { it.write(body.toByteArray()) }
        // Reading the reply completes the request. A status of 400 or above makes getInputStream
        // throw, which fails the test.
        conn.inputStream.readBytes()
    }

    private fun companyId(name: String): String {
        // Only the first page is read, so the company must appear on it.
        val reply = post("company/doListSelect", "currentPage=1")
        // The pattern expects companyId directly before companyName in the JSON, with an id made
        // of word characters. If nothing matches, !! throws.
        return Regex("\"companyId\":\"(\\w+)\",\"companyName\":\"$name\"").find(reply)!!.groupValues[1]
    }

    /**
     * Set by peopleTab. search reads this activity's started-for-result queue.
     */
    private lateinit var main: MainActivity

    private fun peopleTab(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        settle()
        main.findViewById<View>(R.id.tabPeople).performClick()
        settle()
        // Returning the fragment's view keeps later lookups inside the tab.
        return main.supportFragmentManager.fragments.filterIsInstance<PeopleFragment>().first().requireView()
    }

    private fun list(v: View) = all<RecyclerView>(v).first { it.id == R.id.recyclerView }
    /**
     * The adapter's data list, which can hold more items than are laid out.
     */
    private fun data(v: View) = (list(v).adapter as BaseQuickAdapter<*, *>).data
    /** Taps what shows this word (a text, or an image's description), as a finger would: the view or the parent that takes the tap. */
    private fun tap(root: View, word: String) {
        // Only shown views match, so a hidden view with the same word is skipped. Matching on
        // contentDescription lets image buttons be tapped by their description.
        var t = views(root).first { it.isShown && ((it as? TextView)?.text?.toString() == word || it.contentDescription?.toString() == word) }
        while (!t.hasOnClickListeners()) t = t.parent as View
        t.performClick()
    }

    /** Runs the search screen the people tab started, and hands its result back to the tab. */
    private fun <T : Activity> search(cls: Class<T>, act: (T) -> Unit) {
        // Takes the next activity started for a result and checks its class before building the
        // screen from that same intent.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(cls, started.intent).setup().visible().get()
        act(screen)
        // If the screen did not finish, for example because nothing was typed, no result is
        // delivered and the tab stays as it was.
        if (!screen.isFinishing) return
        // Hands the screen's result code and intent back to main as if the screen had returned,
        // then settles so the tab reloads.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    @Test
    fun peopleTabListsPeopleVisitorsAndCompaniesAndRowsOpenChatOrCompany() {
        // Seeds users 13900000010 to 13900000021, twelve in all, each with the same profession in
        // the region. Only the first has company Acme.
        for (i in 10..21) seedUser("139000000$i", "Worker$i", "电工", if (i == 10) "Acme" else "")
        login("13900000001")
        // The local address matches the seeded region, so the list shows nearby people.
        UserPrefs.setAddress("广东省深圳市南山区")
        // Records 10 and then 11 as visitors of the logged-in user. The visitor list later shows
        // them with the latest visit first.
        post("user/userInfoQuery", "uLoginId=13900000001&visitorId=13900000010")
        post("user/userInfoQuery", "uLoginId=13900000001&visitorId=13900000011")
        val v = peopleTab()
        // The count label reads 13 and the title 2, while only a first page of 10 people is
        // loaded.
        assertEquals("13", v.findViewById<TextView>(R.id.people_count).text.toString())
        assertEquals("2", v.findViewById<TextView>(R.id.people_title).text.toString())
        assertEquals(10, data(v).size)
        // The refresh listener is taken from the SwipeRefreshLayout's private mListener field and
        // called directly, as a pull would.
        field<SwipeRefreshLayout.OnRefreshListener>(all<SwipeRefreshLayout>(v).first(), "mListener").onRefresh()
        settle()
        assertEquals(10, data(v).size)   // a pull shows the first page again, each person once
        val first = texts(rows(list(v))[0])
        // Names show as the first letter followed by two asterisks.
        assertTrue(first, first.contains("Acme") && first.contains("W**") && first.contains("电工"))
        (list(v).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        settle()
        // Loading more adds the remaining two, for 12 in all.
        assertEquals(12, data(v).size)
        rows(list(v))[0].performClick()
        settle()   // the load-more the laid-out footer asked for runs before the mode changes
        assertEquals("13900000010", started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))

        tap(v, "访客")
        settle()
        // The visitor tab lists the two visitors' uids, with the later visit first.
        assertEquals(listOf("13900000011", "13900000010"), data(v).map { (it as VisitorList.VisitorBean).userInfo.uId })
        rows(list(v))[0].performClick()
        settle()
        assertEquals("13900000011", started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))

        tap(v, "企业")
        settle()
        // Only one seeded user has a company, so the company tab lists just Acme. Its row opens
        // company details with the id read back from the server.
        assertEquals(1, data(v).size)
        assertTrue(texts(rows(list(v))[0]).contains("Acme"))
        rows(list(v))[0].performClick()
        assertEquals(companyId("Acme"), started(CompanyDetailsActivity::class.java)!!.getBundleExtra("bundle")!!.getString("cid"))
    }

    @Test
    fun withNoPeopleInTheUsersRegionThePeopleListGivesTheLocationMessageButCompaniesStillList() {
        seedUser("13900000011", "Bob", "木工", "Acme")
        login("13900000001")
        UserPrefs.setAddress("")   // no region found for the user
        val v = peopleTab()
        // With no region the count is 0 and the list is empty, and a location message is shown
        // instead.
        assertEquals("0", v.findViewById<TextView>(R.id.people_count).text.toString())
        assertEquals(0, data(v).size)
        assertTrue(texts(v).contains("无法获取定位信息\n无法显示附近资源"))
        tap(v, "企业")
        settle()
        assertEquals(1, data(v).size)
    }

    @Test
    fun searchesComeBackToTheTabAndClearingResets() {
        seedUser("13900000010", "Ann", "电工")
        seedUser("13900000011", "Bob", "木工", "Acme")
        seedUser("13900000012", "Cid", "木工", "Beta")
        login("13900000001")
        UserPrefs.setAddress("广东省深圳市南山区")
        val v = peopleTab()
        // All three seeded users are in the region.
        assertEquals(3, data(v).size)
        tap(v, "搜索")
        search(PeopleSearchActivity::class.java) { s ->
            tap(s.window.decorView, "搜索")
            assertFalse(s.isFinishing)   // nothing typed: the screen stays
            // With the radio button mRBtnId selected, "0012" matches only the uid ending in 0012,
            // and that result comes back to the tab.
            s.findViewById<RadioButton>(R.id.mRBtnId).performClick()
            s.findViewById<EditText>(R.id.et_search_input).setText("0012")
            tap(s.window.decorView, "搜索")
        }
        assertEquals(listOf("13900000012"), data(v).map { (it as PeopleList.ClistBean).uId })
        tap(v, "搜索")
        // Clearing returns the tab to all three people.
        search(PeopleSearchActivity::class.java) { s -> tap(s.window.decorView, "清除") }
        assertEquals(3, data(v).size)

        tap(v, "企业")
        settle()
        // Two companies, Bob's and Cid's.
        assertEquals(2, data(v).size)
        tap(v, "搜索")
        search(CompanySearchActivity::class.java) { s ->
            s.findViewById<RadioButton>(R.id.radio_name).performClick()
            s.findViewById<EditText>(R.id.et_search).setText("Beta")
            tap(s.window.decorView, "搜索")
        }
        assertEquals(1, data(v).size)
        assertTrue(texts(rows(list(v))[0]).contains("Beta"))
        tap(v, "搜索")
        // After tapping the word 保洁员 the company list holds both companies again.
        search(CompanySearchActivity::class.java) { s -> tap(s.window.decorView, "保洁员") }
        assertEquals(2, data(v).size)
    }

    @Test
    fun companyDetailsShowsProfessionsAndItsButtonsWork() {
        seedUser("13900000011", "Bob", "木工", "Acme")
        seedUser("13900000012", "Cid", "油漆工", "Acme")
        login("13900000001")
        // The id is read from the company list, so the update and the details screen both use the
        // server's id.
        val cid = companyId("Acme")
        // Sets a phone number and an image on the company through the upload form.
        upload("company/doUpdate", mapOf("companyId" to cid, "comTel" to "075512345"), "comImage")
        val act = open(CompanyDetailsActivity::class.java, bundleOf("name" to "Acme", "cid" to cid))
        val rows = rows(act.findViewById(R.id.recycler))
        // Four rows, with the two professions in the first two in either order.
        assertEquals(4, rows.size)
        assertTrue((texts(rows[0]) + texts(rows[1])).let { it.contains("木工") && it.contains("油漆工") })
        rows[3].findViewById<View>(R.id.submit_button).performClick()
        assertNull(started(PublishActivity::class.java))   // a blank padding row publishes nothing
        rows[0].findViewById<View>(R.id.submit_button).performClick()
        assertTrue(started(PublishActivity::class.java) != null)
        val info = act.window.decorView
        tap(info, "企业图片")
        val image = post("company/doSelect", "companyId=$cid").substringAfter("\"comImage\":\"").substringBefore("\"")
        // The preview list holds one image, whose URL ends with the stored comImage name under
        // upload/company/pic/.
        assertTrue(ImagePreview.getInstance().imageList.single().endsWith("upload/company/pic/$image"))
        tap(info, "拨打电话")
        // The dial action uses comTel, and the chat action passes the same number as the uid.
        assertEquals("tel:075512345", shadowOf(act).nextStartedActivity.dataString)
        tap(info, "在线沟通")
        assertEquals("075512345", started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))
        tap(info, "举报")
        // The report screen receives a data string naming the reported account, which here is the
        // company id.
        assertTrue(started(FeedBackActivity::class.java)!!.getBundleExtra("bundle")!!.getString("data")!!.contains("被举报账号:$cid"))
    }

    @Test
    fun userDetailsOpenedByClassNameShowsTheUserAndItsButtonsWork() {
        seedUser("13900000011", "Zhang", "木工", "Acme")
        upload("user/userInfoUpdate", mapOf("uLoginId" to "13900000011"), "uImage")
        login("13900000001")
        // The screen is started through a component class name string rather than a class
        // reference.
        val intent = Intent().setClassName(app, "com.cydabex.app.ui.user_details.UserDetailsActivity")
            .putExtra("bundle", bundleOf("name" to "Zhang", "uid" to "13900000011"))
        val act = Robolectric.buildActivity(UserDetailsActivity::class.java, intent).setup().visible().get()
        settle()
        // The name Zhang shows masked as Z**.
        assertTrue(texts(act.window.decorView).contains("Z**"))
        val rows = rows(act.findViewById(R.id.recycler_view))
        // Four rows, with the profession in the first.
        assertEquals(4, rows.size)
        assertTrue(texts(rows[0]).contains("木工"))
        tap(act.window.decorView, "他的动态")
        assertTrue(started(CommonSingleActivity::class.java) != null)
        tap(act.window.decorView, "头像")
        // The avatar preview URL points under upload/userFiles/.
        assertTrue(ImagePreview.getInstance().imageList.single().contains("upload/userFiles/"))
        val actions = act.window.decorView
        tap(actions, "拨打电话")
        // The dial, chat and report actions all use the user's uid.
        assertEquals("tel:13900000011", shadowOf(act).nextStartedActivity.dataString)
        tap(actions, "在线沟通")
        assertEquals("13900000011", started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))
        tap(actions, "举报")
        assertTrue(started(FeedBackActivity::class.java)!!.getBundleExtra("bundle")!!.getString("data")!!.contains("被举报账号:13900000011"))
    }
}
