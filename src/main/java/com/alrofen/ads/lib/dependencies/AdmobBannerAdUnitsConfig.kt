/*
 * Holds the AdMob app id, a test unit, a first-banner unit and fourteen floor-priced banner units.
 * The floor units are also exposed as one list ordered from the highest floor to the lowest.
 */
package com.alrofen.ads.lib.dependencies

/**
 * Only the constructor properties take part in equals, hashCode and copy; floorAdUnits is derived
 * from them.
 */
data class AdmobBannerAdUnitsConfig(
    val admobAppId: String,
    val testAdUnit: String,
    val adUnitFirstBanner: String,
    val adUnitFloor_4_00: String,
    val adUnitFloor_3_00: String,
    val adUnitFloor_2_00: String,
    val adUnitFloor_1_50: String,
    val adUnitFloor_1_00: String,
    val adUnitFloor_0_70: String,
    val adUnitFloor_0_50: String,
    val adUnitFloor_0_35: String,
    val adUnitFloor_0_20: String,
    val adUnitFloor_0_10: String,
    val adUnitFloor_0_08: String,
    val adUnitFloor_0_06: String,
    val adUnitFloor_0_04: String,
    val adUnitFloor_0_00: String,
) {

    // Floor ad units ordered from the highest floor to the lowest.
    val floorAdUnits: List<String> by lazy {
        // Built on first access and then reused; index 0 holds the 4_00 unit and index 13 holds
        // the 0_00 unit.
        listOf(
            adUnitFloor_4_00,
            adUnitFloor_3_00,
            adUnitFloor_2_00,
            adUnitFloor_1_50,
            adUnitFloor_1_00,
            adUnitFloor_0_70,
            adUnitFloor_0_50,
            adUnitFloor_0_35,
            adUnitFloor_0_20,
            adUnitFloor_0_10,
            adUnitFloor_0_08,
            adUnitFloor_0_06,
            adUnitFloor_0_04,
            adUnitFloor_0_00
        ).toList()
    }
}
