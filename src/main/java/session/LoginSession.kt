package session

import app.prefs.UserPrefs

/** The signed-in user and the stored location, as the dynamic list asks for them (UserPrefs). */
object LoginSession {
    fun loginId() = UserPrefs.uid
    fun latitude() = UserPrefs.latitude
    fun longitude() = UserPrefs.longitude
}
