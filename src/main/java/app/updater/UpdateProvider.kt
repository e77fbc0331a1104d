/*
 * Fetches a JSON update descriptor from baseUrl plus jsonConfigFile and turns it into
 * UpdateOptions for this install. A lazily built OkHttp client caches responses on disk. Its
 * network interceptor gives each response a one-hour lifetime, and its fallback interceptor forces
 * cache reads when offline. On each call, the app's version code and SDK level are read fresh and
 * handed to UpdateOptionsMapper together with the decoded RemoteUpdateInfo.
 */
package app.updater

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.alrofen.common.updater.mvp.domain.RemoteUpdateInfo
import com.alrofen.common.updater.mvp.domain.UpdateOptions
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import logging.Logger
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import com.alrofen.common.updater.mvp.domain.UpdateOptionsMapper
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class UpdateProvider(
    val context: Context,
    val cache: Cache? = Cache(File(context.cacheDir, "updaterCache"), 10240L),
    val baseUrl: String,
    val jsonConfigFile: String
) : updater.UpdateProvider {

    /**
     * Built on first use. This provider is passed to the fallback interceptor so that it can reach
     * context. Application interceptors run before the cache is consulted, and network
     * interceptors run only when a request actually goes out.
     */
    private val okHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        val networkLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(CacheHeaderInterceptor())
            .addInterceptor(CacheFallbackInterceptor(this)) // Custom interceptor
            .addInterceptor(loggingInterceptor)                // For full request/response cycle
            .addNetworkInterceptor(networkLoggingInterceptor) // For network responses
            .build()
    }

    private val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    private val isDebugBuild: Boolean
        get() = false

    private val appVersionCode: Long
        get() = try {
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // -1 stands for an unknown version code and is still passed to the mapper.
            Logger.error("getAppVersionCode error", e)
            -1L
        }
    
    override suspend fun getUpdateOptionsResult(): UpdateOptions = withContext(Dispatchers.IO) {
        // The two strings are joined with no separator added between them.
        val request = Request.Builder().url(baseUrl + jsonConfigFile).get().build()
        try {
            // use closes the response on every exit path, including the early error return for a
            // non-2xx status.
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
                if (!response.isSuccessful) {
                    return@withContext UpdateOptions.Error(IOException("Network Error, status code: ${response.code}"))
                }
                val remote = Json.decodeFromString<RemoteUpdateInfo>(response.body!!.string())

                UpdateOptionsMapper.map(
                    remote,
                    isDebugBuild,
                    appVersionCode,
                    sdkVersion,
                )
            }
        } catch (ex: IOException) {
            UpdateOptions.Error(ex)
        }
    }

    companion object
}
