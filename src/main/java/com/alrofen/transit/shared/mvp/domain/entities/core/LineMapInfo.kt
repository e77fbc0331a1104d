/*
 * Bundles a LineInfo with per-side map data; each A field has a matching B field holding stops, a
 * GeoJSON path string and path Bounds.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.Bounds

data class LineMapInfo(
    val lineInfo: LineInfo,
    val stopsA: List<StopInfo>,
    val stopsB: List<StopInfo>,
    val linePathGeojsonA: String,
    val linePathGeojsonB: String,
    val pathBoundsA: Bounds,
    val pathBoundsB: Bounds
)
