/*
 * Drives the promotion screens against server. A task is created and audited through post, then
 * PromotionActivity shows it in its tabs, and the test clicks through view, download, share,
 * evidence and claim. After each step it reads back the user's promotion record. The second test
 * gives the picker a gallery from PickerGallery and checks that the chosen picture reaches the
 * server as the record's evidence. Each list is found through the PromotionFragment whose type
 * argument matches. Rows without a title view count as the load-more footer.
 */
package com.cydabex.app.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.promotion.PromotionActivity
import com.cydabex.app.ui.promotion.PromotionFragment
import com.cydabex.app.ui.promotion.PromotionType
import com.cydabex.app.ui.video.VideoActivity
import com.cydabex.app.widget.PromotionSelectBigPagerTitleView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Promotion tasks: tabs and lists from the server, open, download, share, evidence and claiming. */
@RunWith(RobolectricTestRunner::class)
class PromotionJobsTest : JobTest() {
    /**
     * uid is both the login and the userId of every server call, so record() finds this user's
     * row.
     */
    private val uid = "13900000041"


    /** The promotion rows of a list (without its load-more footer). */
    private fun items(rv: RecyclerView) = rows(rv).filter { it.findViewById<View>(R.id.title) != null }

    /**
     * The list must hold exactly one promotion row. When it does not, the assertion message lists
     * each row's texts, joined by " | ".
     */
    private fun one(rv: RecyclerView): View = items(rv).also { assertEquals(it.joinToString(" | ") { r -> texts(r) }, 1, it.size) }.single()

    private fun page(act: PromotionActivity, type: PromotionType): RecyclerView {
        // Each tab's fragment carries its PromotionType under type in its arguments, which is how
        // the page is found. The first RecyclerView inside it is its list.
        val f = act.supportFragmentManager.fragments.filterIsInstance<PromotionFragment>().first { it.requireArguments().getSerializable("type") == type }
        return all<RecyclerView>(f.requireView()).first()
    }

    /** The user's one promotion record on the server, as field -> value. */
    private fun record(): Map<String, String> =
        Regex("\"(\\w+)\":\"([^\"]*)\"").findAll(post("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByUserId", "userId=$uid"))
            .associate { it.groupValues[1] to it.groupValues[2] }

