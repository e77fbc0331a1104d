/*
 * Reads Municipio rows into TownModel objects for three lookups: a single town by id, all towns of
 * a province, and the distinct towns that have at least one Playa row on a given island. Each
 * method acquires a pooled RoomSQLiteQuery, binds its one int argument at position 1, and hands a
 * Callable to CoroutinesRoom.execute together with the caller's Continuation, so the returned
 * Object is the suspend-function result. Inside the Callable the query runs, each row is mapped
 * column by column into the TownModel constructor, and a finally block closes the cursor and
 * returns the statement to the pool. The only shared state is the RoomDatabase passed to the
 * constructor.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.beach.MunicipioDao;
import app.beach.TownModel;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MunicipioDaoImpl implements MunicipioDao {
  /**
   * Database that every query runs against; it is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  public MunicipioDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No column needs a type converter, because every mapped field is an int, double or String read
   * straight from the cursor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getById(final int id, final Continuation<? super TownModel> continuation) {
    final String _sql = "SELECT * FROM Municipio WHERE id = ?";
    // One argument slot matches the single ? placeholder. The statement is released in the finally
    // block once the cursor has been read, so it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to a long for binding. Position 1 is the first ?, because argument
    // positions start at 1, not 0.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction. The Callable is executed once, and its return
    // value resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TownModel>() {
      @Override
      public TownModel call() throws Exception {
        // The cursor is closed on every path by the finally block below, even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the SQL uses SELECT *, so the table's column order
          // does not matter. A missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfIdProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "idProvincia");
          final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "Web");
          final int _cursorIndexOfTiempo = CursorUtil.getColumnIndexOrThrow(_cursor, "tiempo");
          final int _cursorIndexOfGeojson = CursorUtil.getColumnIndexOrThrow(_cursor, "geojson");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final TownModel _result;
          // Only the first matching row is used. If nothing matches, the result is null rather
          // than an exception, so callers must handle a missing town.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNombre;
            // Text columns are checked with isNull so that a SQL NULL becomes a Java null; the int
            // and double columns are read without that check.
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            final int _tmpIdProvincia;
            _tmpIdProvincia = _cursor.getInt(_cursorIndexOfIdProvincia);
            final String _tmpWeb;
            if (_cursor.isNull(_cursorIndexOfWeb)) {
              _tmpWeb = null;
            } else {
              _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
            }
            final String _tmpTiempo;
            if (_cursor.isNull(_cursorIndexOfTiempo)) {
              _tmpTiempo = null;
            } else {
              _tmpTiempo = _cursor.getString(_cursorIndexOfTiempo);
            }
            final String _tmpGeojson;
            if (_cursor.isNull(_cursorIndexOfGeojson)) {
              _tmpGeojson = null;
            } else {
              _tmpGeojson = _cursor.getString(_cursorIndexOfGeojson);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            // Constructor order is id, nombre, idProvincia, Web, tiempo, geojson, lat, lng, and
            // all three queries pass their values in this order.
            _result = new TownModel(_tmpId,_tmpNombre,_tmpIdProvincia,_tmpWeb,_tmpTiempo,_tmpGeojson,_tmpLat,_tmpLng);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeded or threw, so a failed read still frees the cursor and
          // returns the statement to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every town whose idProvincia equals the argument, in whatever order SQLite yields,
   * since the SQL has no ORDER BY. No match gives an empty list, not null.
   */
  @Override
  public Object getByProvince(final int idProvincia,
      final Continuation<? super List<TownModel>> continuation) {
    final String _sql = "SELECT * FROM Municipio WHERE idProvincia = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idProvincia);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TownModel>>() {
      @Override
      public List<TownModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfIdProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "idProvincia");
          final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "Web");
          final int _cursorIndexOfTiempo = CursorUtil.getColumnIndexOrThrow(_cursor, "tiempo");
          final int _cursorIndexOfGeojson = CursorUtil.getColumnIndexOrThrow(_cursor, "geojson");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          // Presized to the row count, so adding, say, 12 towns never has to grow the backing
          // array.
          final List<TownModel> _result = new ArrayList<TownModel>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and does not
          // run at all on an empty result.
          while (_cursor.moveToNext()) {
            final TownModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNombre;
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            final int _tmpIdProvincia;
            _tmpIdProvincia = _cursor.getInt(_cursorIndexOfIdProvincia);
            final String _tmpWeb;
            if (_cursor.isNull(_cursorIndexOfWeb)) {
              _tmpWeb = null;
            } else {
              _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
            }
            final String _tmpTiempo;
            if (_cursor.isNull(_cursorIndexOfTiempo)) {
              _tmpTiempo = null;
            } else {
              _tmpTiempo = _cursor.getString(_cursorIndexOfTiempo);
            }
            final String _tmpGeojson;
            if (_cursor.isNull(_cursorIndexOfGeojson)) {
              _tmpGeojson = null;
            } else {
              _tmpGeojson = _cursor.getString(_cursorIndexOfGeojson);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item = new TownModel(_tmpId,_tmpNombre,_tmpIdProvincia,_tmpWeb,_tmpTiempo,_tmpGeojson,_tmpLat,_tmpLng);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the towns that have at least one Playa row whose idIsla equals the argument, found
   * through the join on Playa.idMunicipio. Towns with no beach on that island are left out.
   */
  @Override
  public Object getByIsland(final int islaId, final Continuation<? super List<TownModel>> continuation) {
    // DISTINCT is needed because the join yields one row per beach. A town with three beaches on
    // island 4 gives three identical rows, since every selected column is Municipio's, and these
    // collapse into one TownModel. Selecting any Playa column would make those rows differ and
    // bring the duplicates back.
    final String _sql = "SELECT DISTINCT Municipio.id, Municipio.Web, Municipio.idProvincia, Municipio.nombre, Municipio.tiempo, Municipio.geojson, Municipio.lat, Municipio.lng FROM Municipio INNER JOIN Playa ON Playa.idMunicipio = Municipio.id WHERE Playa.idIsla = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, islaId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TownModel>>() {
      @Override
      public List<TownModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TownModel> _result = new ArrayList<TownModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column positions follow the SELECT list above
            final TownModel _item;
            final int _tmpId;
            // Index 1 is Web and index 3 is nombre, the reverse of the constructor's order, so the
            // values are swapped back into place when TownModel is built at the end of the loop.
            _tmpId = _cursor.getInt(0);
            final String _tmpWeb;
            if (_cursor.isNull(1)) {
              _tmpWeb = null;
            } else {
              _tmpWeb = _cursor.getString(1);
            }
            final int _tmpIdProvincia;
            _tmpIdProvincia = _cursor.getInt(2);
            final String _tmpNombre;
            if (_cursor.isNull(3)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(3);
            }
            final String _tmpTiempo;
            if (_cursor.isNull(4)) {
              _tmpTiempo = null;
            } else {
              _tmpTiempo = _cursor.getString(4);
            }
            final String _tmpGeojson;
            if (_cursor.isNull(5)) {
              _tmpGeojson = null;
            } else {
              _tmpGeojson = _cursor.getString(5);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(6);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(7);
            _item = new TownModel(_tmpId,_tmpNombre,_tmpIdProvincia,_tmpWeb,_tmpTiempo,_tmpGeojson,_tmpLat,_tmpLng);
            _result.add(_item);
          }
          // An island with no beaches, or an unknown island id, yields an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
