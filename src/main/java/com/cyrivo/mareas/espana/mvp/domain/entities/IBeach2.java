package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * Read-only beach record. Values that may be absent are returned as boxed Integer or String, so
 * callers must handle null.
 */
public interface IBeach2 {

    public Integer getAccesibilida();

    public String getAccesoDisc();

    public Integer getActMedioambiental();

    public String getAlquilerHamaca();

    public Integer getAlquilerNautico();

    public String getAlquilerSombrilla();

    public String getAncho();

    public String getAparcamiento();

    public String getAseos();

    public Integer getAutobu();

    public Integer getAuxilio();

    public String getBanderaAzul();

    public String getCarretera();

    public Integer getClubNautico();

    public String getComposicion();

    public String getCondicionesBano();

    public String getDescAuxilio();

    public String getDescSenalPeligro();

    public String getDescServicioVigilancia();

    public String getDescVegetacion();

    public String getDescripcion();

    public String getDireccionHospi();

    public String getDistanciaHospital();

    public String getDistanciaPuerto();

    public String getDucha();

    public String getEstablecimientoBebida();

    public String getEstablecimientoComida();

    public Integer getEstadoEvolutivo();

    public String getFachadaLitoral();

    public String getFechaBanderaAzul();

    public Integer getFondeoBaliza();

    public String getGradoAfluencia();

    public String getGradoUrbanizacion();

    public String getHospital();

    public Integer getHuso();

    /**
     * getId and getIdMunicipio return primitive int, so these two values are always present.
     */
    public int getId();

    public Integer getIdIsla();

    public int getIdMunicipio();

    public Integer getIdProvincia();

    public Integer getIne2();

    public String getLargo();

    /**
     * Coordinates come back as text, so callers must parse them before use.
     */
    public String getLatitud();

    public String getLavapie();

    public Integer getLimpieza();

    public String getLongitud();

    public String getMedioAccesibilidad();

    public String getMunicipio();

    public String getNombre();

    public String getNombre1();

    public String getNombre2();

    public String getNudist();

    public String getObservaciones();

    public Integer getPapelera();

    public String getPaseoMaritimo();

    public String getPlazasAparcamiento();

    public String getProvincia();

    public String getPuertoDeportivo();

    public String getSeguridadAparcamiento();

    public Integer getSenalAcceso();

    public String getSenalPeligro();

    public Integer getServicioVigilancia();

    public Integer getSubmarinism();

    public Integer getTelefono();

    public String getTelefonoHospi();

    public String getTipoAcceso();

    public String getTipoActMedioambiente();

    public String getTipoArena();

    public String getTipoAutobus();

    public String getTipoEstadoEvolutivo();

    public String getTipoPaseoMaritimo();

    public String getTipoZonaProtegida();

    public String getVariacionAncho();

    public Integer getVegetacio();

    public Integer getZonaProtegida();

    public String getZonaSurf();
}
