/*
 * Checks under Robolectric that a NoScrollViewPager built on the application context answers false
 * to an ACTION_DOWN event from both onInterceptTouchEvent and onTouchEvent, so it neither
 * intercepts nor consumes that touch.
 */
package com.cydabex.app.widget

import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoScrollViewPagerTest {
    @Test
    fun swipesAreLeftToTheChildren() {
        val pager = NoScrollViewPager(RuntimeEnvironment.getApplication())
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
    }
}
