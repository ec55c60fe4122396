package urls

/** The upload addresses in the form MineFragment calls them. */
object FileUrls {
    fun getDynamicUrl() = dynamicUrl
}
