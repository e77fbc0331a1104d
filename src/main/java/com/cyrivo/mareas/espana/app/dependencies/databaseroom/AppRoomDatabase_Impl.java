/*
 * Implements the Room database for seven tables: Coeff, DayTide, Municipio, Playa, Port, Foto and
 * ReferencePort. Callers get a DAO from one of the seven getters; each DAO is built on first
 * request and then reused, and every DAO receives this database object. When Room opens the
 * database, createOpenHelper wires a RoomOpenHelper delegate that creates the tables, drops them
 * on a destructive migration, checks the stored schema against the expected one, and starts the
 * invalidation tracker. The same seven table names appear in the CREATE, DROP, DELETE, tracker and
 * validation code, so adding or renaming a table means changing every one of those places
 * together.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.beach.CoeffDao;
import app.beach.DayTideDao;
import app.beach.FotoDao;
import app.beach.MunicipioDao;
import app.beach.PlayaDao;
import app.beach.PortDao;
import app.beach.ReferencePortDao;

/**
 * Concrete database class whose members are called by Room's base class and by the app. It holds
 * one cached DAO per table group, all guarded by the same monitor (this). The schema text, the
 * validation tables and the identity hash describe the same layout, so any change to one must be
 * matched in the others.
 */
@SuppressWarnings("unchecked")
public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    /**
     * Cached DAO for the Coeff table. It stays null until getCoeffDao first runs. The field is
     * volatile so a thread that takes the unlocked fast path sees a fully built object, not a
     * half-built one.
     */
    private volatile CoeffDao coeffDao;

    /**
     * Holds the DayTideDao returned by getDayTideDao; the field name differs from the type, but it
     * is set and read only there.
     */
    private volatile DayTideDao tideDao;

    /**
     * Holds the MunicipioDao that getTownDao returns; it is null until that getter first runs.
     */
    private volatile MunicipioDao townDao;

    private volatile PlayaDao beachDao;

    private volatile PortDao portDao;

    private volatile FotoDao photoDao;

    private volatile ReferencePortDao referencePortDao;

    /**
     * Double-checked lazy creation: the first caller builds PlayaDaoImpl under the lock and every
     * later caller gets that same instance without locking.
     */
    @Override
    public PlayaDao getPlayaDao() {
        // Fast path with no lock. Once the field is set it is never reset, so a non-null read can
        // be returned directly.
        if (beachDao != null) {
            return beachDao;
        } else {
            // All seven getters lock on this, so building two different DAOs at the same moment is
            // serialised, and so is building the same DAO twice.
            synchronized (this) {
                if (beachDao == null) {
                    beachDao = new PlayaDaoImpl(this);
                }
                // The return sits inside the lock, so the value returned is the one this block
                // just checked or set.
                return beachDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getPlayaDao, applied to the Coeff DAO.
     */
    @Override
    public CoeffDao getCoeffDao() {
        if (coeffDao != null) {
            return coeffDao;
        } else {
            synchronized (this) {
                if (coeffDao == null) {
                    coeffDao = new CoeffDaoImpl(this);
                }
                return coeffDao;
            }
        }
    }

    /**
     * Same double-checked pattern, caching the DayTide DAO in tideDao.
     */
    @Override
    public DayTideDao getDayTideDao() {
        if (tideDao != null) {
            return tideDao;
        } else {
            synchronized (this) {
                if (tideDao == null) {
                    tideDao = new DayTideDaoImpl(this);
                }
                return tideDao;
            }
        }
    }

    /**
     * Same double-checked pattern, caching the Foto DAO in photoDao.
     */
    @Override
    public FotoDao getFotoDao() {
        if (photoDao != null) {
            return photoDao;
        } else {
            synchronized (this) {
                if (photoDao == null) {
                    photoDao = new FotoDaoImpl(this);
                }
                return photoDao;
            }
        }
    }

    /**
     * Same double-checked pattern for the Port DAO.
     */
    @Override
    public PortDao getPortDao() {
        if (portDao != null) {
            return portDao;
        } else {
            synchronized (this) {
                if (portDao == null) {
                    portDao = new PortDaoImpl(this);
                }
                return portDao;
            }
        }
    }

    /**
     * Same double-checked pattern for the ReferencePort DAO.
     */
    @Override
    public ReferencePortDao getReferencePortDao() {
        if (referencePortDao != null) {
            return referencePortDao;
        } else {
            synchronized (this) {
                if (referencePortDao == null) {
                    referencePortDao = new ReferencePortDaoImpl(this);
                }
                return referencePortDao;
            }
        }
    }

    /**
     * Same double-checked pattern. The method returns a MunicipioDao and caches it in townDao.
     */
    @Override
    public MunicipioDao getTownDao() {
        if (townDao != null) {
            return townDao;
        } else {
            synchronized (this) {
                if (townDao == null) {
                    townDao = new MunicipioDaoImpl(this);
                }
                return townDao;
            }
        }
    }

    /**
     * Deletes every row from all seven tables but keeps their schema, then compacts the database
     * file. It must be called off the main thread.
     */
    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes and the VACUUM below can block
        // for a long time.
        super.assertNotMainThread();
        // Takes the writable handle before the transaction begins. It is used both inside the
        // transaction and after it ends, for the checkpoint and the VACUUM.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes run in one transaction, so they succeed or fail together. For example,
            // if the DELETE on Foto throws, the rows already deleted from Coeff through Port are
            // rolled back.
            super.beginTransaction();
            // No table declares a foreign key, which validation also requires, so the order of
            // these deletes does not matter.
            for (String _table : new String[] {"Coeff", "DayTide", "Municipio", "Playa", "Port", "Foto", "ReferencePort"}) {
                // A DELETE with no WHERE clause removes every row. The backquotes quote the table
                // name exactly as it is written in the CREATE statements.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Marks the transaction as successful. If an exception skips this line, endTransaction
            // in the finally block rolls the work back.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, whether it succeeded or not, so the database is never
            // left inside an open transaction from this method.
            super.endTransaction();
            // A FULL write-ahead-log checkpoint copies logged pages back into the main database.
            // The cursor is closed right away because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction. If the caller already holds an outer transaction,
            // the database is still in one after endTransaction, so the compaction is skipped in
            // that case.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which tables to watch so that observers are notified when they change. The two
     * maps are empty because no shadow tables or views are declared.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the table names in the schema exactly, or writes to a missing
        // table will not trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Coeff","DayTide","Municipio","Playa","Port","Foto","ReferencePort");
    }

    /**
     * Builds the SQLite open helper. A RoomOpenHelper wraps the delegate below, and Room calls it
     * to create, migrate, validate and open the database.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to the delegate is the schema version. RoomOpenHelper compares it with the
        // version stored in the file to decide whether a migration is needed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every Coeff column is NOT NULL, and id is the single primary key.
                // onValidateSchema expects exactly these six columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Coeff` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `c0` TEXT NOT NULL, `c12` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // DayTide holds four pairs of t and h text columns plus portCodeName, 13 columns
                // in all, every one of them NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DayTide` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `t1` TEXT NOT NULL, `h1` TEXT NOT NULL, `t2` TEXT NOT NULL, `h2` TEXT NOT NULL, `t3` TEXT NOT NULL, `h3` TEXT NOT NULL, `t4` TEXT NOT NULL, `h4` TEXT NOT NULL, `portCodeName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Municipio stores lat and lng as REAL. Port and Playa store their coordinates as
                // TEXT, so code that joins or compares them must convert between the two.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Municipio` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `idProvincia` INTEGER NOT NULL, `Web` TEXT NOT NULL, `tiempo` TEXT NOT NULL, `geojson` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))");
                // In Playa, only id, nombre, latitud, longitud and idMunicipio are NOT NULL. Every
                // other column may hold null, and validation checks that same nullability column
                // by column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Playa` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `nombre1` TEXT, `nombre2` TEXT, `descripcion` TEXT, `largo` TEXT, `ancho` TEXT, `variacionAncho` TEXT, `gradoAfluencia` TEXT, `gradoUrbanizacion` TEXT, `paseoMaritimo` TEXT, `tipoArena` TEXT, `condicionesBano` TEXT, `fondeoBaliza` INTEGER, `nudist` TEXT, `vegetacio` INTEGER, `descVegetacion` TEXT, `actMedioambiental` INTEGER, `estadoEvolutivo` INTEGER, `tipoEstadoEvolutivo` TEXT, `fechaBanderaAzul` TEXT, `servicioVigilancia` INTEGER, `descServicioVigilancia` TEXT, `auxilio` INTEGER, `descAuxilio` TEXT, `senalPeligro` TEXT, `descSenalPeligro` TEXT, `tipoAcceso` TEXT, `senalAcceso` INTEGER, `accesibilida` INTEGER, `medioAccesibilidad` TEXT, `carretera` TEXT, `autobu` INTEGER, `tipoAutobus` TEXT, `aparcamiento` TEXT, `seguridadAparcamiento` TEXT, `plazasAparcamiento` TEXT, `aseos` TEXT, `ducha` TEXT, `lavapie` TEXT, `telefono` INTEGER, `papelera` INTEGER, `limpieza` INTEGER, `alquilerSombrilla` TEXT, `alquilerHamaca` TEXT, `alquilerNautico` INTEGER, `establecimientoComida` TEXT, `establecimientoBebida` TEXT, `clubNautico` INTEGER, `submarinism` INTEGER, `zonaSurf` TEXT, `observaciones` TEXT, `huso` INTEGER, `latitud` TEXT NOT NULL, `longitud` TEXT NOT NULL, `distanciaPuerto` TEXT, `distanciaHospital` TEXT, `fachadaLitoral` TEXT, `hospital` TEXT, `direccionHospi` TEXT, `telefonoHospi` TEXT, `tipoZonaProtegida` TEXT, `zonaProtegida` INTEGER, `puertoDeportivo` TEXT, `composicion` TEXT, `idMunicipio` INTEGER NOT NULL, `ine2` INTEGER, `tipoPaseoMaritimo` TEXT, `tipoActMedioambiente` TEXT, `provincia` TEXT, `municipio` TEXT, `idProvincia` INTEGER, `banderaAzul` TEXT, `accesoDisc` TEXT, `idIsla` INTEGER, PRIMARY KEY(`id`))");
                // The primary key already makes id unique. This named unique index is still needed
                // because onValidateSchema expects it to exist.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_PK_PLAYA` ON `Playa` (`id`)");
                // Indexes on nombre, nombre1, nombre2, idMunicipio and idProvincia speed up
                // lookups by those columns. All six Playa indexes are checked by name during
                // validation.
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_PLAYA_NOMBRE` ON `Playa` (`nombre`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_PLAYA_NOMBRE1` ON `Playa` (`nombre1`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_PLAYA_NOMBRE2` ON `Playa` (`nombre2`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_PLAYA_MUNICIPIO` ON `Playa` (`idMunicipio`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_PLAYA_PROVINCIA` ON `Playa` (`idProvincia`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Port` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `codeName` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `townId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Foto rows point to a beach through idPlaya. isMain is an INTEGER column; SQLite
                // has no boolean type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Foto` (`id` INTEGER NOT NULL, `idPlaya` INTEGER NOT NULL, `ruta` TEXT NOT NULL, `isMain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Foto gets three indexes, on isMain, id and idPlaya, matching the three that
                // validation expects.
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_FOTO_MAIN` ON `Foto` (`isMain`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_PK_FOTO` ON `Foto` (`id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_FOTOS_PLAYA` ON `Foto` (`idPlaya`)");
                // ReferencePort links playaId to a port through portCodeName and stores the
                // distance as REAL. It has no indexes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ReferencePort` (`id` INTEGER NOT NULL, `playaId` INTEGER NOT NULL, `portCodeName` TEXT NOT NULL, `distance` REAL NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table. The row with id 42 holds the identity hash of this
                // schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '869f03232a9727822d8f9190f40d0e04')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Coeff`");
                db.execSQL("DROP TABLE IF EXISTS `DayTide`");
                db.execSQL("DROP TABLE IF EXISTS `Municipio`");
                db.execSQL("DROP TABLE IF EXISTS `Playa`");
                db.execSQL("DROP TABLE IF EXISTS `Port`");
                db.execSQL("DROP TABLE IF EXISTS `Foto`");
                db.execSQL("DROP TABLE IF EXISTS `ReferencePort`");
                // mCallbacks is null when no callbacks were registered, so every callback loop
                // checks for null first.
                if (mCallbacks != null) {
                    // The size is read once before the loop, and callbacks run in the order they
                    // were registered.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts, because the tracker and the
                // DAOs work through this handle.
                mDatabase = db;
                // Sets up the invalidation tracker on the open connection so that it can record
                // changes to the seven tables.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsCoeff = new HashMap<String, TableInfo.Column>(6);
                // The Column arguments are name, SQL type, NOT NULL flag, position in the primary
                // key (1 means the first key column, 0 means not part of the key), default value
                // (here none), and an origin marker.
                _columnsCoeff.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoeff.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoeff.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoeff.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoeff.put("c0", new TableInfo.Column("c0", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCoeff.put("c12", new TableInfo.Column("c12", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty, so the table found in the database must also have no
                // foreign keys and no indexes, or validation fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCoeff = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCoeff = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCoeff = new TableInfo("Coeff", _columnsCoeff, _foreignKeysCoeff, _indicesCoeff);
                // Reads the table's real columns, foreign keys and indexes from the open database.
                final TableInfo _existingCoeff = TableInfo.read(db, "Coeff");
                // TableInfo.equals compares the name, the columns, and the foreign keys and
                // indexes. Any difference, such as a column that has become nullable, counts as a
                // mismatch.
                if (!_infoCoeff.equals(_existingCoeff)) {
                    // A failed result carries a message listing the expected and found layouts.
                    // Room reports this message when it rejects the schema.
                    return new RoomOpenHelper.ValidationResult(false, "Coeff(com.cyrivo.mareas.espana.app.dependencies.databaseroom.CoeffModel).\n"
                            + " Expected:\n" + _infoCoeff + "\n"
                            + " Found:\n" + _existingCoeff);
                }
                // The starting capacity of 13 equals the number of DayTide columns added below.
                final HashMap<String, TableInfo.Column> _columnsDayTide = new HashMap<String, TableInfo.Column>(13);
                _columnsDayTide.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("t1", new TableInfo.Column("t1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("h1", new TableInfo.Column("h1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("t2", new TableInfo.Column("t2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("h2", new TableInfo.Column("h2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("t3", new TableInfo.Column("t3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("h3", new TableInfo.Column("h3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("t4", new TableInfo.Column("t4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("h4", new TableInfo.Column("h4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayTide.put("portCodeName", new TableInfo.Column("portCodeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayTide = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayTide = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayTide = new TableInfo("DayTide", _columnsDayTide, _foreignKeysDayTide, _indicesDayTide);
                final TableInfo _existingDayTide = TableInfo.read(db, "DayTide");
                if (!_infoDayTide.equals(_existingDayTide)) {
                    return new RoomOpenHelper.ValidationResult(false, "DayTide(com.cyrivo.mareas.espana.app.dependencies.databaseroom.DayTideModel).\n"
                            + " Expected:\n" + _infoDayTide + "\n"
                            + " Found:\n" + _existingDayTide);
                }
                // Municipio has eight columns, all NOT NULL, with lat and lng typed REAL.
                final HashMap<String, TableInfo.Column> _columnsMunicipio = new HashMap<String, TableInfo.Column>(8);
                _columnsMunicipio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("idProvincia", new TableInfo.Column("idProvincia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("Web", new TableInfo.Column("Web", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("tiempo", new TableInfo.Column("tiempo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("geojson", new TableInfo.Column("geojson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMunicipio.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMunicipio = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMunicipio = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMunicipio = new TableInfo("Municipio", _columnsMunicipio, _foreignKeysMunicipio, _indicesMunicipio);
                final TableInfo _existingMunicipio = TableInfo.read(db, "Municipio");
                if (!_infoMunicipio.equals(_existingMunicipio)) {
                    return new RoomOpenHelper.ValidationResult(false, "Municipio(com.cyrivo.mareas.espana.app.dependencies.databaseroom.TownModel).\n"
                            + " Expected:\n" + _infoMunicipio + "\n"
                            + " Found:\n" + _existingMunicipio);
                }
                // Playa has 75 columns. This map must list each column in the CREATE statement
                // with the same type and nullability.
                final HashMap<String, TableInfo.Column> _columnsPlaya = new HashMap<String, TableInfo.Column>(75);
                _columnsPlaya.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // A false third argument marks a nullable column; it must match a column declared
                // without NOT NULL.
                _columnsPlaya.put("nombre1", new TableInfo.Column("nombre1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("nombre2", new TableInfo.Column("nombre2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("largo", new TableInfo.Column("largo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("ancho", new TableInfo.Column("ancho", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("variacionAncho", new TableInfo.Column("variacionAncho", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("gradoAfluencia", new TableInfo.Column("gradoAfluencia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("gradoUrbanizacion", new TableInfo.Column("gradoUrbanizacion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("paseoMaritimo", new TableInfo.Column("paseoMaritimo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoArena", new TableInfo.Column("tipoArena", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("condicionesBano", new TableInfo.Column("condicionesBano", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("fondeoBaliza", new TableInfo.Column("fondeoBaliza", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("nudist", new TableInfo.Column("nudist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("vegetacio", new TableInfo.Column("vegetacio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("descVegetacion", new TableInfo.Column("descVegetacion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("actMedioambiental", new TableInfo.Column("actMedioambiental", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("estadoEvolutivo", new TableInfo.Column("estadoEvolutivo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoEstadoEvolutivo", new TableInfo.Column("tipoEstadoEvolutivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("fechaBanderaAzul", new TableInfo.Column("fechaBanderaAzul", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("servicioVigilancia", new TableInfo.Column("servicioVigilancia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("descServicioVigilancia", new TableInfo.Column("descServicioVigilancia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("auxilio", new TableInfo.Column("auxilio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("descAuxilio", new TableInfo.Column("descAuxilio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("senalPeligro", new TableInfo.Column("senalPeligro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("descSenalPeligro", new TableInfo.Column("descSenalPeligro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoAcceso", new TableInfo.Column("tipoAcceso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("senalAcceso", new TableInfo.Column("senalAcceso", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("accesibilida", new TableInfo.Column("accesibilida", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("medioAccesibilidad", new TableInfo.Column("medioAccesibilidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("carretera", new TableInfo.Column("carretera", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("autobu", new TableInfo.Column("autobu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoAutobus", new TableInfo.Column("tipoAutobus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("aparcamiento", new TableInfo.Column("aparcamiento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("seguridadAparcamiento", new TableInfo.Column("seguridadAparcamiento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("plazasAparcamiento", new TableInfo.Column("plazasAparcamiento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("aseos", new TableInfo.Column("aseos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("ducha", new TableInfo.Column("ducha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("lavapie", new TableInfo.Column("lavapie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("telefono", new TableInfo.Column("telefono", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("papelera", new TableInfo.Column("papelera", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("limpieza", new TableInfo.Column("limpieza", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("alquilerSombrilla", new TableInfo.Column("alquilerSombrilla", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("alquilerHamaca", new TableInfo.Column("alquilerHamaca", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("alquilerNautico", new TableInfo.Column("alquilerNautico", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("establecimientoComida", new TableInfo.Column("establecimientoComida", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("establecimientoBebida", new TableInfo.Column("establecimientoBebida", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("clubNautico", new TableInfo.Column("clubNautico", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("submarinism", new TableInfo.Column("submarinism", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("zonaSurf", new TableInfo.Column("zonaSurf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("observaciones", new TableInfo.Column("observaciones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("huso", new TableInfo.Column("huso", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // latitud and longitud are both TEXT and NOT NULL, matching the CREATE statement.
                _columnsPlaya.put("latitud", new TableInfo.Column("latitud", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("longitud", new TableInfo.Column("longitud", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("distanciaPuerto", new TableInfo.Column("distanciaPuerto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("distanciaHospital", new TableInfo.Column("distanciaHospital", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("fachadaLitoral", new TableInfo.Column("fachadaLitoral", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("hospital", new TableInfo.Column("hospital", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("direccionHospi", new TableInfo.Column("direccionHospi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("telefonoHospi", new TableInfo.Column("telefonoHospi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoZonaProtegida", new TableInfo.Column("tipoZonaProtegida", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("zonaProtegida", new TableInfo.Column("zonaProtegida", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("puertoDeportivo", new TableInfo.Column("puertoDeportivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("composicion", new TableInfo.Column("composicion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("idMunicipio", new TableInfo.Column("idMunicipio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("ine2", new TableInfo.Column("ine2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoPaseoMaritimo", new TableInfo.Column("tipoPaseoMaritimo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("tipoActMedioambiente", new TableInfo.Column("tipoActMedioambiente", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("provincia", new TableInfo.Column("provincia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("municipio", new TableInfo.Column("municipio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("idProvincia", new TableInfo.Column("idProvincia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("banderaAzul", new TableInfo.Column("banderaAzul", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("accesoDisc", new TableInfo.Column("accesoDisc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaya.put("idIsla", new TableInfo.Column("idIsla", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaya = new HashSet<TableInfo.ForeignKey>(0);
                // The six expected indexes mirror the CREATE INDEX statements; the name,
                // uniqueness, columns and sort order of each are compared.
                final HashSet<TableInfo.Index> _indicesPlaya = new HashSet<TableInfo.Index>(6);
                // IDX_PK_PLAYA is the only unique index in Playa. Each index covers one column in
                // ASC order.
                _indicesPlaya.add(new TableInfo.Index("IDX_PK_PLAYA", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesPlaya.add(new TableInfo.Index("IDX_PLAYA_NOMBRE", false, Arrays.asList("nombre"), Arrays.asList("ASC")));
                _indicesPlaya.add(new TableInfo.Index("IDX_PLAYA_NOMBRE1", false, Arrays.asList("nombre1"), Arrays.asList("ASC")));
                _indicesPlaya.add(new TableInfo.Index("IDX_PLAYA_NOMBRE2", false, Arrays.asList("nombre2"), Arrays.asList("ASC")));
                _indicesPlaya.add(new TableInfo.Index("IDX_PLAYA_MUNICIPIO", false, Arrays.asList("idMunicipio"), Arrays.asList("ASC")));
                _indicesPlaya.add(new TableInfo.Index("IDX_PLAYA_PROVINCIA", false, Arrays.asList("idProvincia"), Arrays.asList("ASC")));
                final TableInfo _infoPlaya = new TableInfo("Playa", _columnsPlaya, _foreignKeysPlaya, _indicesPlaya);
                final TableInfo _existingPlaya = TableInfo.read(db, "Playa");
                if (!_infoPlaya.equals(_existingPlaya)) {
                    return new RoomOpenHelper.ValidationResult(false, "Playa(com.cyrivo.mareas.espana.app.dependencies.databaseroom.BeachModel).\n"
                            + " Expected:\n" + _infoPlaya + "\n"
                            + " Found:\n" + _existingPlaya);
                }
                // Port has six columns, all NOT NULL, with lat and lng stored as TEXT.
                final HashMap<String, TableInfo.Column> _columnsPort = new HashMap<String, TableInfo.Column>(6);
                _columnsPort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPort.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPort.put("codeName", new TableInfo.Column("codeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPort.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPort.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPort.put("townId", new TableInfo.Column("townId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPort = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPort = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPort = new TableInfo("Port", _columnsPort, _foreignKeysPort, _indicesPort);
                final TableInfo _existingPort = TableInfo.read(db, "Port");
                if (!_infoPort.equals(_existingPort)) {
                    return new RoomOpenHelper.ValidationResult(false, "Port(com.cyrivo.mareas.espana.app.dependencies.databaseroom.PortModel).\n"
                            + " Expected:\n" + _infoPort + "\n"
                            + " Found:\n" + _existingPort);
                }
                // Foto has four columns, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsFoto = new HashMap<String, TableInfo.Column>(4);
                _columnsFoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFoto.put("idPlaya", new TableInfo.Column("idPlaya", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFoto.put("ruta", new TableInfo.Column("ruta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFoto.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFoto = new HashSet<TableInfo.ForeignKey>(0);
                // Expects three Foto indexes, and only IDX_PK_FOTO is unique.
                final HashSet<TableInfo.Index> _indicesFoto = new HashSet<TableInfo.Index>(3);
                _indicesFoto.add(new TableInfo.Index("IDX_FOTO_MAIN", false, Arrays.asList("isMain"), Arrays.asList("ASC")));
                _indicesFoto.add(new TableInfo.Index("IDX_PK_FOTO", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesFoto.add(new TableInfo.Index("IDX_FOTOS_PLAYA", false, Arrays.asList("idPlaya"), Arrays.asList("ASC")));
                final TableInfo _infoFoto = new TableInfo("Foto", _columnsFoto, _foreignKeysFoto, _indicesFoto);
                final TableInfo _existingFoto = TableInfo.read(db, "Foto");
                if (!_infoFoto.equals(_existingFoto)) {
                    return new RoomOpenHelper.ValidationResult(false, "Foto(com.cyrivo.mareas.espana.app.dependencies.databaseroom.PhotoModel).\n"
                            + " Expected:\n" + _infoFoto + "\n"
                            + " Found:\n" + _existingFoto);
                }
                // ReferencePort has four NOT NULL columns and no indexes.
                final HashMap<String, TableInfo.Column> _columnsReferencePort = new HashMap<String, TableInfo.Column>(4);
                _columnsReferencePort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReferencePort.put("playaId", new TableInfo.Column("playaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReferencePort.put("portCodeName", new TableInfo.Column("portCodeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReferencePort.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReferencePort = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReferencePort = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReferencePort = new TableInfo("ReferencePort", _columnsReferencePort, _foreignKeysReferencePort, _indicesReferencePort);
                final TableInfo _existingReferencePort = TableInfo.read(db, "ReferencePort");
                if (!_infoReferencePort.equals(_existingReferencePort)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReferencePort(com.cyrivo.mareas.espana.app.dependencies.databaseroom.ReferencePortModel).\n"
                            + " Expected:\n" + _infoReferencePort + "\n"
                            + " Found:\n" + _existingReferencePort);
                }
                // Every one of the seven tables matched, so the schema is accepted.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "869f03232a9727822d8f9190f40d0e04", "4217c4a72cba001beca1122c3a1f9d9b");
        // The helper configuration takes the context and database name from Room's configuration
        // and uses the RoomOpenHelper as its callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory supplied in the configuration builds the concrete helper, so the choice of
        // SQLite backend is made outside this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No automatic migrations are declared, so the specs map is ignored and an empty list is
     * returned.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    /**
     * No auto-migration specs are required, so Room has nothing to check against the specs it was
     * given.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the type converters its implementation needs, so Room can check
     * them against the converters it was given.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The list comes from each DAO implementation's own static method, covering all seven DAO
        // types returned by the getters above.
        _typeConvertersMap.put(PlayaDao.class, PlayaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CoeffDao.class, CoeffDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DayTideDao.class, DayTideDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FotoDao.class, FotoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PortDao.class, PortDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ReferencePortDao.class, ReferencePortDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MunicipioDao.class, MunicipioDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
