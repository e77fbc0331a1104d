/*
 * Sends requests straight to OkHttp's cache when the device reports no network, and passes them on
 * unchanged otherwise. The network check reads UpdateProvider's context again on every request.
 */
package app.updater

import network.isNetworkAvailable
import logging.Logger
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheFallbackInterceptor(private val updateProvider: UpdateProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (!updateProvider.context.isNetworkAvailable) {
            Logger.debug("OkHttp", "No network available, requesting data from cache")
            // FORCE_CACHE answers only from the cache. With no stored entry, OkHttp returns a 504
            // response instead of going online.
            val cacheRequest = originalRequest.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
            chain.proceed(cacheRequest).also { _ ->
                Logger.debug("OkHttp", "Using forced cached response")
            }
        } else {
            Logger.debug("OkHttp", "Network is available")
            chain.proceed(originalRequest)
        }
    }
}
