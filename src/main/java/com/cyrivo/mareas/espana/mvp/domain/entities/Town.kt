/*
 * Mutable town record whose private fields are reached only through explicit getters and setters.
 * New instances start with zero ids and coordinates and empty strings until the setters fill them.
 * Equality and hashing look only at the numeric id.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

open class Town {
    private var id: Int = 0
    private var idProvincia: Int = 0
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private var nombre: String = ""
    private var Web: String = ""
    private var tiempo: String = ""
    private var geojson: String = ""

    fun getLat() = lat
    fun getLng() = lng
    fun getNombre() = nombre
    fun getId() = id
    fun getIdProvincia() = idProvincia
    fun getWeb() = Web
    fun getTiempo() = tiempo
    fun getGeojson() = geojson

    fun setId(_id: Int) {
        id =_id
    }
    fun setIdProvincia(_provinceId: Int) {
        idProvincia = _provinceId
    }
    fun setLat(_lat: Double) {
        lat = _lat
    }
    fun setLng(_lng: Double) {
        lng = _lng
    }
    fun setNombre(_nombre: String) {
        nombre = _nombre
    }
    fun setWeb(_web: String) {
        Web = _web
    }
    fun setTiempo(_tiempo: String) {
        tiempo = _tiempo
    }
    fun setGeojson(_geojson: String) {
        geojson = _geojson
    }

    /**
     * Only id is compared, so two towns with id 5 but different names or coordinates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so an instance of a subclass of this open class
        // never equals a plain Town with the same id.
        if (javaClass != other?.javaClass) return false

        other as Town

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes the id alone, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }


}
