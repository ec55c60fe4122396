/*
 * Each test drives a real screen or helper until its TimePrefs guard refuses. It then moves the
 * stored time back past the window and checks that the action goes through. The feedback and
 * deletion tests start a ReplacementServer on a free port and point all three base URLs at it, so
 * the calls made after the guard reach a local server. The server is stopped in finally.
 */
package app.prefs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.TimeUtils
import com.cydabex.app.R
import com.cydabex.app.ui.feed_back.FeedBackActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.setting.SettingsActivity
import com.cydabex.app.utils.CallUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The time guards kept in TimePrefs, each through the code that applies it. Times come from the app's clock
 * (TimeUtils.getNowMills).
 */
@RunWith(RobolectricTestRunner::class)
class TimePrefsThrottleTest {
    /** CallUtils: at most 10 dials in a 20-minute window, then a new window starts. */
    @Test
    fun atMostTenDialsPerTwentyMinutes() {
        // Each dial's started intent is read back from this activity's shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // nextStartedActivity takes the intent off the queue, so each check sees only the intent
        // from its own call.
        repeat(10) {
            CallUtils.dial(activity, "13800000000")
            assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity?.action)
        }
        // The eleventh dial inside the window starts nothing, so the queue is empty and null comes
        // back.
        CallUtils.dial(activity, "13800000000")
        assertNull(shadowOf(activity).nextStartedActivity)

        // 21 minutes back is one minute past the 20-minute window, so the next dial is allowed
        // again.
        TimePrefs.setLastCallPhoneTime(TimeUtils.getNowMills() - 21 * 60 * 1000L)
        CallUtils.dial(activity, "13800000000")
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity?.action)
    }

    /** FeedBackActivity: one feedback an hour. */
    @Test
    fun oneFeedbackPerHour() {
        // Port 0 takes any free port, which port() then reports for the base URL.
        val server = ReplacementServer.start(0)
        try {
            val base = "http://127.0.0.1:${server.port()}/SGConsole/"
            AppPrefs.setBaseUrl(base)
            AppPrefs.setBaseUrl8888(base)
            AppPrefs.setBaseUrlV1(base)
            // Ten minutes ago is inside the hour, so the first commit must end in the
            // repeat-submission toast.
            TimePrefs.setLastFeedBackTime(TimeUtils.getNowMills() - 10 * 60 * 1000L)
            val intent = Intent(RuntimeEnvironment.getApplication(), FeedBackActivity::class.java)
                .putExtra("bundle", bundleOf("type" to FeedBackType.REPORT_USER))
            val activity = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
            activity.findViewById<EditText>(R.id.content).setText("spam")
            activity.findViewById<EditText>(R.id.edit_phone_input).setText("13800000000")
            activity.findViewById<View>(R.id.commit_view).performClick()
            assertEquals("请勿重复提交，1小时后可重新提交", ShadowToast.getTextOfLatestToast())

            // sent is taken before the second commit. A successful submit stores a last-feedback
            // time at or after it, and the loop below waits for that.
            val sent = TimeUtils.getNowMills()
            // 61 minutes back is one minute past the hour, so this commit is let through to the
            // server.
            TimePrefs.setLastFeedBackTime(sent - 61 * 60 * 1000L)
            activity.findViewById<View>(R.id.commit_view).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // The reply arrives on a network thread. The main looper is advanced in 100 ms steps
            // for up to 10 s, until the stored time moves or the deadline passes.
            while (TimePrefs.lastFeedBackTime < sent && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertTrue(TimePrefs.lastFeedBackTime >= sent)
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }

    /** MyPreferenceFragment: one account-deletion request in two days. */
    @Test
    fun oneDeletionRequestInTwoDays() {
        val server = ReplacementServer.start(0)
        try {
            val base = "http://127.0.0.1:${server.port()}/SGConsole/"
            AppPrefs.setBaseUrl(base)
            AppPrefs.setBaseUrl8888(base)
            AppPrefs.setBaseUrlV1(base)
            // The account is registered directly on the local server, and its id is then stored as
            // the app's own user, so the deletion flow has a real account.
            post(base, "user/register", "uLoginId=13800000009&uPassword=pw")
            UserPrefs.setUid("13800000009")
            val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            // The preference fragment appears in R.id.content after start-up, so the looper runs
            // until it is there.
            idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) != null }
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
            val deletion = fragment.findPreference<Preference>(fragment.getString(2131820822))!!

            // 47 hours back is inside the 48-hour window, so confirming the dialog only gives the
            // repeat toast.
            TimePrefs.setLastLogoutTime(TimeUtils.getNowMills() - 47 * 60 * 60 * 1000L)
            deletion.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("请勿重复提交，48小时内处理", ShadowToast.getTextOfLatestToast())

            // 49 hours back is past 48, so confirming the notice opens a second, confirmation
            // dialog instead of the toast.
            TimePrefs.setLastLogoutTime(TimeUtils.getNowMills() - 49 * 60 * 60 * 1000L)
            deletion.performClick()
            val notice = ShadowDialog.getLatestDialog() as MaterialDialog
            notice.getActionButton(WhichButton.POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
            // Identity check that the latest dialog is a new one, not the notice that is still
            // recorded.
            assertTrue(confirm !== notice)
            assertEquals("您确定要再48小时内注销此账号吗？", confirm.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
        } finally {
            server.stop()
        }
    }

    /**
     * Runs the main looper in 100 ms steps with short sleeps for up to 10 s and stops as soon as
     * done holds. On timeout it returns without failing, and the caller's next step fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * A raw form POST that bypasses the app's networking. Reading the whole reply makes the test
     * wait until the server has handled it, and an error status makes getInputStream throw.
     */
    private fun post(base: String, path: String, form: String) {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        c.inputStream.use { it.readBytes() }
    }
}
