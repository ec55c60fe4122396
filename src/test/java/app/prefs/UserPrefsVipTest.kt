/*
 * Checks UserPrefs.isVip for each pairing of days and level written by setVip, starting from empty
 * preferences where it must be false.
 */
package app.prefs

import com.cydabex.app.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserPrefsVipTest {
    /** VIP needs both VIP days (vipKey) and a plan (vipLevelKey) above 0. */
    @Test
    fun vipNeedsBothDaysAndLevel() {
        // App.application points at the Robolectric application before UserPrefs is first used.
        App.application = RuntimeEnvironment.getApplication()
        assertFalse(UserPrefs.isVip)
        UserPrefs.setVip(30, 0)
        assertFalse(UserPrefs.isVip)
        UserPrefs.setVip(0, 1)
        assertFalse(UserPrefs.isVip)
        UserPrefs.setVip(30, 1)
        assertTrue(UserPrefs.isVip)
    }
}
