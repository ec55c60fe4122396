package session

import app.prefs.UserPrefs

/** The signed-in user's id (UserPrefs). */
object UserSession {
    fun userId() = UserPrefs.uid
}
