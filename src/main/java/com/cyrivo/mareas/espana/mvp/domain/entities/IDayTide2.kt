/*
 * One date at one port, keyed by portCodeName, with four nullable h strings and four nullable t
 * strings.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface IDayTide2 {

    val day: Int

    val h1: String?

    val h2: String?

    val h3: String?

    val h4: String?

    val month: Int

    val portCodeName: String?

    val t1: String?

    val t2: String?

    val t3: String?

    val t4: String?

    val year: Int
}
