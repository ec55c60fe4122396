package account

import app.prefs.UserPrefs

/**
 * The signed-in user as the contribution page's mini-program link takes it: uid, and pwd, the only password the app
 * keeps, the pay password MineFragment caches from the merchant account (UserPrefs.payPwd).
 */
object ApiEnvironment {
    val uid get() = UserPrefs.uid
    val pwd get() = UserPrefs.payPwd
}
