/*
 * Abstract Room database that exposes seven data-access objects through abstract getters, which a
 * concrete subclass must implement; callers reach every table only through these accessors.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import androidx.room.RoomDatabase;

import app.beach.CoeffDao;
import app.beach.DayTideDao;
import app.beach.FotoDao;
import app.beach.MunicipioDao;
import app.beach.PlayaDao;
import app.beach.PortDao;
import app.beach.ReferencePortDao;

public abstract class AppRoomDatabase extends RoomDatabase {
    public abstract PlayaDao getPlayaDao();
    public abstract CoeffDao getCoeffDao();
    public abstract DayTideDao getDayTideDao();
    public abstract FotoDao getFotoDao();
    public abstract PortDao getPortDao();
    public abstract ReferencePortDao getReferencePortDao();
    /**
     * The getter is named for towns but returns the MunicipioDao type.
     */
    public abstract MunicipioDao getTownDao();
}
