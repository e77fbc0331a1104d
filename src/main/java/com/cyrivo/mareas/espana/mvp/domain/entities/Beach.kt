/*
 * Holds one beach's attributes as mutable fields, mostly text with placeholder defaults, and
 * exposes them through BeachPort. The latitude and longitude text is only converted, with
 * parseDms, when locationPoint is read. Identity rests only on id: equals and hashCode ignore
 * every other field, so instances can be edited freely without changing how sets or maps treat
 * them.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

import geo.parseDms

open class Beach : BeachPort() {
    /**
     * The only field equals and hashCode read, so every instance left at the default 0 compares
     * equal to every other.
     */
    var id = 0
    var nombre = "nombre"
    var nombre1: String? = "nombre1"
    var nombre2: String? = "nombre2"
    var descripcion = "descripcion"
    var largo: String? = "largo"
    var ancho: String? = "ancho"
    var variacionAncho: String? = ""
    var gradoAfluencia: String? = ""
    var gradoUrbanizacion: String? = ""
    var paseoMaritimo = ""
    var tipoArena = ""
    var condicionesBano: String? = ""
    var nudist = ""
    var descVegetacio: String? = ""
    var estadoEvolutivo = ""
    var fechaBanderaAzul: String? = ""
    var descServicioVigilancia: String? = ""
    var descAuxlio: String? = ""
    var senalPeligro = ""
    var descSenalPeligro: String? = ""
    var tipoAcceso: String? = ""
    var medioAccesibilidad: String? = ""
    var carretera: String? = ""
    var tipoAutobus: String? = ""
    var aparcamiento = ""
    var seguridadAparcamiento: String? = ""
    var plazasAparcamiento: String? = ""
    var aseos = ""
    var ducha = ""
    var lavapie = ""
    var alquilerSombrilla = ""
    var alquilerHamaca = ""
    var establecimientoComida = ""
    var establecimientoBebida = ""
    var zonaSurf = ""
    var observaciones: String? = ""
    /**
     * Coordinates stay as text; any parsing cost or failure from parseDms arises when
     * locationPoint is read, not when these are assigned.
     */
    var latitud = ""
    var longitud = ""
    var distanciaPuerto: String? = ""
    var distanciaHospital: String? = ""
    var fachadaLitoral: String? = ""
    var hospital: String? = ""
    var direccionHospi: String? = ""
    var telefonoHospi: String? = ""
    var tipoZonaProtegida: String? = ""
    var puertoDeportivo: String? = ""
    var composicion: String? = ""
    var ine2: Int? = 0
    var tipoPaseoMaritimo: String? = ""
    var tipoActMedioambiente: String? = ""
    var provincia = ""
    var municipio = ""
    var banderaAzul = ""
    var accesoDisc = ""
    var submarinim = 0
    var clubNautico = 0
    var alquilerNautico = 0
    var accesibilida = 0
    var actMedioambiental = 0
    var vegetacio = 0
    var zonaProtegida = 0
    var limpieza = 0
    var papelera = 0
    var idProvincia = 0
    var idMunicipio = 0
    var idIsla: Int? = 0
    var senalAcceso = 0
    var servicioVigilancia = 0
    var auxilio = 0
    var autobu = 0
    var telefono = 0
    var huso = 0
    override val mainName: String
        get() {
            return nombre
        }

    override val locationPoint: LocationPoint
        get() {
            // A new LocationPoint is built on each access; nothing is cached, so later edits to
            // latitud or longitud show up immediately.
            return LocationPoint(latitud.parseDms(), longitud.parseDms())
        }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Comparing javaClass rather than using an is-check means an instance of a subclass of
        // this open class never equals a plain Beach with the same id. A null obj also fails here.
        if (obj?.javaClass != javaClass) return false
        val beach = obj as Beach
        return id == beach.id
    }

    override fun hashCode(): Int {
        // Returning id directly keeps the hash consistent with equals.
        return id
    }
}
