/*
 * Implements DayTideDao as a suspend lookup of one DayTide row, keyed by day, month, year and port
 * code name. getDayTide binds the four keys into a pooled statement, then CoroutinesRoom.execute
 * runs a callable that reads the first matching row into a DayTideModel and resumes the
 * continuation with it. When no row matches, the continuation receives null. The cursor and the
 * statement are released in a finally block, so they are freed on every path, including failures.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.beach.DayTideDao;
import app.beach.DayTideModel;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DayTideDaoImpl implements DayTideDao {
  private final RoomDatabase __db;

  public DayTideDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getDayTide(final int day, final int month, final int year, final String portCodeName,
      final Continuation<? super DayTideModel> continuation) {
    // All four conditions must hold, so a row exists for a given port and date only if its
    // portCodeName matches exactly.
    final String _sql = "SELECT * FROM DayTide WHERE day = ? AND month = ? AND year = ? AND portCodeName = ?";
    // The pooled statement has four argument slots; release() in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    _argIndex = 4;
    // A null portCodeName binds SQL NULL, and because "portCodeName = NULL" is never true in SQL,
    // no row matches and the result is null.
    if (portCodeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portCodeName);
    }
    // The signal lets coroutine cancellation interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps the read outside a transaction; the Object return carries either the
    // model or a suspension marker, as suspend functions require.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DayTideModel>() {
      @Override
      public DayTideModel call() throws Exception {
        // The cursor is not copied, and the query itself gets no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is resolved by name, and the lookup throws IllegalArgumentException if the
          // table lacks that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfT1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1");
          final int _cursorIndexOfH1 = CursorUtil.getColumnIndexOrThrow(_cursor, "h1");
          final int _cursorIndexOfT2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2");
          final int _cursorIndexOfH2 = CursorUtil.getColumnIndexOrThrow(_cursor, "h2");
          final int _cursorIndexOfT3 = CursorUtil.getColumnIndexOrThrow(_cursor, "t3");
          final int _cursorIndexOfH3 = CursorUtil.getColumnIndexOrThrow(_cursor, "h3");
          final int _cursorIndexOfT4 = CursorUtil.getColumnIndexOrThrow(_cursor, "t4");
          final int _cursorIndexOfH4 = CursorUtil.getColumnIndexOrThrow(_cursor, "h4");
          final int _cursorIndexOfPortCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "portCodeName");
          final DayTideModel _result;
          // Only the first row is read; duplicates for the same day and port are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            // The t1 to t4 and h1 to h4 columns are read as nullable strings and not parsed, so a
            // NULL column stays null in the model.
            final String _tmpT1;
            if (_cursor.isNull(_cursorIndexOfT1)) {
              _tmpT1 = null;
            } else {
              _tmpT1 = _cursor.getString(_cursorIndexOfT1);
            }
            final String _tmpH1;
            if (_cursor.isNull(_cursorIndexOfH1)) {
              _tmpH1 = null;
            } else {
              _tmpH1 = _cursor.getString(_cursorIndexOfH1);
            }
            final String _tmpT2;
            if (_cursor.isNull(_cursorIndexOfT2)) {
              _tmpT2 = null;
            } else {
              _tmpT2 = _cursor.getString(_cursorIndexOfT2);
            }
            final String _tmpH2;
            if (_cursor.isNull(_cursorIndexOfH2)) {
              _tmpH2 = null;
            } else {
              _tmpH2 = _cursor.getString(_cursorIndexOfH2);
            }
            final String _tmpT3;
            if (_cursor.isNull(_cursorIndexOfT3)) {
              _tmpT3 = null;
            } else {
              _tmpT3 = _cursor.getString(_cursorIndexOfT3);
            }
            final String _tmpH3;
            if (_cursor.isNull(_cursorIndexOfH3)) {
              _tmpH3 = null;
            } else {
              _tmpH3 = _cursor.getString(_cursorIndexOfH3);
            }
            final String _tmpT4;
            if (_cursor.isNull(_cursorIndexOfT4)) {
              _tmpT4 = null;
            } else {
              _tmpT4 = _cursor.getString(_cursorIndexOfT4);
            }
            final String _tmpH4;
            if (_cursor.isNull(_cursorIndexOfH4)) {
              _tmpH4 = null;
            } else {
              _tmpH4 = _cursor.getString(_cursorIndexOfH4);
            }
            final String _tmpPortCodeName;
            if (_cursor.isNull(_cursorIndexOfPortCodeName)) {
              _tmpPortCodeName = null;
            } else {
              _tmpPortCodeName = _cursor.getString(_cursorIndexOfPortCodeName);
            }
            // The argument order must match DayTideModel's constructor: id, day, month, year, then
            // t1/h1 through t4/h4 in pairs, then portCodeName. Swapping a t and an h compiles
            // silently because both are Strings.
            _result = new DayTideModel(_tmpId,_tmpDay,_tmpMonth,_tmpYear,_tmpT1,_tmpH1,_tmpT2,_tmpH2,_tmpT3,_tmpH3,_tmpT4,_tmpH4,_tmpPortCodeName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
