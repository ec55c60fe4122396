/*
 * Opens the Mine tab, the VIP screen and the order reward screen for one user, 13900000031, seeded
 * on the replacement server, and checks what each shows and which screen each control starts.
 * Views are reached through private binding fields read with JobTest's field helper. Edits go
 * through material dialogs and are read back with user/userInfoQuery. Payments go through the
 * server's WeChat orders and a test answer set on PayTask. The avatar test runs the picker, uCrop
 * and the upload end to end.
 */
package com.cydabex.app.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserPrefs
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.view.ImagePreviewActivity
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.ui.balance.BalanceActivity
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.margin.MarginActivity
import com.cydabex.app.ui.mine.MineFragment
import com.cydabex.app.ui.order_reward.OrderRewardActivity
import com.cydabex.app.ui.promotion.PromotionActivity
import com.cydabex.app.ui.setting.SettingsActivity
import com.cydabex.app.ui.video.VideoActivity
import com.cydabex.app.ui.vip.VipActivity
import com.cydabex.app.ui.web.WebActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.yalantis.ucrop.UCropActivity
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Mine tab, the VIP screen and the order reward screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : JobTest() {
    private val uid = "13900000031"

    /**
     * Types into the input of the last dialog that shown() lists, then confirms it.
     */
    private fun typeAndOk(text: String) {
        val d = shown().last().window!!.decorView
        d.findViewById<EditText>(R.id.md_input_message).setText(text)
        d.findViewById<View>(R.id.md_button_positive).performClick()
        settle()
    }

    /**
     * Opens the main screen, switches to Mine and returns its MineFragment; single() fails if
     * there is none or more than one.
     */
    private fun mine(): MineFragment {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.tabMine).performClick()
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * Asserts that the class was started, and uses the class name as the failure message.
     */
    private fun next(cls: Class<*>) = assertTrue(cls.name, started(cls) != null)

    @Test
    fun mineShowsTheProfileAndEditsProfessionAndSignature() {
        login(uid, "Zhao")
        // Balance 8, a pay password and 30 VIP days are seeded before the tab opens, so the first
        // load shows them.
        post("merAccount/setBalance", "merId=$uid&balance=8")
        post("user/userInfoUpdate", "uLoginId=$uid&payPassWord=135790")
        post("recordUser/setVip", "recordUserId=$uid&userVipDays=30")
        val b = field(mine(), "binding") as app.databinding.MineFragmentBinding
        val all = texts(b.root)
        assertEquals("Zhao", b.titleBar.toolbar.title.toString())
        // The balance 8 shows with two decimals, as 8.00元, and the VIP days as 30天.
        assertTrue(all, all.contains("30天") && all.contains("8.00元"))
        assertTrue(UserPrefs.isVip)
        assertEquals("135790", UserPrefs.payPwd)   // cached for the withdraw screen

        val rv = b.recyclerView
        // The first of the four rows is edited below.
        assertEquals(4, rows(rv).size)   // no profession yet: four empty slots
        // The first row's icon opens an input dialog, and the typed value is saved on the server
        // as upName.
        rows(rv)[0].findViewById<View>(R.id.setting_icon).performClick()
        settle(300)
        typeAndOk("电工")
        val prof = post("user/userInfoQuery", "uLoginId=$uid")
        assertTrue(prof, prof.contains("\"upName\":\"电工\""))
        rows(rv)[0].findViewById<View>(R.id.yubi).performClick()
        next(MarginActivity::class.java)

        b.levelText.performClick()   // enterprise signature
        settle(300)
        typeAndOk("Zhao Works")
        assertTrue(post("user/userInfoQuery", "uLoginId=$uid").contains("\"uSignaTure\":\"Zhao Works\""))
    }

    @Test
    fun mineOpensItsScreensAndKeepsTheOfflineStoreRule() {
        login(uid)
        // The profession with upId uid plus 1 is created now, which is what makes the first tap
        // below refuse.
        post("user/userInfoUpdate", "uLoginId=$uid&userProfession1.upId=${uid}1&userProfession1.upName=水电")
        val b = field(mine(), "binding") as app.databinding.MineFragmentBinding
        // Drops the starts made while opening the main screen, before the taps below are checked.
        shadowOf(app).clearNextStartedActivities()

        val offlineStore = field(b, "accountLayout") as View
        offlineStore.performClick()       // the profession is new
        settle()
        assertTrue(dialogTexts(), dialogTexts().contains("满足3个月以上"))
        // Back-dating the profession's creatTime to 2020 puts it past three months, so the second
        // tap opens the offline store page instead of the dialog.
        server.acc.profs(server.users[uid]!!)["${uid}1"]!!["creatTime"] = "2020-01-01 00:00:00"
        offlineStore.performClick()
        settle()
        assertEquals("线下店", started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("title"))

        // Each control is tapped and its screen checked straight away.
        b.actionsContainer.performClick(); next(BalanceActivity::class.java)
        (field(b, "settingsLayout") as View).performClick(); next(PromotionActivity::class.java)
        (field(b, "profileLayout") as View).performClick(); next(VipActivity::class.java)
        b.balanceText.performClick(); next(CommonSingleActivity::class.java)   // my orders
        // All three icons lead to VideoActivity.
        for (icon in listOf(b.settingsIcon, b.messageIcon, b.scanIcon)) { icon.performClick(); next(VideoActivity::class.java) }
        // Settings is reached through the toolbar menu item, not by clicking a view.
        b.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_settings, 0)
        next(SettingsActivity::class.java)

        b.avatarImage.performClick(); settle(300)
        // Viewing the avatar opens the preview with one image, stored under upload/userFiles/.
        tapInDialog("查看")
        next(ImagePreviewActivity::class.java)
        assertTrue(ImagePreview.getInstance().imageList.single().contains("upload/userFiles/"))   // where avatars are stored
        // With camera and storage granted, the change option goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        b.avatarImage.performClick(); settle(300)
        tapInDialog("修改")
        val picker = shadowOf(app).nextStartedActivity
        assertTrue(picker.component!!.className, picker.component!!.className.startsWith("com.luck.picture.lib"))
    }

    @Test
    fun vipStatusBuyingAgreementAndFeedback() {
        login(uid)
        val act = open(VipActivity::class.java)
        // A user without VIP sees the not-opened status.
        assertTrue(texts(act.window.decorView), texts(act.window.decorView).contains("未开通"))
        val b = field(act, "binding") as app.databinding.ActivityVipBinding
        b.actionButton.performClick(); settle(300)
        // Alipay with no test answer fails: a failure toast shows and the screen stays open.
        tapInDialog("支付宝支付")
        assertEquals("支付失败", toast())
        assertFalse(act.isFinishing)
        b.actionButton.performClick(); settle(300)
        tapInDialog("微信支付")
        // WeChat pay creates one server order that stays NOTPAY, and the user's vip stays 0.
        val order = server.wxOrders.values.single()
        assertEquals("NOTPAY", order["trade_state"])
        assertTrue(post("user/userInfoQuery", "uLoginId=$uid").contains("\"vip\":0"))

        (field(b, "actionButton2") as View).performClick(); next(FeedBackActivity::class.java)
        b.titleText.performClick()
        assertEquals("会员协议", started(WebActivity::class.java)!!.getBundleExtra("bundle")!!.getString("title"))

        try {   // only a test may play a paid answer: the screen then confirms and closes
            // resultStatus 9000 is the answer the screen treats as paid; finally resets it so no
            // later test sees it.
            com.alipay.sdk.app.PayTask.answerForTests = mapOf("resultStatus" to "9000")
            b.actionButton.performClick(); settle(300)
            tapInDialog("支付宝支付")
            assertTrue(dialogTexts(), dialogTexts().contains("支付成功"))
            shown().last().findViewById<View>(R.id.md_button_positive).performClick(); settle(300)
            assertTrue(act.isFinishing)
        } finally {
            com.alipay.sdk.app.PayTask.answerForTests = null
        }
        // Once 30 VIP days are set, a new VIP screen shows them and the buy button only toasts,
        // without opening the payment choice.
        post("recordUser/setVip", "recordUserId=$uid&userVipDays=30")
        val again = open(VipActivity::class.java)
        assertTrue(texts(again.window.decorView), texts(again.window.decorView).contains("30"))
        (field(again, "binding") as app.databinding.ActivityVipBinding).actionButton.performClick(); settle(300)
        assertEquals("请在会员到期后续费", toast())
        assertTrue(shown().none { it.findViewById<View>(R.id.alipay_ll) != null })
    }

    @Test
    fun orderRewardShowsTheAmountAndSwitchesTabs() {
        login(uid)
        // The ids come from the data field of each JSON answer; \w+ matches only word characters,
        // so any other value fails at the double-bang. The chain runs: add, audit as type 01 with
        // amount 5, edit to get a record of type 02, then mark the record's share as 02.
        val id = Regex("\"data\":\"(\\w+)\"").find(post("promotionAdvertising/addPromotionAdvertisingInfo",
            "userId=$uid&promotionAdvertisingExplain=Roof&promotionAdvertisingLocation=upload/promotion/roof.mp4"))!!.groupValues[1]
        post("promotionAdvertising/auditingPromotionAdvertisingInfo", "promotionAdvertisingId=$id&promotionAdvertisingType=01&promotionAdvertisingAmount=5")
        val rec = Regex("\"data\":\"(\\w+)\"").find(post("promotionAdvertising/editPromotionAdvertisingInfo",
            "userId=$uid&promotionAdvertisingId=$id&promotionRecordType=02"))!!.groupValues[1]
        post("promotionAdvertisingRecord/editPromotionAdvertisingRecordInfo", "promotionRecordId=$rec&promotionShareRecordType=02")   // a reward of 5 yuan
        val act = open(OrderRewardActivity::class.java)
        // The reward shows with one decimal, 5.0元, unlike the Mine balance's two.
        assertEquals("5.0元", act.findViewById<TextView>(R.id.orderReward).text.toString())
        val pager = act.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // contributionValueLl moves the pager to page 1 and orderRewardLl back to page 0.
        act.findViewById<View>(R.id.contributionValueLl).performClick(); settle(300)
        assertEquals(1, pager.currentItem)
        act.findViewById<View>(R.id.goHome).performClick()
        next(MainActivity::class.java)
        act.findViewById<View>(R.id.goTiktok).performClick()
        next(WebActivity::class.java)
        act.findViewById<View>(R.id.orderRewardLl).performClick(); settle(300)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun mineChangesTheAvatarThroughPickerCropAndCompress() {
        login(uid)
        // Called with 400 and 300, the source size that the crop numbers below start from.
        PickerGallery.install(app, 400, 300)
        val b = field(mine(), "binding") as app.databinding.MineFragmentBinding
        shadowOf(app).clearNextStartedActivities()
        b.avatarImage.performClick(); settle(300)
        tapInDialog("修改")
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java,
            started(PictureSelectorSupporterActivity::class.java)).setup().visible().get()
        settle()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The last image in the picker grid is checked and the selection completed, which starts
        // the crop screen for a result.
        rows(grid).last().findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick(); settle(300)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick(); settle(300)

        val cropStart = shadowOf(picker).nextStartedActivityForResult   // the crop screen, 2:1 from 400x300
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropStart.intent).setup().get()
        all<Button>(crop.window.decorView).single { it.text.toString() == "确定" }.performClick()
        val out = shadowOf(crop).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // A 2:1 crop of 400×300 keeps the full width of 400 and a height of 400 / 2 = 200,
        // centred, so the offsets are 0 across and (300 − 200) / 2 = 50 down.
        assertEquals(listOf(400, 200, 0, 50), listOf("ImageWidth", "ImageHeight", "OffsetX", "OffsetY").map { out.getIntExtra("com.yalantis.ucrop.$it", -1) })
        // The crop result is handed back to the picker by hand, after which the app compresses and
        // uploads it.
        shadowOf(picker).receiveResult(cropStart.intent, Activity.RESULT_OK, out)
        settle(3000)   // compress, upload, then the profile is read again

        // The avatar name from the profile is looked up in server.statics, and the stored image
        // must still be 400×200.
        val avatar = Regex("\"uImage\":\"([^\"]+)\"").find(post("user/userInfoQuery", "uLoginId=$uid"))!!.groupValues[1]
        val stored = ImageIO.read(server.statics["upload/userFiles/$avatar"]!!.inputStream())
        assertEquals(listOf(400, 200), listOf(stored.width, stored.height))   // the crop went up
        assertEquals(avatar, UserPrefs.avatarUrl)   // and the Mine tab read it back
    }
}
