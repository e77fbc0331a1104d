/*
 * Immutable stop record implementing IStopInfo2; coordinates stay strings, not numbers, and line
 * ids come as a list.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.IStopInfo2

data class StopInfo2(
    override val id: String,
    override val humanId : String,
    override val description: String,
    override val lat: String,
    override val lng: String,
    override val lineIds: List<String>
) : IStopInfo2
