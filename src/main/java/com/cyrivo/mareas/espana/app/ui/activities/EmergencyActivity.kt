/*
 * Screen showing a beach or port's emergency details: onCreate reads the serialized beach port
 * from the intent and hands it to the injected presenter, whose calls to showLocation and
 * showHospital fill in the text. Taps on the emergency and hospital rows go back to the presenter
 * to place a call or open a map, and the close icon finishes the activity. Views are found by id
 * on each access rather than cached.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.beach.presenter.BeachEmergencyPresenter
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cyrivo.mareas.espana.databinding.ActivityEmergencyBinding
import services.IntentLauncher
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.DecimalFormat

class EmergencyActivity : AppCompatActivity(), BeachEmergencyPresenter.BeachEmergencyView {
    /**
     * Koin builds the launcher with this activity as its parameter; the presenter injection reads
     * this lazy property, so both use one launcher instance.
     */
    val navigator: IntentLauncher by inject { parametersOf(this) }
    /**
     * Lazy: the presenter is created on its first use in onCreate, receiving this activity as its
     * view and the navigator above.
     */
    val presenter: BeachEmergencyPresenter by inject { parametersOf(this, navigator) }
    private val binding by lazy { ActivityEmergencyBinding.inflate(layoutInflater) }
    /**
     * Every getter below calls this, so each access repeats the lookup on the inflated root; T is
     * not checked here, so a mismatched type fails where the view is used.
     */
    private fun <T : View> view(id: Int): T = binding.root.findViewById(id)
    private val toolbar get() = view<Toolbar>(R.id.toolbar)
    private val closeButton get() = view<ImageView>(R.id.emergency_callapsed_icon_one)
    private val beachPortNameText get() = view<TextView>(R.id.emergency_callapsed_phone_one)
    private val emergencyCallIcon get() = view<ImageView>(R.id.emergency_callapsed_icon_two)
    private val emergencyCallText get() = view<TextView>(R.id.emergency_callapsed_text_two)
    private val emergencyCallButton get() = view<TextView>(R.id.emergency_callapsed_phone_two)
    private val hospitalPhoneIcon get() = view<ImageView>(R.id.emergency_callapsed_icon_three)
    private val hospitalNameText get() = view<TextView>(R.id.emergency_callapsed_text_three)
    private val hospitalPhoneText get() = view<TextView>(R.id.emergency_callapsed_phone_three)
    private val hospitalEmailIcon get() = view<ImageView>(R.id.emergency_callapsed_icon_four)
    private val hospitalEmailText get() = view<TextView>(R.id.emergency_callapsed_text_four)
    private val hospitalAddressText get() = view<TextView>(R.id.emergency_callapsed_text_five)
    private val emergencyCoordinatesText get() = view<TextView>(R.id.emergency_callapsed_phone_five)

    private fun onCloseClicked(view: View) {
        supportFinishAfterTransition()
    }

    /**
     * The icon, the label and the number of the emergency row all trigger the same emergency call.
     */
    private fun onCallClicked(view: View) {
        presenter.callEmergency()
    }

    private fun onCallTextClicked(view: View) {
        presenter.callEmergency()
    }

    private fun onCallButtonClicked(view: View) {
        presenter.callEmergency()
    }

    /**
     * Both hospital phone views call the hospital.
     */
    private fun onHospitalPhoneClicked(view: View) {
        presenter.callHospital()
    }

    private fun onHospitalPhoneIconClicked(view: View) {
        presenter.callHospital()
    }

    /**
     * Both views of the email row ask the presenter to open the hospital map.
     */
    private fun onHospitalEmailIconClicked(view: View) {
        presenter.openHospitalMap()
    }

    private fun onHospitalEmailClicked(view: View) {
        presenter.openHospitalMap()
    }

    override fun showLocation(beachPortName: String, latitude: Double, longitude: Double) {
        beachPortNameText.setText(beachPortName)
        // The pattern keeps four decimals and at least one integer digit, so 43.36 prints as
        // 43.3600 and -3.7 as -3.7000; the decimal separator follows the default locale.
        val df = DecimalFormat("#0.0000")
        emergencyCoordinatesText.setText(
            "Lat: ${df.format(latitude)}" +
                "  Lng: ${df.format(longitude)}"
        )
    }

    override fun showHospital(
        name: String?,
        email: String?,
        telephone: String?,
        address: String?
    ) {
        // A null field leaves its view with whatever text the layout already has.
        name?.let { hospitalNameText.setText(it) }
        email?.let { hospitalEmailText.setText(it) }
        telephone?.let { hospitalPhoneText.setText(it) }
        // The address is placed into the text_address string resource rather than shown raw.
        address?.let { hospitalAddressText.setText(getString(R.string.text_address, it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The cast throws if the beachPort extra is missing or is not an IBeachPort2.
        val beachPort = intent.getSerializableExtra("beachPort") as IBeachPort2
        // The presenter fills the texts through its view callbacks; the click listeners are
        // attached after this.
        presenter.showBeach(beachPort)
        closeButton.setOnClickListener { onCloseClicked(it) }
        emergencyCallIcon.setOnClickListener { onCallClicked(it) }
        emergencyCallText.setOnClickListener { onCallTextClicked(it) }
        emergencyCallButton.setOnClickListener { onCallButtonClicked(it) }
        hospitalPhoneText.setOnClickListener { onHospitalPhoneClicked(it) }
        hospitalPhoneIcon.setOnClickListener { onHospitalPhoneIconClicked(it) }
        hospitalEmailIcon.setOnClickListener { onHospitalEmailIconClicked(it) }
        hospitalEmailText.setOnClickListener { onHospitalEmailClicked(it) }
    }
}
