/*
 * Sealed direction type whose DirA and DirB objects each carry a fixed lowercase name string.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

sealed class Direction(val name: String) {

    object DirA : Direction("dira")

    object DirB : Direction("dirb")
}
