/*
 * Lists a fixed set of apps as singleton objects, each pairing a package name with a short id, and
 * looks them up by either key. Both lookups scan the getAll list in order and throw
 * NoSuchElementException when nothing matches.
 */
package com.alrofen.transit.shared.mvp.domain.entities.apps

/**
 * An app of the company, identified by its package name and a short id.
 */
sealed class CompanyApp(val packageName: String, val id: String) {

    object MadridTransit: CompanyApp("com.cyrivo.free.madrid", "madt")
    object SanDiegoTransit: CompanyApp("com.torravel.sandiegotrolleybus", "sdot")
    object ZaragozaTransit: CompanyApp("com.alrofen.zaragoza.bustranviacercanias", "zgzt")
    object BarcelonaTransit: CompanyApp("com.alrofen.barcelona.metrobusrodaliesbicing", "bcnt")
    object KissWeather: CompanyApp("com.torravel.weather", "kissw")
    object SpainTides: CompanyApp("com.cyrivo.mareas.espana", "estides")
    object MadridPollution: CompanyApp("com.cyrivo.pollution.madrid", "madpol")
    object SpainElectricityFares: CompanyApp("com.alrofen.preciodelaluzhoy", "esef")
    object TallinnTransit: CompanyApp("com.torravel.tallinnbusstrolltramm", "tnnt")

    companion object {
        fun getCompanyAppById(appId: String) =
            getAll().first { item -> item.id == appId}

        /**
         * Matches by prefix, so several apps can qualify: "com.torravel" matches SanDiegoTransit,
         * KissWeather and TallinnTransit, and the first of them, SanDiegoTransit, is returned.
         */
        fun getCompanyAppByPackage(packageName: String) =
            getAll().first { item -> item.packageName.startsWith(packageName) }

        /**
         * A new list is built on each call, and its order decides which app wins a prefix lookup.
         */
        fun getAll() =
            listOf(
                MadridTransit, SanDiegoTransit, ZaragozaTransit, BarcelonaTransit,
                KissWeather, SpainTides, MadridPollution, SpainElectricityFares,
                TallinnTransit,
            )
    }
}
