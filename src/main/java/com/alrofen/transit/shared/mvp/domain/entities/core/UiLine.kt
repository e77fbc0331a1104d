package com.alrofen.transit.shared.mvp.domain.entities.core

// Modelo UI
data class UiLine(
    val line: LineInfo,
    val stopsMap: Map<String, StopInfo2>
)
