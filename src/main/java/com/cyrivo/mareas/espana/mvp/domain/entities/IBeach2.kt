/*
 * Read-only view of one beach record with several dozen attributes, mixing Int? and String?
 * values. Only id and idMunicipio are non-null; every other property may be missing, and latitud
 * and longitud arrive as strings that callers must parse themselves.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

interface IBeach2 {

    /**
     * accesibilida is Int? while the next property, accesoDisc, is String?; the type changes from
     * one property to the next, so check each one rather than following the line above.
     */
    val accesibilida: Int?

    val accesoDisc: String?

    val actMedioambiental: Int?

    val alquilerHamaca: String?

    val alquilerNautico: Int?

    val alquilerSombrilla: String?

    val ancho: String?

    val aparcamiento: String?

    val aseos: String?

    val autobu: Int?

    val auxilio: Int?

    val banderaAzul: String?

    val carretera: String?

    val clubNautico: Int?

    val composicion: String?

    val condicionesBano: String?

    val descAuxilio: String?

    val descSenalPeligro: String?

    val descServicioVigilancia: String?

    val descVegetacion: String?

    val descripcion: String?

    val direccionHospi: String?

    val distanciaHospital: String?

    val distanciaPuerto: String?

    val ducha: String?

    val establecimientoBebida: String?

    val establecimientoComida: String?

    val estadoEvolutivo: Int?

    val fachadaLitoral: String?

    val fechaBanderaAzul: String?

    val fondeoBaliza: Int?

    val gradoAfluencia: String?

    val gradoUrbanizacion: String?

    val hospital: String?

    val huso: Int?

    val id: Int

    /**
     * idIsla and idProvincia may be null, unlike idMunicipio, so grouping beaches by island or
     * province has to handle a missing id.
     */
    val idIsla: Int?

    val idMunicipio: Int

    val idProvincia: Int?

    val ine2: Int?

    val largo: String?

    val latitud: String?

    val lavapie: String?

    val limpieza: Int?

    val longitud: String?

    val medioAccesibilidad: String?

    val municipio: String?

    val nombre: String?

    val nombre1: String?

    val nombre2: String?

    val nudist: String?

    val observaciones: String?

    val papelera: Int?

    val paseoMaritimo: String?

    val plazasAparcamiento: String?

    val provincia: String?

    val puertoDeportivo: String?

    val seguridadAparcamiento: String?

    val senalAcceso: Int?

    val senalPeligro: String?

    val servicioVigilancia: Int?

    val submarinism: Int?

    val telefono: Int?

    val telefonoHospi: String?

    val tipoAcceso: String?

    val tipoActMedioambiente: String?

    val tipoArena: String?

    val tipoAutobus: String?

    val tipoEstadoEvolutivo: String?

    val tipoPaseoMaritimo: String?

    val tipoZonaProtegida: String?

    val variacionAncho: String?

    val vegetacio: Int?

    val zonaProtegida: Int?

    val zonaSurf: String?
}
