package app.api

import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp

/**
 * Subscriptions are shared across the company's apps: one bought in any of them frees the others
 * of ads, so both lists are every company app but this one ([packageName]).
 */
class CompanyAppsRepository(private val packageName: String) : ApiKeyRepository {
    /**
     * Filters by package name, so this app never appears in either list.
     */
    private fun otherApps() = CompanyApp.getAll().filter { it.packageName != packageName }

    override fun getAppBenefits() = otherApps()

    override fun getBenefitsProviderApps() = otherApps()
}
