/*
 * Checks the chat list tab and a single chat, with the app's user logged in while other accounts
 * post messages straight to the server through send. The list test opens the main screen, switches
 * to the chat tab and reads each fragment row as its joined texts. It checks row order, unread
 * badges, hiding a row by long press, and the header buttons. The chat test opens one
 * conversation, sends through the screen's input, and receives a reply posted by the other
 * account. Long settles after server-side sends give the screens time to pick up new messages
 * before they are read.
 */
package com.cydabex.app.ui.chat

import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydabex.app.JobTest
import com.cydabex.app.R
import com.cydabex.app.mimc.MimcUtils
import com.cydabex.app.ui.common_single.CommonSingleActivity
import com.cydabex.app.ui.main.MainActivity
import com.cydabex.app.ui.promotion.PromotionActivity
import com.cydabex.app.ui.user_details.UserDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Chat list and chat, as two users on one replacement server: the app's user and another phone posting to it. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : JobTest() {

    /** A message sent by another phone through the server. */
    private fun send(from: String, to: String, text: String) = post("chat/send", "fromAccount=$from&toAccount=$to&text=$text")

    /**
     * The list is picked by id, because the view may hold other RecyclerViews.
     */
    private fun list(v: View) = all<RecyclerView>(v).first { it.id == R.id.recyclerView }
    /**
     * Gives one string of joined texts per row, in display order.
     */
    private fun names(v: View) = rows(list(v)).map { texts(it) }

    /** Taps the entry that shows this word (the tap goes to the entry holding it). */
    private fun tap(v: View, word: String) {
        // Finds the first TextView whose text equals the word exactly, then climbs to the nearest
        // ancestor with a click listener. If no view up to the root has one, the cast to View
        // fails.
        var t: View = views(v).first { it is android.widget.TextView && it.text.toString() == word }
        while (!t.hasOnClickListeners()) t = t.parent as View
        t.performClick()
    }

    @Test
    fun chatListShowsContactsUnreadCountsHidesALongPressedOneUntilANewerMessageAndHeaderButtonsOpenScreens() {
        // The three messages go in this order: Cat to Ann, Ann to Bob, then Cat to Ann again.
        // Cat's conversation is therefore the newest and has two unread messages.
        post("user/register", "uLoginId=13900000002&uPassword=pw1234&upName=Bob")
        post("user/register", "uLoginId=13900000003&uPassword=pw1234&upName=Cat")
        login("13900000001", "Ann")
        send("13900000003", "13900000001", "hello Ann")
        send("13900000001", "13900000002", "hi Bob")
        send("13900000003", "13900000001", "are you there")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        settle()
        main.findViewById<View>(R.id.tabChat).performClick()
        settle(4000)
        val v = main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().first().requireView()
        var rows = names(v)
        // Two rows, newest conversation first, each showing its last message.
        assertEquals(2, rows.size)
        assertTrue(rows[0], rows[0].contains("Cat") && rows[0].contains("are you there"))
        assertTrue(rows[1], rows[1].contains("Bob") && rows[1].contains("hi Bob"))
        // A badge is any shown TextView whose text is all digits. A row without one gives an empty
        // list.
        val badges = rows(list(v)).map { r -> all<android.widget.TextView>(r).filter { it.isShown && it.text.matches(Regex("\\d+")) }.map { it.text.toString() } }
        assertEquals(listOf(listOf("2"), listOf()), badges)   // Cat's two unread; the last message to Bob is Ann's own

        // Long-pressing Cat's row and confirming hides it, leaving only Bob. When Cat writes
        // again, Cat's row returns at the top with the new text.
        rows(list(v))[0].performLongClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        rows = names(v)
        assertEquals(1, rows.size)
        assertTrue(rows[0].contains("Bob"))
        send("13900000003", "13900000001", "still there?")
        settle(4000)
        assertTrue(names(v)[0].contains("still there?"))

        rows(list(v))[0].performClick()
        // Tapping the top row opens a chat with Cat's uid in the bundle. The header words then
        // open their screens.
        assertEquals("13900000003", started(ChatActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))
        tap(v, "创业")
        assertTrue(started(CommonSingleActivity::class.java) != null)
        tap(v, "宣传")
        assertTrue(started(CommonSingleActivity::class.java) != null)
        tap(v, "推广赚钱")
        assertTrue(started(PromotionActivity::class.java) != null)
    }

    @Test
    fun chatShowsHistorySendsAndReceivesThroughTheServerAndAnAvatarOpensTheUser() {
        post("user/register", "uLoginId=13900000002&uPassword=pw1234&upName=Bob")
        login("13900000001", "Ann")
        send("13900000002", "13900000001", "hello Ann")
        // The messaging client is initialised after login and before the chat opens.
        MimcUtils.init()
        settle(500)
        val chat = open(ChatActivity::class.java, bundleOf("uid" to "13900000002"))
        val rv = chat.findViewById<RecyclerView>(R.id.recycler_list)
        // The history holds the one earlier message from Bob, and the screen shows Bob's name.
        assertEquals(1, rv.adapter!!.itemCount)
        assertTrue(texts(rows(rv)[0]).contains("hello Ann"))
        assertTrue(texts(chat.window.decorView).contains("Bob"))

        chat.findViewById<View>(R.id.send_button).performClick()   // nothing typed: nothing is sent
        settle(500)
        assertEquals(1, rv.adapter!!.itemCount)
        val input = field<app.databinding.ChatBinding2>(chat, "binding").inputText
        input.setText("hi Bob")
        chat.findViewById<View>(R.id.send_button).performClick()
        settle()
        // A typed message adds a row at once and clears the input. Bob's pull then holds the text
        // Base64-encoded without line breaks.
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("", input.text.toString())
        assertTrue(post("chat/pull", "account=13900000002").contains(Base64.encodeToString("hi Bob".toByteArray(), Base64.NO_WRAP)))

        send("13900000002", "13900000001", "got it")
        settle(4000)
        // Bob's reply becomes the third row. Its avatar, found by content description, opens Bob's
        // details.
        assertEquals(3, rv.adapter!!.itemCount)
        assertTrue(texts(rows(rv)[2]).contains("got it"))
        views(rows(rv)[2]).first { it.contentDescription == "头像" }.performClick()
        assertEquals("13900000002", started(UserDetailsActivity::class.java)!!.getBundleExtra("bundle")!!.getString("uid"))
    }
}
