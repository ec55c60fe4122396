package downloader

/** One download: the source url and the folder (path) the file is saved in. */
class DownloadTask(val url: String, val path: String?) {
    /** The last segment of the url without its query, e.g. ".../a/video.mp4?x=1" gives "video.mp4". */
    fun fileName(): String = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
}
