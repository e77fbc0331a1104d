package com.alrofen.common.updater.lib.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alrofen.common.updater.R
import com.alrofen.common.updater.databinding.ActivityAppDownloaderBinding
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import logging.Logger
import app.progress.ProgressResponseBody
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

/**
 * Downloads the APK at EXTRA_URL into app storage, shows progress, then hands the file to the
 * package installer. Any failure shows an error dialog that closes the activity.
 */
class AppDownloaderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppDownloaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppDownloaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // start() always sets this extra, so launching the activity another way throws here.
        val uri = intent.getStringExtra(EXTRA_URL)!!
        val fileName = uri.split("/").last()

        val apks = File(filesDir, "apk")
        // The result is ignored because the directory may already exist from an earlier download.
        apks.mkdir()
        val output = File(apks, fileName)
        val progressListener = DownloadProgressListener(this)

        // A network interceptor lets the progress wrapper see the body as it comes off the wire.
        val client =
            OkHttpClient
                .Builder()
                .addNetworkInterceptor(ProgressInterceptor(progressListener))
                .build()
        val request = Request.Builder().url(uri).build()

        FirebasePerfOkHttpClient.enqueue(
            client.newCall(request),
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException,
                ) {
                    Logger.error("Error while downloading apk", e)

                    // OkHttp calls back on its own threads, so UI work is posted to the main
                    // thread.
                    runOnUiThread {
                        showCommonError()
                    }
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    // An error status brings no APK: nothing is saved or installed.
                    if (!response.isSuccessful) {
                        response.close()
                        runOnUiThread { showCommonError() }
                        return
                    }
                    try {
                        response.body?.source()?.use { source ->
                            output
                                .sink()
                                .buffer()
                                .use { it.writeAll(source) }
                        }
                    } catch (e: IOException) {
                        Logger.error("Error while downloading apk", e)
                        runOnUiThread { showCommonError() }
                        return
                    }
                    // Installed once the file is whole: written, flushed and closed.
                    lifecycleScope.launch { installApk(output) }
                }

                private fun showCommonError() {
                    // This is only called from runOnUiThread blocks, so the current looper is the
                    // main one and is never null.
                    val handler = Handler(Looper.myLooper()!!)
                    // The dialog appears 2000 ms later, and OK closes the activity.
                    handler.postDelayed({
                        MaterialDialog(this@AppDownloaderActivity).run {
                            title(R.string.download_error_title)
                            message(R.string.download_error_message)
                            positiveButton(android.R.string.ok) {
                                finish()
                            }
                        }.show()
                    }, 2000)
                }
            },
        )
    }

    // Writes the downloaded APK into a package installer session; the result is delivered to UpdateReceiver.
    private suspend fun installApk(apkFile: File) =
        withContext(Dispatchers.IO) {
            // The authority must match the FileProvider declared for this package, and that
            // provider must cover filesDir/apk.
            val uri =
                FileProvider.getUriForFile(applicationContext, "$packageName.provider", apkFile)
            val packageInstaller = packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            with (contentResolver) {
                openInputStream(uri)?.use { apkStream ->
                    val apkSize = DocumentFile.fromSingleUri(application, uri)?.length() ?: -1
                    val sessionId = packageInstaller.createSession(params)
                    val session = packageInstaller.openSession(sessionId)
                    val out = session.openWrite("updateInstall", 0, apkSize)
                    out.use {
                        apkStream.copyTo(out)
                        // fsync makes the bytes durable before the stream closes and the session
                        // commits.
                        session.fsync(out)
                    }

                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            application,
                            13456,
                            Intent(application, UpdateReceiver::class.java),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                    // commit returns at once, and the outcome arrives later in UpdateReceiver.
                    session.commit(pendingIntent.intentSender)
                    session.close()
                }
            }
        }

    /**
     * Wraps the body so reads report progress. Responses without a body pass through unchanged.
     */
    class ProgressInterceptor(private val progressListener: DownloadProgressListener) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            return originalResponse.body?.let {
                originalResponse
                    .newBuilder()
                    .body(ProgressResponseBody(it, progressListener))
                    .build()
            } ?: originalResponse
        }
    }

    class DownloadProgressListener(private val activity: AppDownloaderActivity) :
        ProgressResponseBody.ProgressListener {
        /**
         * This is called as body bytes are read, off the main thread. For example, 512 of 2048
         * bytes gives 25 percent.
         */
        override fun onProgress(
            bytesRead: Long,
            contentLength: Long,
            done: Boolean,
        ) {
            // An unknown (-1) or zero length gives no fraction.
            val fraction = if (contentLength > 0) (bytesRead / contentLength.toFloat() * 100).roundToInt() else 0
            activity.runOnUiThread {
                updateProgressBar(fraction)
            }
        }

        private fun updateProgressBar(progress: Int) {
            activity.binding.progressBar.progress = progress
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        fun start(
            context: Context,
            url: String,
        ) {
            val intent = Intent(context, AppDownloaderActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}
