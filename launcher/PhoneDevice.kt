package launcher

import com.blankj.utilcode.util.DeviceUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the phone's device state. Under Robolectric the app sees the host's files, and this host has
 * /usr/bin/su, one of the places DeviceUtils.isDeviceRooted() looks for a root shell; a phone answers for itself.
 * The app's root check stays as it is: a test sets [rooted] to play a rooted phone.
 */
@Implements(DeviceUtils::class)
class PhoneDevice {
    companion object {
        @JvmField
        var rooted = false

        @Implementation
        @JvmStatic
        fun isDeviceRooted(): Boolean = rooted
    }
}
