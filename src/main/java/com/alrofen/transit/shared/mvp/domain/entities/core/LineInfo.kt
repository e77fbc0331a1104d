/*
 * Read-only value implementing ILineInfo, pairing each side's origin (A and B) with that side's
 * stop id list, plus id, humanId and description.
 */
package com.alrofen.transit.shared.mvp.domain.entities.core

import com.alrofen.transit.shared.mvp.domain.entities.contracts.ILineInfo

data class LineInfo(
    override val originA: String,
    override val originB: String,
    override val stopIdsA: List<String>,
    override val stopIdsB: List<String>,
    override val id: String,
    override val humanId: String,
    override val description: String
) : ILineInfo
