/*
 * Shows sun and moon details for a beach or port. onCreate reads the place and a DateTime from the
 * extras and asks the presenter to load them. The presenter calls back with the local date and
 * time, with SunAndMoonData and a time zone id, or with a load error. Times go through PortClock
 * with that zone, and each body's icon is moved onto its arc image while it is up.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.beach.presenter.SunAndMoonPresenter
import base.BaseActivity
import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.databinding.ActivitySunAndMoonDetailBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.SunAndMoonData
import geo.isMoonUp
import geo.isSunUp
import geo.moonCoordinates
import geo.sunCoordinates
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import tides.PortClock

/**
 * Sun and moon of a beach or port at the date picked on the beach tab (extras "beachPort" and
 * "dateTime", UTC): rise, set, transit and twilight times in the place's zone, and each body on
 * its sky arc while it is up.
 */
class SunAndMoonDetailActivity : BaseActivity(), SunAndMoonPresenter.SunAndMoonView {
    /**
     * Koin creates the presenter with this activity as its view, and createPresenter hands the
     * same instance to BaseActivity.
     */
    val presenter: SunAndMoonPresenter by inject { parametersOf(this) }
    private val binding by lazy { ActivitySunAndMoonDetailBinding.inflate(layoutInflater) }

    override fun createPresenter(): BasePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.root.findViewById<View>(R.id.emergency_callapsed_icon_five).setOnClickListener { supportFinishAfterTransition() }
        // Both extras are required: a missing one or one of another type makes its cast throw.
        val beachPort = intent.getSerializableExtra("beachPort") as IBeachPort2
        presenter.loadSunAndMoon(beachPort, intent.getSerializableExtra("dateTime") as DateTime)
    }

    /**
     * Writes the name, then the given value as dd/MM/yyyy and as HH:mm, with no zone conversion
     * here.
     */
    override fun showLocalDateTime(utcDateTime: LocalDateTime, name: String) {
        text(R.id.location_name, name)
        text(R.id.emergency_callapsed_text_two, utcDateTime.toString("dd/MM/yyyy"))
        text(R.id.location_time, utcDateTime.toString("HH:mm"))
    }

    override fun showSunAndMoonData(sunAndMoonData: SunAndMoonData, timeZone: String) = with(sunAndMoonData) {
        // Each time is formatted by PortClock with the zone id passed by the presenter.
        fun time(utc: DateTime) = PortClock.formatTime(utc, timeZone)
        fun degrees(value: Double) = getString(R.string.details_degrees, value)
        text(R.id.sun_text_view10, getString(R.string.details_sunrise, time(sunRiseUtcDate)))
        text(R.id.sun_text_view11, getString(R.string.details_sunset, time(sunSetUtcDate)))
        text(R.id.sun_text_view12, getString(R.string.details_transit, time(sunTransit), degrees(sunMaxElevDegrees)))
        text(R.id.sun_text_view13, getString(R.string.details_azimuths, degrees(sunRiseAzDegrees), degrees(sunSetAzDegrees)))
        text(R.id.sun_text_view14, getString(R.string.details_civil, time(civilSunRiseUtcDate), time(civilSunSetUtcDate)))
        text(R.id.sun_text_view15, getString(R.string.details_nautical, time(nauticalSunRiseUtcDate), time(nauticalSunSetUtcDate)))
        text(R.id.sun_text_view16, getString(R.string.details_astronomical, time(astronomicalSunRiseUtcDate), time(astronomicalSunSetUtcDate)))
        text(R.id.sun_text_view2, getString(R.string.details_sun_distance, sunDistanceKm))
        text(R.id.label1_text1, getString(R.string.details_moonrise, time(moonRiseUtcDate)))
        text(R.id.label1_text2, getString(R.string.details_moonset, time(moonSetUtcDate)))
        text(R.id.label2_text1, getString(R.string.details_transit, time(moonTransit), degrees(moonMaxElevDegrees)))
        text(R.id.label2_text2, getString(R.string.details_position, degrees(moonCurrentAzDegrees), degrees(moonCurrentElevDegrees)))
        text(R.id.label3, getString(R.string.details_moon_age, moonAgeDays))
        // Illumination is multiplied by 100 before formatting, so a value of 0.42 is passed as
        // 42.0.
        text(R.id.label3_text2, getString(R.string.details_moon_illumination, moonIllumination * 100))
        text(R.id.label4_text2, getString(R.string.details_azimuths, degrees(moonRiseAzDegrees), degrees(moonSetAzDegrees)))
        // The position lambda runs only when the body is up, because placeOnArc returns before
        // calling it.
        placeOnArc(R.id.sun_image_view2, R.id.sun_image_view22, isSunUp(utcDateTime)) { sunCoordinates() }
        placeOnArc(R.id.image2, R.id.image1, isMoonUp(utcDateTime)) { moonCoordinates() }
    }

    override fun showLoadError() {
        // Only this one view is written on failure; no other field is touched.
        text(R.id.emergency_callapsed_phone_five, getString(R.string.details_sun_moon_error))
    }

    private fun text(id: Int, value: String) {
        binding.root.findViewById<TextView>(id).text = value
    }

    /** Centres the body's icon on its point of the arc image (relative x, y), hidden while it is down. */
    private fun placeOnArc(iconId: Int, arcId: Int, up: Boolean, position: () -> Pair<Double, Double>) {
        val icon = binding.root.findViewById<ImageView>(iconId)
        val arc = binding.root.findViewById<ImageView>(arcId)
        // INVISIBLE, not GONE, keeps the icon's layout slot, so its left and top stay valid for
        // the next placement.
        icon.visibility = if (up) View.VISIBLE else View.INVISIBLE
        if (!up) return
        val (x, y) = position()
        // Posted to the arc so the offsets use measured sizes and positions, which are zero before
        // the first layout pass.
        arc.post {
            // Moves the icon's centre to the arc's relative point. With arc left 100, width 400, x
            // 0.25, icon left 80 and width 40, the shift is 100 + 100 - 80 - 20 = 100. icon.width
            // / 2 is integer division.
            icon.translationX = (arc.left + x * arc.width - icon.left - icon.width / 2).toFloat()
            icon.translationY = (arc.top + y * arc.height - icon.top - icon.height / 2).toFloat()
        }
    }
}
