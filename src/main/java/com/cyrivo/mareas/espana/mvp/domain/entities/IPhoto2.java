package com.cyrivo.mareas.espana.mvp.domain.entities;

/**
 * A photo entry linked to a beach through getIdPlaya; getRuta returns a path string.
 */
public interface IPhoto2 {

    public int getId();

    public int getIdPlaya();

    public String getRuta();
}
