/*
 * Implements CoeffDao on top of a RoomDatabase as a Kotlin suspend call that looks up one Coeff
 * row by calendar day. getCoeff binds day, month and year into a pooled statement and hands a
 * query callable to CoroutinesRoom.execute, which resumes the continuation with the mapped
 * CoeffModel, or with null when no row matches.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.beach.CoeffDao;
import app.beach.CoeffModel;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CoeffDaoImpl implements CoeffDao {
  /**
   * Database that every query runs against; it is supplied once at construction.
   */
  private final RoomDatabase __db;

  public CoeffDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are needed because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getCoeff(final int day, final int month, final int year,
      final Continuation<? super CoeffModel> continuation) {
    final String _sql = "SELECT * FROM Coeff WHERE day = ? AND month = ? AND year = ?";
    // The pooled statement is sized for three arguments and must be released in the finally block
    // below so that it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices are 1-based and follow the order of the placeholders in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    // Lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction; the Object return follows the
    // suspend-function convention of returning either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoeffModel>() {
      @Override
      public CoeffModel call() throws Exception {
        // The cursor is not copied, and no cancellation signal is passed at this level.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the column is missing, so a mismatch
          // between the schema and this mapping fails here instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfC0 = CursorUtil.getColumnIndexOrThrow(_cursor, "c0");
          final int _cursorIndexOfC12 = CursorUtil.getColumnIndexOrThrow(_cursor, "c12");
          final CoeffModel _result;
          // Only the first row is mapped, so any further rows for the same date are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpC0;
            // SQL NULL in c0 or c12 becomes a Java null, not an empty string.
            if (_cursor.isNull(_cursorIndexOfC0)) {
              _tmpC0 = null;
            } else {
              _tmpC0 = _cursor.getString(_cursorIndexOfC0);
            }
            final String _tmpC12;
            if (_cursor.isNull(_cursorIndexOfC12)) {
              _tmpC12 = null;
            } else {
              _tmpC12 = _cursor.getString(_cursorIndexOfC12);
            }
            _result = new CoeffModel(_tmpId,_tmpDay,_tmpMonth,_tmpYear,_tmpC0,_tmpC12);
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
