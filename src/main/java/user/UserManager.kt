package user

import app.prefs.UserPrefs

/** The signed-in user as the people and details screens ask for it: read from UserPrefs. */
object UserManager {
    fun isLoggedIn() = UserPrefs.isLogin
    fun isLogin() = UserPrefs.isLogin
    fun getUserId() = UserPrefs.uid
    fun getUId() = UserPrefs.uid
    fun getUName() = UserPrefs.name
    val latitude get() = UserPrefs.latitude.toDoubleOrNull() ?: 0.0
    val longitude get() = UserPrefs.longitude.toDoubleOrNull() ?: 0.0
}
