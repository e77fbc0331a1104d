package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * Tides for one port on one date. The four H/T pairs are returned as strings, and any of them may
 * be unused on a given day.
 */
public interface IDayTide2 {

    public int getDay();

    public String getH1();

    public String getH2();

    public String getH3();

    public String getH4();

    public int getMonth();

    public String getPortCodeName();

    public String getT1();

    public String getT2();

    public String getT3();

    public String getT4();

    public int getYear();
}
