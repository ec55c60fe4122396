package com.cydabex.app.ui

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The phone's gallery as the picker (PictureSelector) reads it: one real JPEG, w x h and all sky blue, as the one row of MediaStore's "media" provider,
 * and the photo permissions granted unless [grant] is false (the start command's phone grants them when asked). */
object PickerGallery {
    fun install(app: Application, w: Int, h: Int, grant: Boolean = true): File {
        val jpeg = File(app.cacheDir, "gallery.jpg")
        val photo = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = java.awt.Color(0x5DADE2); fillRect(0, 0, w, h) } }
        ImageIO.write(photo, "jpg", jpeg)
        val values = mapOf("_id" to 1L, "_data" to jpeg.path, "mime_type" to "image/jpeg", "width" to w, "height" to h, "_size" to jpeg.length(),
            "bucket_id" to 7L, "bucket_display_name" to "Camera", "_display_name" to jpeg.name, "date_added" to 1L, "count" to 1, "duration" to 0, "orientation" to 0)
        val media = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, args: Bundle?, c: CancellationSignal?): Cursor {
                val cols = p!!.map { it.substringAfterLast(' ') }   // "COUNT(*) AS count" -> count
                return MatrixCursor(cols.toTypedArray()).apply {
                    val offset = args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.substringAfter("offset ", "0")?.trim()?.toInt() ?: 0   // "60 offset 120"
                    if (offset == 0) addRow(cols.map { values[it] })   // one page
                }
            }
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = query(uri, p, null as Bundle?, null)
            override fun getType(uri: Uri) = "image/jpeg"
            override fun insert(uri: Uri, v: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }
        media.attachInfo(app, ProviderInfo().apply { authority = "media"; exported = true })
        ShadowContentResolver.registerProviderInternal("media", media)
        // the picture's content Uri, as the picker and the crop screen open it
        shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) { jpeg.inputStream() }
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // the picker ignores a second open within 600 ms of the last one by SystemClock, which restarts with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        return jpeg
    }
}
