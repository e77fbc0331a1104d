package com.cyrivo.mareas.espana.app.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.beach.presenter.GeoAmbientPresenter
import coil.load
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import kotlinx.android.synthetic.main.ac_geo_ambient.*
import logging.Logger
import services.IntentLauncher
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import presentation.BaseActivity
import java.text.DecimalFormat

class GeoAmbientActivity : BaseActivity(), GeoAmbientPresenter.GeoAmbientView {
    val dataModel: IntentLauncher by inject { parametersOf(this) }
    val presenter: GeoAmbientPresenter by inject { parametersOf(this, dataModel) }

    /**
     * Indexes the given list directly; the carousel's page count is that list's size.
     */
    private fun loadImage(urls: List<String>, i: Int, view: ImageView) {
        view.load(urls[i])
    }

    /**
     * Every photo opens the same nearby list; the position is only logged.
     */
    private fun onPositionPressed(position: Int) {
        Logger.debug("position pressed $position")
        presenter.openNearbyList()
    }

    private fun onCloseClicked(view: View) {
        supportFinishAfterTransition()
    }

    /**
     * Hands the presenter to the base activity.
     */
    override fun selfPresenter(): BasePresenter = presenter

    override fun showLocation(beachPortName: String, latitude: Double, longitude: Double) {
        beachPortNameText.setText(beachPortName)
        // Four fixed decimals, at least one integer digit; 43.36 shows as 43.3600.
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
        // A null value leaves that view's text unchanged, so no text is ever cleared here.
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
        setContentView(R.layout.ac_geo_ambient)
        setSupportActionBar(toolbar)
        supportActionBar?.t(false)
        closeButton.setOnClickListener { onCloseClicked(it) }

        // The cast throws if the beachPort extra is missing or of another type.
        val beachPort = intent.getSerializableExtra("beachPort") as IBeachPort2
        presenter.onBeachPortReceived(beachPort)
    }

    override fun showNearbyItems(nearby: List<String>) {
        Logger.debug("url ${nearby.size}")
        // The carousel is made visible only when nearby items arrive.
        photosCarousel.visibility = View.VISIBLE
        photosCarousel.setImageListener { i, view -> loadImage(nearby, i, view) }
        photosCarousel.pageCount = nearby.size
        // With one item or none the page indicator is hidden.
        if (nearby.size > 1) photosCarousel.setIndicatorVisibility(
            View.VISIBLE
        ) else photosCarousel.setIndicatorVisibility(View.GONE)
        photosCarousel.setImageClickListener { position -> onPositionPressed(position) }
    }

    companion object {
    }
}
