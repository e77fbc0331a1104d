/*
 * Shows the consent settings screen driven by a GdprSettingsViewModel instead of a presenter. User
 * actions flow one way into the view model, and two LiveData streams flow back: state, drawn by
 * renderState into the progress bar, checkboxes and identifier, and events, which open URLs, show
 * confirmation dialogs, wipe local data or show an error toast. Each dialog button reports back to
 * the view model, so what follows a dialog is decided there.
 */
package com.alrofen.gdpr.lib.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.alrofen.gdpr.R
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.progressindicator.LinearProgressIndicator
import events.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extensions.hide
import utils.openUrl
import app.extensions.show
import gdpr.GdprSettingsViewModel

class GdprSettingsActivity2 : AppCompatActivity() {
    /**
     * The Koin viewModel delegate ties the instance to this activity, so it survives configuration
     * changes such as rotation.
     */
    private val viewModel: GdprSettingsViewModel by viewModel()

    companion object {
        // Builds an explicit Intent with no extras, so the screen needs no arguments from its
        // caller.
        fun start(context: Context) {
            context.startActivity(Intent(context, GdprSettingsActivity2::class.java))
        }
    }

    // ---------------- Lifecycle ----------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b)

        val toolbar = findViewById<MaterialToolbar>(R.id.v)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.i)
        }

        findViewById<MaterialButton>(R.id.r)
            .setOnClickListener(this::onTermsClick)

        findViewById<MaterialButton>(R.id.l)
            .setOnClickListener(this::onPrivacyClick)

        findViewById<MaterialCheckBox>(R.id.d)
            .setOnCheckedChangeListener(this::onAppConsentToggled)

        findViewById<CheckBox>(R.id.u)
            .setOnCheckedChangeListener(this::onThirdPartyConsentToggled)

        // Observing with the activity as lifecycle owner delivers updates only while it is
        // started; after recreation the current value is delivered again, which redraws the whole
        // screen.
        viewModel.state.observe(this) { state ->
            renderState(state)
        }

        viewModel.events.observe(this, EventObserver { event ->
            when (event) {
                is GdprSettingsViewModel.ViewEvent.ShowTerms ->
                    openUrl(event.url)

                is GdprSettingsViewModel.ViewEvent.ShowPrivacyPolicy ->
                    openUrl(event.url)

                GdprSettingsViewModel.ViewEvent.ThirdPartyWarning -> {
                    // Both dialogs are non-cancelable, so the user must press one of the two
                    // buttons; here the positive one calls onCloseClicked and the negative one
                    // calls refreshState.
                    MaterialDialog(this).apply {
                        title(R.string.c)
                        message(R.string.b)
                        positiveButton(R.string.d) { viewModel.onCloseClicked() }
                        negativeButton(R.string.g) { viewModel.refreshState() }
                        cancelable(false)
                        show()
                    }
                }

                GdprSettingsViewModel.ViewEvent.Close -> {
                    MaterialDialog(this).apply {
                        title(R.string.e)
                        message(R.string.f)
                        // Only this positive button asks the view model to delete the account.
                        positiveButton(R.string.d) { viewModel.onUserConfirmedAccountDeletion() }
                        negativeButton(R.string.g) { viewModel.refreshState() }
                        cancelable(false)
                        show()
                    }
                }

                GdprSettingsViewModel.ViewEvent.AccountDeleted -> {
                    // Wipes all of the app's local data.
                    val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                    // This call also ends the app's process, so it is the last thing the screen
                    // does.
                    am.clearApplicationUserData()
                }

                GdprSettingsViewModel.ViewEvent.DeletionFailed -> {
                    Toast.makeText(this, getString(R.string.a), Toast.LENGTH_LONG).show()
                }
            }.exhaustive
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun renderState(state: GdprSettingsViewModel.UiState) {
        when (state) {
            // While loading, the progress bar shows and both checkboxes are disabled, so no toggle
            // reaches the view model before real values arrive.
            GdprSettingsViewModel.UiState.Idle -> {
                findViewById<LinearProgressIndicator>(R.id.p)
                    .show()

                findViewById<MaterialCheckBox>(R.id.d)
                    .isEnabled = false

                findViewById<CheckBox>(R.id.u)
                    .isEnabled = false
            }
            is GdprSettingsViewModel.UiState.Success -> {
                findViewById<LinearProgressIndicator>(R.id.p)
                    .hide()

                // Success always shows app consent as checked, whatever the state holds; if the
                // box was unchecked, this write fires onAppConsentToggled with true.
                findViewById<MaterialCheckBox>(R.id.d)
                    .isChecked = true

                    findViewById<MaterialCheckBox>(R.id.d)
                    .isEnabled = true

                // CompoundButton calls its listener only when the checked value changes, so
                // onThirdPartyConsentToggled runs from here only on a difference; example: shown
                // true, state false, and the write reports false to the view model.
                if (findViewById<CheckBox>(R.id.u).isChecked != state.thirdPartyConsent)
                    findViewById<CheckBox>(R.id.u)
                        .isChecked = state.thirdPartyConsent

                findViewById<CheckBox>(R.id.u).isEnabled = true

                findViewById<TextView>(R.id.w)
                    .text = state.uid
            }
        }.exhaustive
    }

    private fun onAppConsentToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.onAppConsentChanged(isChecked)
    }

    private fun onThirdPartyConsentToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.onThirdPartyConsentChanged(isChecked)
    }

    /**
     * Clicks carry no URL; a page opens only when a ShowTerms or ShowPrivacyPolicy event arrives
     * with one.
     */
    private fun onTermsClick(view: View?) {
        viewModel.onShowTermsClicked()
    }

    private fun onPrivacyClick(view: View?) {
        viewModel.onShowPrivacyPolicyClicked()
    }
}
