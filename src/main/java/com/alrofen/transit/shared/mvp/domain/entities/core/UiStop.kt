/*
 * Pairs a stop with line records in a string-keyed map.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

data class UiStop(
    val stop: StopInfo2,
    val linesMap: Map<String, LineInfo>
)
