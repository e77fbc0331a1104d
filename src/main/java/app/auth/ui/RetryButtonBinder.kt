/*
 * Binds the shared retry button so that each click invokes the given callback.
 */
package app.auth.ui

import com.alrofen.transit.shared.databinding.SharedRetryBinding

internal class RetryButtonBinder {

    fun setRetryAction(binding: SharedRetryBinding, onRetryPressedAction: () -> Unit) {
        binding.retryButton.setOnClickListener { onRetryPressedAction() }
    }
}
