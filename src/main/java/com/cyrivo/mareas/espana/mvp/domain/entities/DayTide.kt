/*
 * Mutable holder for one day's tides at a port: four time and height pairs as strings, with
 * placeholder defaults.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

open class DayTide {

    var day: Int = 1
    var month: Int = 1
    var year: Int = 2017
    var t1 = "00.00"
    var h1 = "0.00"
    var t2 = "00.00"
    var h2 = "0.00"
    var t3 = "00.00"
    var h3 = "0.00"
    var t4 = "00.00"
    var h4 = "0.00"
    var portCodeName = "none"
}
