/*
 * Maps a DayTideModel to DayTide2 by position, so the argument order must match DayTide2's
 * constructor.
 */
package app.beach

import com.cyrivo.mareas.espana.mvp.domain.entities.DayTide2

fun DayTideModel.toDayTide2(): DayTide2 =
    DayTide2(day, month, year, t1, h1, t2, h2, t3, h3, t4, h4, portCodeName)
