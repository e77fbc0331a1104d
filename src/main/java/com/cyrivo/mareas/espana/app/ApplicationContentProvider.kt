/*
 * Uses a content provider purely as a startup hook: Android creates providers before
 * Application.onCreate, so this onCreate sets up logging, the platform wrapper and the
 * initializer, merges string properties from the consent, updater and API-key modules, and starts
 * Koin with those properties and the app's modules. The data methods do nothing, returning null or
 * zero.
 */
package com.cyrivo.mareas.espana.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidplatform.AndroidPlatform
import app.ads.di.ResAdsModule
import app.apikey.ApiKeyModule
import app.consent.ConsentModule
import core.CoreModule
import flags.AppFlags
import logcat.LogcatLogger
import logging.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import platform.Platform
import shared.SharedModule
import startup.Initializer
import updater.UpdaterModule

class ApplicationContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        Log.d("Tides", "****************************************************")
        Log.d("Tides", "*********** ApplicationContentProvider *************")
        Log.d("Tides", "****************************************************")
        // The logger is set before anything else so the later setup steps can already log;
        // AppFlags.SHOW_LOGS is passed as its switch and "Tides" as its tag.
        Logger.setLogger(LogcatLogger(AppFlags.SHOW_LOGS, "Tides"))
        // The provider is attached to its context before onCreate runs; !! throws if that context
        // is null.
        Platform.init(AndroidPlatform(context!!))
        Initializer.initialize()
        // Each putAll merges one module's key/value pairs into this map, so a key repeated by a
        // later module overwrites the earlier value.
        val params = mutableMapOf<String, String>()
        params.putAll(
                ConsentModule.toConsentParams(
                        "https://static.example/terms-and-privacy/common/Utility_Terms_Of_Use.html",
                        "https://static.example/terms-and-privacy/common/Privacy_Policy.html"
                )
        )
        params.putAll(UpdaterModule.toUpdaterParams(url = "https://static.example/updater/", fileName = "tides_update_info.json"))
        params.putAll(
                ApiKeyModule.toApiKeyParams(apiKey = "YOUR_API_KEY")
        )

        startKoin {

            androidContext(context!!)
            // The merged map is handed to Koin as properties, where the listed modules can look
            // the values up.
            properties(params)
            modules(listOf(CoreModule.getModule(), AppModules.getModule(), SharedModule.getModule(), ConsentModule.getModule(), UpdaterModule.getModule(), ApiKeyModule.getModule(), ResAdsModule))
        }
        Log.d("Tides", "****************************************************")
        Log.d("Tides", "*********** ApplicationContentProvider END *********")
        Log.d("Tides", "****************************************************")
        // Returning true tells Android the provider loaded successfully.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    companion object {
    }
}
