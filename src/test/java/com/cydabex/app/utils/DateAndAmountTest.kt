/*
 * Unit tests for DateUtils.isOverNinetyDays and the safe number parsers. Dates are built relative
 * to now in the server's text format. Each parser must return zero instead of throwing on empty,
 * placeholder, unreadable or out-of-range input.
 */
package com.cydabex.app.utils

import com.cydabex.app.utils.ext.toDoubleSafe
import com.cydabex.app.utils.ext.toIntSafe
import com.cydabex.app.utils.ext.toLongSafe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The rules of the date check (DateUtils) and of the amount parsers (utils.ext). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateAndAmountTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000
    /**
     * Formats now minus the given offset as yyyy-MM-dd HH:mm:ss, in the default locale and time
     * zone.
     */
    private fun serverTime(msAgo: Long) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - msAgo))

    @Test
    fun aServerTimeMoreThanNinetyDaysAgoIsOver() = assertTrue(DateUtils.isOverNinetyDays(serverTime(91 * day)))

    @Test
    fun aRecentServerTimeIsNotOver() = assertFalse(DateUtils.isOverNinetyDays(serverTime(10 * day)))

    /**
     * 90 days and 23 hours is about 90.96 days. Only whole days count, so this is 90 days and not
     * over ninety.
     */
    @Test
    fun onlyWholeDaysCount() = assertFalse(DateUtils.isOverNinetyDays(serverTime(90 * day + 23 * 60 * 60 * 1000)))

    /**
     * Text that does not parse counts as not over instead of throwing.
     */
    @Test
    fun anUnreadableTimeIsNotOver() = assertFalse(DateUtils.isOverNinetyDays("not a date"))

    @Test
    fun amountsParseAsDecimals() {
        assertEquals(12.5, "12.5".toDoubleSafe(), 0.0)
        // Exponent notation is accepted: 1e3 gives 1000.
        assertEquals(1000.0, "1e3".toDoubleSafe(), 0.0)
    }

    @Test
    fun emptyOrPlaceholderAmountsAreZero() {
        // null, blank strings, the word null and [] all give 0.0, the same as the literal 0.00.
        for (v in listOf(null, "", " ", "null", "0.00", "[]")) assertEquals(0.0, v.toDoubleSafe(), 0.0)
    }

    /**
     * A trailing unit makes the text unreadable, so the result is 0.0 rather than 12.
     */
    @Test
    fun unreadableAmountsAreZero() = assertEquals(0.0, "12元".toDoubleSafe(), 0.0)

    @Test
    fun wholeNumbersRejectDecimalsAndOverflow() {
        assertEquals(42, "42".toIntSafe())
        // Decimals are rejected rather than truncated. 3000000000 is above Int's maximum of
        // 2147483647, and the 20-digit value is above Long's maximum, so both give 0.
        assertEquals(0, "12.5".toIntSafe())
        assertEquals(0, "3000000000".toIntSafe())
        assertEquals(0L, "99999999999999999999".toLongSafe())
    }
}
