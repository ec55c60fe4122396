/*
 * Both operations walk the folders cacheDirs() returns, so the size shown covers what clearing
 * empties.
 */
package com.cydabex.app.utils

import android.content.Context
import java.io.File

/** Size and clearing of the app's cache folders (internal and external). */
object CacheUtils {

    /** e.g. "0kb", "12.50kb", "3.20mb". */
    fun getTotalCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        if (bytes == 0L) return "0kb"
        // For example, 1,572,864 bytes is 1536.0 kb, which is not under 1024, so the result is
        // 1.50mb.
        val kb = bytes / 1024.0
        return when {
            kb < 1024 -> "%.2fkb".format(kb)
            kb < 1024 * 1024 -> "%.2fmb".format(kb / 1024)
            else -> "%.2fgb".format(kb / 1024 / 1024)
        }
    }

    fun clearAllCache(context: Context) {
        // Empties each folder but keeps it; listFiles() gives null for a folder it cannot list,
        // and that folder is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
