/*
 * Opens the Google account picker on first creation, asking for an ID token for the web client and
 * for the email. The chosen account goes to the FirebaseAuthenticator from Koin, and any
 * ApiException from the result cancels the pending sign-in. The activity finishes after either
 * outcome.
 */
package com.alrofen.transit.shared.lib.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.FirebaseAuthenticator
import com.alrofen.transit.shared.mvp.domain.entities.auth.GoogleUserAccountInfo
import com.cyrivo.mareas.espana.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import org.koin.android.ext.android.get
import services.Authenticator

/**
 * Lets the user pick a Google account and hands it to the FirebaseAuthenticator waiting for it;
 * leaving without an account cancels the sign-in.
 */
class SignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation so the picker is not launched a second time.
        if (savedInstanceState == null) {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, REQUEST_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored and leave the activity open.
        if (requestCode != REQUEST_SIGN_IN) return
        val authenticator = get<Authenticator>() as FirebaseAuthenticator
        try {
            // The ID token here is the one requested in onCreate with the web client id.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            authenticator.notifyAccountSelected(
                GoogleUserAccountInfo(account.email!!, account.idToken!!, account.photoUrl?.toString(), account.displayName)
            )
        } catch (e: ApiException) {
            authenticator.cancelSignIn()
        }
        finish()
    }

    companion object {
        private const val REQUEST_SIGN_IN = 9001
    }
}
