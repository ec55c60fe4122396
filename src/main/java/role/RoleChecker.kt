package role

import app.prefs.UserPrefs

/**
 * The kind of the signed-in account, for the publish item of the bottom bar (MainTabVpInit). The app keeps
 * no role of its own: a member (VIP) publishes as a company, everyone else signed in as a person; no stored
 * state marks an account blocked or special, so those never hold.
 */
object RoleChecker {
    fun isBlocked() = false
    fun isSpecial() = false
    fun isCompany() = UserPrefs.isLogin && UserPrefs.isVip
    fun isPersonal() = UserPrefs.isLogin && !UserPrefs.isVip
}
