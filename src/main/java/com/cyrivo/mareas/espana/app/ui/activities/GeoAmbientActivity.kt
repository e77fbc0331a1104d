/*
 * Screen of geographic and weather details for a beach or port, which hands its injected presenter
 * to BaseActivity through createPresenter(). onCreate passes the serialized beach port from the
 * intent to the presenter, which calls back showLocation, showGeoInfo and showPhotos to fill the
 * screen. The photo carousel loads images by index with Coil as pages are shown, and tapping any
 * photo asks the presenter to open the photo list.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.beach.presenter.GeoAmbientPresenter
import coil.load
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cyrivo.mareas.espana.databinding.ActivityGeoAmbientBinding
import com.synnapps.carouselview.CarouselView
import logging.Logger
import services.IntentLauncher
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import base.BaseActivity
import java.text.DecimalFormat

class GeoAmbientActivity : BaseActivity(), GeoAmbientPresenter.GeoAmbientView {
    /**
     * Both injections are lazy; the presenter gets this activity as its view plus this same
     * navigator instance.
     */
    val navigator: IntentLauncher by inject { parametersOf(this) }
    val presenter: GeoAmbientPresenter by inject { parametersOf(this, navigator) }
    private val binding by lazy { ActivityGeoAmbientBinding.inflate(layoutInflater) }
    /**
     * Views are looked up on the inflated root at each access, not cached.
     */
    private fun <T : View> view(id: Int): T = binding.root.findViewById(id)
    private val toolbar get() = view<Toolbar>(R.id.toolbar)
    private val closeButton get() = view<ImageView>(R.id.emergency_callapsed_icon_five)
    private val beachPortNameText get() = view<TextView>(R.id.emergency_callapsed_phone_five)
    private val coordinatesText get() = view<TextView>(R.id.emergency_callapsed_text_two)
    private val photosCarousel get() = view<CarouselView>(R.id.green_classifications_carousel)
    private val snowLevelText get() = view<TextView>(R.id.green_header_subtitle_detail)
    private val rainTodayText get() = view<TextView>(R.id.green_weather_subtitle)
    private val todayText get() = view<TextView>(R.id.green_weather_subtitle_two)
    private val tomorrowText get() = view<TextView>(R.id.green_weather_subtitle_three)
    private val temperatureHighText get() = view<TextView>(R.id.green_weather_subtitle_water)
    private val temperatureLowText get() = view<TextView>(R.id.tv_timezone_subtitle)
    private val windText get() = view<TextView>(R.id.tv_weather_title_subtitle)

    /**
     * Called by the carousel for each page it displays; i is the page index and stays in range
     * while pageCount equals urls.size.
     */
    private fun loadImage(urls: List<String>, i: Int, view: ImageView) {
        view.load(urls[i])
    }

    /**
     * Every photo opens the same photo list; the position is only logged.
     */
    private fun onPositionPressed(position: Int) {
        Logger.log("position pressed $position")
        presenter.openPhotos()
    }

    private fun onCloseClicked(view: View) {
        supportFinishAfterTransition()
    }

    /**
     * Returns the lazily injected presenter, so this call creates it if nothing has accessed it
     * yet.
     */
    override fun createPresenter(): BasePresenter = presenter

    override fun showLocation(beachPortName: String, latitude: Double, longitude: Double) {
        beachPortNameText.setText(beachPortName)
        // Four fixed decimals with at least one integer digit: 36.72 shows as 36.7200.
        val df = DecimalFormat("#0.0000")
        coordinatesText.setText(
            "Lat: ${df.format(latitude)}" +
                "  Lng: ${df.format(longitude)}"
        )
    }

    override fun showGeoInfo(
        maximumSnowLevel: String?,
        rainToday: String?,
        number24hrToday: String?,
        number24hrTomorrow: String?,
        temperatureHigh: String?,
        temperatureLow: String?,
        windStatus: String?
    ) {
        // Each value is set only when non-null, so a missing reading keeps the text already in the
        // layout.
        maximumSnowLevel?.let { snowLevelText.setText(it) }
        rainToday?.let { rainTodayText.setText(it) }
        number24hrToday?.let { todayText.setText(it) }
        number24hrTomorrow?.let { tomorrowText.setText(it) }
        temperatureHigh?.let { temperatureHighText.setText(it) }
        temperatureLow?.let { temperatureLowText.setText(it) }
        windStatus?.let { windText.setText(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        closeButton.setOnClickListener { onCloseClicked(it) }

        // Throws if the beachPort extra is absent or is of another type.
        val beachPort = intent.getSerializableExtra("beachPort") as IBeachPort2
        // The show methods below are this activity's side of the exchange with the presenter.
        presenter.onBeachPortReceived(beachPort)
    }

    override fun showPhotos(photoUrls: List<String>) {
        Logger.log("url ${photoUrls.size}")
        // The carousel is visible only while there are photos.
        photosCarousel.visibility = if (photoUrls.isEmpty()) View.GONE else View.VISIBLE
        // The listener captures this call's list, so a later showPhotos replaces the list together
        // with the page count set next.
        photosCarousel.setImageListener { i, view -> loadImage(photoUrls, i, view) }
        photosCarousel.pageCount = photoUrls.size
        // Indicator dots appear only for two or more photos; one photo or none hides them.
        if (photoUrls.size > 1) photosCarousel.setIndicatorVisibility(
            View.VISIBLE
        ) else photosCarousel.setIndicatorVisibility(View.GONE)
        photosCarousel.setImageClickListener { position -> onPositionPressed(position) }
    }

    companion object {
    }
}
