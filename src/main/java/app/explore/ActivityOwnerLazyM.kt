/*
 * Builds, on each call, a Koin view-model owner from the fragment's host activity.
 */
package app.explore

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

private class ActivityOwnerLazyM(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelOwner =
        fragment.requireActivity().let { requireActivity ->
            ViewModelOwner.from(requireActivity, fragment.requireActivity())
        }
}
