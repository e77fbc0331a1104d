package com.cyrivo.mareas.espana.mvp.domain.entities;

import java.io.Serializable;

/**
 * A shared type for beaches and ports that can be serialized, giving a position and a display
 * name.
 */
public interface IBeachPort2 extends Serializable {
    /**
     * Static holder for the singleton Companion; it carries no members of its own.
     */
    Companion Companion = IBeachPort2.Companion.$$INSTANCE;

    LocationPoint getLocationPoint();

    String getMainName();

    final class Companion {
        /**
         * A serialVersionUID declared on Companion applies only to Companion, not to classes that
         * implement IBeach Port2.
         */
        private static final long serialVersionUID = 7526472295622776147L;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
