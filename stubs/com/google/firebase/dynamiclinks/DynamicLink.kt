// Stand-in for com.google.firebase.dynamiclinks.DynamicLink and its builders (Dynamic Links is not
// served): the long link `<domainUriPrefix>/?link=...&apn=...` with the parameters Firebase names.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor() {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private val parameters = linkedMapOf<String, String>()

        fun setAndroidParameters(parameters: AndroidParameters.Builder) = apply {
            put("apn", parameters.packageName)
            put("amv", parameters.minimumVersion.takeIf { it > 0 }?.toString())
        }

        fun setGoogleAnalyticsParameters(parameters: GoogleAnalyticsParameters.Builder) = apply {
            put("utm_source", parameters.source)
            put("utm_medium", parameters.medium)
            put("utm_term", parameters.term)
            put("utm_content", parameters.content)
        }

        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters.Builder) = apply {
            put("st", parameters.title)
            put("sd", parameters.description)
            put("si", parameters.imageUrl?.toString())
        }

        /**
         * Nothing is sent anywhere: the task is already complete and holds this long link, whereas
         * the task from Firebase waits on its server for a short link.
         */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val prefix = requireNotNull(domainUriPrefix) { "No domainUriPrefix set" }
            val builder = Uri.parse(prefix).buildUpon().path("/")
                .appendQueryParameter("link", requireNotNull(link) { "No link set" }.toString())
            parameters.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
            return Tasks.forResult(ShortDynamicLink(builder.build()))
        }

        private fun put(name: String, value: String?) {
            if (value != null) parameters[name] = value
        }
    }

    class AndroidParameters {
        class Builder(val packageName: String) {
            var minimumVersion: Int = 0
        }
    }

    class GoogleAnalyticsParameters {
        class Builder {
            var source: String? = null
            var medium: String? = null
            var term: String? = null
            var content: String? = null
        }
    }

    class SocialMetaTagParameters {
        class Builder {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null
        }
    }
}
