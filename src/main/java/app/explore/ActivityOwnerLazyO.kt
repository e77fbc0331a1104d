package app.explore

import androidx.fragment.app.Fragment
import app.di.owner.StoreOwner

private class ActivityOwnerLazyO(
    private val fragment: Fragment
) : () -> StoreOwner {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): StoreOwner =
        fragment.requireActivity().let { requireActivity ->
            StoreOwner.from(requireActivity, fragment.requireActivity())
        }
}
