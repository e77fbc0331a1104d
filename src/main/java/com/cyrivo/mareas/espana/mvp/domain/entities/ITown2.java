package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * Town record with numeric coordinates; the geojson, weather and web fields are returned as
 * strings.
 */
public interface ITown2 {
    public String getGeojson();

    public int getId();

    public int getIdProvincia();

    public double getLat();

    public double getLng();

    public String getNombre();

    public String getTiempo();

    public String getWeb();
}
