/*
 * Shows ad views from the AdViewModel inside a container from the subclass layout. While the
 * activity is at least started, it collects the ad flow, clearing the container on null and
 * otherwise moving the emitted view in. Each resume sends the ad width, in dp, to the view model.
 */
package app.ads

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AdViewModel

abstract class AdsActivity : BaseActivity() {

    private val adViewModel: AdViewModel by viewModel()

    /**
     * Looked up by resource name, so the subclass layout must hold a view with this id unless
     * overridden.
     */
    open val adsContainer: FrameLayout by lazy {
        findViewById(
            resources.getIdentifier(
                "adsContainer",
                "id",
                packageName
            )
        )
    }

    /**
     * Cached after the first onResume; an unmeasured container falls back to screen width, e.g.
     * 1080 px at density 2.75 gives 392.
     */
    open val adWidth: Int by lazy {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adsContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        Logger.log("Calculated AdWidth: $adWidthPixels $adWidth")
        adWidth
    }

    override fun onFirstResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adViewModel.adViewFlow().collect { adView ->
                    Logger.log("Collected AdView")
                    if (adView == null) {
                        Logger.log("Collected AdView is null")
                        adsContainer.removeAllViews()
                    } else {
                        // A view can have only one parent, so it is detached first or addView
                        // would throw.
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }

                        adsContainer.removeAllViews()
                        adsContainer.addView(adView)
                    }

                }
            }
        }
    }

    override fun createPresenter(): BasePresenter? = null

    override fun onResume() {
        super.onResume()
        adViewModel.setAdWidth(adWidth)
    }


}
