package app.shared.common.core.base.util;

import androidx.room.Dao;
import androidx.room.Query;

import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.List;

/** Room access to t_home_widgets, the home screen's widgets stored per locale, in rank order. */
@Dao
public interface HomeWidgetsDao {

    @Query("SELECT `rank`, viewType, title, data FROM t_home_widgets WHERE locale = :locale ORDER BY `rank`")
    List<HomeWidgets> getHomeWidgets(String locale);
}
