package mediacache

import android.app.Application
import androidx.media3.datasource.cache.CacheDataSource

/**
 * Holds the media cache's data source factory that InitProvider builds at start-up, for players to read through.
 */
object MediaCacheUtil {
    lateinit var application: Application
        private set
    var cacheDataSourceFactory: CacheDataSource.Factory? = null
        private set

    @JvmStatic
    fun init(application: Application, factory: CacheDataSource.Factory) {
        this.application = application
        cacheDataSourceFactory = factory
    }
}
