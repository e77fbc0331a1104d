/*
 * Implements FotoDao as a suspend query that returns every Foto row for one beach id. getFotos
 * binds the id into a pooled statement, then CoroutinesRoom.execute runs a callable that maps each
 * cursor row to a PhotoModel and resumes the continuation with the list. When no rows match, the
 * result is an empty list, not null.
 */
package com.cyrivo.mareas.espana.app.dependencies.databaseroom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.beach.FotoDao;
import app.beach.PhotoModel;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FotoDaoImpl implements FotoDao {
  private final RoomDatabase __db;

  public FotoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getFotos(final int playaId,
      final Continuation<? super List<PhotoModel>> continuation) {
    // The filter column is idPlaya, while the method parameter is called playaId.
    final String _sql = "SELECT * FROM Foto WHERE idPlaya = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long, which is SQLite's integer binding.
    _statement.bindLong(_argIndex, playaId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction and supports coroutine cancellation through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhotoModel>>() {
      @Override
      public List<PhotoModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdPlaya = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaya");
          final int _cursorIndexOfRuta = CursorUtil.getColumnIndexOrThrow(_cursor, "ruta");
          final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          // The list is presized to the row count, so an empty cursor yields an empty, non-null
          // list.
          final List<PhotoModel> _result = new ArrayList<PhotoModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final PhotoModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIdPlaya;
            _tmpIdPlaya = _cursor.getInt(_cursorIndexOfIdPlaya);
            final String _tmpRuta;
            if (_cursor.isNull(_cursorIndexOfRuta)) {
              _tmpRuta = null;
            } else {
              _tmpRuta = _cursor.getString(_cursorIndexOfRuta);
            }
            final boolean _tmpIsMain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            // isMain is stored as an integer: 0 maps to false, and any other value, such as 1,
            // maps to true.
            _tmpIsMain = _tmp != 0;
            _item = new PhotoModel(_tmpId,_tmpIdPlaya,_tmpRuta,_tmpIsMain);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing in finally frees the cursor and the pooled statement even if a
          // row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
