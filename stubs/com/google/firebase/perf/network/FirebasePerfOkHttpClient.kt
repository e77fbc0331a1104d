// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf is not served):
// the real one times the call as a network trace; this one runs the call without recording.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
