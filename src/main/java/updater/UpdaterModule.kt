package updater

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The update information read from the updater URL and file that toUpdaterParams writes; the
 * system property "updater.url" points the URL at a replacement server.
 */
object UpdaterModule {
    private const val URL = "updater.url"
    private const val FILE_NAME = "updater.fileName"

    fun toUpdaterParams(url: String, fileName: String): Map<String, String> =
        mapOf(URL to url, FILE_NAME to fileName)

    fun getModule(): Module = module {
        single<UpdateProvider> {
            // A set system property "updater.url" overrides the Koin property with the same key.
            // The file name comes only from the Koin properties.
            app.updater.UpdateProvider(androidContext(), baseUrl = System.getProperty(URL) ?: getProperty(URL), jsonConfigFile = getProperty(FILE_NAME))
        }
    }
}
