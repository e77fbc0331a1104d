/*
 * Turns the ad SDK's load callbacks into a coroutine resumption, with either a Success holding the
 * given view or a Failure holding the load error.
 */
package com.alrofen.ads.lib.dependencies

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AdLoadListener(
    private val continuation: Continuation<Result<AdView, LoadAdError>>,
    private val view: AdView
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resume(Failure(error))
    }

    override fun onAdLoaded() {
        // The view comes from the constructor because onAdLoaded has no arguments.
        continuation.resume(Success(view))
    }
}
