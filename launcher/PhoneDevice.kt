package launcher

import android.location.Address
import android.location.Geocoder
import com.blankj.utilcode.util.DeviceUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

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

/**
 * The phone's geocoder: it names the place of any location with the address in the system property
 * `location.address` (e.g. "广东省深圳市南山区科技园"), and finds none without it.
 */
@Implements(Geocoder::class)
class PhoneGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(System.getProperty("location.address")?.let { line ->
            Address(Locale.getDefault()).apply { setAddressLine(0, line); this.latitude = latitude; this.longitude = longitude }
        }).take(maxResults)
}
