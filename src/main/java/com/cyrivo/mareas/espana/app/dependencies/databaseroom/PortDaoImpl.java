/*
 * Implements PortDao with two suspend queries on the Port table: a single-port lookup by code name
 * and a list of all ports for a town id. Both methods bind their key into a pooled
 * RoomSQLiteQuery, hand a callable to CoroutinesRoom.execute with a cancellation signal, and map
 * cursor rows to PortModel through the same column-to-field steps. The lookup by code name resumes
 * with the first match or null; the lookup by town resumes with a list that is empty when nothing
 * matches.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.beach.PortDao;
import app.beach.PortModel;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PortDaoImpl implements PortDao {
  private final RoomDatabase __db;

  public PortDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getPortByCodeName(final String codeName,
      final Continuation<? super PortModel> continuation) {
    // The query has no LIMIT, but only the first row of the cursor is read below.
    final String _sql = "SELECT * FROM Port WHERE codeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null codeName binds SQL NULL; since "codeName = NULL" is never true, the result is then
    // null.
    if (codeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction; the returned Object is either the PortModel or a suspension
    // marker, as the suspend convention requires.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PortModel>() {
      @Override
      public PortModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name and throw IllegalArgumentException if the schema
          // lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "codeName");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "townId");
          final PortModel _result;
          // An empty cursor takes the else branch and yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCodeName;
            if (_cursor.isNull(_cursorIndexOfCodeName)) {
              _tmpCodeName = null;
            } else {
              _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
            }
            // Latitude and longitude are read as strings, not numbers, and any parsing is left to
            // the caller.
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpTownId;
            _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
            // The constructor order is id, name, codeName, lat, lng, townId; name, codeName, lat
            // and lng are all Strings, so swapping two of them still compiles.
            _result = new PortModel(_tmpId,_tmpName,_tmpCodeName,_tmpLat,_tmpLng,_tmpTownId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPortsByTownId(final int townId,
      final Continuation<? super List<PortModel>> continuation) {
    // Every port in the town is returned, in whatever order SQLite produces, because the query has
    // no ORDER BY.
    final String _sql = "SELECT * FROM Port WHERE townId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // townId is bound as a long integer argument.
    _statement.bindLong(_argIndex, townId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same execution path as the single-port lookup, but the callable builds a list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PortModel>>() {
      @Override
      public List<PortModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "codeName");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "townId");
          // The list is presized to the row count, so a town with no ports yields an empty,
          // non-null list.
          final List<PortModel> _result = new ArrayList<PortModel>(_cursor.getCount());
          // Starting before the first row, moveToNext walks each matching port exactly once.
          while(_cursor.moveToNext()) {
            final PortModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCodeName;
            if (_cursor.isNull(_cursorIndexOfCodeName)) {
              _tmpCodeName = null;
            } else {
              _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpTownId;
            _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
            // The mapping repeats the single-port lookup field by field, so a column added to Port
            // needs the same change in both methods.
            _item = new PortModel(_tmpId,_tmpName,_tmpCodeName,_tmpLat,_tmpLng,_tmpTownId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Releases the cursor and the statement even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
