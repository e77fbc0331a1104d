package com.alrofen.common.updater.mvp.domain

/**
 * Turns the remote update info into what this install must do: versions below fuvc must update,
 * versions below vc may; info marked debug-only applies to debug builds alone. The source is
 * Google Play when gp is set, else the web page when web is set, else the external download.
 */
object UpdateOptionsMapper {
    fun map(remote: RemoteUpdateInfo, isDebugBuild: Boolean, appVersionCode: Long, sdkVersion: Int): UpdateOptions = with(remote) {
        when {
            // Checked first, so debug-only info never prompts a release build, whatever the
            // versions.
            debugOnly && !isDebugBuild -> UpdateOptions.UpToDate
            // Force is tested before available. With versionCode 12 and forceUpdateVersionCode 10,
            // version 9 must update, 11 may, and 12 is up to date.
            appVersionCode < forceUpdateVersionCode -> when {
                downloadFromGooglePlay -> UpdateOptions.ForceGooglePlay(appPackage)
                downloadFromWeb -> UpdateOptions.ForceWeb(webUrl)
                else -> UpdateOptions.ForceExternal(externalUrl)
            }
            appVersionCode < versionCode -> when {
                downloadFromGooglePlay -> UpdateOptions.AvailableGooglePlay(appPackage)
                downloadFromWeb -> UpdateOptions.AvailableWeb(webUrl)
                else -> UpdateOptions.AvailableExternal(externalUrl)
            }
            else -> UpdateOptions.UpToDate
        }
    }
}
