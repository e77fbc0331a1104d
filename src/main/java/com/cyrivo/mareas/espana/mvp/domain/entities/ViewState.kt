/*
 * Lists view states as a sealed hierarchy of empty subclasses, with one prebuilt instance of most
 * of them kept in the companion object for reuse.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

sealed class ViewState {

    /**
     * Each subclass has no fields and no equals override, so == means identity: two separately
     * created MapTab objects are unequal, while an is-check matches any instance.
     */
    class MapTab : ViewState()
    class BeachTab : ViewState()
    class FavTab : ViewState()
    class CommunitiesList : ViewState()
    class ProvincesOfCommunity : ViewState()
    class IslandsOfCommunity : ViewState()
    class TownsOfCommunity : ViewState()
    class TownsOfProvince : ViewState()
    class TownsOfIsland : ViewState()
    class BeachesOfCommunity : ViewState()
    class BeachesOfTownOfProvince : ViewState()
    class BeachesOfTownOfIsland : ViewState()
    class BeachesOfTownOfCommunity : ViewState()
    class BeachesOfIsland : ViewState()

    /**
     * Each constant is created once when the companion is first initialized, so comparisons
     * against these shared instances with == succeed.
     */
    companion object {
        val MAP_TAB = ViewState.MapTab()
        val BEACH_TAB =   ViewState.BeachTab()
        val FAV_TAB =  ViewState.FavTab()
        val COMMUNITIES_LIST = ViewState.CommunitiesList()
        val PROVINCES_OF_COMMUNITY = ViewState.ProvincesOfCommunity()
        val ISLANDS_OF_COMMUNITY = ViewState.IslandsOfCommunity()
        val TOWNS_OF_COMMUNITY = ViewState.TownsOfCommunity()
        val TOWNS_OF_PROVINCE = ViewState.TownsOfProvince()
        val TOWNS_OF_ISLAND = ViewState.TownsOfIsland()
        val BEACHES_OF_TOWN_OF_PROVINCE = ViewState.BeachesOfTownOfProvince()
        val BEACHES_OF_TOWN_OF_ISLAND = ViewState.BeachesOfTownOfIsland()
        val BEACHES_OF_TOWN_OF_COMMUNITY = ViewState.BeachesOfTownOfCommunity()
        val BEACHES_OF_ISLAND = ViewState.BeachesOfIsland()
    }
}
