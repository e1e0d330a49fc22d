package app.common;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Puts the home widgets that CleverTap native display units carry into the home data, at the rank
 * of their sequence. A widget already merged from the same unit is replaced; widgets of another
 * language and models that are no widgets are left out.
 */
public final class NativeDisplayMerger {

    private static final NativeDisplayMerger INSTANCE = new NativeDisplayMerger();

    private NativeDisplayMerger() {
    }

    public static NativeDisplayMerger getInstance() {
        return INSTANCE;
    }

    public void merge(String language, HomeData data, ArrayList<ICTNativeModel> models) {
        for (ICTNativeModel model : models) {
            if (!(model instanceof HomeJsonData)) {
                continue;
            }
            HomeJsonData widgetData = (HomeJsonData) model;
            if (widgetData.getLanguage() != null && !widgetData.getLanguage().equalsIgnoreCase(language)) {
                continue;
            }
            for (Iterator<HomeWidgets> it = data.getWidgets().iterator(); it.hasNext(); ) {
                HomeJsonData current = it.next().data;
                if (current != null && current.getUnitID() != null && current.getUnitID().equals(widgetData.getUnitID())) {
                    it.remove();
                }
            }
            HomeWidgets widget = new HomeWidgets();
            widget.setData(widgetData);
            widget.setRank(widgetData.getSequence());
            data.getWidgets().add(widget);
        }
        Collections.sort(data.getWidgets());
    }
}
