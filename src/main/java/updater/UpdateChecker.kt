/*
 * Turns each update option posted by an UpdateInfoProvider into what the user sees. The three
 * available kinds show an indefinite snackbar whose action runs the matching launch. The three
 * forced kinds start ForceUpdateActivity at once, and any other option does nothing. Every launch
 * uses the context passed to start.
 */
package updater

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import com.alrofen.common.updater.lib.ui.AppDownloaderActivity
import com.alrofen.common.updater.lib.ui.ForceUpdateActivity
import com.alrofen.common.updater.mvp.domain.UpdateOptions
import com.cyrivo.mareas.espana.R
import com.google.android.material.snackbar.Snackbar
import updatemanager.UpdateInfoProvider

/**
 * Watches the update options: an optional update shows a snackbar whose action opens the store,
 * the web page or the in-app download; a forced one opens ForceUpdateActivity.
 */
class UpdateChecker {

    fun start(context: Context, snackbarRootView: View, provider: UpdateInfoProvider, lifecycleOwner: LifecycleOwner) {
        // LiveData gives the observer the latest value once the owner is active, so options
        // fetched before start still act. The observer is removed when the owner is destroyed.
        provider.getUpdateOptions().observe(lifecycleOwner) { options ->
            when (options) {
                is UpdateOptions.AvailableGooglePlay -> showSnackbar(snackbarRootView) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${options.packageName}".toUri()))
                }
                is UpdateOptions.AvailableWeb -> showSnackbar(snackbarRootView) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, options.url.toUri()))
                }
                is UpdateOptions.AvailableExternal -> showSnackbar(snackbarRootView) {
                    AppDownloaderActivity.start(context, options.url)
                }
                is UpdateOptions.ForceGooglePlay -> ForceUpdateActivity.start(context, true, false, options.packageName)
                is UpdateOptions.ForceWeb -> ForceUpdateActivity.start(context, false, true, options.url)
                is UpdateOptions.ForceExternal -> ForceUpdateActivity.start(context, false, false, options.url)
                else -> Unit
            }
        }
    }

    private fun showSnackbar(root: View, action: () -> Unit) {
        // LENGTH_INDEFINITE keeps the snackbar until its action is taken or it is dismissed.
        Snackbar.make(root, R.string.update_available, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update_now) { action() }
            .show()
    }
}
