/*
 * Streams a file as an OkHttp request body in reads of up to 8192 bytes, flushing after each read
 * and reporting the running byte count together with the file length.
 */
package com.cydabex.app.net

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Upload body of a file that tells the listener (if any) how many bytes have been written so far.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: ProgressListener?
) : RequestBody() {

    fun interface ProgressListener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType() = contentType.toMediaTypeOrNull()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        file.source().use { source ->
            while (true) {
                // read appends at most 8192 bytes to the sink's buffer and returns -1 at end of
                // file. For a 20000-byte file, full reads report 8192, then 16384, then 20000.
                val read = source.read(sink.buffer, 8192)
                if (read == -1L) break
                written += read
                // Flushing each chunk makes the count follow bytes passed on to the sink rather
                // than bytes sitting in its buffer.
                sink.flush()
                listener?.onProgress(written, total)
            }
        }
    }
}
