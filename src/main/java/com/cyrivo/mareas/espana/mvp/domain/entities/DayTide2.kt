/*
 * Immutable data-class form of one day's tides at a port, overriding each IDayTide2 property, so
 * equality, hashing and copy cover all twelve fields.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class DayTide2(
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
        override val portCodeName: String) : IDayTide2
