/*
 * Publishes each kind of order through PublishActivity's form and checks that it reaches the
 * server and shows in its feed. The helpers build activities with Robolectric and read their
 * private bindings through field. They stand in for the outside screens: choosePlace runs
 * MapChooseActivity and hands its result back through the form's activity result registry, and
 * pickPicture gives a LocalMedia to the picker's result listener. Each test starts logged out. It
 * must call login() first, which also sets the device location and the address that the map's
 * first row and the stored task position come from.
 */
package com.cydabex.app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormBinding
import app.databinding.MapListBinding
import app.databinding.ToolbarListBinding
import app.prefs.UserPrefs
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.Tip
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.common_single.FragmentSingleConfig
import com.cydabex.app.ui.dynamic.DynamicFragment
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.map_choose.MapChooseActivity
import com.cydabex.app.ui.map_search.MapSearchActivity
import com.cydabex.app.ui.publish.PublishActivity
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.LocationUtil
import com.cydabex.app.widget.MultiTypeRecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Publishing and editing orders through the form, with the place from the map screen and pictures from the picker. */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest : JobTest() {
    /**
     * The same number is the login and the userId the published orders are stored under.
     */
    private val me = "13900000031"


    /**
     * The binding is read by the private field's name, so renaming that field breaks every helper
     * here.
     */
    private fun form(act: PublishActivity): FormBinding = field(act, "binding")

    private fun publish(type: PublishType, extra: Intent? = null): PublishActivity {
        // An intent passed in, such as one the feed screen started, is used as it is. Otherwise
        // the type goes into a bundle under the bundle extra.
        val intent = extra ?: Intent(app, PublishActivity::class.java).putExtra("bundle", bundleOf("type" to type))
        // setup takes the activity through create, start and resume. visible attaches its window
        // so views can be laid out and shown.
        val act = Robolectric.buildActivity(PublishActivity::class.java, intent).setup().visible().get()
        settle(300)
        return act
    }

    private fun submit(act: PublishActivity): String {
        form(act).buttonSubmit.tap()
        settle()
        // The toast is the submit's outcome, either an error message or the success message.
        return toast()
    }

    private fun feedTexts(type: DynamicType): String {
        // Opens DynamicFragment for one type, with an empty uid, in a fresh CommonSingleActivity,
        // and joins the texts of its laid-out rows.
        val config = FragmentSingleConfig.Builder().setHideToolbar(false).setTitle("")
            .setParams(bundleOf("uid" to "", "type" to type)).setFragmentClass(DynamicFragment::class.java).build()
        val act = Robolectric.buildActivity(CommonSingleActivity::class.java, CommonSingleActivity.createIntent(app, config)).setup().visible().get()
        settle()
        val rv = all<MultiTypeRecyclerView>(act.window.decorView).first().recyclerView
        return rows(rv).joinToString("\n") { texts(it) }
    }

    /** The picker's result, handed to the form's listener the way the library does once pictures are chosen. */
    private fun pickPicture(act: PublishActivity) {
        // The result of rows() is unused. It is called so the picture list is laid out and the add
        // cell exists as a view.
        rows(form(act).listRecords)
        // The add cell is found by its content description, not by its position.
        all<View>(form(act).listRecords).first { it.contentDescription == "添加图片" }.tap()
        assertNotNull(started(PictureSelectorSupporterActivity::class.java))
        // Each call writes a new 64-byte file named with nanoTime, so two picks never share a
        // path.
        val file = File(app.cacheDir, "p${System.nanoTime()}.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/jpeg" }
        // The listener is the one the form set on the picker's shared config. The started picker
        // activity itself is never run.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        settle(300)
    }

    /** Walks the map screen the form starts, and returns its result to the form. */
    private fun choosePlace(act: PublishActivity, search: String? = null) {
        form(act).textTitle.tap()
        // The form starts the map for a result. The request code is kept so the answer can be
        // dispatched under it.
        val request = shadowOf(act).nextStartedActivityForResult
        assertEquals(MapChooseActivity::class.java.name, request.intent.component!!.className)
        val map = Robolectric.buildActivity(MapChooseActivity::class.java, request.intent).setup().visible().get()
        settle(500)
        val mapBinding: MapListBinding = field(map, "binding")
        val list = mapBinding.recyclerList
        assertTrue(texts(rows(list).first()).contains("Shanghai Road 1"))   // the current position row comes first
        if (search != null) {
            // Tapping the map's title opens MapSearchActivity.
            mapBinding.titleText.tap()
            val searchAct = Robolectric.buildActivity(MapSearchActivity::class.java, shadowOf(map).nextStartedActivity).setup().visible().get()
            val sb: ToolbarListBinding = field(searchAct, "binding")
            sb.inputText.setText(search)
            settle(300)
            // The stand-in search service has no places: its answer for this text is handed to the screen as the service would.
            val tip = Tip(search, "Pudong", "$search 8", LatLonPoint(31.2, 121.5))
            field<Inputtips.InputtipsListener>(searchAct, "inputtipsListener").onGetInputtips(listOf(tip), 1000)
            rows(sb.recyclerView).first().tap()
            settle(300)
            // Choosing the tip finishes the search screen and puts the place, with its address,
            // first in the map list.
            assertTrue(searchAct.isFinishing)
            assertTrue(texts(rows(list).first()).contains("$search 8"))
        }
        // The done menu item finishes the map screen with its result set.
        mapBinding.toolbarBinding.toolbar.menu.performIdentifierAction(R.id.menu_item_done, 0)
        assertTrue(map.isFinishing)
        val result = shadowOf(map)
        // The result is dispatched by hand into the form's registry under the original request
        // code, which runs the form's result callback.
        act.activityResultRegistry.dispatchResult(request.requestCode, result.resultCode, result.resultIntent)
        settle(300)
    }

    @Before
    fun loggedOut() {
        // Each test starts logged out with an empty uid. The login helpers set them again.
        UserPrefs.setLogin(false)
        UserPrefs.setUid("")
    }

    private fun login() {
        login(me, "Sun")
        // The location is given as latitude,longitude. It is stored later as longitude|latitude,
        // 121.4737|31.2304.
        System.setProperty("amap.location", "31.2304,121.4737")
        LocationUtil.requestLocation()
        settle(300)
        // This address becomes the map's first row and, once chosen, the form's place.
        UserPrefs.setAddress("Shanghai Road 1")
    }

    @Test
    fun publishAnOrderWithItsChecksPlaceAndPicture() {
        login()
        val act = publish(PublishType.DYNAMIC)
        assertEquals("找人干活", form(act).includeBar.toolbar.title.toString())   // the place bar keeps the type's title
        assertEquals("极速派人", form(act).buttonSubmit.text.toString())
        // Empty fields are reported in turn: keyword, then place, then content. The test fills
        // them in that order.
        assertEquals("请输入关键词", submit(act))
        form(act).editRemark.setText("Plumber")
        assertEquals("请选择位置", submit(act))
        choosePlace(act)
        assertEquals("Shanghai Road 1", form(act).textTitle.text.toString())
        assertEquals("请输入内容", submit(act))
        form(act).editCode.setText("Fix the kitchen pipe")
        form(act).editAmount.setText("300")
        pickPicture(act)
        // Minus one leaves out the add cell, so exactly one picture was added.
        assertEquals(1, form(act).listRecords.adapter!!.itemCount - 1)
        assertEquals("发布成功", submit(act))
        // A successful publish sets RESULT_OK for the screen that started the form.
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // A DYNAMIC publish is stored under dType 05.
        val stored = post("dynamic/queryDynamicByType", "dType=05")
        // The position is stored as longitude, then latitude, joined by |, and the picture's .jpg
        // name is stored with it.
        assertTrue(stored, stored.contains("\"task_position\":\"121.4737|31.2304\"") && stored.contains(".jpg"))
        assertTrue(feedTexts(DynamicType.NEW).contains("Fix the kitchen pipe"))
    }

    @Test
    fun publishTheOtherTypesFromTheirScreens() {
        login()
        val config = FragmentSingleConfig.Builder().setHideToolbar(false).setTitle("")
            .setParams(bundleOf("uid" to "", "type" to DynamicType.START_BUSINESS)).setFragmentClass(DynamicFragment::class.java).build()
        val feed = Robolectric.buildActivity(CommonSingleActivity::class.java, CommonSingleActivity.createIntent(app, config)).setup().visible().get()
        settle()
        // The toolbar is picked because its menu holds the publish item.
        val toolbar = all<com.google.android.material.appbar.MaterialToolbar>(feed.window.decorView).first { it.menu.findItem(R.id.publish) != null }
        toolbar.menu.performIdentifierAction(R.id.publish, 0)
        val request = shadowOf(feed).nextStartedActivityForResult
        // The form is built from the very intent the feed started, so it carries the feed's type.
        val act = publish(PublishType.START_BUSINESS, request.intent)
        // START_BUSINESS asks only for content. An empty submit goes straight to the content
        // message, with no keyword or place step.
        assertEquals("请输入内容", submit(act))
        form(act).editCode.setText("Looking for partners")
        assertEquals("发布成功", submit(act))
        // Handing the result back to the feed opens the praise dialog.
        feed.activityResultRegistry.dispatchResult(request.requestCode, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        settle(300)
        assertTrue(texts(dialogView()).contains("去好评"))                 // the praise prompt after a publish
        assertTrue(feedTexts(DynamicType.START_BUSINESS).contains("Looking for partners"))

        val ad = publish(PublishType.PROPAGANDA)
        form(ad).editCode.setText("Shop opening")
        // PROPAGANDA publishes with content alone.
        assertEquals("发布成功", submit(ad))
        assertTrue(feedTexts(DynamicType.PROPAGANDA).contains("Shop opening"))

        val project = publish(PublishType.PROJECT)
        form(project).editRemark.setText("Bridge")
        form(project).editCode.setText("Tender for a bridge")
        // PROJECT takes its place from a search, so the search branch of choosePlace runs.
        choosePlace(project, "Century Park")
        // The place shown is the address of the tip that was handed over.
        assertEquals("Century Park 8", form(project).textTitle.text.toString())
        assertEquals("发布成功", submit(project))
        assertTrue(feedTexts(DynamicType.PROJECT).contains("Tender for a bridge"))

        val task = publish(PublishType.TASK)
        form(task).editCode.setText("Share our clip")
        assertEquals("发布失败", submit(task))                            // a task needs its file
        pickPicture(task)
        assertEquals("发布成功", submit(task))
        // A TASK is stored in the promotion list, not in a dynamic feed, together with its
        // picture.
        val promos = post("promotionAdvertising/findAllPromotionAdvertisingInfo", "currentPage=1")
        assertTrue(promos, promos.contains("Share our clip") && promos.contains(".jpg"))
    }
}
