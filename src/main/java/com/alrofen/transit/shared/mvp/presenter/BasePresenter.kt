/*
 * Gives presenters a main-thread coroutine scope and two RxJava disposable bins; destroy() shuts
 * all of them down for good, while release() only empties the private data bin.
 */
package com.alrofen.transit.shared.mvp.presenter

import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

abstract class BasePresenter(private val baseView: BaseView) : CoroutineScope {
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val viewCache = CompositeDisposable()

    private val dataCache = CompositeDisposable()

    fun destroy() {
        dataCache.dispose()
        viewCache.dispose()
        job.cancel()
    }

    fun release() {
        // clear() leaves the bin able to take new subscriptions, unlike dispose() in destroy().
        dataCache.clear()
    }

    open fun onStart() {

    }

    interface BaseView
}
