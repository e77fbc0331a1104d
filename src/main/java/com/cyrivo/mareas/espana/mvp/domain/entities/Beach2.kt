/*
 * Holds one beach record and exposes it through the IBeach2 and IBeachPort2 interfaces, with every
 * constructor value overriding an interface property. Coordinates are stored as the raw latitud
 * and longitud strings rather than as numbers. They are converted only when locationPoint is read,
 * which calls parseDms on both strings on every access, because no result is cached. Because of
 * this, any parsing cost or parsing failure shows up at the point of reading, not when the object
 * is built. mainName is the other derived value and comes straight from nombre.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import geo.parseDms

/**
 * As a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, so two beaches compare equal only if all of these fields match, not just id. Only id,
 * nombre, latitud, longitud and idMunicipio are non-null. Every other field may be null, so
 * callers must handle a missing value for each of them.
 */
data class Beach2(
    override val id: Int,
    override val nombre: String,
    override val nombre1: String?,
    override val nombre2: String?,
    override val descripcion: String?,
    override val largo: String?,
    override val ancho: String?,
    override val variacionAncho: String?,
    override val gradoAfluencia: String?,
    override val gradoUrbanizacion: String?,
    override val paseoMaritimo: String?,
    override val tipoArena: String?,
    override val condicionesBano: String?,
    override val fondeoBaliza: Int?,
    override val nudist: String?,
    override val vegetacio: Int?,
    override val descVegetacion: String?,
    override val actMedioambiental: Int?,
    override val estadoEvolutivo: Int?,
    override val tipoEstadoEvolutivo: String?,
    override val fechaBanderaAzul: String?,
    override val servicioVigilancia: Int?,
    override val descServicioVigilancia: String?,
    override val auxilio: Int?,
    override val descAuxilio: String?,
    override val senalPeligro: String?,
    override val descSenalPeligro: String?,
    override val tipoAcceso: String?,
    override val senalAcceso: Int?,
    override val accesibilida: Int?,
    override val medioAccesibilidad: String?,
    override val carretera: String?,
    override val autobu: Int?,
    override val tipoAutobus: String?,
    override val aparcamiento: String?,
    override val seguridadAparcamiento: String?,
    override val plazasAparcamiento: String?,
    override val aseos: String?,
    override val ducha: String?,
    override val lavapie: String?,
    override val telefono: Int?,
    override val papelera: Int?,
    override val limpieza: Int?,
    override val alquilerSombrilla: String?,
    override val alquilerHamaca: String?,
    override val alquilerNautico: Int?,
    override val establecimientoComida: String?,
    override val establecimientoBebida: String?,
    override val clubNautico: Int?,
    override val submarinism: Int?,
    override val zonaSurf: String?,
    override val observaciones: String?,
    override val huso: Int?,
    override val latitud: String,
    override val longitud: String,
    override val distanciaPuerto: String?,
    override val distanciaHospital: String?,
    override val fachadaLitoral: String?,
    override val hospital: String?,
    override val direccionHospi: String?,
    override val telefonoHospi: String?,
    override val tipoZonaProtegida: String?,
    override val zonaProtegida: Int?,
    override val puertoDeportivo: String?,
    override val composicion: String?,
    override val idMunicipio: Int,
    override val ine2: Int?,
    override val tipoPaseoMaritimo: String?,
    override val tipoActMedioambiente: String?,
    override val provincia: String?,
    override val municipio: String?,
    override val idProvincia: Int?,
    override val banderaAzul: String?,
    override val accesoDisc: String?,
    override val idIsla: Int?,
) : Any(), IBeach2, IBeachPort2 {
    /**
     * Location built from the parsed latitude and longitude strings.
     */
    override val locationPoint: LocationPoint
        get() = LocationPoint(
            latitud.parseDms(),
            longitud.parseDms()
        )
    // This returns nombre unchanged and never falls back to nombre1 or nombre2, even when those
    // alternative names are present.
    override val mainName: String
        get() = nombre
}
