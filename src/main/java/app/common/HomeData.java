package app.common;

import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.List;

/** The home screen's content: its widgets in rank order (CleverTap widgets merged in). */
public class HomeData {

    private final List<HomeWidgets> widgets;

    public HomeData(List<HomeWidgets> widgets) {
        this.widgets = widgets;
    }

    public List<HomeWidgets> getWidgets() {
        return widgets;
    }
}
