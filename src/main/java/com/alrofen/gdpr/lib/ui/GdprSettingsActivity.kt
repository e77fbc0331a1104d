/*
 * Shows a settings screen where the user grants or withdraws app and third-party consent, sees an
 * identifier and opens the terms or privacy pages. The activity is the passive view of a
 * ConsentPresenter: checkbox toggles and button clicks are forwarded to the presenter, and the
 * presenter pushes results back through the ConsentView methods. onCreate wires the listeners, and
 * onFirstResume asks the presenter to load consent, whose answers arrive through setAppConsent,
 * setThirdPartyConsent and showUid. Those setters write checkbox state with the listener detached,
 * so presenter-driven updates are not echoed back as user changes.
 */
package com.alrofen.gdpr.lib.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alrofen.gdpr.R
import base.BaseActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import gdpr.ConsentPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import utils.openUrl

class GdprSettingsActivity : BaseActivity(), ConsentPresenter.ConsentView {

    /**
     * Resolved from Koin on first access, passing this activity as the parameter so the presenter
     * gets its ConsentView; lazy caches the instance, so later reads return the same presenter.
     */
    private val presenterLazy = lazy {
        getKoin().get<ConsentPresenter> { parametersOf(this) }
    }

    /**
     * Reading presenter here creates it through the lazy delegate if no earlier access already
     * did.
     */
    override fun createPresenter(): BasePresenter {
        return presenter
    }

    val presenter: ConsentPresenter
        get() = presenterLazy.value

    override fun onFirstResume() {
        presenter.loadConsentInfo()
    }

    override fun setAppConsent(consent: Boolean) {
        // Detach the listener so that setting the state does not notify the presenter.
        findViewById<CheckBox>(R.id.d)
            .setOnCheckedChangeListener(null)

        findViewById<CheckBox>(R.id.d)
            .isChecked = consent
        // The replacement handler forwards to the same presenter method as onAppConsentToggled, so
        // user toggles still reach onAppConsentChanged after this call.
        findViewById<CheckBox>(R.id.d)
            .setOnCheckedChangeListener(this::onAppConsentUpdated)
    }

    override fun setThirdPartyConsent(consent: Boolean) {
        // Detach the listener so that setting the state does not notify the presenter.
        findViewById<CheckBox>(R.id.u)
            .setOnCheckedChangeListener(null)

        findViewById<CheckBox>(R.id.u)
            .isChecked = consent
        findViewById<CheckBox>(R.id.u)
            .setOnCheckedChangeListener(this::onThirdPartyConsentUpdated)
    }

    override fun showUid(uid: String?) {
        // A null uid leaves the TextView empty.
        findViewById<TextView>(R.id.w)
            .text = uid
    }

    override fun openPrivacyPolicy(url: String) {
        openUrl(url)
    }

    override fun openTermsOfUse(url: String) {
        openUrl(url)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a)
        val toolbar = findViewById<Toolbar>(R.id.v)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.i)
        }


        findViewById<Button>(R.id.r)
            .setOnClickListener(this::onTermsClick)

        findViewById<Button>(R.id.l)
            .setOnClickListener(this::onPrivacyClick)

        findViewById<CheckBox>(R.id.d)
            .setOnCheckedChangeListener(this::onAppConsentToggled)

        findViewById<CheckBox>(R.id.u)
            .setOnCheckedChangeListener(this::onThirdPartyConsentToggled)
    }

    override fun onPause() {
        super.onPause()
        // The custom transition runs only when the activity is really closing, not when it is
        // merely paused behind another screen.
        if (isFinishing) {
            overridePendingTransition(
                R.anim.b,
                R.anim.a
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
                    // The toolbar's up arrow closes the screen; the inner return leaves the method
                    // with true directly.
                    android.R.id.home -> {
                        finish()
                        return true
                    }

                    else -> super.onOptionsItemSelected(item)
                }
    }

    private fun onThirdPartyConsentToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onThirdPartyConsentChanged(isChecked)
    }

    private fun onAppConsentToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onAppConsentChanged(isChecked)
    }

    private fun onThirdPartyConsentUpdated(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onThirdPartyConsentChanged(isChecked)
    }

    private fun onAppConsentUpdated(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onAppConsentChanged(isChecked)
    }

    private fun onTermsClick(view: View?) {
        presenter.showTermsOfUse()
    }

    private fun onPrivacyClick(view: View?) {
        presenter.showPrivacyPolicy()
    }
}
