package com.alrofen.common.updater.mvp.domain

/**
 * Sealed, so an exhaustive when must cover every case, and adding one breaks such whens at compile
 * time. Each source has Available and Force variants; Error holds a failure as a value.
 */
sealed class UpdateOptions {
    /** Application is updated **/
    object UpToDate : UpdateOptions()

    /** Application update available via Google Play **/
    data class AvailableGooglePlay(val packageName: String) : UpdateOptions()

    /** New Version available for download **/
    data class AvailableExternal(val url: String) : UpdateOptions()

    /** New Version available for download on web **/
    data class AvailableWeb(val url: String) : UpdateOptions()

    /** Force Update - install from Google Play **/
    data class ForceGooglePlay(val packageName: String) : UpdateOptions()

    /** Force Update - install from download page **/
    data class ForceExternal(val url: String) : UpdateOptions()

    /** Force Update - install from web/static page **/
    data class ForceWeb(val url: String) : UpdateOptions()

    /** Application update - on error **/
    data class Error(val error: Throwable) : UpdateOptions()
}
