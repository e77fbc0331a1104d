/*
 * Holds shared constants: two string keys, integer codes for beach, port and undefined, and a
 * version number. The private constructor leaves INSTANCE as the only object.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities;

public final class FavoriteTool {
    public static final FavoriteTool INSTANCE = new FavoriteTool();
    public static final String FAVORITES_LIST = "favorites_list";
    public static final String LAST_SEEN = "last_seen";
    public static final int BEACH = 0;
    public static final int PORT = 1;
    public static final int NOT_DEFINED = -1;
    public static final int CURRENT_VERSION = 1;

    private FavoriteTool() {
    }
}
