package app.api

import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp

/** The company apps that share a subscription with this app. */
interface ApiKeyRepository {
    /** Apps where a subscription bought here also gives its benefits. */
    fun getAppBenefits(): List<CompanyApp>

    /** Apps whose subscription can be linked to give its benefits here. */
    fun getBenefitsProviderApps(): List<CompanyApp>
}
