/*
 * Keeps the database passed in at construction, and getRequiredConverters returns an empty list,
 * so this DAO asks for no type converters.
 */
package app.common.core.shared.internal.data;

import androidx.room.RoomDatabase;

import java.lang.Class;
import java.util.Collections;
import java.util.List;

/** Room's implementation of ImageEtagDao, in the shape room-compiler gives it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageEtagDao_Impl implements ImageEtagDao {
  private final RoomDatabase __db;

  public ImageEtagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
