/*
 * Shows a map and a list side by side, both redrawn from the ExploreState that ExploreViewModel
 * emits. onCreateView inflates the layout and forwards the fragment lifecycle to the MapView.
 * onViewCreated wires the list adapter, the buttons and the carousel, then waits for the map. Once
 * the map is ready, it starts collectors that run while the view is STARTED and calls onMapReady
 * on the view model. Each non-null state clears and redraws the markers, animates the camera and
 * reports onMapUpdateCompleted when the animation finishes or is cancelled; the same state then
 * goes to the list adapter, and one-off events become snackbars, a dialog, a tab switch or an
 * activity finish.
 */
package app.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.app.ui.activities.MainActivity
import com.cyrivo.mareas.espana.databinding.FragmentExploreBinding
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.Community
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2
import com.cyrivo.mareas.espana.mvp.domain.entities.Island
import com.cyrivo.mareas.espana.mvp.domain.entities.Town2
import app.community.BeachDetailEvent
import app.community.BeachPortViewModel
import app.community.ExploreState
import app.community.ExploreViewModel
import app.community.MainViewModel
import app.community.MapState
import app.extensions.getStringByName
import app.ui.adapter.UiStateAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.extensions.hide
import app.extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExploreFragment : Fragment() {

    /**
     * Each icon is a function object, not a ready descriptor, so addMarker builds the
     * BitmapDescriptor from the drawable at the moment each marker is added.
     */
    private object BeachMarkerIcon : () -> BitmapDescriptor {
        override fun invoke(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_beach_24dp)
        }
    }

    private object PortMarkerIcon : () -> BitmapDescriptor {
        override fun invoke(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_port_24dp)
        }
    }

    private object FlagMarkerIcon : () -> BitmapDescriptor {
        override fun invoke(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_flag_24dp)
        }
    }

    private object AnchorMarkerIcon : () -> BitmapDescriptor {
        override fun invoke(): BitmapDescriptor {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_anchor)
        }
    }

    /**
     * Camera-completion callback used for the community overview; whether the animation finishes
     * or is cancelled, it tells the view model the map update is done.
     */
    private class MapUpdateRefA(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.onMapUpdateCompleted()
        }
    }

    /**
     * Same completion callback, used when the camera moves to a selected community that shows its
     * provinces or islands.
     */
    private class MapUpdateRefB(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.onMapUpdateCompleted()
        }
    }

    /**
     * Same completion callback, used for the three town-listing states.
     */
    private class MapUpdateRefC(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.onMapUpdateCompleted()
        }
    }

    /**
     * Same completion callback, used for the five beach-and-port states.
     */
    private class MapUpdateRefD(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.onMapUpdateCompleted()
        }
    }

    /**
     * All three view models are scoped to the activity, so other fragments of the same activity
     * share these instances; beachPortViewModel and mainViewModel are only used to hand off a
     * ShowDetailEvent.
     */
    private val exploreViewModel: ExploreViewModel by activityViewModel()
    private val beachPortViewModel: BeachPortViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private var _binding: FragmentExploreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private lateinit var mapView: MapView
    /**
     * Assigned inside the getMapAsync callback; renderState and the uiState collector can use it
     * because every collector is launched only after that assignment.
     */
    private lateinit var map: GoogleMap
    private lateinit var adapter: UiStateAdapter
    /**
     * Backing data for the carousel's image listener; renderSelection replaces it and sets
     * pageCount to its size, so positions stay within the list.
     */
    private var photoUrls: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        mapView = binding.root.findViewById(R.id.map_view)
        // The MapView must receive onCreate with the saved state before the start, resume, pause,
        // stop and destroy calls forwarded below.
        mapView.onCreate(savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = UiStateAdapter(requireContext(), exploreViewModel)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.primaryButton.setOnClickListener { exploreViewModel.toggleFilter() }
        binding.secondaryButton.setOnClickListener { exploreViewModel.onGpsPressed() }
        // Each carousel position indexes photoUrls directly, so a page count larger than the list
        // would fail here.
        binding.carousel.setImageListener { position, image -> image.load(photoUrls[position]) }
        mapView.getMapAsync { googleMap ->
            map = googleMap
            // The marker tag set in addMarker selects the view-model handler; a tag of any other
            // type does nothing.
            map.setOnMarkerClickListener { marker ->
                when (val tag = marker.tag) {
                    is Community -> exploreViewModel.onCommunityPressed(tag)
                    is Island -> exploreViewModel.onIslandPressed(tag)
                    is Town2 -> exploreViewModel.onTownPressed(tag)
                    is IBeachPort2 -> exploreViewModel.onBeachPortPressed(tag)
                }
                // Returning true consumes the click, so the map skips its default reaction of
                // showing the info window and centering on the marker.
                true
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collectors are cancelled when the view falls below STARTED and relaunched when
                // it returns, so no UI updates run while the fragment is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { mapReadyCoroutine() }
            }
            // Signals the view model only after map has been stored, so states it emits in
            // response can be drawn.
            exploreViewModel.onMapReady()
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // The MapView is paused before the fragment's own onPause, the reverse of the order used
        // when starting and resuming.
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed and the binding dropped with the view, because the fragment
        // instance can outlive its view.
        mapView.onDestroy()
        _binding = null
        super.onDestroyView()
    }

    private fun submitState(state: ExploreState) = adapter.submitUiState(state)

    /**
     * The map shows what the list shows (communities, islands, towns, or beaches and ports) with
     * the camera on the selected community, island or town; a selected beach or port gets its panel.
     */
    private fun renderState(state: ExploreState) {
        // Every state redraws from scratch: all markers of the previous state are removed before
        // the new ones are added.
        map.clear()
        when (state) {
            is ExploreState.ShowCommunities -> {
                state.communities.forEach { addMarker(LatLng(it.lat, it.lng), requireContext().getStringByName(it.codeName), FlagMarkerIcon, it) }
                // The whole-country view centres at latitude 40.0, longitude -3.7 with zoom 5,
                // whatever community was selected before.
                moveCamera(SPAIN, SPAIN_ZOOM, MapUpdateRefA(exploreViewModel))
                renderSelection(null, emptyList(), false)
            }
            is ExploreState.ShowProvincesOfCommunity -> {
                // This state adds no markers; the map only flies to the community while the list
                // shows its provinces.
                moveCamera(state.selectedCommunity, MapUpdateRefB(exploreViewModel))
                renderSelection(null, emptyList(), false)
            }
            is ExploreState.ShowIslandsOfCommunity -> {
                state.islands.forEach { addMarker(LatLng(it.lat, it.lng), requireContext().getStringByName(it.codeName), AnchorMarkerIcon, it) }
                moveCamera(state.selectedCommunity, MapUpdateRefB(exploreViewModel))
                renderSelection(null, emptyList(), false)
            }
            is ExploreState.ShowTownsOfProvinceOfCommunity -> {
                addTownMarkers(state.towns)
                moveCamera(state.selectedCommunity, MapUpdateRefC(exploreViewModel))
                renderSelection(null, emptyList(), false)
            }
            is ExploreState.ShowTownsOfCommunity -> {
                addTownMarkers(state.towns)
                moveCamera(state.selectedCommunity, MapUpdateRefC(exploreViewModel))
                renderSelection(null, emptyList(), false)
            }
            is ExploreState.ShowTownsOfIslandOfCommunity -> {
                addTownMarkers(state.towns)
                // Islands carry their own zoom, while the town-based beach states below use the
                // fixed TOWN_ZOOM of 12.
                moveCamera(LatLng(state.selectedIsland.lat, state.selectedIsland.lng), state.selectedIsland.zoom, MapUpdateRefC(exploreViewModel))
                renderSelection(null, emptyList(), false)
            }
            is ExploreState.ShowBeachPortsOfCommunity -> {
                addBeachPortMarkers(state.beachPorts)
                moveCamera(state.selectedCommunity, MapUpdateRefD(exploreViewModel))
                renderSelection(state.selectedBeachPort, state.photoUrls, state.isFavorite)
            }
            is ExploreState.ShowBeachPortsOfIslandOfCommunity -> {
                addBeachPortMarkers(state.beachPorts)
                moveCamera(LatLng(state.selectedIsland.lat, state.selectedIsland.lng), state.selectedIsland.zoom, MapUpdateRefD(exploreViewModel))
                renderSelection(state.selectedBeachPort, state.photoUrls, state.isFavorite)
            }
            is ExploreState.ShowBeachPortsOfTownOfProvinceOfCommunity -> {
                addBeachPortMarkers(state.beachPorts)
                moveCamera(LatLng(state.selectedTown.lat, state.selectedTown.lng), TOWN_ZOOM, MapUpdateRefD(exploreViewModel))
                renderSelection(state.selectedBeachPort, state.photoUrls, state.isFavorite)
            }
            is ExploreState.ShowBeachPortsOfTownOfIslandOfCommunity -> {
                addBeachPortMarkers(state.beachPorts)
                moveCamera(LatLng(state.selectedTown.lat, state.selectedTown.lng), TOWN_ZOOM, MapUpdateRefD(exploreViewModel))
                renderSelection(state.selectedBeachPort, state.photoUrls, state.isFavorite)
            }
            is ExploreState.ShowBeachPortsOfTownOfCommunity -> {
                addBeachPortMarkers(state.beachPorts)
                moveCamera(LatLng(state.selectedTown.lat, state.selectedTown.lng), TOWN_ZOOM, MapUpdateRefD(exploreViewModel))
                renderSelection(state.selectedBeachPort, state.photoUrls, state.isFavorite)
            }
        }
    }

    /**
     * Shows the panel for the selected beach or port, or hides both the panel and the carousel
     * when nothing is selected. The click listeners are bound again on every render, so they
     * always capture the current beachPort.
     */
    private fun renderSelection(beachPort: IBeachPort2?, photos: List<String>, isFavorite: Boolean) {
        val panel = binding.selectedBeach
        if (beachPort == null) {
            panel.root.hide()
            binding.carousel.hide()
            return
        }
        panel.root.show()
        panel.titleText.text = beachPort.mainName
        // Beach2 gets the beach drawable; any other IBeachPort2 is drawn as a port.
        panel.image.setImageResource(if (beachPort is Beach2) R.drawable.ic_beach_24dp else R.drawable.ic_port_24dp)
        panel.primaryButton.setImageResource(android.R.drawable.ic_dialog_info)
        panel.primaryButton.setOnClickListener { exploreViewModel.onBeachPortInfoRequested(beachPort) }
        panel.secondaryButton.setImageResource(if (isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
        panel.secondaryButton.setOnClickListener { exploreViewModel.onFavoritePressed(beachPort) }
        // Visibility is set on every render, but the page count changes only when the list
        // differs. For example, the same three URLs emitted again after a favourite toggle keep
        // the carousel as it is.
        if (photos.isEmpty()) binding.carousel.hide() else binding.carousel.show()
        if (photos != photoUrls) {
            photoUrls = photos
            binding.carousel.pageCount = photos.size
        }
    }

    private fun addMarker(position: LatLng, title: String, icon: () -> BitmapDescriptor, tag: Any) {
        // The tag stores the domain object so the marker click listener can dispatch on its type.
        map.addMarker(MarkerOptions().position(position).title(title).icon(icon())).tag = tag
    }

    private fun addTownMarkers(towns: List<Town2>) =
        towns.forEach { addMarker(LatLng(it.lat, it.lng), it.nombre, FlagMarkerIcon, it) }

    private fun addBeachPortMarkers(beachPorts: List<IBeachPort2>) =
        beachPorts.forEach {
            // The position comes from locationPoint, unlike communities, islands and towns, which
            // carry lat and lng directly.
            addMarker(LatLng(it.locationPoint.lat, it.locationPoint.lng), it.mainName, if (it is Beach2) BeachMarkerIcon else PortMarkerIcon, it)
        }

    /**
     * A community supplies its own centre and zoom.
     */
    private fun moveCamera(community: Community, onDone: () -> Unit) =
        moveCamera(LatLng(community.lat, community.lng), community.zoom, onDone)

    private fun moveCamera(target: LatLng, zoom: Double, onDone: () -> Unit) {
        // The zoom is converted from Double to Float for the map API. onCancel also calls onDone,
        // so an animation interrupted by a newer camera move still reports completion.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom.toFloat()), object : GoogleMap.CancelableCallback {
            override fun onFinish() = onDone()
            override fun onCancel() = onDone()
        })
    }

    /**
     * Launches five sibling collectors in the repeatOnLifecycle scope, so all of them stop and
     * restart together.
     */
    private fun CoroutineScope.mapReadyCoroutine() {
        launch {
            // Collecting with no action keeps favoritesStateFlow active for as long as this scope lives,
            // without using its values here.
            exploreViewModel.favoritesStateFlow.collect()
        }
        launch {
            exploreViewModel.stateFlow.collect { state ->
                if (state != null) {
                    renderState(state)
                    submitState(state)
                }
            }
        }
        launch {
            exploreViewModel.progressVisible.collect { isVisible ->
                if (isVisible) binding.progressIndicator.show() else binding.progressIndicator.hide()
            }
        }
        launch {
            exploreViewModel.events().collect { event ->
                when (val content = event?.getContentIfNotHandled()) {
                    // Events with no content are skipped.
                    null -> Unit
                    BeachDetailEvent.FavoriteRemovedEvent -> Snackbar.make(binding.root, R.string.share_beach_success, Snackbar.LENGTH_SHORT).show()
                    BeachDetailEvent.FavoriteEvent -> Snackbar.make(binding.root, R.string.favorite_beach_add_success, Snackbar.LENGTH_SHORT).show()
                    BeachDetailEvent.DismissEvent -> Snackbar.make(binding.root, R.string.alert_will_not_show_again, Snackbar.LENGTH_SHORT).show()
                    // If the host activity is not a MainActivity, the back event does nothing.
                    BeachDetailEvent.BackEvent -> (requireActivity() as? MainActivity)?.finishActivity()
                    is BeachDetailEvent.ShowDetailEvent -> {
                        // The beach or port is handed to the beach view model before the tab switch, so
                        // the Beach tab already has it when it opens.
                        beachPortViewModel.showBeachPort(content.beachPort)
                        mainViewModel.selectTab(MainViewModel.Tab.BeachTab)
                    }
                    BeachDetailEvent.ReloadEvent -> {
                        // The dialog cannot be dismissed by tapping outside or pressing back, so
                        // the only way out is the retry button, which reports the permission as
                        // granted.
                        MaterialDialog(requireContext())
                            .title(R.string.title_location_permission)
                            .message(R.string.error_fetch_location)
                            .positiveButton(R.string.action_try_again) { exploreViewModel.onGpsPermissionGranted() }
                            .cancelable(false)
                            .show()
                    }
                }.exhaustive
            }
        }
        launch {
            exploreViewModel.uiState.collect { state ->
                when (state) {
                    is MapState.MapPermissionState -> {
                        binding.content.hide()
                        binding.primaryButton.setImageResource(R.drawable.ic_my_location_true_24dp)
                        binding.appBar.show()
                        if (state.isLocationPermissionGranted) {
                            binding.secondaryButton.hide()
                            map.setMyLocationEnabled(true)
                        } else binding.secondaryButton.show()
                    }
                    // Restores the list and the bordered location icon, and hides the app bar and
                    // secondary button.
                    MapState.MapReset -> {
                        binding.content.show()
                        binding.primaryButton.setImageResource(R.drawable.ic_my_location_border)
                        binding.secondaryButton.hide()
                        binding.appBar.hide()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Default camera target for the community overview.
         */
        private val SPAIN = LatLng(40.0, -3.7)
        private const val SPAIN_ZOOM = 5.0
        /**
         * Fixed zoom used whenever the camera centres on a selected town.
         */
        private const val TOWN_ZOOM = 12.0

        /**
         * Creates the fragment with no arguments; all its data comes from the activity-scoped view
         * models.
         */
        fun newInstance() = ExploreFragment()
    }
}
