package account

import app.prefs.UserPrefs

/** Whether a user is signed in (UserPrefs). */
object UserManager {
    fun isLogin() = UserPrefs.isLogin
}
