package com.alrofen.common.updater.lib.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.alrofen.common.updater.R
import com.alrofen.common.updater.databinding.ActivityForceUpdateBinding
import logging.Logger

/**
 * Blocking update screen: every tap leads to the same single target and then closes the screen.
 */
class ForceUpdateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityForceUpdateBinding

    private var fromGooglePlay: Boolean = true
    private var fromWeb: Boolean = true
    lateinit var uri: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.updateToolbar)

        // Missing flags default to true, which selects the Play Store.
        fromGooglePlay = intent.getBooleanExtra(EXTRA_FROM_GOOGLE_PLAY, true)
        fromWeb = intent.getBooleanExtra(EXTRA_FROM_WEB, true)
        uri = intent.getStringExtra(EXTRA_URI)!!

        // The browser label shows only when the web path will be taken. The Play Store and the
        // in-app download both read "update now".
        if (!fromGooglePlay && fromWeb) {
            binding.updateBtn.setText(R.string.open_in_browser)
        } else {
            binding.updateBtn.setText(R.string.update_now)
        }

        binding.updateBtn.setOnClickListener { onOptionClick(it) }

        binding.updateImageView.setOnClickListener {
            onAltOptionClick(it)
        }
        binding.updateTextView.setOnClickListener {
            onMessageClick(it)
        }
    }

    private fun launchUpdateTarget(
        fromGooglePlay: Boolean,
        fromWeb: Boolean,
        id: String,
    ) {
        // The Play Store wins over the web, and the web over the in-app download. For the store,
        // id is a package name; otherwise it is a URL.
        if (fromGooglePlay) {
            openPlayStore(id)
        } else if (fromWeb) {
            openWebUrl(id)
        } else {
            openInAppDownloader(id)
        }
        // Finishes after whichever target ran, including when no browser was found.
        finish()
    }

    private fun openInAppDownloader(uri: String) {
        AppDownloaderActivity.start(this, uri)
    }

    private fun onOptionClick(view: View) {
        launchUpdateTarget(fromGooglePlay, fromWeb, uri)
    }

    private fun onAltOptionClick(view: View) {
        launchUpdateTarget(fromGooglePlay, fromWeb, uri)
    }

    private fun onMessageClick(view: View) {
        launchUpdateTarget(fromGooglePlay, fromWeb, uri)
    }

    private fun openPlayStore(packageName: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName&referrer=utm_source%3Dapp%26utm_medium%3Dupdate_forced".toUri(),
                ),
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,

                    "https://play.google.com/store/apps/details?id=$packageName&referrer=utm_source%3Dapp%26utm_medium%3Dupdate_forced".toUri(),
                ),
            )
        }
    }

    private fun openWebUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast
                .makeText(
                    this,
                    getString(R.string.browser_not_found),
                    Toast.LENGTH_LONG,
                ).show()
            Logger.error("showWeb error", e)
        }
    }

    companion object {
        private const val EXTRA_FROM_GOOGLE_PLAY = "EXTRA_FROM_GOOGLE_PLAY"
        private const val EXTRA_FROM_WEB = "EXTRA_FROM_WEB"
        private const val EXTRA_URI = "EXTRA_URI"

        fun start(
            context: Context,
            fromGooglePlay: Boolean,
            fromWeb: Boolean,
            uri: String,
        ) {
            val intent = Intent(context, ForceUpdateActivity::class.java)
            intent.putExtra(EXTRA_FROM_GOOGLE_PLAY, fromGooglePlay)
            intent.putExtra(EXTRA_FROM_WEB, fromWeb)
            intent.putExtra(EXTRA_URI, uri)
            context.startActivity(intent)
        }
    }
}
