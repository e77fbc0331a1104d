/*
 * Closed set of five transit modes, each a singleton carrying a lowercase string name.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

sealed class TransitType(val name: String) {
    object Bus  : TransitType("bus")
    object Tram : TransitType("tram")
    object Metro: TransitType("metro")
    object Cercanias : TransitType("cercanias")
    object InterBus : TransitType("interbus")
}
