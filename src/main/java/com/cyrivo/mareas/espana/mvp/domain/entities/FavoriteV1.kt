/*
 * Records a favourite as a type tag plus a beach id or a port code name; beach constructors leave
 * portCodeName empty, and port constructors leave beachId at -1.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

data class FavoriteV1(val type: Int = FavoriteTool.NOT_DEFINED, val beachId: Int = -1, val portCodeName: String = "") {

    constructor(beach: Beach): this(FavoriteTool.BEACH, beach.id)
    constructor(port: Port): this(FavoriteTool.PORT, portCodeName = port.codeName)
    constructor(beach: Beach2): this(FavoriteTool.BEACH, beach.id)
    constructor(port: Port2): this(FavoriteTool.PORT, portCodeName = port.codeName)
}
