/*
 * Shows the user's favorite beach ports in a vertical list, driven by a view model shared with the
 * host activity. While the view is at least STARTED, two coroutines collect view model flows:
 * favoritesStateFlow is collected with no action of its own, and stateFlow drives the progress
 * bar, the empty-list label and the adapter contents. Row clicks and removals from the adapter go
 * straight back to the view model.
 */
package app.explore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.BeachPortsState
import app.community.FavoritesViewModel
import app.extensions.hide
import app.extensions.show
import app.ui.adapter.BeachPortAdapter
import com.alrofen.transit.shared.lib.ui.ViewBindingFragment
import com.cyrivo.mareas.espana.databinding.FragmentFavoritesBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FavoritesFragment :
    ViewBindingFragment<FragmentFavoritesBinding>(FragmentFavoritesBinding::class) {

    /**
     * Koin resolves this at the activity scope, so fragments in the same activity get the same
     * instance.
     */
    private val viewModel: FavoritesViewModel by sharedViewModel()

    /**
     * Built once per fragment on first use, so the same adapter is reattached if the view is
     * recreated.
     */
    private val adapter by lazy {
        BeachPortAdapter(
            viewModel::onBeachPortClicked,
            viewModel::removeFavorite
        )
    }

    companion object {

        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = this@FavoritesFragment.adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view falls below STARTED and relaunched when it
            // returns, so the UI is not touched while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    viewModel.favoritesStateFlow
                        .collect()
                }
                launch {
                    viewModel.stateFlow
                        .collect {
                            // Idle hides both indicators; any state other than these three leaves
                            // the views as they were.
                            if (it == BeachPortsState.BeachPortsIdle) {
                                binding.emptyFavListTv.hide()
                                binding.pbProgress.hide()
                            } else if (it == BeachPortsState.BeachPortsLoading) {
                                binding.pbProgress.show()
                                binding.emptyFavListTv.hide()
                            } else if (it is BeachPortsState.Success) {
                                binding.pbProgress.hide()
                                if (it.beachPorts.isEmpty()) {
                                    binding.emptyFavListTv.show()
                                } else {
                                    binding.emptyFavListTv.hide()
                                }
                                // The list is passed on even when empty, after the empty label is
                                // shown.
                                adapter.updateItems(it.beachPorts)
                            }
                        }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
