/*
 * Shows the tide, sun and moon, and weather details for one beach or port, driven by a
 * BeachPortViewModel shared with the host activity. onViewCreated sends toolbar and view clicks to
 * the view model and, while the view is at least STARTED, collects weather state, tide-detail
 * state and one-shot UI events. Tide states fill the header, sunrise and sunset texts, chart,
 * current-status panel and tides list. UI events open detail activities with shared-element
 * transitions, show snackbars, open the date picker or share a link. The fields currentTide and
 * tidesPanelVisible carry over between states, so repeated states neither redraw the chart nor
 * restart panel animations.
 */
package app.explore

import app.ui.adapter.TideAdapter
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrofen.transit.shared.lib.ui.ViewBindingFragment
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.material.snackbar.Snackbar
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.app.ui.activities.EmergencyActivity
import com.cyrivo.mareas.espana.app.ui.activities.GeoAmbientActivity
import com.cyrivo.mareas.espana.app.ui.activities.ServicesActivity
import com.cyrivo.mareas.espana.app.ui.activities.SunAndMoonDetailActivity
import com.cyrivo.mareas.espana.app.ui.activities.WeatherDetailActivity
import com.cyrivo.mareas.espana.databinding.FragmentBeachPortBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.LocalDayTideData
import com.cyrivo.mareas.espana.mvp.domain.entities.Port2
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.CurrentWeather
import com.cyrivo.mareas.espana.mvp.domain.entities.openweather.ForecastWeather
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.extensions.animateTopMargin
import app.extensions.buildBeachLabel
import app.extensions.buildPortLabel
import app.extensions.collapseAnimated
import app.extensions.expandAnimated
import app.extensions.hide
import app.extensions.setupTideChart
import app.extensions.show
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tides.PortClock
import app.community.BeachPortViewModel
import app.community.TideDetailState
import app.community.UiEvent
import app.community.WeatherState
import app.dependencies.WeatherRepository

/**
 * Holds no view references of its own outside the binding; everything shown comes from the view
 * model's flows, and every user action is forwarded back to the view model rather than handled
 * here.
 */
class BeachPortFragment : ViewBindingFragment<FragmentBeachPortBinding>(FragmentBeachPortBinding::class) {

    /**
     * Map of views keyed by Int, emptied in onDestroyView so its entries never outlive the view
     * hierarchy they came from.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * sharedViewModel scopes the view model to the host activity, so this fragment and the
     * activity read the same flows and state.
     */
    private val viewModel by sharedViewModel<BeachPortViewModel>()

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached to the
     * new RecyclerView in onViewCreated.
     */
    private val adapter = TideAdapter()
    /**
     * Last tide data drawn on the chart; applyTideData compares against it to skip redrawing when
     * a new state carries the same data. It starts null, so the first call always draws.
     */
    private var currentTide: LocalDayTideData? = null
    /**
     * Whether the tides table is currently open. It starts false, so a first collapsed state does
     * nothing and a first expanded state runs the expand animation.
     */
    private var tidesPanelVisible = false

