/*
 * Compresses a video with FFmpeg from a coroutine. compress suspends until CompressSubscriber
 * resumes it, which forwards progress to ProgressCallback and returns the output path on finish or
 * null on cancel or error.
 */
package com.cydabex.app.utils

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object FFmpegUtils {
    /**
     * Every compression writes to this one file, and -y makes FFmpeg overwrite it, so each call
     * replaces the previous result.
     */
    private val OUTPUT_PATH = "/data/data/com.cydabex.app/cache/output.mp4"

    suspend fun compress(input: String, callback: ProgressCallback) =
        suspendCancellableCoroutine<String?> { cancellableContinuation ->
            cancellableContinuation.invokeOnCancellation {
                NonCancellable.cancel()
            }
            // Because the string is split on single spaces, input stays one argument only if it
            // contains no space. -r 24 sets 24 frames per second and -b:v 1.5M sets the video
            // bitrate.
            val command =
                "ffmpeg -y -i $input -r 24 -b:v 1.5M $OUTPUT_PATH".split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val subscriber = CompressSubscriber(callback, cancellableContinuation)
            RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(subscriber)
        }

    class CompressSubscriber(
        private val callback: ProgressCallback,
        private val continuation: CancellableContinuation<String?>
    ) : RxFFmpegSubscriber() {
        override fun onFinish() {
            continuation.resume(OUTPUT_PATH)
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            callback.onProgress2(progress)
        }

        override fun onCancel() {
            continuation.resume(null)
        }

        override fun onError(message: String) {
            AppLog.logError("MyRxFFmpegSubscriber:$message")
            continuation.resume(null)
        }
    }

    interface ProgressCallback {
        fun onProgress2(progress: Int)
    }
}
