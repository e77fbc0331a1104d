/*
 * Holds the test and live ad unit identifiers for app-open ads.
 */
package com.alrofen.ads.lib.dependencies

data class AdmobAppOpenAdUnitsConfig(
    val testAdUniOpenApp: String,
    val adUnitOpenApp: String,
)
