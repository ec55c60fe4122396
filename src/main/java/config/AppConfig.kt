package config

/**
 * Build switches of the app, at the values of a release build for ordinary users: no debug/test marks,
 * no admin or review mode, publish as the floating add button (the tab mode leaves the other tabs
 * unable to switch), the old three-tab promotion screen, and dynamics filtered to certified ones plus
 * the user's own.
 */
object AppConfig {
    val isDebug = false
    val isTest = false
    val isNewMode = false

    fun isAdmin() = false
    fun isReview() = false
    fun isPayEnabled() = false
    /** true lets every dynamic through; false keeps certified ("01") ones and the user's own. */
    fun showAllDynamics() = false
    fun isFloatingPublishMode() = true
    fun isFloatingPublishCompatMode() = false
    fun isTabPublishMode() = false
}

object ChatConfig {
    fun isChatEnabled() = true
}
