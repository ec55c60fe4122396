package config

import app.prefs.AppPrefs
import app.prefs.UserPrefs

/**
 * The signed-in user and the server addresses as the net package and the warranty screen ask for them: read from
 * UserPrefs and AppPrefs (the settings) on every call.
 */
object ApiEnvironment {
    fun getUserId() = UserPrefs.uid
    fun getLongitude() = UserPrefs.longitude
    fun getLatitude() = UserPrefs.latitude
    fun getBaseUrl() = AppPrefs.baseUrl
    fun getBaseUrlV1() = AppPrefs.baseUrlV1

    /** A profession's id is the user id followed by the profession's number (upId = uid + n). */
    fun idPrefix() = UserPrefs.uid
}
