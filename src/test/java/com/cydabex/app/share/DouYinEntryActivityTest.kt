/*
 * Opens DouYinEntryActivity with a view intent that carries a share result, and checks that the
 * activity is already finishing once setup returns.
 */
package com.cydabex.app.share

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DouYinEntryActivityTest {
    @Test
    fun opensWithTheShareResultAndCloses() {
        // Douyin would open this screen with the result of a share.
        val intent = Intent(Intent.ACTION_VIEW).putExtra("share_result", "ok")
        val activity = Robolectric.buildActivity(DouYinEntryActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
