/*
 * Defers resolving BeachPortViewModel for a fragment until invoke, then hands every stored
 * argument to ViewModelResolver.
 */
package app.explore

import androidx.fragment.app.Fragment
import app.community.BeachPortViewModel
import app.di.owner.StoreOwner
import app.di.parameter.InjectionParameters
import org.koin.core.qualifier.Qualifier
import app.di.resolve.ViewModelResolver

private class FragmentViewModelLazyR(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> StoreOwner?,
    private val parameters: () -> InjectionParameters?
) : () -> BeachPortViewModel {
    /**
     * The owner and parameters lambdas go through unevaluated, so ViewModelResolver decides when,
     * or whether, they run.
     */
    override fun invoke(): BeachPortViewModel =
        ViewModelResolver.resolve(
            fragment, qualifier, BeachPortViewModel::class, owner, parameters
        )
}
