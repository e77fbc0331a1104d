package com.cyrivo.mareas.espana.mvp.domain.entities

import java.io.Serializable

/**
 * A shared type for beaches and ports that can be serialized, giving a position and a display
 * name.
 */
interface IBeachPort2 : Serializable {
    /**
     * Implementations travel as Intent extras through getSerializableExtra, so every value they
     * hold must be Serializable too.
     */
    val locationPoint: LocationPoint

    /**
     * Non-null, so every beach or port has a name to show.
     */
    val mainName: String

    /**
     * Static holder for the singleton Companion; it carries no members of its own.
     */
    companion object {
        /**
         * A serialVersionUID declared on Companion applies only to Companion, not to classes that
         * implement IBeachPort2.
         */
        private const val serialVersionUID = 7526472295622776147L
    }
}
