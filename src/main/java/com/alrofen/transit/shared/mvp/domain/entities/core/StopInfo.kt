/*
 * Stop record implementing IStopInfo, holding latitude and longitude as strings rather than
 * numbers.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.IStopInfo

/**
 * lineIds is never null, but humanLineIds may be, so readers must handle its absence.
 */
data class StopInfo(
    override val id: String,
    override val humanId: String,
    override val description: String,
    override val lat: String,
    override val lng: String,
    override val lineIds: List<String>,
    override val humanLineIds: List<String>?
) : IStopInfo