    companion object {
        fun newInstance() = BeachPortFragment()
        /**
         * Milliseconds for the panel animations; passed as Int to TransitionDrawable, as Long to
         * the expand and collapse extensions, and doubled to 1000 for the top-margin animation.
         */
        private const val ANIMATION_DURATION = 500L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Favorite and share only notify the view model; the resulting icon change and snackbar
        // arrive later through the state and event flows.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_favorite -> viewModel.onFavoriteClicked()
                R.id.action_share -> viewModel.onShareClicked()
            }
            // Returning false reports the menu click as not consumed.
            false
        }

        // repeatOnLifecycle cancels all four child collectors when the view drops below STARTED
        // and launches them again on the next start, so nothing touches the binding while the view
        // is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Collects with no action, keeping the flow collected while started but dropping
                // its values; the favorite icon is set from the tide states instead.
                launch {
                    viewModel.favoritesStateFlow
                        .collect()
                }

                // Idle and Loading both dim the weather block; Success fills it and restores full
                // opacity; any other state leaves the weather views as they were.
                launch {
                    viewModel.weatherStateFlow
                        .collect { state ->
                            when (state) {

                                is WeatherState.WeatherIdle -> dimWeatherViews()
                                is WeatherState.WeatherLoading -> dimWeatherViews()
                                is WeatherState.WeatherSuccess -> {
                                    // Only the current weather of the pair is shown here; the
                                    // forecast half is passed on when the weather detail screen is
                                    // opened.
                                    bindCurrentWeather(state.weatherPair.first)
                                    restoreWeatherViews()
                                }

                                else -> Unit
                            }
                        }
                }

                // Beach and port states differ only in the header and the visibility of the
                // service buttons; both then set titles, tide data and the favorite icon and
                // scroll back to the top.
                launch {
                    viewModel.stateFlow
                        .collect { state ->
                            when (state) {
                                is TideDetailState.BeachSuccess -> {
                                    // Beaches show the emergency, geo-ambient and services
                                    // buttons, while ports hide them.
                                    bindBeachHeader(state.beach, state.town)
                                    showButtons()
                                    setTitles(state.sunRiseString, state.sunSetString)
                                    applyTideData(state.localDayTideData, state.isTidesTableCollapsed)
                                    updateFavoriteMenuIcon(state.isFavorite)
                                    // Scrolls to the top after binding, so a newly selected place
                                    // or date is shown from its header.
                                    binding.scrollView.smoothScrollTo(0, 0)
                                }

                                is  TideDetailState.PortSuccess -> {
                                    bindPortHeader( state.port, state.town)
                                    hideButtons()
                                    setTitles(state.sunRiseString, state.sunSetString)
                                    applyTideData(state.localDayTideData, state.isTidesTableCollapsed)
                                    updateFavoriteMenuIcon(state.isFavorite)
                                    binding.scrollView.smoothScrollTo(0, 0)
                                }

                                else -> Unit
                            }
                        }
                }

                launch {
                    // Events are delivered again after a restart of the collector;
                    // getContentIfNotHandled returns null for already handled ones, and null
                    // events are skipped by the safe call.
                    viewModel.events()
                        .collect { event ->
                            // Each event is consumed only once
                            event?.getContentIfNotHandled()?.let { uiEvent ->
                                when (uiEvent) {
                                    is UiEvent.NavigateToEmergencyDetail -> {
                                        startEmergencyActivity(uiEvent.beachPort)
                                    }

                                    is UiEvent.NavigateToGeoAmbientDetail -> {
                                        startGeoAmbientActivity(uiEvent.beachPort)
                                    }

                                    is UiEvent.NavigateToServicesDetail -> {
                                        startServicesActivity(uiEvent.beachPort)
                                    }

                                    is UiEvent.NavigateToWeatherDetail -> {
                                        startWeatherDetailActivity(uiEvent.beachPort, uiEvent.weatherPair)
                                    }

                                    is UiEvent.NavigateToSunAndMoonDetail -> {
                                        startSunAndMoonDetailActivity(uiEvent.beachPort, uiEvent.selectedUtcDate)
                                    }

                                    // The tides-not-available text is resolved through the
                                    // context, while the other snackbars pass the resource id
                                    // directly.
                                    UiEvent.ShowTidesNotAvailable -> {
                                        Snackbar.make(
                                            binding.root,
                                            requireContext().getString(R.string.tides_not_available),
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                    }

                                    is UiEvent.ShowCustomDatePicker -> {
                                        // The date picker opens only when this event arrives, not
                                        // directly from the date click, so the view model supplies
                                        // the initial day, month and year.
                                        openDatePicker(uiEvent.day, uiEvent.month, uiEvent.year)
                                    }

                                    UiEvent.FavoriteAdded -> {
                                        Snackbar.make(binding.root, R.string.favorite_added, Snackbar.LENGTH_SHORT).show()
                                    }

                                    UiEvent.FavoriteRemoved -> {
                                        Snackbar.make(binding.root, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show()
                                    }

                                    is UiEvent.BeachPortShareLink -> {
                                        // Sends the link as plain text through ACTION_SEND without
                                        // wrapping it in a chooser.
                                        startActivity(Intent().apply {
                                            action = Intent.ACTION_SEND
                                            putExtra(Intent.EXTRA_TEXT, uiEvent.url)
                                            type = "text/plain"
                                        })

                                    }

                                    UiEvent.NoInternetConnection -> {
                                        Snackbar.make(binding.root, R.string.error_no_internet, Snackbar.LENGTH_SHORT).show()
                                    }

                                    UiEvent.ShowLoadingError -> {
                                        Snackbar.make(binding.root, R.string.error_loading, Snackbar.LENGTH_SHORT).show()
                                    }
                                }.exhaustive
                            }
                        }
                }
            }
        }

        // Tapping the date text asks the view model for a date change; it answers with
        // ShowCustomDatePicker.
        binding.dataLayout.setOnClickListener {
            viewModel.onDateClicked()
        }

        // Vertical list of the day's tide points, filled by applyTideData through
        // adapter.updateTides.
        with(binding.forecastList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@BeachPortFragment.adapter
        }

        // Each feature has several tappable views (circle, icon and label) that map to the same
        // view model call, so tapping any of them does the same thing.
        binding.includedBeachButtons.sunMoonTv.setOnClickListener { viewModel.onSunMoonClick() }
        binding.includedBeachButtons.sunMoonCircleIv.setOnClickListener { viewModel.onSunMoonClick() }
        binding.includedBeachButtons.emergencyCircleIv.setOnClickListener { viewModel.onEmergencyIconClick() }
        binding.includedBeachButtons.weatherSpacer.setOnClickListener { viewModel.onWeatherIconClick() }
        binding.includedBeachButtons.emergencyIv.setOnClickListener { viewModel.onEmergencyIconClick() }
        binding.includedBeachButtons.emergencyTv.setOnClickListener { viewModel.onEmergencyIconClick() }
        binding.includedBeachButtons.geoAmbientIv.setOnClickListener { viewModel.onGeoAmbientIconClick() }
        binding.includedBeachButtons.geoAmbientTv.setOnClickListener { viewModel.onGeoAmbientIconClick() }
        binding.includedBeachButtons.servicesIv.setOnClickListener { viewModel.onServicesTextClick() }
        binding.includedBeachButtons.servicesTv.setOnClickListener { viewModel.onServicesTextClick() }
        binding.includedBeachButtons.weatherIconIv.setOnClickListener {
            viewModel.onWeatherIconClick()
        }
        binding.includedBeachButtons.weatherTemp.setOnClickListener {
            viewModel.onWeatherIconClick()
        }

        // Replaces the listener set on weatherSpacer earlier in this method; both call
        // onWeatherIconClick, so behavior is unchanged.
        binding.includedBeachButtons.weatherSpacer.setOnClickListener {
            viewModel.onWeatherIconClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the fragment instance can outlive its view, and cached views would
        // otherwise point at a destroyed hierarchy.
        viewCache.clear()
    }

    /**
     * Takes a 1-based month. The picker works with 0-based months, so month is lowered by one
     * going in and raised by one coming out; for example, month 3 opens at index 2, and picking
     * index 5 calls onDatePicked(d, 6, y).
     */
    private fun openDatePicker(dayOfMonth: Int, month: Int, year: Int) {
        val datePickerDialog =
            DatePickerDialog.newInstance({ _, y, m, d ->
                viewModel.onDatePicked(d, m + 1, y)
            }, year, month - 1, dayOfMonth)
        // The min and max dates bound the days the picker allows, so onDatePicked only receives
        // dates inside that range.
        datePickerDialog.minDate = DateTime().withDate(2021, 1, 1).toGregorianCalendar()
        datePickerDialog.maxDate = DateTime().withDate(2022, 12, 30).toGregorianCalendar()
        // Shown on the activity's fragment manager under a fixed tag, so the dialog belongs to the
        // activity rather than to this fragment.
        datePickerDialog.show(requireActivity().supportFragmentManager, "Datepickerdialog")
    }

    /**
     * Puts the sunrise string in the title and the sunset string in the subtitle of the sun and
     * moon button.
     */
    private fun setTitles(riseTime: String, setTime: String) {
        binding.includedBeachButtons.titleText.text = riseTime
        binding.includedBeachButtons.subtitleText.text = setTime
    }

    /**
     * Shows a placeholder temperature and fades the weather views to 40% opacity while no weather
     * has been loaded.
     */
    private fun dimWeatherViews() {
        binding.includedBeachButtons.weatherTemp.text = "--ºC"
        binding.includedBeachButtons.weatherTemp.alpha = 0.4f
        binding.includedBeachButtons.weatherLabel.alpha = 0.4f
        binding.includedBeachButtons.weatherTemp.alpha = 0.4f
        binding.includedBeachButtons.weatherIconIv.alpha = 0.4f
        binding.includedBeachButtons.weatherSpacer.alpha = 0.4f
    }

    /**
     * Brings the weather views back to full opacity after bindCurrentWeather has filled them.
     */
    private fun restoreWeatherViews() {
        binding.includedBeachButtons.weatherTemp.alpha = 1f
        binding.includedBeachButtons.weatherLabel.alpha = 1f
        binding.includedBeachButtons.weatherTemp.alpha = 1f
        binding.includedBeachButtons.weatherIconIv.alpha = 1f
        binding.includedBeachButtons.weatherSpacer.alpha = 1f
    }

    /**
     * Fills the header with the beach name, a label built from the beach and its town, and the sea
     * icon.
     */
    private fun bindBeachHeader(beach: Beach2, town: Town2) {
        binding.valueText.text = beach.nombre
        // buildBeachLabel is an extension on the activity, so it needs the fragment to be
        // attached.
        binding.subtitleText.text = requireActivity().buildBeachLabel(beach, town)
        binding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_sea
            )
        )
    }

    /**
     * Sets the icon and the temperature text from the current weather. Missing fields leave the
     * previous icon, or the placeholder text, in place.
     */
    private fun bindCurrentWeather(currentWeather: CurrentWeather) {

        // The placeholder is written first, so if the response has no temperature the text still
        // shows it instead of an older value.
        binding.includedBeachButtons.weatherTemp.text = "--℃"
        currentWeather.weather?.let { weatherList ->
            val weather = weatherList[0]
            // The icon changes only when the first weather entry has both an id and an icon code;
            // both are turned into strings for WeatherRepository.getIconRes, which yields the
            // drawable resource.
            if (weather?.icon != null && weather.id != null) {
                binding.includedBeachButtons.weatherIconIv.setImageResource(
                    WeatherRepository.getIconRes(
                        weather.id.toString(),
                        weather.icon.toString()
                    )
                )
            }
        }

        currentWeather.main?.temp?.let {
            // DecimalFormat("##") prints no decimals and rounds with the default half-even mode,
            // so 21.7 becomes "22℃", 18.5 becomes "18℃" and -3.2 becomes "-3℃".
            binding.includedBeachButtons.weatherTemp.text = DecimalFormat("##").format(it.toDouble()) + "℃"
        }
    }

    /**
     * Same as bindBeachHeader but with the port name, the port label and the anchor icon.
     */
    private fun bindPortHeader(port: Port2, town: Town2) {
        binding.valueText.text = port.name
        binding.subtitleText.text = requireActivity().buildPortLabel(port, town)
        binding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_anchor
            )
        )
    }


    private fun collapseTidesTable() {
        // Runs when the table should be collapsed: it only acts while the
        // panel is open, fades the background from the collapsed to the expanded color, collapses
        // the table and then marks the panel closed, so repeated collapsed states do not restart
        // the animation.
        if (!tidesPanelVisible)
            return
        // The two layers run from the collapsed color to the expanded color; startTransition fades
        // from the first layer to the second over ANIMATION_DURATION.
        val transitionDrawable = TransitionDrawable(
            arrayOf(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.beach_port_collapsed
                    )
                ),
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.beach_port_expanded))
            )
        )
        binding.currentStatusCl.background = transitionDrawable
        transitionDrawable.startTransition(ANIMATION_DURATION.toInt())
        binding.tidesTableLl.collapseAnimated(ANIMATION_DURATION)
        binding.actionButton.visibility = View.VISIBLE
        tidesPanelVisible = false
    }

    private fun expandTidesTable() {
        // Counterpart of collapseTidesTable: it only acts while the panel is closed, expands the
        // table, hides the action button and marks the panel open, so a second expanded state is a
        // no-op.
        if (tidesPanelVisible)
            return
        val transitionDrawable = TransitionDrawable(
            arrayOf(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.beach_port_expanded)),
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.beach_port_collapsed
                    )
                )
            )
        )
        // A new TransitionDrawable is built on each call, so each expand starts from its own first
        // layer instead of reusing the collapse drawable.
        binding.currentStatusCl.background = transitionDrawable
        transitionDrawable.startTransition(ANIMATION_DURATION.toInt())
        binding.tidesTableLl.expandAnimated(ANIMATION_DURATION)
        binding.actionButton.visibility = View.INVISIBLE
        tidesPanelVisible = true
    }

    /**
     * Binds one day of tide data. The date label, chart and list are always updated, while the
     * current-status panel and the tides table toggle only for the current day; past or future
     * days hide the status panel.
     */
    private fun applyTideData(localDayTideData: LocalDayTideData, isTidesTableCollapsed: Boolean) {
        // Converts the UTC instant into the place's own time zone before formatting, so an instant
        // late in the UTC day can print as the next local day in a zone ahead of UTC.
        val dateTime = localDayTideData.utcDateTime.withZone(
            DateTimeZone.forID(
                localDayTideData.timeZone
            )
        )


        val formattedDate = DateTimeFormat.forPattern("dd/MM/yyyy")
            .print(dateTime)
        binding.dataLayout.text = formattedDate

        // The chart is redrawn only when != reports the data as changed; a repeated state with
        // equal data keeps the current chart.
        if (currentTide != localDayTideData) {
            currentTide = localDayTideData
            binding.lcTidesGraph.setupTideChart(localDayTideData)
        }

        // The current-status panel only makes sense for today; isFutureOrPastData marks any other
        // day.
        if (!localDayTideData.isFutureOrPastData) {

            // Opens the status panel and resets the table's top margin, undoing the margin set in
            // the other branch.
            binding.currentStatusCl.expandAnimated(ANIMATION_DURATION)
            binding.tidesTableLl.animateTopMargin(0f, 0)

            // Locale.ENGLISH forces a dot as decimal separator whatever the device locale, so
            // 1.234 becomes "1.23m".
            binding.statusText.text =
                String.format(Locale.ENGLISH, "%.2f", localDayTideData.currentHeight) + "m"

            // Today's data is expected to carry isRising and nextTidePoint; the !! operators throw
            // if either is null.
            if (localDayTideData.isRising!!) {
                binding.labelText.text = requireContext().getString(R.string.label_status_rising)
                binding.infoText.text = requireContext().getString(R.string.label_status_rising_info)
            } else {
                binding.labelText.text = requireContext().getString(R.string.label_status_falling)
                binding.infoText.text = requireContext().getString(R.string.label_status_falling_info)
            }


            // PortClock.formatTime gets the next tide's UTC instant together with the place's time
            // zone.
            binding.timeText.text =
                PortClock.formatTime((localDayTideData.nextTidePoint!!).dateUtc, localDayTideData.timeZone)

            // The collapse and expand helpers ignore a state that matches tidesPanelVisible, so
            // only a change between collapsed and expanded animates.
            if (isTidesTableCollapsed) {
                collapseTidesTable()
            } else {
                expandTidesTable()
            }
        } else {
            // For past or future days the table moves down with a 14 margin over twice
            // ANIMATION_DURATION (1000 ms) while the status panel collapses.
            binding.tidesTableLl.animateTopMargin(14f, 2 * ANIMATION_DURATION)
            binding.currentStatusCl.collapseAnimated(ANIMATION_DURATION)
        }

        // The list receives the points with their time zone, so the adapter can show local times.
        adapter.updateTides(localDayTideData.localDayTidePoints, localDayTideData.timeZone)
    }

    /**
     * Used for ports; only the emergency, geo-ambient and services buttons are hidden, while sun,
     * moon and weather stay visible.
     */
    private fun hideButtons() {
        hideServiceButtons()
    }

    /**
     * Hides the circle, icon and label of each of the three service buttons, the same nine views
     * that showButtonsInternal shows again.
     */
    private fun hideServiceButtons() {
        binding.includedBeachButtons.emergencyCircleIv.hide()
        binding.includedBeachButtons.emergencyIv.hide()
        binding.includedBeachButtons.emergencyTv.hide()

        binding.includedBeachButtons.geoAmbientCircleIv.hide()
        binding.includedBeachButtons.geoAmbientIv.hide()
        binding.includedBeachButtons.geoAmbientTv.hide()

        binding.includedBeachButtons.servicesCircleIv.hide()
        binding.includedBeachButtons.servicesIv.hide()
        binding.includedBeachButtons.servicesTv.hide()
    }

    /**
     * Mirror of hideServiceButtons, used for beaches so buttons hidden by an earlier port state
     * come back.
     */
    private fun showButtonsInternal() {
        binding.includedBeachButtons.emergencyCircleIv.show()
        binding.includedBeachButtons.emergencyIv.show()
        binding.includedBeachButtons.emergencyTv.show()

        binding.includedBeachButtons.geoAmbientCircleIv.show()
        binding.includedBeachButtons.geoAmbientIv.show()
        binding.includedBeachButtons.geoAmbientTv.show()

        binding.includedBeachButtons.servicesCircleIv.show()
        binding.includedBeachButtons.servicesIv.show()
        binding.includedBeachButtons.servicesTv.show()
    }

    private fun showButtons() {
        showButtonsInternal()
    }


    /**
     * The item is made visible in both branches; only the icon differs, filled heart for a
     * favorite and outline otherwise.
     */
    private fun updateFavoriteMenuIcon(favorite: Boolean) {
        if (favorite) {
            binding.toolbar.menu.findItem(R.id.action_favorite).apply {
                setIcon(R.drawable.ic_heart)
                isVisible = true
            }
        } else {
            binding.toolbar.menu.findItem(R.id.action_favorite).apply {
                setIcon(R.drawable.ic_heart_border)
                isVisible = true
            }
        }
    }

    /**
     * Opens the emergency screen with the place under the "beachPort" key. The label and icon are
     * paired with transition names, so matching views in the new activity animate from these
     * positions.
     */
    private fun startEmergencyActivity(beachPort: IBeachPort2) {
        val intent = Intent(requireContext(), EmergencyActivity::class.java)
        val bundle = Bundle().apply {
            // putSerializable accepts only Serializable values, so IBeachPort2 must be
            // Serializable for this to compile.
            putSerializable("beachPort", beachPort)
        }
        intent.putExtras(bundle)
        val textTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.emergencyTv, "emergencyTv")
        val iconTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.emergencyIv, "emergencyIv")
        val options: androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                this.requireActivity(),
                textTransition,
                iconTransition
            )
        // Started from the activity, which is the one passed to makeSceneTransitionAnimation.
        requireActivity().startActivity(intent, options.toBundle())
    }


    /**
     * Same flow as startEmergencyActivity, with the geo-ambient views and their transition names.
     */
    private fun startGeoAmbientActivity(beachPort: IBeachPort2) {
        val intent = Intent(requireContext(), GeoAmbientActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable("beachPort", beachPort)
        }
        intent.putExtras(bundle)
        val textTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.geoAmbientTv, "geoAmbientTv")
        val iconTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.geoAmbientIv, "geoAmbientIv")
        val options: androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                this.requireActivity(),
                textTransition,
                iconTransition
            )
        requireActivity().startActivity(intent, options.toBundle())
    }


    /**
     * Same flow as startEmergencyActivity, with the services views and their transition names.
     */
    private fun startServicesActivity(beachPort: IBeachPort2) {
        val intent = Intent(requireContext(), ServicesActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable("beachPort", beachPort)
        }
        intent.putExtras(bundle)
        val textTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.servicesTv, "servicesTv")
        val iconTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.servicesIv, "servicesIv")
        val options: androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                this.requireActivity(),
                textTransition,
                iconTransition
            )
        requireActivity().startActivity(intent, options.toBundle())
    }


    /**
     * Passes the place and the selected UTC date; only the sun and moon icon takes part in the
     * transition.
     */
    private fun startSunAndMoonDetailActivity(beachPort: IBeachPort2, selectedUtcDate: DateTime) {
        val intent = Intent(requireContext(), SunAndMoonDetailActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable("beachPort", beachPort)
            putSerializable("dateTime", selectedUtcDate)
        }
        intent.putExtras(bundle)
        val iconTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.sunMoonIv, "sunMoonIv")
        val options: androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                this.requireActivity(),
                iconTransition
            )

        requireActivity().startActivity(intent, options.toBundle())
    }

    /**
     * Passes the current and forecast weather under separate keys and animates only the weather
     * icon into the detail screen.
     */
    private fun startWeatherDetailActivity(
        beachPort: IBeachPort2,
        weatherPair: Pair<CurrentWeather, ForecastWeather>
    ) {

        val intent = Intent(requireContext(), WeatherDetailActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable("beachPort", beachPort)
            // The two halves of the pair are written separately, so the detail screen reads them
            // back under "currentWeather" and "forecastWeather".
            putSerializable("currentWeather", weatherPair.first)
            putSerializable("forecastWeather", weatherPair.second)
        }
        intent.putExtras(bundle)

        val iconTransition: androidx.core.util.Pair<android.view.View, String> =
            androidx.core.util.Pair.create(binding.includedBeachButtons.weatherIconIv, "weatherIconIv")
        val options: androidx.core.app.ActivityOptionsCompat =
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this.requireActivity(), iconTransition)
        requireActivity().startActivity(intent, options.toBundle())
    }
}
