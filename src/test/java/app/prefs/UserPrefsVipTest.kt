package app.prefs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserPrefsVipTest {
    @Test
    fun vipNeedsBothDaysAndLevel() {
        assertFalse(UserPrefs.isVip)
        UserPrefs.setVip(30, 0)
        assertFalse(UserPrefs.isVip)
        UserPrefs.setVip(0, 1)
        assertFalse(UserPrefs.isVip)
        UserPrefs.setVip(30, 1)
        assertTrue(UserPrefs.isVip)
    }
}
