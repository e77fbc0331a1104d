/*
 * Ties the admin screen to AdminViewModel. The sign-in button and the navigation menu pass the
 * user's actions on to it. Its state stream drives the account header through showAccount, and its
 * event stream can show an error snackbar. Both streams are collected only while the view is at
 * least started. onResume and onStop report the screen's visibility to the view model.
 */
package tabs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.community.AdminViewModel
import app.community.AdminViewModel.AdminEvent
import app.community.AdminViewModel.AuthState
import app.extensions.hide
import app.extensions.show
import com.alrofen.gdpr.lib.ui.GdprSettingsActivity2
import com.alrofen.transit.shared.lib.ui.ViewBindingFragment
import coil.load
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.databinding.FragmentAdminBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The admin tab: the signed-in user's account header and sign-in with Google, which links the
 * anonymous user to the chosen Google account, and the privacy settings in its navigation view.
 */
class AdminFragment : ViewBindingFragment<FragmentAdminBinding>(FragmentAdminBinding::class) {

    /**
     * Koin supplies the view model, scoped to this fragment, so it outlives a rebuilt view.
     */
    private val viewModel: AdminViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerView.signInButton.setOnClickListener { viewModel.onSignInPressed() }
        // Any item picked in the navigation view opens GdprSettingsActivity2. Returning true
        // reports the selection as handled.
        binding.navNavigationview.setNavigationItemSelectedListener { GdprSettingsActivity2.start(requireContext()); true }
        // The scope is the view's lifecycle, not the fragment's, so the collectors end when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // starts them again on the next start. This keeps header updates and snackbars away
            // from a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getState().collect(::showAccount) }
                launch {
                    // Only a sign-in error event shows a snackbar. A null event or any other event
                    // is ignored.
                    viewModel.getEvents().collect { event ->
                        if (event?.getContentIfNotHandled() == AdminEvent.ShowSignInError) {
                            Snackbar.make(view, R.string.admin_sign_in_error, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopped()
    }

    /**
     * Every AuthState case sets the header fully, so switching between states leaves no stale
     * progress indicator or button visibility.
     */
    private fun showAccount(state: AuthState) {
        val header = binding.headerView
        // The header binding checks the progress indicator but keeps no field for it.
        val progress = header.root.findViewById<View>(R.id.progress_bar)
        when (state) {
            // The button is hidden while loading, so the user can't press sign-in a second time
            // during a sign-in.
            AuthState.Loading -> {
                progress.show()
                header.signInButton.hide()
            }
            AuthState.SignedOut -> {
                progress.hide()
                // The icon is reset to the placeholder so a previous user's photo doesn't stay
                // after signing out.
                header.accountIcon.setImageResource(R.drawable.layout_placeholder_blue)
                header.accountIconTitle.setText(R.string.admin_anonymous_title)
                header.accountIconSubtitle.setText(R.string.admin_anonymous_subtitle)
                header.signInButton.show()
            }
            is AuthState.UserSignedIn -> {
                progress.hide()
                // Without a photo URL the icon keeps whatever image it already had.
                state.user.photoUrl?.let { header.accountIcon.load(it) }
                // An empty display name counts as missing. Both "" and null fall back to the
                // email, and only a non-empty name is shown as the title.
                header.accountIconTitle.text = state.user.displayName?.ifEmpty { null } ?: state.user.email
                header.accountIconSubtitle.text = state.user.email
                header.signInButton.hide()
            }
        }
    }

    companion object {
        fun newInstance() = AdminFragment()
    }
}