    @Test
    fun tasksFromTheServerOpenDownloadShareAndClaim() {
        login(uid)
        // The task's file is served as 3000 bytes, so the download can be checked by length alone.
        server.statics["upload/promotion/roof.mp4"] = ByteArray(3000) { it.toByte() }
        // The new task's id is taken from the data field of the add reply.
        val id = Regex("\"data\":\"(\\w+)\"").find(post("promotionAdvertising/addPromotionAdvertisingInfo",
            "userId=$uid&promotionAdvertisingName=Roof&promotionAdvertisingExplain=Fix+the+roof&promotionAdvertisingLocation=upload/promotion/roof.mp4"))!!.groupValues[1]
        // The audit sets the amount to 5. It returns later as the row's bonus text and as the 5.00
        // balance after claiming.
        post("promotionAdvertising/auditingPromotionAdvertisingInfo", "promotionAdvertisingId=$id&promotionAdvertisingType=01&promotionAdvertisingNum=10&promotionAdvertisingAmount=5")

        val act = open(PromotionActivity::class.java, Bundle().apply { putSerializable("type", PromotionType.TASK) })
        val tabs = all<PromotionSelectBigPagerTitleView>(act.window.decorView)
        assertEquals(listOf("赚钱任务资源", "进行中任务", "我的接单推广"), tabs.map { it.text.toString() })   // admin tabs are off in AppConfig
        // The row is looked up again after the click below, because the click changes what it
        // shows.
        var row = one(page(act, PromotionType.TASK))
        assertTrue(texts(row), texts(row).contains("Fix the roof") && texts(row).contains("奖金5元"))
        assertTrue(texts(one(page(act, PromotionType.MINE))).contains("Fix the roof"))   // the user's own task

        row.performClick()                       // open: counts a view and plays the video
        settle()
        assertTrue(started(VideoActivity::class.java) != null)
        row = one(page(act, PromotionType.TASK))
        // The single open shows up as a play count of 1.
        assertTrue(texts(row), texts(row).contains("播放: 1"))

        row.findViewById<View>(R.id.tvComplete).performClick()   // download
        settle()
        // The download is saved in the public Downloads directory under the last part of the
        // location path.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "roof.mp4")
        assertEquals(3000L, file.length())

        row.findViewById<View>(R.id.tvApply).performClick()      // download, then share
        settle()
        // shown().last() is the newest dialog shown. Its share_bytedance target completes the
        // share.
        shown().last().findViewById<View>(R.id.share_bytedance).performClick()
        settle()
        // Sharing creates the record with share type 00.
        assertEquals("00", record()["promotionShareRecordType"])

        // By the tab order checked above, tabs[1] is the processing tab.
        tabs[1].performClick()
        settle()
        val rv = page(act, PromotionType.PROCESSING)
        assertTrue(texts(rv), texts(one(rv)).contains("待验证"))
        one(rv).findViewById<View>(R.id.tvApply).performClick(); settle(300)   // evidence: the picker opens
        val picker = shadowOf(app).nextStartedActivity
        // Only the package prefix is checked, so any activity from the picker library passes.
        assertTrue(picker.component!!.className, picker.component!!.className.startsWith("com.luck.picture.lib"))

        post("promotionAdvertisingRecord/editPromotionAdvertisingRecordInfo",   // evidence, as the phone sends it after the picker
            "userId=$uid&promotionRecordId=${record()["promotionRecordId"]}&promotionShareRecordType=01&promotionRecordLocation=upload/promotion/proof.png")
        // refreshFragments makes the lists reload from the server, so the rows reflect the record
        // just edited.
        act.refreshFragments(); settle()
        one(rv).findViewById<View>(R.id.tvApply).performClick(); settle(300)
        // While the evidence is in review, the button only shows the waiting toast.
        assertEquals("正在审核,请稍后查看", toast())

        post("promotionAdvertisingRecord/editPromotionAdvertisingRecordInfo", "promotionRecordId=${record()["promotionRecordId"]}&promotionShareRecordType=02")  // staff approve
        act.refreshFragments(); settle()
        // Once approved, the row offers the reward, and the click below claims it.
        assertTrue(texts(rv), texts(one(rv)).contains("待领奖"))
        one(rv).findViewById<View>(R.id.tvApply).performClick(); settle()
        assertEquals("领取成功", toast())
        // The claim sets the record to 04 and credits 5.00 to the user's account balance.
        assertEquals("04", record()["promotionShareRecordType"])
        assertTrue(post("merAccount/query", "merId=$uid").contains("\"balance\":\"5.00\""))
    }

    @Test
    fun evidenceGoesUpThroughThePicker() {
        login(uid)
        val id = Regex("\"data\":\"(\\w+)\"").find(post("promotionAdvertising/addPromotionAdvertisingInfo",
            "userId=$uid&promotionAdvertisingExplain=Roof&promotionAdvertisingLocation=upload/promotion/roof.mp4"))!!.groupValues[1]
        // This test makes no audit call. The edit alone puts the task where the processing tab
        // wants evidence.
        post("promotionAdvertising/editPromotionAdvertisingInfo", "userId=$uid&promotionAdvertisingId=$id&promotionRecordType=02")   // shared: evidence due
        // A 300 x 200 gallery picture is installed before the screen opens. The file returned here
        // is compared byte for byte with the upload at the end.
        val jpeg = PickerGallery.install(app, 300, 200)
        val act = open(PromotionActivity::class.java, Bundle().apply { putSerializable("type", PromotionType.PROCESSING) })
        one(page(act, PromotionType.PROCESSING)).findViewById<View>(R.id.tvApply).performClick(); settle(300)
        // Robolectric only records started activities, so the picker is built by hand from the
        // intent it was started with.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java,
            started(PictureSelectorSupporterActivity::class.java)).setup().visible().get()
        settle()
        // The last row of the picker's grid is the one gallery photo. btnCheck selects it, and
        // ps_complete_select confirms the choice.
        rows(picker.findViewById(com.luck.picture.lib.R.id.recycler)).last().findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick(); settle(300)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        settle()   // compress, upload, then the record goes to review
        assertEquals("文件上传成功", toast())
        assertEquals("01", record()["promotionShareRecordType"])
        // The bytes stored under the record's location are exactly the gallery JPEG's bytes.
        assertTrue(jpeg.readBytes().contentEquals(server.statics[record()["promotionRecordLocation"]]))
    }
}
