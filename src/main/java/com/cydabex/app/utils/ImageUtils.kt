/*
 * Downloads an image through Glide and copies it, as a .jpg file, into an image folder under the
 * app's external cache, then hands the new path to a callback. A failed download, unmounted
 * storage or a write error is only logged or printed, and in those cases the callback is never
 * called.
 */
package com.cydabex.app.utils

import android.app.Activity
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Builds the file name from externalCacheDir plus AddressUtils.generateUuid(). call runs
     * inside use, before the stream is closed.
     */
    private fun writeToLocal(activity: Activity, bytes: ByteArray?, call: (String) -> Unit) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                // A null externalCacheDir throws NullPointerException, which the IOException catch
                // does not handle, so it reaches the catch in onResourceReady.
                val path =
                    activity.application.externalCacheDir!!.absolutePath + "/image"
                val dir = File(path)
                if (!dir.exists()) dir.mkdirs()
                val name = "$path/" + AddressUtils
                    .generateUuid() + ".jpg"
                FileOutputStream(name).use {
                    it.write(bytes)
                    AppLog.logDebug("图片已保存到" + name + "\tname:" + name)
                    call(name)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            AppLog.logError("ImgUtils saveToLocal:请检查SD卡是否可用")
        }
    }

    fun downloadAndSave(activity: Activity, url: String, call: (String) -> Unit) {
        // asFile makes Glide deliver the downloaded file itself. Returning false from both
        // callbacks leaves Glide's normal handling in place.
        Glide.with(activity).asFile().load(url).addListener(object : RequestListener<File> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                AppLog.logError("ImgUtils saveToLocal:下载失败$e")
                return false
            }

            override fun onResourceReady(
                data: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                AppLog.logDebug("ImgUtils saveToLocal:下载成功")
                try {
                    writeToLocal(activity, data?.readBytes(), call)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }).submit()
    }
}
