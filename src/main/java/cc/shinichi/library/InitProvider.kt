/*
 * Sets up a shared media cache when the app process starts. Android creates a content provider and
 * calls its onCreate before Application.onCreate, so the cache is ready before app code runs.
 * onCreate builds a disk cache with an LRU size limit and a network-backed upstream source, and
 * passes the resulting CacheDataSource factory to MediaCacheUtil. The data methods do nothing:
 * reads return null and writes report zero rows.
 */
package cc.shinichi.library

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import mediacache.MediaCacheUtil
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import java.io.File

/**
 * 使用ContentProvider自动初始化
 */
class InitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // If the context is null or not an Application, setup is skipped, but onCreate still
        // returns true so the provider counts as loaded.
        val application = context?.applicationContext as? Application
        application?.let { initMediaCache(it) }
        return true
    }

    /**
     * 1024 * 1024 * 500L is 524,288,000 bytes; past that, the evictor drops the least recently
     * used entries. Media3 allows only one SimpleCache per folder at a time, so this runs once per
     * process.
     */
    private fun initMediaCache(application: Application) {
        // 1. 创建缓存目录（应用私有目录，无需额外权限）
        val cacheDir = File(application.cacheDir, "media_cache")
        // 2. 定义缓存大小：最大500MB
        val maxCacheSize = 1024 * 1024 * 500L  // 500MB

        // 3. 初始化缓存清理策略
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)

        // 4. 初始化缓存数据库
        val databaseProvider = StandaloneDatabaseProvider(application)

        // 5. 创建SimpleCache实例（负责管理缓存文件的读写）
        val mediaCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)

        // 6. 上游数据源
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // DefaultDataSource reads local, asset and content URIs itself and sends http(s) URIs to
        // the given HTTP factory.
        val upstreamDataSourceFactory = DefaultDataSource.Factory(application, httpDataSourceFactory)

        // 7. 构建CacheDataSourceFactory
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(mediaCache)  // 绑定缓存实例
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
        // 8. 将缓存数据源保存到工具类
        MediaCacheUtil.init(application, cacheDataSourceFactory)
    }

    /**
     * Nothing is stored, so insert returns null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
