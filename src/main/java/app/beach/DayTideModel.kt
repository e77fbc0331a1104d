/*
 * Holds one day's t1–t4 and h1–h4 strings for a port behind IDayTide2.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.IDayTide2

/**
 * id is a bare constructor parameter, not a property, so it is dropped after construction.
 */
class DayTideModel(
    id: Int,
    override val day: Int,
    override val month: Int,
    override val year: Int,
    override val t1: String,
    override val h1: String,
    override val t2: String,
    override val h2: String,
    override val t3: String,
    override val h3: String,
    override val t4: String,
    override val h4: String,
    override val portCodeName: String
) : IDayTide2
