/*
 * Defers resolving ExploreViewModel for a fragment until invoke, then hands every stored argument
 * to ViewModelResolver.
 */
package app.explore

import androidx.fragment.app.Fragment
import app.community.ExploreViewModel
import app.di.owner.StoreOwner
import app.di.parameter.InjectionParameters
import org.koin.core.qualifier.Qualifier
import app.di.resolve.ViewModelResolver

private class FragmentViewModelLazyN(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> StoreOwner?,
    private val parameters: () -> InjectionParameters?
) : () -> ExploreViewModel {
    /**
     * The owner and parameters lambdas go through unevaluated, so ViewModelResolver decides when,
     * or whether, they run.
     */
    override fun invoke(): ExploreViewModel =
        ViewModelResolver.resolve(
            fragment, qualifier, ExploreViewModel::class, owner, parameters
        )
}
