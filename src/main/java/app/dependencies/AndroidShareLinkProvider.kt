/*
 * Builds a short link for sharing a beach or port, on the IO dispatcher. The runtime type of the
 * item chooses the deep link, the localized title and the analytics fields. These feed a Firebase
 * Dynamic Links short-link request that also carries Android and social preview parameters. The
 * request is awaited and ends as Success with the short URL or Failure with the error message,
 * while cancellation is passed on.
 */
package app.dependencies

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class AndroidShareLinkProvider(
    val context: Context
) : repository.ShareLinkProvider {
    override suspend fun getShareLink(port: IBeachPort2): Result<String, String> =
        withContext(Dispatchers.IO) {
            // Declared without values: each when branch must assign all four exactly once, and the
            // else branch throws, so all four are definitely assigned below.
            val shareLink: Uri
            val title: String
            val medium: String
            val content: String

            val mainName = port.mainName
            when (port) {
                is Beach2 -> {
                    // Beaches are keyed by numeric id, so id 42 gives a link ending in
                    // type=beach&id=42.
                    shareLink =
                        Uri.parse("http://links.example?type=beach&id=${port.id}")
                    medium = port.id.toString()
                    title = context.resources
                        .getString(
                            R.string.shared_beach_message,
                            mainName,
                            context.resources.getString(R.string.app_name_long)
                        )
                    content = "beach"
                }
                is Port2 -> {
                    // Ports are keyed by codeName rather than id, and that same string becomes the
                    // analytics term.
                    shareLink =
                        Uri.parse("http://links.example?type=port&id=${port.codeName}")
                    medium = port.codeName
                    title = context.resources
                        .getString(
                            R.string.shared_port_message,
                            mainName,
                            context.resources.getString(R.string.app_name_long)
                        )
                    content = "port"
                }
                else -> throw IllegalArgumentException("must be a valid beachPort")
            }

            // shortLinkAsync only starts the request and returns a Task; the coroutine suspends
            // later, at await.
            val task = Firebase.dynamicLinks.shortLinkAsync {
                link = shareLink
                domainUriPrefix = "https://dynamic-links.example"
                androidParameters(context.packageName) {
                    minimumVersion = Build.VERSION_CODES.M
                }
                googleAnalyticsParameters {
                    source = "androidApp"
                    // The analytics medium is fixed, while the local value named medium (the item
                    // id or code) goes into term.
                    this.medium = "dynamicLink"
                    this.content = content
                    this.term = medium
                }
                socialMetaTagParameters {
                    this.title = title
                    imageUrl =
                        Uri.parse("http://assets.example/appinvites/googleplay1024x500_playaWhite.png")
                    this.description = context.getString(R.string.share_landing_description)
                }
            }

            // A cancelled caller gets its cancellation back; any other error comes back as Failure.
            try {
                val result = task.await()

                Success(result.shortLink.toString())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A Throwable with no message yields the text ShortLinkError.
                Failure(e.localizedMessage ?: "ShortLinkError")
            }
        }
}
