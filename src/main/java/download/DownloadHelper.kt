/*
 * Streams one HTTP GET response into a file named by DownloadTask.fileName() inside dirPath,
 * starting a new thread for each call. Callbacks are posted to the main looper through one shared
 * Handler. The OkHttpClient is created on first use and then shared by all downloads.
 */
package download

import android.os.Handler
import android.os.Looper
import downloader.DownloadTask
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a url into a folder on a background thread; the listener is called on the main thread
 * (started, progress about every 64 KB, then completed or error).
 */
object DownloadHelper {

    /**
     * Every callback defaults to a no-op, so a listener overrides only the ones it needs.
     */
    open class DownloadListener {
        open fun onStarted(task: DownloadTask?) {}
        open fun onProgress(task: DownloadTask?, current: Int, total: Int) {}
        open fun onCompleted(task: DownloadTask?) {}
        open fun onError(task: DownloadTask?, e: Throwable?) {}
    }

    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    fun download(url: String?, dirPath: String, listener: DownloadListener) {
        // A null url becomes "". Building the request from "" then throws inside the try, so that
        // case ends in onError.
        val task = DownloadTask(url.orEmpty(), dirPath)
        main.post { listener.onStarted(task) }
        Thread {
            try {
                client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body ?: throw IOException("empty body")
                    // contentLength() is -1 when the server does not send a length, so onProgress
                    // can receive a total of -1.
                    val total = body.contentLength().toInt()
                    File(dirPath).mkdirs()
                    File(dirPath, task.fileName()).outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        var done = 0
                        var reported = 0
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // Reports once at least 64 KB have arrived since the last report. For
                            // example, with full 8192-byte reads, the eighth read brings done to
                            // 65536 and posts a report.
                            if (done - reported >= 65536) {
                                reported = done
                                // Copies the count into a val so that the posted lambda sees this
                                // value and not a later one.
                                val current = done
                                main.post { listener.onProgress(task, current, total) }
                            }
                        }
                    }
                }
                // Posted only after use has closed both the file and the response.
                main.post { listener.onCompleted(task) }
            } catch (e: Exception) {
                main.post { listener.onError(task, e) }
            }
        }.start()
    }
}
