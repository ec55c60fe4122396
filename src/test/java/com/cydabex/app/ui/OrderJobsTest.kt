/*
 * Exercises the order feed (DynamicFragment inside CommonSingleActivity), an order's
 * DetailsActivity and the PublishActivity edit form against the test server. Helpers publish
 * orders over HTTP, set server config in both the server and the local prefs, and open feeds the
 * way the app's navigator does. They also pull row bindings out of the RecyclerView's view
 * holders. When a screen starts another, the test takes the started intent and builds that
 * activity with Robolectric, because nothing launches it on its own. Each test then clicks and
 * checks toasts, dialog text, started intents and server replies. @Before resets login, VIP and
 * the two config switches, so every test begins logged out with both switches at "00".
 */
package com.cydabex.app.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.DetailsActivityBinding
import app.databinding.DynamicItemBinding2
import app.databinding.DynamicItemBinding3
import app.databinding.FormBinding
import app.prefs.ConfigPrefs
import app.prefs.UserPrefs
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.chat.ChatActivity
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.common_single.FragmentSingleConfig
import com.cydabex.app.ui.details.DetailsActivity
import com.cydabex.app.ui.dynamic.DynamicFragment
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.prople_search.PeopleSearchActivity
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.ui.publish.PublishActivity
import com.cydabex.app.ui.vip.VipActivity
import com.cydabex.app.widget.MultiTypeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The order feed, order details and the actions on an order, through the app's screens against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest : JobTest() {
    /**
     * owner publishes orders by default, and other acts on them as a second user.
     */
    private val owner = "13900000011"
    private val other = "13900000012"

    /** Another phone publishes an order; returns its dynamicSeq. */
    private fun order(content: String, by: String = owner, extra: String = ""): String {
        // The publisher is registered first so the order has an existing user behind it.
        post("user/register", "uLoginId=$by&uPassword=pw1234&upName=Owner")
        // extra is appended verbatim, so callers pass fields like "&floorPrice=80". task_position
        // is longitude|latitude, which the route test later reads as dlon=121.47 and dlat=31.23.
        val reply = post("dynamic/createDynamic", "userId=$by&dType=05&authType=01&content=$content&task_label=Fix&task_locaName=Home&task_position=121.47|31.23$extra")
        // Matches the seq with or without quotes around it. If the reply has none, !! fails the
        // test at this point.
        return Regex("\"dynamicSeq\":\"?(\\w+)").find(reply)!!.groupValues[1]
    }

    /** The server's config as the start screen stores it (ConfigPrefs keeps the prefs of the first app of this JVM). */
    private fun config(key: String, value: String) {
        // The value is set on the server and in the local prefs, so the screens opened next see it
        // without a restart. commit() writes synchronously before they read it.
        post("pushProject/updateConfigInfo", "key=$key&value=$value")
        field<android.content.SharedPreferences>(ConfigPrefs, "prefs").edit().putString(key, value).commit()
    }

    @Before
    fun loggedOut() {
        UserPrefs.setLogin(false)
        UserPrefs.setUid("")
        UserPrefs.setVip(0, 0)
        config("dynamicComment", "00")
        config("dynamicDistanceDisplay", "00")
    }

    /** Opens the feed of one type as IntentNavigator.toDynamic does. */
    private fun feed(type: DynamicType = DynamicType.NEW): CommonSingleActivity {
        val config = FragmentSingleConfig.Builder().setHideToolbar(false).setTitle("")
            .setParams(bundleOf("uid" to "", "type" to type)).setFragmentClass(DynamicFragment::class.java).build()
        // setup().visible() runs the activity through to resumed and attaches its window, so
        // layout and clicks work.
        val act = Robolectric.buildActivity(CommonSingleActivity::class.java, CommonSingleActivity.createIntent(app, config))
            .setup().visible().get()
        settle()
        return act
    }

    private fun list(act: android.app.Activity) = all<MultiTypeRecyclerView>(act.window.decorView).first()

    private fun row(act: android.app.Activity, i: Int = 0): DynamicItemBinding3 {
        val rv = list(act).recyclerView
        // Laying out the rows first makes the view holder at position i exist. The cast and !!
        // fail if that position is not an order row.
        rows(rv)
        @Suppress("UNCHECKED_CAST")
        return (rv.findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<DynamicItemBinding3>).dataBinding!!
    }


    /** Opens the details screen the way a row tap does (the started intent). */
    private fun details(feed: CommonSingleActivity, open: (DynamicItemBinding3) -> Unit = { it.root.tap() }): DetailsActivity {
        // open taps some part of the first row, by default the row itself. The intent it started
        // is then replayed to build DetailsActivity.
        open(row(feed))
        settle(300)
        val intent = started(DetailsActivity::class.java)!!
        val act = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().visible().get()
        settle()
        return act
    }

    private fun header(act: DetailsActivity): DynamicItemBinding2 = field(act, "headerBinding")

    /** The comment or people rows under the order header. */
    private fun detailRows(act: DetailsActivity): List<View> {
        val rv = list(act).recyclerView
        // n counts the data entries. drop(1) removes the order header at position 0, and take(n)
        // leaves out the footer.
        val n = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size
        rows(rv)
        settle(300)                                              // the rows' bindings run on the next frame
        return rows(rv).drop(1).take(n)
    }

    /** Picks the choice with this word in the list dialog in front. */
    private fun pick(choice: String) {
        // The dialog's list is laid out before tapping, otherwise its choice rows do not yet exist
        // to be found.
        rows(all<RecyclerView>(dialogView()).first())
        tapInDialog(choice)
    }

    private fun type(text: String) {
        // The input dialog is filled in and confirmed by its positive button.
        dialogView().findViewById<EditText>(R.id.md_input_message).setText(text)
        dialogView().findViewById<View>(R.id.md_button_positive).performClick()
        settle()
    }

    private fun dialogText() = texts(dialogView())

    @Test
    fun feedPagesRefreshesAndExplainsAnEmptyList() {
        login(other)
        val empty = feed(DynamicType.RELATED)
        // With no profession on record, the related feed shows its empty text instead of rows.
        assertTrue(texts(list(empty)).contains("个人专业未编辑\n无法匹配到相关订单"))
        assertTrue(texts(list(feed(DynamicType.START_BUSINESS))).contains("暂无数据"))

        repeat(12) { order("Order$it") }
        val act = feed()
        val rv = list(act).recyclerView
        // The newest order comes first, so Order11, the last of 12, is row 0.
        assertTrue(texts(row(act, 0).root).contains("Order11"))
        rows(rv)                                               // the footer shows: the next page loads
        settle()
        assertEquals(12, rv.adapter!!.itemCount - 1)          // the footer bound the next page: 10 + 2 rows and the footer
        order("Order12")
        // The refresh is triggered by calling the SwipeRefreshLayout's private listener directly.
        field<SwipeRefreshLayout.OnRefreshListener>(list(act).swipeRefreshLayout, "mListener").onRefresh()
        settle()
        assertTrue(texts(row(act, 0).root).contains("Order12"))
    }

    @Test
    fun detailsShowTheOrderAndCommentsUnderEachCommentMode() {
        order("Need a plumber")
        login(other, "Zhao")
        config("dynamicComment", "00")
        var act = details(feed())
        assertTrue(texts(header(act).root).contains("Need a plumber"))
        val bar = field<DetailsActivityBinding>(act, "binding").header
        bar.tap()
        // With the comment switch at "00", tapping the bar only shows a notice dialog and no
        // input.
        assertTrue(dialogText().contains("此功能暂未开放"))

        config("dynamicComment", "01")
        bar.tap()
        type("Can do it today")
        assertTrue(texts(detailRows(act).first()).contains("Can do it today"))
        detailRows(act).first().tap()                              // reply to the comment
        type("ok")
        // A reply is stored as "//|@name:|text", with the name taken from the login above.
        assertTrue(detailRows(act).any { texts(it).contains("//|@Zhao:|ok") })
        val count = detailRows(act).size
        bar.tap()
        type("赌博")                                              // a sensitive word: nothing is sent
        assertTrue(dialogText().contains("内容包含敏感词"))
        // The refused comment leaves the row count unchanged.
        assertEquals(count, detailRows(act).size)

        detailRows(act).first().performLongClick()
        assertTrue(dialogText().contains("是否要删除当前留言"))
        // Confirming the delete dialog removes the comment on the server, and the list shrinks by
        // one.
        dialogView().findViewById<View>(R.id.md_button_positive).performClick()
        settle()
        assertEquals("删除成功", toast())
        assertEquals(count - 1, detailRows(act).size)

        config("dynamicComment", "02")                             // VIP only
        bar.tap()
        // With the switch at "02", the bar sends the user to VipActivity instead of the input.
        assertNotNull(started(VipActivity::class.java))
        act = details(feed())
        // The second details open shows a view count of 1, so the earlier open was counted once.
        assertEquals("1", field<android.widget.TextView>(header(act), "mViewCount").text.toString())   // the first open was counted
    }

    @Test
    fun ownerMarksDoneEndsAndEditsTheOrder() {
        val seq = order("My order", extra = "&floorPrice=80")
        login(owner)
        val act = details(feed())
        val toolbar = field<DetailsActivityBinding>(act, "binding").toolbar.toolbar
        // The arrange menu item opens a list dialog of owner actions.
        toolbar.menu.performIdentifierAction(R.id.arrange, 0)
        pick("派单完成")
        assertEquals("修改成功", toast())
        // The first action sets orderState to "01" and the second sets it to "03".
        assertTrue(post("dynamic/queryDynamicBySeq", "dynamicSeq=$seq").contains("\"orderState\":\"01\""))
        toolbar.menu.performIdentifierAction(R.id.arrange, 0)
        pick("派单结束")
        assertTrue(post("dynamic/queryDynamicBySeq", "dynamicSeq=$seq").contains("\"orderState\":\"03\""))
        toolbar.menu.performIdentifierAction(R.id.arrange, 0)
        pick("修改订单")                                           // edit: the form comes filled in, and the order reloads after
        // The edit is started for a result; its intent is replayed to build the form.
        val request = shadowOf(act).nextStartedActivityForResult
        val form = Robolectric.buildActivity(PublishActivity::class.java, request.intent).setup().visible().get()
        settle(300)
        val fields = field<FormBinding>(form, "binding")
        assertEquals("确定修改", fields.buttonSubmit.text.toString())
        assertEquals("My order", fields.editCode.text.toString())
        assertEquals("80", fields.editAmount.text.toString())          // the order's price, kept by an edit of the text alone
        fields.editCode.setText("My order, 2 rooms")
        fields.buttonSubmit.tap()
        settle()
        assertEquals("发布成功", toast())
        // The form's result is handed to the details screen's registry by hand, because the two
        // built activities are not linked.
        act.activityResultRegistry.dispatchResult(request.requestCode, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        settle()
        assertTrue(texts(header(act).root).contains("My order, 2 rooms"))
        assertTrue(post("dynamic/queryDynamicBySeq", "dynamicSeq=$seq").contains("\"floorPrice\":\"80\""))
        // An edit updates the same order instead of publishing a new one, so exactly one
        // dynamicSeq is listed.
        assertEquals(1, Regex("\"dynamicSeq\"").findAll(post("dynamic/queryDynamicByType", "dType=05")).count())
    }

    @Test
    fun contactingTheOwnerIsGuardedAndOffersChatOrCall() {
        val seq = order("Paint a wall")
        var act = feed()
        // Quoting while logged out leads to LoginActivity.
        row(act).followButton.tap()                                // quote: login first
        settle(300)
        assertNotNull(started(LoginActivity::class.java))

        login(owner)
        row(act).followButton.tap()
        // The owner is refused a quote on their own order.
        assertTrue(dialogText().contains("不能给自己报价"))

        login(other)
        row(act).avatarImage.tap()                                 // the user: VIP only
        assertTrue(dialogText().contains("联系客户需要开通VIP权限"))
        row(act).followButton.tap()
        // dialog_contact_tv_in leads to chat and dialog_contact_tv_out leads to a phone call. The
        // dialog is dismissed before the next tap.
        dialogView().findViewById<View>(R.id.dialog_contact_tv_in).performClick()
        ShadowDialog.getLatestDialog().dismiss()
        settle(300)
        assertNotNull(started(VipActivity::class.java))             // chat needs VIP

        UserPrefs.setVip(1, 1)
        row(act).followButton.tap()
        dialogView().findViewById<View>(R.id.dialog_contact_tv_in).performClick()
        ShadowDialog.getLatestDialog().dismiss()
        settle(300)
        assertEquals(owner, started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))
        row(act).followButton.tap()
        dialogView().findViewById<View>(R.id.dialog_contact_tv_out).performClick()
        ShadowDialog.getLatestDialog().dismiss()
        settle(300)
        // The dial intent carries the owner's id as a tel: number.
        assertEquals("tel:$owner", shadowOf(app).nextStartedActivity.data.toString())

        // The order is ended on the server, so a freshly opened feed refuses contact.
        post("dynamic/deleteDynamicPush", "dynamicSeq=$seq&orderState=03")
        act = feed()
        row(act).followButton.tap()
        assertTrue(dialogText().contains("客户已结束订单，不能联系客户"))
    }

    @Test
    fun routeToTheOrderNeedsVipByConfigAndAMapApp() {
        order("Fix a door")
        login(other)
        // With this switch at "01", a non-VIP user is sent to VipActivity. At "00" the tap checks
        // for a map app instead.
        config("dynamicDistanceDisplay", "01")
        val act = feed()
        row(act).likeButton.tap()
        settle(300)
        assertNotNull(started(VipActivity::class.java))

        config("dynamicDistanceDisplay", "00")
        row(act).likeButton.tap()
        assertEquals("请先安装地图APP", toast())
        // Once this package is installed, the map check passes and the route intent is started.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        row(act).likeButton.tap()
        val route = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // dlat and dlon come from the order's task_position, split as lon|lat.
        assertEquals("amapuri://route/plan/?dlat=31.23&dlon=121.47&dev=0&t=0", route.data.toString())
    }

    @Test
    fun shareRemembersTheOrder() {
        val seq = order("Share me")
        login(other)
        val act = feed()
        row(act).layoutComment().tap()
        dialogView().findViewById<View>(R.id.tv_dialog_share_weixin).performClick()
        settle()
        assertEquals("分享成功", toast())
        // Sharing records the order in the app's local database, in table SharedDynamic, with the
        // order's seq as id.
        SQLiteDatabase.openDatabase(app.getDatabasePath("zheng_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT id FROM SharedDynamic", null).use { c -> assertTrue(c.moveToFirst()); assertEquals(seq, c.getString(0)) }
        }
    }

    @Test
    fun adminMenuShowsHidesAndBansOnTheServer() {
        val seq = order("Spam")
        login(other)
        val act = feed()
        // A click on the row's image area opens the admin choice list.
        fun admin(choice: String) { row(act).imageContainer.performClick(); pick(choice) }
        admin("隐藏订单")
        assertEquals("操作成功", toast())
        // Hiding sets authType to "03", and showing it again sets "01".
        assertTrue(post("dynamic/queryDynamicBySeq", "dynamicSeq=$seq").contains("\"authType\":\"03\""))
        admin("显示订单")
        assertTrue(post("dynamic/queryDynamicBySeq", "dynamicSeq=$seq").contains("\"authType\":\"01\""))
        admin("禁发单")
        // After the posting ban, the owner's new order is rejected with the code 1013 in the
        // reply.
        assertTrue(post("dynamic/createDynamic", "userId=$owner&content=again").contains("1013"))
        admin("禁登录")
        // The login ban appears on the server as freezeType "01".
        assertTrue(post("freezeLogin/selectFreezeLogin", "u_id=$owner").contains("\"freezeType\":\"01\""))
    }

    @Test
    fun nearbyPeopleOfAnOrderAndTheirSearch() {
        order("Move a sofa")
        for (id in listOf("13900000021", "13900000022")) post("user/register", "uLoginId=$id&uPassword=pw1234&upName=N$id")
        login(other)
        val act = details(feed()) { it.layoutFavor().tap() }
        assertEquals(3, detailRows(act).size)                      // everyone but the owner (fewer than 5: no more pages)
        // The header's reply layout opens PeopleSearchActivity for a result.
        field<DynamicItemBinding2>(act, "headerBinding").let { field<View>(it, "mReplyLayout").tap() }
        val search = shadowOf(act).nextStartedActivityForResult
        assertEquals(PeopleSearchActivity::class.java.name, search.intent.component!!.className)
        // The search result is dispatched by hand; a UID search for "0022" leaves one person.
        act.activityResultRegistry.dispatchResult(search.requestCode, android.app.Activity.RESULT_OK,
            Intent().putExtra("content", "0022").putExtra("type", PeopleSearchType.UID))
        settle()
        assertEquals(1, detailRows(act).size)
        val adapter = list(act).recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals("13900000022", (adapter.data[0] as com.cydabex.app.data.bean.PeopleList.ClistBean).uId)

        // %04d gives ids 13900030001 to 13900030011. All of them start with "139000300", and the
        // earlier ids do not.
        for (i in 1..11) post("user/register", "uLoginId=1390003%04d&uPassword=pw1234&upName=M$i".format(i))
        field<DynamicItemBinding2>(act, "headerBinding").let { field<View>(it, "mReplyLayout").tap() }
        act.activityResultRegistry.dispatchResult(shadowOf(act).nextStartedActivityForResult.requestCode, android.app.Activity.RESULT_OK,
            Intent().putExtra("content", "139000300").putExtra("type", PeopleSearchType.UID))
        settle()
        adapter.loadMoreModule.loadMoreToLoading()
        settle()
        assertEquals(11, adapter.data.size)   // the next page keeps the search: only the eleven found
    }

    @Test
    fun videoInTheRowPlaysOnlyAfterLogin() {
        val seq = order("With video")
        // The multipart request attaches a video file to the order so the row shows a player.
        multipart("dynamic/updateDynamicInfo", mapOf("userId" to owner, "dynamicSeq" to seq, "content" to "With video"), "video", "clip.mp4")
        val act = feed()
        val player = row(act).videoPlayer
        assertEquals(View.VISIBLE, player.visibility)
        player.startButton.tap()
        settle(300)
        assertNotNull(started(LoginActivity::class.java))
        // The tap is refused while logged out, so the player stays stopped.
        assertFalse(player.isInPlayingState)
        login(other)
        player.startButton.tap()
        assertTrue(player.isInPlayingState)
        player.startButton.tap()
        assertFalse(player.isInPlayingState)

        val details = details(act)                                 // the order's own screen plays it at once
        val top = header(details).videoPlayer
        assertEquals(View.VISIBLE, top.visibility)
        assertTrue(top.isInPlayingState)
        top.startButton.tap()
        assertFalse(top.isInPlayingState)
    }

    private fun multipart(path: String, fields: Map<String, String>, file: String, name: String) {
        // The boundary separates the parts and is repeated in the Content-Type header.
        val b = "----b0undary"
        val body = StringBuilder()
        fields.forEach { (k, v) -> body.append("--$b\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n") }
        // The file part holds two bytes, "xx", labelled video/mp4.
        body.append("--$b\r\nContent-Disposition: form-data; name=\"$file\"; filename=\"$name\"\r\nContent-Type: video/mp4\r\n\r\nxx\r\n--$b--\r\n")
        val conn = URL("http://127.0.0.1:${server.port()}/SGConsole/$path").openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$b")
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reading the response body makes the request complete before the test continues.
        conn.inputStream.readBytes()
    }
}

/**
 * Reads a private view field of the row binding by name through reflection; a wrong name throws
 * NoSuchFieldException.
 */
private fun DynamicItemBinding3.view(name: String): View =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as View
private fun DynamicItemBinding3.layoutComment() = view("layoutComment")
private fun DynamicItemBinding3.layoutFavor() = view("layoutFavor")
