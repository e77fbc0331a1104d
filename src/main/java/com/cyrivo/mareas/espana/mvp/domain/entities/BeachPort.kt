/*
 * Abstract serializable base that supplies a display name and a location point.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import java.io.Serializable

abstract class BeachPort : Serializable {

    abstract val mainName: String

    abstract val locationPoint: LocationPoint

    companion object {
        private const val serialVersionUID = 7526472295622776147L
    }
}
