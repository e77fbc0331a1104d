// Stand-in for the legacy Mapbox Maps SDK 5.x's Mapbox (com.mapbox.mapboxsdk:mapbox-android-sdk is
// served, but it draws through its native libmapbox-gl for Android devices and the old support
// libraries, so it cannot run here): keeps the access token the app gives it.
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(private val accessToken: String?) {
    companion object {
        private var instance: Mapbox? = null

        /** The first call sets the token; later calls keep it, as the SDK does. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, accessToken: String?): Mapbox =
            instance ?: Mapbox(accessToken).also { instance = it }

        @JvmStatic
        fun getAccessToken(): String? =
            checkNotNull(instance) { "Use Mapbox.getInstance(Context, String) first" }.accessToken
    }
}
