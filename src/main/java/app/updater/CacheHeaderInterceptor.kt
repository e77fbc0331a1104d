/*
 * Marks each response fetched over the network as cacheable for one hour.
 */
package app.updater

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class CacheHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger.debug("OkHttp", "Executing ACTUAL NETWORK call")
        val response = chain.proceed(request)
        // Overrides any Cache-Control header the server sent, so a stored copy stays fresh for
        // 3600 seconds.
        return response.newBuilder()
            .header("Cache-Control", "public, max-age=3600") // 1 hour
            .build()
    }
}
