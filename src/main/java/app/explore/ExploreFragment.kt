package app.explore

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.material.snackbar.Snackbar
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.app.ui.activities.MainActivity
import app.community.ExploreViewModel
import app.community.MainViewModel
import app.community.MapState
import app.community.ResultEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import y5.gone
import y5.hide
import y5.show

class ExploreFragment : Fragment() {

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
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_flag_24dp)
        }
    }

    private class MapUpdateRefA(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.mapUpdateCompleted()
        }
    }

    private class MapUpdateRefB(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.mapUpdateCompleted()
        }
    }

    private class MapUpdateRefC(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.mapUpdateCompleted()
        }
    }

    private class MapUpdateRefD(private val receiver: ExploreViewModel) : () -> Unit {
        override fun invoke() {
            receiver.mapUpdateCompleted()
        }
    }

    /**
     * Each flow is collected in its own launch because collect suspends until the flow ends; in a
     * single coroutine the later collectors would never start.
     */
    private fun CoroutineScope.mapReadyCoroutine() {
        launch {
            // Collecting with no action keeps beachPorts active for as long as this scope lives,
            // without using its values here.
            presenter.beachPorts.collect()
        }
        launch {
            presenter.pageState.collect { state ->
                if (state != null) {
                    renderState(state)
                    // Rendering happens before submission on every non-null state, so the state is
                    // always drawn before it is passed on.
                    submitState(state)
                }
            }
        }
        launch {
            presenter.progressVisible.collect { isVisible ->
                if (isVisible) binding.cpiProgress.show() else binding.cpiProgress.hide()
            }
        }
        launch {
            presenter.resultEvents.collect { event ->
                when (val content = event?.content) {
                    null -> Unit
                    ResultEvent.ShareEvent -> Snackbar.make(binding.root, R.string.share_beach_success, Snackbar.LENGTH_SHORT).show()
                    ResultEvent.FavoriteEvent -> Snackbar.make(binding.root, R.string.favorite_beach_add_success, Snackbar.LENGTH_SHORT).show()
                    ResultEvent.DismissEvent -> Snackbar.make(binding.root, R.string.alert_will_not_show_again, Snackbar.LENGTH_SHORT).show()
                    // If the hosting activity is not a MainActivity, the safe cast yields null and
                    // the back event is dropped.
                    ResultEvent.BackEvent -> (requireActivity() as? MainActivity)?.finishActivity()
                    is ResultEvent.ShowDetailEvent -> {
                        // The beach or port is handed to the data source before the tab switch, so
                        // the Beach tab already has it when it opens.
                        dataSource.showBeachPort(content.beachPort)
                        viewModel.selectTab(MainViewModel.Tab.BeachTab)
                    }
                    ResultEvent.ReloadEvent -> {
                        // The dialog cannot be cancelled, so it only closes through its positive
                        // button, which calls onGpsPermissionGranted again.
                        MaterialDialog(requireContext())
                            .title(R.string.title_location_permission)
                            .message(R.string.error_fetch_location)
                            .positiveButton(R.string.action_try_again) { presenter.onGpsPermissionGranted() }
                            .cancelable(false)
                            .show()
                    }
                }.exhaustive
            }
        }
        launch {
            presenter.uiState.collect { state ->
                when (state) {
                    is MapState.MapPermissionState -> {
                        binding.clListModeHolder.gone()
                        binding.myLocation.setImageResource(R.drawable.ic_my_location_true_24dp)
                        binding.appBarLayout.show()
                        // The GPS button is hidden and my-location is enabled only once permission
                        // is granted; otherwise the button stays visible.
                        if (state.isLocationPermissionGranted) {
                            binding.fabGps.hide()
                            map.setMyLocationEnabled(true)
                        } else binding.fabGps.show()
                    }
                    // Resetting hides the GPS button and app bar no matter what the permission
                    // state was before.
                    MapState.MapReset -> {
                        binding.clListModeHolder.show()
                        binding.myLocation.setImageResource(R.drawable.ic_my_location_border)
                        binding.fabGps.hide()
                        binding.appBarLayout.gone()
                    }
                }
            }
        }
    }
}
