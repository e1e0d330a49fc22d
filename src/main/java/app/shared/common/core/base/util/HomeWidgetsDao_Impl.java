/*
 * Runs the home widgets query on the Room database and turns each cursor row into a HomeWidgets,
 * decoding the data column from JSON through JsonConverters. The statement is taken from Room's
 * pool and bound with the locale, then queried and read row by row. The cursor and statement are
 * released in the finally block even when reading throws.
 */
package app.shared.common.core.base.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sydevan.me.data.db.JsonConverters;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.HomeJsonData;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's implementation of HomeWidgetsDao, in the shape room-compiler gives it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeWidgetsDao_Impl implements HomeWidgetsDao {
  private final RoomDatabase __db;

  private final JsonConverters __jsonConverters = new JsonConverters();

  public HomeWidgetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<HomeWidgets> getHomeWidgets(final String locale) {
    final String _sql = "SELECT `rank`, viewType, title, data FROM t_home_widgets WHERE locale = ? ORDER BY `rank`";
    // One argument slot, for the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locale binds SQL NULL, and "locale = NULL" is never true in SQL, so the list comes
    // back empty.
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of reading a wrong one.
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized to the row count, so adding the rows never grows the list.
      final List<HomeWidgets> _result = new ArrayList<HomeWidgets>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeWidgets _item;
        _item = new HomeWidgets();
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _item.setViewType(_tmpViewType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final HomeJsonData _tmpData;
        final String _tmp;
        // A NULL data column reaches the converter as a null string, the same as for any stored
        // text.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __jsonConverters.toHomeJsonData(_tmp);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  // This query needs no type converters supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
