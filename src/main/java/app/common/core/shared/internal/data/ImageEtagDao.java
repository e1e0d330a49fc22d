package app.common.core.shared.internal.data;

import androidx.room.Dao;

/** Room access to t_image_etag. No caller queries the table yet, so it declares no query. */
@Dao
public interface ImageEtagDao {
}
