/*
 * Reads beach rows from the Playa table of a Room database and turns them either into BeachModel
 * objects or into counts, with each query exposed as a Kotlin suspend function seen from Java.
 * Every method follows the same sequence: acquire a pooled statement, bind its single integer
 * argument, hand a Callable to CoroutinesRoom.execute, run the query inside that Callable, map the
 * cursor, and then close the cursor and release the statement in a finally block. The only shared
 * state is the RoomDatabase given to the constructor, and no method depends on another being
 * called first. Two methods map full rows and three return a single count.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.beach.BeachModel;
import app.beach.PlayaDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements PlayaDao with fixed SQL strings and column-by-column cursor reads through Room's
 * low-level helpers (RoomSQLiteQuery, DBUtil, CursorUtil, CoroutinesRoom). No entity converters or
 * generated adapters are involved. The class is final and its one field is final, so the only
 * state it carries is the database reference it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayaDaoImpl implements PlayaDao {
  // Database that every query runs against. CoroutinesRoom.execute uses it to choose where the
  // Callable runs, and DBUtil.query uses it to open each cursor. It is assigned once in the
  // constructor and never reassigned, so every call on one instance goes to the same database.
  private final RoomDatabase __db;

  // No validation or setup happens here. The instance can be used as soon as it is built, and
  // there is no open or init step to call before the query methods.
  public PlayaDaoImpl(RoomDatabase db) {
    this.__db = db;
  }

  // Returns an empty list because every column is read directly as a String or an int through the
  // Cursor. No TypeConverter classes are needed to build the values passed to BeachModel.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up one beach by its id and resolves the continuation with a fully populated BeachModel,
  // or with null when no row matches. The Object return type is how a Kotlin suspend function
  // appears to Java: the returned value is either the result itself or the coroutine suspension
  // marker, so Java callers must not cast it straight to BeachModel.
  @Override
  public Object findById(final int id, final Continuation<? super BeachModel> $completion) {
    // Selects every column, so the name lookups below must cover each value the BeachModel
    // constructor needs. A table column that is added but not named below is simply never read. A
    // column that is removed or renamed makes getColumnIndexOrThrow fail on every call, even for
    // ids that do not exist.
    final String _sql = "SELECT * FROM Playa WHERE id = ?";
    // The second argument is the number of ? placeholders, here 1. The statement comes from Room's
    // shared pool and must be released exactly once after use, which the finally block inside
    // call() does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL placeholders are 1-based, so index 1 binds the only ? in the WHERE clause. The int id is
    // widened to long without loss; for example, id 42 is bound as 42L.
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute, which calls cancel on it when the calling
    // coroutine is cancelled while the query is in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around the query. The Callable normally runs on Room's
    // query executor rather than the calling thread, and its return value resumes $completion.
    // Because this method may return before the query has run, everything that touches the cursor
    // or the statement stays inside call().
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BeachModel>() {
      @Override
      public BeachModel call() throws Exception {
        // Runs the bound statement. The false argument asks for the cursor as returned, without
        // first copying its rows into memory, so the cursor stays live until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a
          // table lacking any of these 75 columns fails here even when no row has the requested
          // id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfNombre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre1");
          final int _cursorIndexOfNombre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre2");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfLargo = CursorUtil.getColumnIndexOrThrow(_cursor, "largo");
          final int _cursorIndexOfAncho = CursorUtil.getColumnIndexOrThrow(_cursor, "ancho");
          final int _cursorIndexOfVariacionAncho = CursorUtil.getColumnIndexOrThrow(_cursor, "variacionAncho");
          final int _cursorIndexOfGradoAfluencia = CursorUtil.getColumnIndexOrThrow(_cursor, "gradoAfluencia");
          final int _cursorIndexOfGradoUrbanizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "gradoUrbanizacion");
          final int _cursorIndexOfPaseoMaritimo = CursorUtil.getColumnIndexOrThrow(_cursor, "paseoMaritimo");
          final int _cursorIndexOfTipoArena = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoArena");
          final int _cursorIndexOfCondicionesBano = CursorUtil.getColumnIndexOrThrow(_cursor, "condicionesBano");
          final int _cursorIndexOfFondeoBaliza = CursorUtil.getColumnIndexOrThrow(_cursor, "fondeoBaliza");
          // The strings must match the table's column names character for character, as they
          // stand, including nudist, vegetacio, accesibilida, autobu and submarinism. Changing
          // their spelling here alone would make the lookup throw.
          final int _cursorIndexOfNudist = CursorUtil.getColumnIndexOrThrow(_cursor, "nudist");
          final int _cursorIndexOfVegetacio = CursorUtil.getColumnIndexOrThrow(_cursor, "vegetacio");
          final int _cursorIndexOfDescVegetacion = CursorUtil.getColumnIndexOrThrow(_cursor, "descVegetacion");
          final int _cursorIndexOfActMedioambiental = CursorUtil.getColumnIndexOrThrow(_cursor, "actMedioambiental");
          final int _cursorIndexOfEstadoEvolutivo = CursorUtil.getColumnIndexOrThrow(_cursor, "estadoEvolutivo");
          final int _cursorIndexOfTipoEstadoEvolutivo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEstadoEvolutivo");
          final int _cursorIndexOfFechaBanderaAzul = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaBanderaAzul");
          final int _cursorIndexOfServicioVigilancia = CursorUtil.getColumnIndexOrThrow(_cursor, "servicioVigilancia");
          final int _cursorIndexOfDescServicioVigilancia = CursorUtil.getColumnIndexOrThrow(_cursor, "descServicioVigilancia");
          final int _cursorIndexOfAuxilio = CursorUtil.getColumnIndexOrThrow(_cursor, "auxilio");
          final int _cursorIndexOfDescAuxilio = CursorUtil.getColumnIndexOrThrow(_cursor, "descAuxilio");
          final int _cursorIndexOfSenalPeligro = CursorUtil.getColumnIndexOrThrow(_cursor, "senalPeligro");
          final int _cursorIndexOfDescSenalPeligro = CursorUtil.getColumnIndexOrThrow(_cursor, "descSenalPeligro");
          final int _cursorIndexOfTipoAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoAcceso");
          final int _cursorIndexOfSenalAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "senalAcceso");
          final int _cursorIndexOfAccesibilida = CursorUtil.getColumnIndexOrThrow(_cursor, "accesibilida");
          final int _cursorIndexOfMedioAccesibilidad = CursorUtil.getColumnIndexOrThrow(_cursor, "medioAccesibilidad");
          final int _cursorIndexOfCarretera = CursorUtil.getColumnIndexOrThrow(_cursor, "carretera");
          final int _cursorIndexOfAutobu = CursorUtil.getColumnIndexOrThrow(_cursor, "autobu");
          final int _cursorIndexOfTipoAutobus = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoAutobus");
          final int _cursorIndexOfAparcamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "aparcamiento");
          final int _cursorIndexOfSeguridadAparcamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "seguridadAparcamiento");
          final int _cursorIndexOfPlazasAparcamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "plazasAparcamiento");
          final int _cursorIndexOfAseos = CursorUtil.getColumnIndexOrThrow(_cursor, "aseos");
          final int _cursorIndexOfDucha = CursorUtil.getColumnIndexOrThrow(_cursor, "ducha");
          final int _cursorIndexOfLavapie = CursorUtil.getColumnIndexOrThrow(_cursor, "lavapie");
          final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
          final int _cursorIndexOfPapelera = CursorUtil.getColumnIndexOrThrow(_cursor, "papelera");
          final int _cursorIndexOfLimpieza = CursorUtil.getColumnIndexOrThrow(_cursor, "limpieza");
          final int _cursorIndexOfAlquilerSombrilla = CursorUtil.getColumnIndexOrThrow(_cursor, "alquilerSombrilla");
          final int _cursorIndexOfAlquilerHamaca = CursorUtil.getColumnIndexOrThrow(_cursor, "alquilerHamaca");
          final int _cursorIndexOfAlquilerNautico = CursorUtil.getColumnIndexOrThrow(_cursor, "alquilerNautico");
          final int _cursorIndexOfEstablecimientoComida = CursorUtil.getColumnIndexOrThrow(_cursor, "establecimientoComida");
          final int _cursorIndexOfEstablecimientoBebida = CursorUtil.getColumnIndexOrThrow(_cursor, "establecimientoBebida");
          final int _cursorIndexOfClubNautico = CursorUtil.getColumnIndexOrThrow(_cursor, "clubNautico");
          final int _cursorIndexOfSubmarinism = CursorUtil.getColumnIndexOrThrow(_cursor, "submarinism");
          final int _cursorIndexOfZonaSurf = CursorUtil.getColumnIndexOrThrow(_cursor, "zonaSurf");
          final int _cursorIndexOfObservaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "observaciones");
          final int _cursorIndexOfHuso = CursorUtil.getColumnIndexOrThrow(_cursor, "huso");
          final int _cursorIndexOfLatitud = CursorUtil.getColumnIndexOrThrow(_cursor, "latitud");
          final int _cursorIndexOfLongitud = CursorUtil.getColumnIndexOrThrow(_cursor, "longitud");
          final int _cursorIndexOfDistanciaPuerto = CursorUtil.getColumnIndexOrThrow(_cursor, "distanciaPuerto");
          final int _cursorIndexOfDistanciaHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "distanciaHospital");
          final int _cursorIndexOfFachadaLitoral = CursorUtil.getColumnIndexOrThrow(_cursor, "fachadaLitoral");
          final int _cursorIndexOfHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital");
          final int _cursorIndexOfDireccionHospi = CursorUtil.getColumnIndexOrThrow(_cursor, "direccionHospi");
          final int _cursorIndexOfTelefonoHospi = CursorUtil.getColumnIndexOrThrow(_cursor, "telefonoHospi");
          final int _cursorIndexOfTipoZonaProtegida = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoZonaProtegida");
          final int _cursorIndexOfZonaProtegida = CursorUtil.getColumnIndexOrThrow(_cursor, "zonaProtegida");
          final int _cursorIndexOfPuertoDeportivo = CursorUtil.getColumnIndexOrThrow(_cursor, "puertoDeportivo");
          final int _cursorIndexOfComposicion = CursorUtil.getColumnIndexOrThrow(_cursor, "composicion");
          final int _cursorIndexOfIdMunicipio = CursorUtil.getColumnIndexOrThrow(_cursor, "idMunicipio");
          final int _cursorIndexOfIne2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ine2");
          final int _cursorIndexOfTipoPaseoMaritimo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoPaseoMaritimo");
          final int _cursorIndexOfTipoActMedioambiente = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoActMedioambiente");
          final int _cursorIndexOfProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "provincia");
          final int _cursorIndexOfMunicipio = CursorUtil.getColumnIndexOrThrow(_cursor, "municipio");
          final int _cursorIndexOfIdProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "idProvincia");
          final int _cursorIndexOfBanderaAzul = CursorUtil.getColumnIndexOrThrow(_cursor, "banderaAzul");
          final int _cursorIndexOfAccesoDisc = CursorUtil.getColumnIndexOrThrow(_cursor, "accesoDisc");
          final int _cursorIndexOfIdIsla = CursorUtil.getColumnIndexOrThrow(_cursor, "idIsla");
          // Declared final without a value, so the compiler requires each branch below to assign
          // it exactly once: either a mapped row or null.
          final BeachModel _result;
          // moveToFirst returns false on an empty result, and that is the only path to a null
          // result. If several rows shared the same id, only the first would be mapped and the
          // rest would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read with getInt and no isNull check because it is passed to BeachModel as a
            // primitive int. idMunicipio is read the same way further down, while every other
            // column goes through the nullable pattern that follows.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNombre;
            // Each nullable column is tested with isNull before it is read, so a SQL NULL becomes
            // Java null instead of whatever getString or getInt would return for it. For example,
            // a row whose nombre is NULL gives _tmpNombre == null, while a stored text value is
            // passed through unchanged.
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            final String _tmpNombre1;
            if (_cursor.isNull(_cursorIndexOfNombre1)) {
              _tmpNombre1 = null;
            } else {
              _tmpNombre1 = _cursor.getString(_cursorIndexOfNombre1);
            }
            final String _tmpNombre2;
            if (_cursor.isNull(_cursorIndexOfNombre2)) {
              _tmpNombre2 = null;
            } else {
              _tmpNombre2 = _cursor.getString(_cursorIndexOfNombre2);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            // largo, ancho and variacionAncho are read as text, so whatever the table stores
            // reaches BeachModel as a String. A stored integer 1200 arrives as "1200", and no
            // numeric check happens here.
            final String _tmpLargo;
            if (_cursor.isNull(_cursorIndexOfLargo)) {
              _tmpLargo = null;
            } else {
              _tmpLargo = _cursor.getString(_cursorIndexOfLargo);
            }
            final String _tmpAncho;
            if (_cursor.isNull(_cursorIndexOfAncho)) {
              _tmpAncho = null;
            } else {
              _tmpAncho = _cursor.getString(_cursorIndexOfAncho);
            }
            final String _tmpVariacionAncho;
            if (_cursor.isNull(_cursorIndexOfVariacionAncho)) {
              _tmpVariacionAncho = null;
            } else {
              _tmpVariacionAncho = _cursor.getString(_cursorIndexOfVariacionAncho);
            }
            final String _tmpGradoAfluencia;
            if (_cursor.isNull(_cursorIndexOfGradoAfluencia)) {
              _tmpGradoAfluencia = null;
            } else {
              _tmpGradoAfluencia = _cursor.getString(_cursorIndexOfGradoAfluencia);
            }
            final String _tmpGradoUrbanizacion;
            if (_cursor.isNull(_cursorIndexOfGradoUrbanizacion)) {
              _tmpGradoUrbanizacion = null;
            } else {
              _tmpGradoUrbanizacion = _cursor.getString(_cursorIndexOfGradoUrbanizacion);
            }
            final String _tmpPaseoMaritimo;
            if (_cursor.isNull(_cursorIndexOfPaseoMaritimo)) {
              _tmpPaseoMaritimo = null;
            } else {
              _tmpPaseoMaritimo = _cursor.getString(_cursorIndexOfPaseoMaritimo);
            }
            final String _tmpTipoArena;
            if (_cursor.isNull(_cursorIndexOfTipoArena)) {
              _tmpTipoArena = null;
            } else {
              _tmpTipoArena = _cursor.getString(_cursorIndexOfTipoArena);
            }
            final String _tmpCondicionesBano;
            if (_cursor.isNull(_cursorIndexOfCondicionesBano)) {
              _tmpCondicionesBano = null;
            } else {
              _tmpCondicionesBano = _cursor.getString(_cursorIndexOfCondicionesBano);
            }
            // Columns mapped to Integer use getInt after the null check. A stored 1 becomes
            // Integer 1 and a NULL stays null, so BeachModel can tell a missing value apart from
            // 0.
            final Integer _tmpFondeoBaliza;
            if (_cursor.isNull(_cursorIndexOfFondeoBaliza)) {
              _tmpFondeoBaliza = null;
            } else {
              _tmpFondeoBaliza = _cursor.getInt(_cursorIndexOfFondeoBaliza);
            }
            final String _tmpNudist;
            if (_cursor.isNull(_cursorIndexOfNudist)) {
              _tmpNudist = null;
            } else {
              _tmpNudist = _cursor.getString(_cursorIndexOfNudist);
            }
            final Integer _tmpVegetacio;
            if (_cursor.isNull(_cursorIndexOfVegetacio)) {
              _tmpVegetacio = null;
            } else {
              _tmpVegetacio = _cursor.getInt(_cursorIndexOfVegetacio);
            }
            final String _tmpDescVegetacion;
            if (_cursor.isNull(_cursorIndexOfDescVegetacion)) {
              _tmpDescVegetacion = null;
            } else {
              _tmpDescVegetacion = _cursor.getString(_cursorIndexOfDescVegetacion);
            }
            final Integer _tmpActMedioambiental;
            if (_cursor.isNull(_cursorIndexOfActMedioambiental)) {
              _tmpActMedioambiental = null;
            } else {
              _tmpActMedioambiental = _cursor.getInt(_cursorIndexOfActMedioambiental);
            }
            final Integer _tmpEstadoEvolutivo;
            if (_cursor.isNull(_cursorIndexOfEstadoEvolutivo)) {
              _tmpEstadoEvolutivo = null;
            } else {
              _tmpEstadoEvolutivo = _cursor.getInt(_cursorIndexOfEstadoEvolutivo);
            }
            final String _tmpTipoEstadoEvolutivo;
            if (_cursor.isNull(_cursorIndexOfTipoEstadoEvolutivo)) {
              _tmpTipoEstadoEvolutivo = null;
            } else {
              _tmpTipoEstadoEvolutivo = _cursor.getString(_cursorIndexOfTipoEstadoEvolutivo);
            }
            // fechaBanderaAzul is read as a plain String. No date parsing or validation happens in
            // this mapping, so its format is whatever the table holds.
            final String _tmpFechaBanderaAzul;
            if (_cursor.isNull(_cursorIndexOfFechaBanderaAzul)) {
              _tmpFechaBanderaAzul = null;
            } else {
              _tmpFechaBanderaAzul = _cursor.getString(_cursorIndexOfFechaBanderaAzul);
            }
            final Integer _tmpServicioVigilancia;
            if (_cursor.isNull(_cursorIndexOfServicioVigilancia)) {
              _tmpServicioVigilancia = null;
            } else {
              _tmpServicioVigilancia = _cursor.getInt(_cursorIndexOfServicioVigilancia);
            }
            final String _tmpDescServicioVigilancia;
            if (_cursor.isNull(_cursorIndexOfDescServicioVigilancia)) {
              _tmpDescServicioVigilancia = null;
            } else {
              _tmpDescServicioVigilancia = _cursor.getString(_cursorIndexOfDescServicioVigilancia);
            }
            final Integer _tmpAuxilio;
            if (_cursor.isNull(_cursorIndexOfAuxilio)) {
              _tmpAuxilio = null;
            } else {
              _tmpAuxilio = _cursor.getInt(_cursorIndexOfAuxilio);
            }
            final String _tmpDescAuxilio;
            if (_cursor.isNull(_cursorIndexOfDescAuxilio)) {
              _tmpDescAuxilio = null;
            } else {
              _tmpDescAuxilio = _cursor.getString(_cursorIndexOfDescAuxilio);
            }
            final String _tmpSenalPeligro;
            if (_cursor.isNull(_cursorIndexOfSenalPeligro)) {
              _tmpSenalPeligro = null;
            } else {
              _tmpSenalPeligro = _cursor.getString(_cursorIndexOfSenalPeligro);
            }
            final String _tmpDescSenalPeligro;
            if (_cursor.isNull(_cursorIndexOfDescSenalPeligro)) {
              _tmpDescSenalPeligro = null;
            } else {
              _tmpDescSenalPeligro = _cursor.getString(_cursorIndexOfDescSenalPeligro);
            }
            final String _tmpTipoAcceso;
            if (_cursor.isNull(_cursorIndexOfTipoAcceso)) {
              _tmpTipoAcceso = null;
            } else {
              _tmpTipoAcceso = _cursor.getString(_cursorIndexOfTipoAcceso);
            }
            final Integer _tmpSenalAcceso;
            if (_cursor.isNull(_cursorIndexOfSenalAcceso)) {
              _tmpSenalAcceso = null;
            } else {
              _tmpSenalAcceso = _cursor.getInt(_cursorIndexOfSenalAcceso);
            }
            final Integer _tmpAccesibilida;
            if (_cursor.isNull(_cursorIndexOfAccesibilida)) {
              _tmpAccesibilida = null;
            } else {
              _tmpAccesibilida = _cursor.getInt(_cursorIndexOfAccesibilida);
            }
            final String _tmpMedioAccesibilidad;
            if (_cursor.isNull(_cursorIndexOfMedioAccesibilidad)) {
              _tmpMedioAccesibilidad = null;
            } else {
              _tmpMedioAccesibilidad = _cursor.getString(_cursorIndexOfMedioAccesibilidad);
            }
            final String _tmpCarretera;
            if (_cursor.isNull(_cursorIndexOfCarretera)) {
              _tmpCarretera = null;
            } else {
              _tmpCarretera = _cursor.getString(_cursorIndexOfCarretera);
            }
            final Integer _tmpAutobu;
            if (_cursor.isNull(_cursorIndexOfAutobu)) {
              _tmpAutobu = null;
            } else {
              _tmpAutobu = _cursor.getInt(_cursorIndexOfAutobu);
            }
            final String _tmpTipoAutobus;
            if (_cursor.isNull(_cursorIndexOfTipoAutobus)) {
              _tmpTipoAutobus = null;
            } else {
              _tmpTipoAutobus = _cursor.getString(_cursorIndexOfTipoAutobus);
            }
            final String _tmpAparcamiento;
            if (_cursor.isNull(_cursorIndexOfAparcamiento)) {
              _tmpAparcamiento = null;
            } else {
              _tmpAparcamiento = _cursor.getString(_cursorIndexOfAparcamiento);
            }
            final String _tmpSeguridadAparcamiento;
            if (_cursor.isNull(_cursorIndexOfSeguridadAparcamiento)) {
              _tmpSeguridadAparcamiento = null;
            } else {
              _tmpSeguridadAparcamiento = _cursor.getString(_cursorIndexOfSeguridadAparcamiento);
            }
            final String _tmpPlazasAparcamiento;
            if (_cursor.isNull(_cursorIndexOfPlazasAparcamiento)) {
              _tmpPlazasAparcamiento = null;
            } else {
              _tmpPlazasAparcamiento = _cursor.getString(_cursorIndexOfPlazasAparcamiento);
            }
            final String _tmpAseos;
            if (_cursor.isNull(_cursorIndexOfAseos)) {
              _tmpAseos = null;
            } else {
              _tmpAseos = _cursor.getString(_cursorIndexOfAseos);
            }
            final String _tmpDucha;
            if (_cursor.isNull(_cursorIndexOfDucha)) {
              _tmpDucha = null;
            } else {
              _tmpDucha = _cursor.getString(_cursorIndexOfDucha);
            }
            final String _tmpLavapie;
            if (_cursor.isNull(_cursorIndexOfLavapie)) {
              _tmpLavapie = null;
            } else {
              _tmpLavapie = _cursor.getString(_cursorIndexOfLavapie);
            }
            // telefono goes through getInt and reaches BeachModel as an Integer. telefonoHospi
            // further down is read with getString and stays a String.
            final Integer _tmpTelefono;
            if (_cursor.isNull(_cursorIndexOfTelefono)) {
              _tmpTelefono = null;
            } else {
              _tmpTelefono = _cursor.getInt(_cursorIndexOfTelefono);
            }
            final Integer _tmpPapelera;
            if (_cursor.isNull(_cursorIndexOfPapelera)) {
              _tmpPapelera = null;
            } else {
              _tmpPapelera = _cursor.getInt(_cursorIndexOfPapelera);
            }
            final Integer _tmpLimpieza;
            if (_cursor.isNull(_cursorIndexOfLimpieza)) {
              _tmpLimpieza = null;
            } else {
              _tmpLimpieza = _cursor.getInt(_cursorIndexOfLimpieza);
            }
            final String _tmpAlquilerSombrilla;
            if (_cursor.isNull(_cursorIndexOfAlquilerSombrilla)) {
              _tmpAlquilerSombrilla = null;
            } else {
              _tmpAlquilerSombrilla = _cursor.getString(_cursorIndexOfAlquilerSombrilla);
            }
            final String _tmpAlquilerHamaca;
            if (_cursor.isNull(_cursorIndexOfAlquilerHamaca)) {
              _tmpAlquilerHamaca = null;
            } else {
              _tmpAlquilerHamaca = _cursor.getString(_cursorIndexOfAlquilerHamaca);
            }
            final Integer _tmpAlquilerNautico;
            if (_cursor.isNull(_cursorIndexOfAlquilerNautico)) {
              _tmpAlquilerNautico = null;
            } else {
              _tmpAlquilerNautico = _cursor.getInt(_cursorIndexOfAlquilerNautico);
            }
            final String _tmpEstablecimientoComida;
            if (_cursor.isNull(_cursorIndexOfEstablecimientoComida)) {
              _tmpEstablecimientoComida = null;
            } else {
              _tmpEstablecimientoComida = _cursor.getString(_cursorIndexOfEstablecimientoComida);
            }
            final String _tmpEstablecimientoBebida;
            if (_cursor.isNull(_cursorIndexOfEstablecimientoBebida)) {
              _tmpEstablecimientoBebida = null;
            } else {
              _tmpEstablecimientoBebida = _cursor.getString(_cursorIndexOfEstablecimientoBebida);
            }
            final Integer _tmpClubNautico;
            if (_cursor.isNull(_cursorIndexOfClubNautico)) {
              _tmpClubNautico = null;
            } else {
              _tmpClubNautico = _cursor.getInt(_cursorIndexOfClubNautico);
            }
            final Integer _tmpSubmarinism;
            if (_cursor.isNull(_cursorIndexOfSubmarinism)) {
              _tmpSubmarinism = null;
            } else {
              _tmpSubmarinism = _cursor.getInt(_cursorIndexOfSubmarinism);
            }
            final String _tmpZonaSurf;
            if (_cursor.isNull(_cursorIndexOfZonaSurf)) {
              _tmpZonaSurf = null;
            } else {
              _tmpZonaSurf = _cursor.getString(_cursorIndexOfZonaSurf);
            }
            final String _tmpObservaciones;
            if (_cursor.isNull(_cursorIndexOfObservaciones)) {
              _tmpObservaciones = null;
            } else {
              _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
            }
            final Integer _tmpHuso;
            if (_cursor.isNull(_cursorIndexOfHuso)) {
              _tmpHuso = null;
            } else {
              _tmpHuso = _cursor.getInt(_cursorIndexOfHuso);
            }
            // Coordinates are read with getString, so latitud and longitud reach BeachModel as
            // text. Any arithmetic on them requires parsing first, and a NULL coordinate stays
            // null rather than becoming 0.
            final String _tmpLatitud;
            if (_cursor.isNull(_cursorIndexOfLatitud)) {
              _tmpLatitud = null;
            } else {
              _tmpLatitud = _cursor.getString(_cursorIndexOfLatitud);
            }
            final String _tmpLongitud;
            if (_cursor.isNull(_cursorIndexOfLongitud)) {
              _tmpLongitud = null;
            } else {
              _tmpLongitud = _cursor.getString(_cursorIndexOfLongitud);
            }
            final String _tmpDistanciaPuerto;
            if (_cursor.isNull(_cursorIndexOfDistanciaPuerto)) {
              _tmpDistanciaPuerto = null;
            } else {
              _tmpDistanciaPuerto = _cursor.getString(_cursorIndexOfDistanciaPuerto);
            }
            final String _tmpDistanciaHospital;
            if (_cursor.isNull(_cursorIndexOfDistanciaHospital)) {
              _tmpDistanciaHospital = null;
            } else {
              _tmpDistanciaHospital = _cursor.getString(_cursorIndexOfDistanciaHospital);
            }
            final String _tmpFachadaLitoral;
            if (_cursor.isNull(_cursorIndexOfFachadaLitoral)) {
              _tmpFachadaLitoral = null;
            } else {
              _tmpFachadaLitoral = _cursor.getString(_cursorIndexOfFachadaLitoral);
            }
            final String _tmpHospital;
            if (_cursor.isNull(_cursorIndexOfHospital)) {
              _tmpHospital = null;
            } else {
              _tmpHospital = _cursor.getString(_cursorIndexOfHospital);
            }
            final String _tmpDireccionHospi;
            if (_cursor.isNull(_cursorIndexOfDireccionHospi)) {
              _tmpDireccionHospi = null;
            } else {
              _tmpDireccionHospi = _cursor.getString(_cursorIndexOfDireccionHospi);
            }
            // telefonoHospi is read as text, so a value stored as text keeps any leading zeros or
            // separators.
            final String _tmpTelefonoHospi;
            if (_cursor.isNull(_cursorIndexOfTelefonoHospi)) {
              _tmpTelefonoHospi = null;
            } else {
              _tmpTelefonoHospi = _cursor.getString(_cursorIndexOfTelefonoHospi);
            }
            final String _tmpTipoZonaProtegida;
            if (_cursor.isNull(_cursorIndexOfTipoZonaProtegida)) {
              _tmpTipoZonaProtegida = null;
            } else {
              _tmpTipoZonaProtegida = _cursor.getString(_cursorIndexOfTipoZonaProtegida);
            }
            final Integer _tmpZonaProtegida;
            if (_cursor.isNull(_cursorIndexOfZonaProtegida)) {
              _tmpZonaProtegida = null;
            } else {
              _tmpZonaProtegida = _cursor.getInt(_cursorIndexOfZonaProtegida);
            }
            final String _tmpPuertoDeportivo;
            if (_cursor.isNull(_cursorIndexOfPuertoDeportivo)) {
              _tmpPuertoDeportivo = null;
            } else {
              _tmpPuertoDeportivo = _cursor.getString(_cursorIndexOfPuertoDeportivo);
            }
            final String _tmpComposicion;
            if (_cursor.isNull(_cursorIndexOfComposicion)) {
              _tmpComposicion = null;
            } else {
              _tmpComposicion = _cursor.getString(_cursorIndexOfComposicion);
            }
            final int _tmpIdMunicipio;
            // idMunicipio, like id, skips the null check and is passed to a primitive int
            // parameter. It is the same column that findByMunicipio and countByMunicipio filter
            // on.
            _tmpIdMunicipio = _cursor.getInt(_cursorIndexOfIdMunicipio);
            final Integer _tmpIne2;
            if (_cursor.isNull(_cursorIndexOfIne2)) {
              _tmpIne2 = null;
            } else {
              _tmpIne2 = _cursor.getInt(_cursorIndexOfIne2);
            }
            final String _tmpTipoPaseoMaritimo;
            if (_cursor.isNull(_cursorIndexOfTipoPaseoMaritimo)) {
              _tmpTipoPaseoMaritimo = null;
            } else {
              _tmpTipoPaseoMaritimo = _cursor.getString(_cursorIndexOfTipoPaseoMaritimo);
            }
            final String _tmpTipoActMedioambiente;
            if (_cursor.isNull(_cursorIndexOfTipoActMedioambiente)) {
              _tmpTipoActMedioambiente = null;
            } else {
              _tmpTipoActMedioambiente = _cursor.getString(_cursorIndexOfTipoActMedioambiente);
            }
            final String _tmpProvincia;
            if (_cursor.isNull(_cursorIndexOfProvincia)) {
              _tmpProvincia = null;
            } else {
              _tmpProvincia = _cursor.getString(_cursorIndexOfProvincia);
            }
            final String _tmpMunicipio;
            if (_cursor.isNull(_cursorIndexOfMunicipio)) {
              _tmpMunicipio = null;
            } else {
              _tmpMunicipio = _cursor.getString(_cursorIndexOfMunicipio);
            }
            final Integer _tmpIdProvincia;
            if (_cursor.isNull(_cursorIndexOfIdProvincia)) {
              _tmpIdProvincia = null;
            } else {
              _tmpIdProvincia = _cursor.getInt(_cursorIndexOfIdProvincia);
            }
            // banderaAzul and fechaBanderaAzul are separate columns read independently, and either
            // one may be null without the other.
            final String _tmpBanderaAzul;
            if (_cursor.isNull(_cursorIndexOfBanderaAzul)) {
              _tmpBanderaAzul = null;
            } else {
              _tmpBanderaAzul = _cursor.getString(_cursorIndexOfBanderaAzul);
            }
            final String _tmpAccesoDisc;
            if (_cursor.isNull(_cursorIndexOfAccesoDisc)) {
              _tmpAccesoDisc = null;
            } else {
              _tmpAccesoDisc = _cursor.getString(_cursorIndexOfAccesoDisc);
            }
            // idIsla and idProvincia are nullable here, so a beach may lack them. countByIsla and
            // countByProvincia always bind an int, so rows holding NULL in those columns never
            // match either count.
            final Integer _tmpIdIsla;
            if (_cursor.isNull(_cursorIndexOfIdIsla)) {
              _tmpIdIsla = null;
            } else {
              _tmpIdIsla = _cursor.getInt(_cursorIndexOfIdIsla);
            }
            // Arguments are positional and must follow the exact order of BeachModel's
            // constructor. Many neighbouring arguments share the type String, so swapping two of
            // them still compiles but puts values into the wrong fields. The same list appears in
            // findByMunicipio, and both lists must change together.
            _result = new BeachModel(_tmpId,_tmpNombre,_tmpNombre1,_tmpNombre2,_tmpDescripcion,_tmpLargo,_tmpAncho,_tmpVariacionAncho,_tmpGradoAfluencia,_tmpGradoUrbanizacion,_tmpPaseoMaritimo,_tmpTipoArena,_tmpCondicionesBano,_tmpFondeoBaliza,_tmpNudist,_tmpVegetacio,_tmpDescVegetacion,_tmpActMedioambiental,_tmpEstadoEvolutivo,_tmpTipoEstadoEvolutivo,_tmpFechaBanderaAzul,_tmpServicioVigilancia,_tmpDescServicioVigilancia,_tmpAuxilio,_tmpDescAuxilio,_tmpSenalPeligro,_tmpDescSenalPeligro,_tmpTipoAcceso,_tmpSenalAcceso,_tmpAccesibilida,_tmpMedioAccesibilidad,_tmpCarretera,_tmpAutobu,_tmpTipoAutobus,_tmpAparcamiento,_tmpSeguridadAparcamiento,_tmpPlazasAparcamiento,_tmpAseos,_tmpDucha,_tmpLavapie,_tmpTelefono,_tmpPapelera,_tmpLimpieza,_tmpAlquilerSombrilla,_tmpAlquilerHamaca,_tmpAlquilerNautico,_tmpEstablecimientoComida,_tmpEstablecimientoBebida,_tmpClubNautico,_tmpSubmarinism,_tmpZonaSurf,_tmpObservaciones,_tmpHuso,_tmpLatitud,_tmpLongitud,_tmpDistanciaPuerto,_tmpDistanciaHospital,_tmpFachadaLitoral,_tmpHospital,_tmpDireccionHospi,_tmpTelefonoHospi,_tmpTipoZonaProtegida,_tmpZonaProtegida,_tmpPuertoDeportivo,_tmpComposicion,_tmpIdMunicipio,_tmpIne2,_tmpTipoPaseoMaritimo,_tmpTipoActMedioambiente,_tmpProvincia,_tmpMunicipio,_tmpIdProvincia,_tmpBanderaAzul,_tmpAccesoDisc,_tmpIdIsla);
          } else {
            // No row matched, so the continuation resumes with null. Callers must handle a missing
            // beach as a null result; no exception is thrown for it.
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether the mapping succeeds or throws, so a missing column or a failed read
          // never leaves the cursor open.
          _cursor.close();
          // Returns the statement to Room's pool once the cursor is closed. Because this runs
          // inside call(), it happens even when a read throws, and _statement must not be used
          // after this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the beaches whose idMunicipio equals the argument. It uses the same acquire, bind,
  // execute and release sequence as findById, but reads only the first column of the result row.
  @Override
  public Object countByMunicipio(final int idMunicipio,
      final Continuation<? super Integer> $completion) {
    // COUNT(id) counts rows whose id is not NULL. An aggregate without GROUP BY yields one row, so
    // a municipio with no beaches gives 0 rather than an empty result.
    final String _sql = "SELECT COUNT(id) FROM Playa WHERE idMunicipio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the municipio id at placeholder 1, widened from int to long in the same way as in
    // findById.
    _statement.bindLong(_argIndex, idMunicipio);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The value is read from column index 0 directly, because the query returns only the
          // COUNT(id) column and no name lookup is needed.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The result is boxed because the continuation expects an Integer. For example, with
            // three matching rows the continuation receives Integer 3.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup follows the same order as findById: the cursor is closed first, then the
          // statement goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every beach of one municipio as a list, mapping each row with the same 75-column layout
  // as findById. An unmatched idMunicipio yields an empty list, never null.
  @Override
  public Object findByMunicipio(final int idMunicipio,
      final Continuation<? super List<BeachModel>> $completion) {
    // Uses the same filter column as countByMunicipio. For a given idMunicipio, the list size
    // equals that count as long as the table is unchanged between the two calls and no matching id
    // is NULL.
    final String _sql = "SELECT * FROM Playa WHERE idMunicipio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idMunicipio);
    // Same cancellation wiring as the other methods. The list reaches $completion only after
    // call() has walked the whole cursor.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BeachModel>>() {
      @Override
      public List<BeachModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once before the loop, so each row costs only positional reads. A
          // missing column throws before the first row is read, and no partial list is returned.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfNombre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre1");
          final int _cursorIndexOfNombre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre2");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfLargo = CursorUtil.getColumnIndexOrThrow(_cursor, "largo");
          final int _cursorIndexOfAncho = CursorUtil.getColumnIndexOrThrow(_cursor, "ancho");
          final int _cursorIndexOfVariacionAncho = CursorUtil.getColumnIndexOrThrow(_cursor, "variacionAncho");
          final int _cursorIndexOfGradoAfluencia = CursorUtil.getColumnIndexOrThrow(_cursor, "gradoAfluencia");
          final int _cursorIndexOfGradoUrbanizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "gradoUrbanizacion");
          final int _cursorIndexOfPaseoMaritimo = CursorUtil.getColumnIndexOrThrow(_cursor, "paseoMaritimo");
          final int _cursorIndexOfTipoArena = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoArena");
          final int _cursorIndexOfCondicionesBano = CursorUtil.getColumnIndexOrThrow(_cursor, "condicionesBano");
          final int _cursorIndexOfFondeoBaliza = CursorUtil.getColumnIndexOrThrow(_cursor, "fondeoBaliza");
          final int _cursorIndexOfNudist = CursorUtil.getColumnIndexOrThrow(_cursor, "nudist");
          final int _cursorIndexOfVegetacio = CursorUtil.getColumnIndexOrThrow(_cursor, "vegetacio");
          final int _cursorIndexOfDescVegetacion = CursorUtil.getColumnIndexOrThrow(_cursor, "descVegetacion");
          final int _cursorIndexOfActMedioambiental = CursorUtil.getColumnIndexOrThrow(_cursor, "actMedioambiental");
          final int _cursorIndexOfEstadoEvolutivo = CursorUtil.getColumnIndexOrThrow(_cursor, "estadoEvolutivo");
          final int _cursorIndexOfTipoEstadoEvolutivo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEstadoEvolutivo");
          final int _cursorIndexOfFechaBanderaAzul = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaBanderaAzul");
          final int _cursorIndexOfServicioVigilancia = CursorUtil.getColumnIndexOrThrow(_cursor, "servicioVigilancia");
          final int _cursorIndexOfDescServicioVigilancia = CursorUtil.getColumnIndexOrThrow(_cursor, "descServicioVigilancia");
          final int _cursorIndexOfAuxilio = CursorUtil.getColumnIndexOrThrow(_cursor, "auxilio");
          final int _cursorIndexOfDescAuxilio = CursorUtil.getColumnIndexOrThrow(_cursor, "descAuxilio");
          final int _cursorIndexOfSenalPeligro = CursorUtil.getColumnIndexOrThrow(_cursor, "senalPeligro");
          final int _cursorIndexOfDescSenalPeligro = CursorUtil.getColumnIndexOrThrow(_cursor, "descSenalPeligro");
          final int _cursorIndexOfTipoAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoAcceso");
          final int _cursorIndexOfSenalAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "senalAcceso");
          final int _cursorIndexOfAccesibilida = CursorUtil.getColumnIndexOrThrow(_cursor, "accesibilida");
          final int _cursorIndexOfMedioAccesibilidad = CursorUtil.getColumnIndexOrThrow(_cursor, "medioAccesibilidad");
          final int _cursorIndexOfCarretera = CursorUtil.getColumnIndexOrThrow(_cursor, "carretera");
          final int _cursorIndexOfAutobu = CursorUtil.getColumnIndexOrThrow(_cursor, "autobu");
          final int _cursorIndexOfTipoAutobus = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoAutobus");
          final int _cursorIndexOfAparcamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "aparcamiento");
          final int _cursorIndexOfSeguridadAparcamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "seguridadAparcamiento");
          final int _cursorIndexOfPlazasAparcamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "plazasAparcamiento");
          final int _cursorIndexOfAseos = CursorUtil.getColumnIndexOrThrow(_cursor, "aseos");
          final int _cursorIndexOfDucha = CursorUtil.getColumnIndexOrThrow(_cursor, "ducha");
          final int _cursorIndexOfLavapie = CursorUtil.getColumnIndexOrThrow(_cursor, "lavapie");
          final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
          final int _cursorIndexOfPapelera = CursorUtil.getColumnIndexOrThrow(_cursor, "papelera");
          final int _cursorIndexOfLimpieza = CursorUtil.getColumnIndexOrThrow(_cursor, "limpieza");
          final int _cursorIndexOfAlquilerSombrilla = CursorUtil.getColumnIndexOrThrow(_cursor, "alquilerSombrilla");
          final int _cursorIndexOfAlquilerHamaca = CursorUtil.getColumnIndexOrThrow(_cursor, "alquilerHamaca");
          final int _cursorIndexOfAlquilerNautico = CursorUtil.getColumnIndexOrThrow(_cursor, "alquilerNautico");
          final int _cursorIndexOfEstablecimientoComida = CursorUtil.getColumnIndexOrThrow(_cursor, "establecimientoComida");
          final int _cursorIndexOfEstablecimientoBebida = CursorUtil.getColumnIndexOrThrow(_cursor, "establecimientoBebida");
          final int _cursorIndexOfClubNautico = CursorUtil.getColumnIndexOrThrow(_cursor, "clubNautico");
          final int _cursorIndexOfSubmarinism = CursorUtil.getColumnIndexOrThrow(_cursor, "submarinism");
          final int _cursorIndexOfZonaSurf = CursorUtil.getColumnIndexOrThrow(_cursor, "zonaSurf");
          final int _cursorIndexOfObservaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "observaciones");
          final int _cursorIndexOfHuso = CursorUtil.getColumnIndexOrThrow(_cursor, "huso");
          final int _cursorIndexOfLatitud = CursorUtil.getColumnIndexOrThrow(_cursor, "latitud");
          final int _cursorIndexOfLongitud = CursorUtil.getColumnIndexOrThrow(_cursor, "longitud");
          final int _cursorIndexOfDistanciaPuerto = CursorUtil.getColumnIndexOrThrow(_cursor, "distanciaPuerto");
          final int _cursorIndexOfDistanciaHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "distanciaHospital");
          final int _cursorIndexOfFachadaLitoral = CursorUtil.getColumnIndexOrThrow(_cursor, "fachadaLitoral");
          final int _cursorIndexOfHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital");
          final int _cursorIndexOfDireccionHospi = CursorUtil.getColumnIndexOrThrow(_cursor, "direccionHospi");
          final int _cursorIndexOfTelefonoHospi = CursorUtil.getColumnIndexOrThrow(_cursor, "telefonoHospi");
          final int _cursorIndexOfTipoZonaProtegida = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoZonaProtegida");
          final int _cursorIndexOfZonaProtegida = CursorUtil.getColumnIndexOrThrow(_cursor, "zonaProtegida");
          final int _cursorIndexOfPuertoDeportivo = CursorUtil.getColumnIndexOrThrow(_cursor, "puertoDeportivo");
          final int _cursorIndexOfComposicion = CursorUtil.getColumnIndexOrThrow(_cursor, "composicion");
          final int _cursorIndexOfIdMunicipio = CursorUtil.getColumnIndexOrThrow(_cursor, "idMunicipio");
          final int _cursorIndexOfIne2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ine2");
          final int _cursorIndexOfTipoPaseoMaritimo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoPaseoMaritimo");
          final int _cursorIndexOfTipoActMedioambiente = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoActMedioambiente");
          final int _cursorIndexOfProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "provincia");
          final int _cursorIndexOfMunicipio = CursorUtil.getColumnIndexOrThrow(_cursor, "municipio");
          final int _cursorIndexOfIdProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "idProvincia");
          final int _cursorIndexOfBanderaAzul = CursorUtil.getColumnIndexOrThrow(_cursor, "banderaAzul");
          final int _cursorIndexOfAccesoDisc = CursorUtil.getColumnIndexOrThrow(_cursor, "accesoDisc");
          final int _cursorIndexOfIdIsla = CursorUtil.getColumnIndexOrThrow(_cursor, "idIsla");
          // The list is pre-sized to the cursor's row count, so it never has to grow while
          // filling. For example, 14 matching rows give an ArrayList of capacity 14.
          final List<BeachModel> _result = new ArrayList<BeachModel>(_cursor.getCount());
          // A new cursor starts before its first row, so moveToNext both advances and tests in one
          // call. With zero rows the loop body never runs and the empty list is returned.
          while (_cursor.moveToNext()) {
            // _item is final and assigned once per pass, so each row produces a new BeachModel and
            // no object is reused between rows.
            final BeachModel _item;
            final int _tmpId;
            // Per-row reads use the indices found above. As in findById, id and idMunicipio are
            // primitive and every other column is nullable.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNombre;
            // Null handling matches findById, so a column that is NULL in the table is null in
            // each BeachModel built from that row.
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            final String _tmpNombre1;
            if (_cursor.isNull(_cursorIndexOfNombre1)) {
              _tmpNombre1 = null;
            } else {
              _tmpNombre1 = _cursor.getString(_cursorIndexOfNombre1);
            }
            final String _tmpNombre2;
            if (_cursor.isNull(_cursorIndexOfNombre2)) {
              _tmpNombre2 = null;
            } else {
              _tmpNombre2 = _cursor.getString(_cursorIndexOfNombre2);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final String _tmpLargo;
            if (_cursor.isNull(_cursorIndexOfLargo)) {
              _tmpLargo = null;
            } else {
              _tmpLargo = _cursor.getString(_cursorIndexOfLargo);
            }
            final String _tmpAncho;
            if (_cursor.isNull(_cursorIndexOfAncho)) {
              _tmpAncho = null;
            } else {
              _tmpAncho = _cursor.getString(_cursorIndexOfAncho);
            }
            final String _tmpVariacionAncho;
            if (_cursor.isNull(_cursorIndexOfVariacionAncho)) {
              _tmpVariacionAncho = null;
            } else {
              _tmpVariacionAncho = _cursor.getString(_cursorIndexOfVariacionAncho);
            }
            final String _tmpGradoAfluencia;
            if (_cursor.isNull(_cursorIndexOfGradoAfluencia)) {
              _tmpGradoAfluencia = null;
            } else {
              _tmpGradoAfluencia = _cursor.getString(_cursorIndexOfGradoAfluencia);
            }
            final String _tmpGradoUrbanizacion;
            if (_cursor.isNull(_cursorIndexOfGradoUrbanizacion)) {
              _tmpGradoUrbanizacion = null;
            } else {
              _tmpGradoUrbanizacion = _cursor.getString(_cursorIndexOfGradoUrbanizacion);
            }
            final String _tmpPaseoMaritimo;
            if (_cursor.isNull(_cursorIndexOfPaseoMaritimo)) {
              _tmpPaseoMaritimo = null;
            } else {
              _tmpPaseoMaritimo = _cursor.getString(_cursorIndexOfPaseoMaritimo);
            }
            final String _tmpTipoArena;
            if (_cursor.isNull(_cursorIndexOfTipoArena)) {
              _tmpTipoArena = null;
            } else {
              _tmpTipoArena = _cursor.getString(_cursorIndexOfTipoArena);
            }
            final String _tmpCondicionesBano;
            if (_cursor.isNull(_cursorIndexOfCondicionesBano)) {
              _tmpCondicionesBano = null;
            } else {
              _tmpCondicionesBano = _cursor.getString(_cursorIndexOfCondicionesBano);
            }
            final Integer _tmpFondeoBaliza;
            if (_cursor.isNull(_cursorIndexOfFondeoBaliza)) {
              _tmpFondeoBaliza = null;
            } else {
              _tmpFondeoBaliza = _cursor.getInt(_cursorIndexOfFondeoBaliza);
            }
            final String _tmpNudist;
            if (_cursor.isNull(_cursorIndexOfNudist)) {
              _tmpNudist = null;
            } else {
              _tmpNudist = _cursor.getString(_cursorIndexOfNudist);
            }
            final Integer _tmpVegetacio;
            if (_cursor.isNull(_cursorIndexOfVegetacio)) {
              _tmpVegetacio = null;
            } else {
              _tmpVegetacio = _cursor.getInt(_cursorIndexOfVegetacio);
            }
            final String _tmpDescVegetacion;
            if (_cursor.isNull(_cursorIndexOfDescVegetacion)) {
              _tmpDescVegetacion = null;
            } else {
              _tmpDescVegetacion = _cursor.getString(_cursorIndexOfDescVegetacion);
            }
            final Integer _tmpActMedioambiental;
            if (_cursor.isNull(_cursorIndexOfActMedioambiental)) {
              _tmpActMedioambiental = null;
            } else {
              _tmpActMedioambiental = _cursor.getInt(_cursorIndexOfActMedioambiental);
            }
            final Integer _tmpEstadoEvolutivo;
            if (_cursor.isNull(_cursorIndexOfEstadoEvolutivo)) {
              _tmpEstadoEvolutivo = null;
            } else {
              _tmpEstadoEvolutivo = _cursor.getInt(_cursorIndexOfEstadoEvolutivo);
            }
            final String _tmpTipoEstadoEvolutivo;
            if (_cursor.isNull(_cursorIndexOfTipoEstadoEvolutivo)) {
              _tmpTipoEstadoEvolutivo = null;
            } else {
              _tmpTipoEstadoEvolutivo = _cursor.getString(_cursorIndexOfTipoEstadoEvolutivo);
            }
            final String _tmpFechaBanderaAzul;
            if (_cursor.isNull(_cursorIndexOfFechaBanderaAzul)) {
              _tmpFechaBanderaAzul = null;
            } else {
              _tmpFechaBanderaAzul = _cursor.getString(_cursorIndexOfFechaBanderaAzul);
            }
            final Integer _tmpServicioVigilancia;
            if (_cursor.isNull(_cursorIndexOfServicioVigilancia)) {
              _tmpServicioVigilancia = null;
            } else {
              _tmpServicioVigilancia = _cursor.getInt(_cursorIndexOfServicioVigilancia);
            }
            final String _tmpDescServicioVigilancia;
            if (_cursor.isNull(_cursorIndexOfDescServicioVigilancia)) {
              _tmpDescServicioVigilancia = null;
            } else {
              _tmpDescServicioVigilancia = _cursor.getString(_cursorIndexOfDescServicioVigilancia);
            }
            final Integer _tmpAuxilio;
            if (_cursor.isNull(_cursorIndexOfAuxilio)) {
              _tmpAuxilio = null;
            } else {
              _tmpAuxilio = _cursor.getInt(_cursorIndexOfAuxilio);
            }
            final String _tmpDescAuxilio;
            if (_cursor.isNull(_cursorIndexOfDescAuxilio)) {
              _tmpDescAuxilio = null;
            } else {
              _tmpDescAuxilio = _cursor.getString(_cursorIndexOfDescAuxilio);
            }
            final String _tmpSenalPeligro;
            if (_cursor.isNull(_cursorIndexOfSenalPeligro)) {
              _tmpSenalPeligro = null;
            } else {
              _tmpSenalPeligro = _cursor.getString(_cursorIndexOfSenalPeligro);
            }
            final String _tmpDescSenalPeligro;
            if (_cursor.isNull(_cursorIndexOfDescSenalPeligro)) {
              _tmpDescSenalPeligro = null;
            } else {
              _tmpDescSenalPeligro = _cursor.getString(_cursorIndexOfDescSenalPeligro);
            }
            final String _tmpTipoAcceso;
            if (_cursor.isNull(_cursorIndexOfTipoAcceso)) {
              _tmpTipoAcceso = null;
            } else {
              _tmpTipoAcceso = _cursor.getString(_cursorIndexOfTipoAcceso);
            }
            final Integer _tmpSenalAcceso;
            if (_cursor.isNull(_cursorIndexOfSenalAcceso)) {
              _tmpSenalAcceso = null;
            } else {
              _tmpSenalAcceso = _cursor.getInt(_cursorIndexOfSenalAcceso);
            }
            final Integer _tmpAccesibilida;
            if (_cursor.isNull(_cursorIndexOfAccesibilida)) {
              _tmpAccesibilida = null;
            } else {
              _tmpAccesibilida = _cursor.getInt(_cursorIndexOfAccesibilida);
            }
            final String _tmpMedioAccesibilidad;
            if (_cursor.isNull(_cursorIndexOfMedioAccesibilidad)) {
              _tmpMedioAccesibilidad = null;
            } else {
              _tmpMedioAccesibilidad = _cursor.getString(_cursorIndexOfMedioAccesibilidad);
            }
            final String _tmpCarretera;
            if (_cursor.isNull(_cursorIndexOfCarretera)) {
              _tmpCarretera = null;
            } else {
              _tmpCarretera = _cursor.getString(_cursorIndexOfCarretera);
            }
            final Integer _tmpAutobu;
            if (_cursor.isNull(_cursorIndexOfAutobu)) {
              _tmpAutobu = null;
            } else {
              _tmpAutobu = _cursor.getInt(_cursorIndexOfAutobu);
            }
            final String _tmpTipoAutobus;
            if (_cursor.isNull(_cursorIndexOfTipoAutobus)) {
              _tmpTipoAutobus = null;
            } else {
              _tmpTipoAutobus = _cursor.getString(_cursorIndexOfTipoAutobus);
            }
            final String _tmpAparcamiento;
            if (_cursor.isNull(_cursorIndexOfAparcamiento)) {
              _tmpAparcamiento = null;
            } else {
              _tmpAparcamiento = _cursor.getString(_cursorIndexOfAparcamiento);
            }
            final String _tmpSeguridadAparcamiento;
            if (_cursor.isNull(_cursorIndexOfSeguridadAparcamiento)) {
              _tmpSeguridadAparcamiento = null;
            } else {
              _tmpSeguridadAparcamiento = _cursor.getString(_cursorIndexOfSeguridadAparcamiento);
            }
            final String _tmpPlazasAparcamiento;
            if (_cursor.isNull(_cursorIndexOfPlazasAparcamiento)) {
              _tmpPlazasAparcamiento = null;
            } else {
              _tmpPlazasAparcamiento = _cursor.getString(_cursorIndexOfPlazasAparcamiento);
            }
            final String _tmpAseos;
            if (_cursor.isNull(_cursorIndexOfAseos)) {
              _tmpAseos = null;
            } else {
              _tmpAseos = _cursor.getString(_cursorIndexOfAseos);
            }
            final String _tmpDucha;
            if (_cursor.isNull(_cursorIndexOfDucha)) {
              _tmpDucha = null;
            } else {
              _tmpDucha = _cursor.getString(_cursorIndexOfDucha);
            }
            final String _tmpLavapie;
            if (_cursor.isNull(_cursorIndexOfLavapie)) {
              _tmpLavapie = null;
            } else {
              _tmpLavapie = _cursor.getString(_cursorIndexOfLavapie);
            }
            final Integer _tmpTelefono;
            if (_cursor.isNull(_cursorIndexOfTelefono)) {
              _tmpTelefono = null;
            } else {
              _tmpTelefono = _cursor.getInt(_cursorIndexOfTelefono);
            }
            final Integer _tmpPapelera;
            if (_cursor.isNull(_cursorIndexOfPapelera)) {
              _tmpPapelera = null;
            } else {
              _tmpPapelera = _cursor.getInt(_cursorIndexOfPapelera);
            }
            final Integer _tmpLimpieza;
            if (_cursor.isNull(_cursorIndexOfLimpieza)) {
              _tmpLimpieza = null;
            } else {
              _tmpLimpieza = _cursor.getInt(_cursorIndexOfLimpieza);
            }
            final String _tmpAlquilerSombrilla;
            if (_cursor.isNull(_cursorIndexOfAlquilerSombrilla)) {
              _tmpAlquilerSombrilla = null;
            } else {
              _tmpAlquilerSombrilla = _cursor.getString(_cursorIndexOfAlquilerSombrilla);
            }
            final String _tmpAlquilerHamaca;
            if (_cursor.isNull(_cursorIndexOfAlquilerHamaca)) {
              _tmpAlquilerHamaca = null;
            } else {
              _tmpAlquilerHamaca = _cursor.getString(_cursorIndexOfAlquilerHamaca);
            }
            final Integer _tmpAlquilerNautico;
            if (_cursor.isNull(_cursorIndexOfAlquilerNautico)) {
              _tmpAlquilerNautico = null;
            } else {
              _tmpAlquilerNautico = _cursor.getInt(_cursorIndexOfAlquilerNautico);
            }
            final String _tmpEstablecimientoComida;
            if (_cursor.isNull(_cursorIndexOfEstablecimientoComida)) {
              _tmpEstablecimientoComida = null;
            } else {
              _tmpEstablecimientoComida = _cursor.getString(_cursorIndexOfEstablecimientoComida);
            }
            final String _tmpEstablecimientoBebida;
            if (_cursor.isNull(_cursorIndexOfEstablecimientoBebida)) {
              _tmpEstablecimientoBebida = null;
            } else {
              _tmpEstablecimientoBebida = _cursor.getString(_cursorIndexOfEstablecimientoBebida);
            }
            final Integer _tmpClubNautico;
            if (_cursor.isNull(_cursorIndexOfClubNautico)) {
              _tmpClubNautico = null;
            } else {
              _tmpClubNautico = _cursor.getInt(_cursorIndexOfClubNautico);
            }
            final Integer _tmpSubmarinism;
            if (_cursor.isNull(_cursorIndexOfSubmarinism)) {
              _tmpSubmarinism = null;
            } else {
              _tmpSubmarinism = _cursor.getInt(_cursorIndexOfSubmarinism);
            }
            final String _tmpZonaSurf;
            if (_cursor.isNull(_cursorIndexOfZonaSurf)) {
              _tmpZonaSurf = null;
            } else {
              _tmpZonaSurf = _cursor.getString(_cursorIndexOfZonaSurf);
            }
            final String _tmpObservaciones;
            if (_cursor.isNull(_cursorIndexOfObservaciones)) {
              _tmpObservaciones = null;
            } else {
              _tmpObservaciones = _cursor.getString(_cursorIndexOfObservaciones);
            }
            final Integer _tmpHuso;
            if (_cursor.isNull(_cursorIndexOfHuso)) {
              _tmpHuso = null;
            } else {
              _tmpHuso = _cursor.getInt(_cursorIndexOfHuso);
            }
            final String _tmpLatitud;
            if (_cursor.isNull(_cursorIndexOfLatitud)) {
              _tmpLatitud = null;
            } else {
              _tmpLatitud = _cursor.getString(_cursorIndexOfLatitud);
            }
            final String _tmpLongitud;
            if (_cursor.isNull(_cursorIndexOfLongitud)) {
              _tmpLongitud = null;
            } else {
              _tmpLongitud = _cursor.getString(_cursorIndexOfLongitud);
            }
            final String _tmpDistanciaPuerto;
            if (_cursor.isNull(_cursorIndexOfDistanciaPuerto)) {
              _tmpDistanciaPuerto = null;
            } else {
              _tmpDistanciaPuerto = _cursor.getString(_cursorIndexOfDistanciaPuerto);
            }
            final String _tmpDistanciaHospital;
            if (_cursor.isNull(_cursorIndexOfDistanciaHospital)) {
              _tmpDistanciaHospital = null;
            } else {
              _tmpDistanciaHospital = _cursor.getString(_cursorIndexOfDistanciaHospital);
            }
            final String _tmpFachadaLitoral;
            if (_cursor.isNull(_cursorIndexOfFachadaLitoral)) {
              _tmpFachadaLitoral = null;
            } else {
              _tmpFachadaLitoral = _cursor.getString(_cursorIndexOfFachadaLitoral);
            }
            final String _tmpHospital;
            if (_cursor.isNull(_cursorIndexOfHospital)) {
              _tmpHospital = null;
            } else {
              _tmpHospital = _cursor.getString(_cursorIndexOfHospital);
            }
            final String _tmpDireccionHospi;
            if (_cursor.isNull(_cursorIndexOfDireccionHospi)) {
              _tmpDireccionHospi = null;
            } else {
              _tmpDireccionHospi = _cursor.getString(_cursorIndexOfDireccionHospi);
            }
            final String _tmpTelefonoHospi;
            if (_cursor.isNull(_cursorIndexOfTelefonoHospi)) {
              _tmpTelefonoHospi = null;
            } else {
              _tmpTelefonoHospi = _cursor.getString(_cursorIndexOfTelefonoHospi);
            }
            final String _tmpTipoZonaProtegida;
            if (_cursor.isNull(_cursorIndexOfTipoZonaProtegida)) {
              _tmpTipoZonaProtegida = null;
            } else {
              _tmpTipoZonaProtegida = _cursor.getString(_cursorIndexOfTipoZonaProtegida);
            }
            final Integer _tmpZonaProtegida;
            if (_cursor.isNull(_cursorIndexOfZonaProtegida)) {
              _tmpZonaProtegida = null;
            } else {
              _tmpZonaProtegida = _cursor.getInt(_cursorIndexOfZonaProtegida);
            }
            final String _tmpPuertoDeportivo;
            if (_cursor.isNull(_cursorIndexOfPuertoDeportivo)) {
              _tmpPuertoDeportivo = null;
            } else {
              _tmpPuertoDeportivo = _cursor.getString(_cursorIndexOfPuertoDeportivo);
            }
            final String _tmpComposicion;
            if (_cursor.isNull(_cursorIndexOfComposicion)) {
              _tmpComposicion = null;
            } else {
              _tmpComposicion = _cursor.getString(_cursorIndexOfComposicion);
            }
            // Every item's idMunicipio equals the bound argument, because the WHERE clause
            // filtered on it. For example, binding 7 gives 7 in each returned BeachModel.
            final int _tmpIdMunicipio;
            _tmpIdMunicipio = _cursor.getInt(_cursorIndexOfIdMunicipio);
            final Integer _tmpIne2;
            if (_cursor.isNull(_cursorIndexOfIne2)) {
              _tmpIne2 = null;
            } else {
              _tmpIne2 = _cursor.getInt(_cursorIndexOfIne2);
            }
            final String _tmpTipoPaseoMaritimo;
            if (_cursor.isNull(_cursorIndexOfTipoPaseoMaritimo)) {
              _tmpTipoPaseoMaritimo = null;
            } else {
              _tmpTipoPaseoMaritimo = _cursor.getString(_cursorIndexOfTipoPaseoMaritimo);
            }
            final String _tmpTipoActMedioambiente;
            if (_cursor.isNull(_cursorIndexOfTipoActMedioambiente)) {
              _tmpTipoActMedioambiente = null;
            } else {
              _tmpTipoActMedioambiente = _cursor.getString(_cursorIndexOfTipoActMedioambiente);
            }
            final String _tmpProvincia;
            if (_cursor.isNull(_cursorIndexOfProvincia)) {
              _tmpProvincia = null;
            } else {
              _tmpProvincia = _cursor.getString(_cursorIndexOfProvincia);
            }
            final String _tmpMunicipio;
            if (_cursor.isNull(_cursorIndexOfMunicipio)) {
              _tmpMunicipio = null;
            } else {
              _tmpMunicipio = _cursor.getString(_cursorIndexOfMunicipio);
            }
            final Integer _tmpIdProvincia;
            if (_cursor.isNull(_cursorIndexOfIdProvincia)) {
              _tmpIdProvincia = null;
            } else {
              _tmpIdProvincia = _cursor.getInt(_cursorIndexOfIdProvincia);
            }
            final String _tmpBanderaAzul;
            if (_cursor.isNull(_cursorIndexOfBanderaAzul)) {
              _tmpBanderaAzul = null;
            } else {
              _tmpBanderaAzul = _cursor.getString(_cursorIndexOfBanderaAzul);
            }
            final String _tmpAccesoDisc;
            if (_cursor.isNull(_cursorIndexOfAccesoDisc)) {
              _tmpAccesoDisc = null;
            } else {
              _tmpAccesoDisc = _cursor.getString(_cursorIndexOfAccesoDisc);
            }
            // Each item's idIsla may still be null, because filtering by municipio places no
            // condition on the island column.
            final Integer _tmpIdIsla;
            if (_cursor.isNull(_cursorIndexOfIdIsla)) {
              _tmpIdIsla = null;
            } else {
              _tmpIdIsla = _cursor.getInt(_cursorIndexOfIdIsla);
            }
            // Same positional argument list as in findById. Keep both lists in step with
            // BeachModel's constructor.
            _item = new BeachModel(_tmpId,_tmpNombre,_tmpNombre1,_tmpNombre2,_tmpDescripcion,_tmpLargo,_tmpAncho,_tmpVariacionAncho,_tmpGradoAfluencia,_tmpGradoUrbanizacion,_tmpPaseoMaritimo,_tmpTipoArena,_tmpCondicionesBano,_tmpFondeoBaliza,_tmpNudist,_tmpVegetacio,_tmpDescVegetacion,_tmpActMedioambiental,_tmpEstadoEvolutivo,_tmpTipoEstadoEvolutivo,_tmpFechaBanderaAzul,_tmpServicioVigilancia,_tmpDescServicioVigilancia,_tmpAuxilio,_tmpDescAuxilio,_tmpSenalPeligro,_tmpDescSenalPeligro,_tmpTipoAcceso,_tmpSenalAcceso,_tmpAccesibilida,_tmpMedioAccesibilidad,_tmpCarretera,_tmpAutobu,_tmpTipoAutobus,_tmpAparcamiento,_tmpSeguridadAparcamiento,_tmpPlazasAparcamiento,_tmpAseos,_tmpDucha,_tmpLavapie,_tmpTelefono,_tmpPapelera,_tmpLimpieza,_tmpAlquilerSombrilla,_tmpAlquilerHamaca,_tmpAlquilerNautico,_tmpEstablecimientoComida,_tmpEstablecimientoBebida,_tmpClubNautico,_tmpSubmarinism,_tmpZonaSurf,_tmpObservaciones,_tmpHuso,_tmpLatitud,_tmpLongitud,_tmpDistanciaPuerto,_tmpDistanciaHospital,_tmpFachadaLitoral,_tmpHospital,_tmpDireccionHospi,_tmpTelefonoHospi,_tmpTipoZonaProtegida,_tmpZonaProtegida,_tmpPuertoDeportivo,_tmpComposicion,_tmpIdMunicipio,_tmpIne2,_tmpTipoPaseoMaritimo,_tmpTipoActMedioambiente,_tmpProvincia,_tmpMunicipio,_tmpIdProvincia,_tmpBanderaAzul,_tmpAccesoDisc,_tmpIdIsla);
            // Rows are appended in cursor order. The SQL has no ORDER BY, so the list order is
            // whatever SQLite returns and should not be relied on.
            _result.add(_item);
          }
          // The return happens inside the try, so the finally block still closes the cursor and
          // releases the statement before the list reaches $completion.
          return _result;
        } finally {
          // Cleanup also runs if a row fails partway through. In that case the rows already added
          // are discarded along with the list, and the exception reaches the caller instead of a
          // result.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the beaches on one island with the same pattern as countByMunicipio; only the filter
  // column differs.
  @Override
  public Object countByIsla(final int idIsla, final Continuation<? super Integer> $completion) {
    // A row with NULL idIsla never satisfies idIsla = ?, so such beaches are counted under no
    // island. For example, binding 5 counts only rows that store 5.
    final String _sql = "SELECT COUNT(id) FROM Playa WHERE idIsla = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the island id at placeholder 1 as a long. Negative or zero ids are bound as given, and
    // the query simply matches whatever rows hold that value.
    _statement.bindLong(_argIndex, idIsla);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Same single-row read as the other counts. An island with no beaches yields Integer 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Same close-then-release cleanup as the other methods, run whether or not the read
          // succeeds.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the beaches in one province. As with idIsla, beaches whose idProvincia is NULL are left
  // out of every province count.
  @Override
  public Object countByProvincia(final int idProvincia,
      final Continuation<? super Integer> $completion) {
    // Filters on the numeric idProvincia column, not on the provincia text, so a beach counts only
    // if its numeric id is filled in.
    final String _sql = "SELECT COUNT(id) FROM Playa WHERE idProvincia = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int, so for example idProvincia 8 is bound as 8L at placeholder 1.
    _statement.bindLong(_argIndex, idProvincia);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With no matching province rows, the aggregate still returns one row, and the
          // continuation receives Integer 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement is the last step of every method in
          // this class. Any new query method needs the same finally block, or its pooled statement
          // is never returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
