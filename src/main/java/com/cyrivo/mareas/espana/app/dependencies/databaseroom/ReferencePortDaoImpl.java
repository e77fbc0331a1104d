/*
 * Implements ReferencePortDao as a suspend query that finds a reference-port row for a beach id.
 * getReferencePorts binds the id into a pooled statement, then CoroutinesRoom.execute runs a
 * callable that maps the first matching row into a ReferencePortModel, or yields null when none
 * exists, and resumes the continuation with that value.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.beach.ReferencePortDao;
import app.beach.ReferencePortModel;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ReferencePortDaoImpl implements ReferencePortDao {
  private final RoomDatabase __db;

  public ReferencePortDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getReferencePorts(final int playaId,
      final Continuation<? super ReferencePortModel> continuation) {
    // Several rows may share one playaId, but only one model is returned, and with no ORDER BY the
    // choice of first row is up to SQLite.
    final String _sql = "SELECT * FROM ReferencePort WHERE playaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The beach id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, playaId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction, and the signal lets a cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReferencePortModel>() {
      @Override
      public ReferencePortModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the column is absent from
          // ReferencePort.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayaId = CursorUtil.getColumnIndexOrThrow(_cursor, "playaId");
          final int _cursorIndexOfPortCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "portCodeName");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final ReferencePortModel _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPlayaId;
            _tmpPlayaId = _cursor.getInt(_cursorIndexOfPlayaId);
            final String _tmpPortCodeName;
            if (_cursor.isNull(_cursorIndexOfPortCodeName)) {
              _tmpPortCodeName = null;
            } else {
              _tmpPortCodeName = _cursor.getString(_cursorIndexOfPortCodeName);
            }
            final double _tmpDistance;
            // distance is the only floating-point column and is read with getDouble.
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _result = new ReferencePortModel(_tmpId,_tmpPlayaId,_tmpPortCodeName,_tmpDistance);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs on success, on a null result and on an exception alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
