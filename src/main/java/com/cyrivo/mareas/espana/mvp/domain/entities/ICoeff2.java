package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * Coefficients for one calendar date, given as day, month and year. The C0 and C12 values come
 * back as text.
 */
public interface ICoeff2 {

    public String getC0();

    public String getC12();

    public int getDay();

    public int getMonth();

    public int getYear();
}
