/*
 * Wraps the held view model's onMapUpdateCompleted as a no-argument function.
 */
package app.explore

import app.community.ExploreViewModel

private class MapUpdateCompletedRefU(
    private val viewModel: ExploreViewModel
) : () -> Unit {
    fun callMapUpdateCompleted() =
        viewModel.onMapUpdateCompleted()

    /**
     * Invoking the object forwards to that method.
     */
    override operator fun invoke() =
        callMapUpdateCompleted()
}
