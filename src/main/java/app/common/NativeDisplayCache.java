package app.common;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydevan.me.nativedisplay.CTCheckLoyaltyModel;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.nativeDisplay.CTNativeDisplayMessage;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * The CleverTap native display units as the app's models, kept for the home data that is
 * published later. A unit's custom extras name its kind ("ctNativeDisplayType": "message",
 * "checkLoyalty", or a home widget otherwise) and hold its fields; a key ending in "_" plus the
 * language (e.g. "title_ar") replaces the plain key.
 */
public final class NativeDisplayCache {

    private static final NativeDisplayCache INSTANCE = new NativeDisplayCache();

    private final Gson gson = new Gson();
    private ArrayList<ICTNativeModel> models;

    private NativeDisplayCache() {
    }

    public static NativeDisplayCache getInstance() {
        return INSTANCE;
    }

    public synchronized ArrayList<ICTNativeModel> getModels() {
        return models;
    }

    public synchronized void setModels(ArrayList<ICTNativeModel> models) {
        this.models = models;
    }

    /** The units' models, which are also kept (getModels). */
    public ArrayList<ICTNativeModel> parse(String language, ArrayList<CleverTapDisplayUnit> units) {
        ArrayList<ICTNativeModel> parsed = new ArrayList<>();
        for (CleverTapDisplayUnit unit : units) {
            Map<String, String> extras = unit.getCustomExtras();
            if (extras == null) {
                continue;
            }
            JsonObject fields = new JsonObject();
            String suffix = "_" + language;
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                if (!extra.getKey().endsWith(suffix)) {
                    fields.addProperty(extra.getKey(), extra.getValue());
                }
            }
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                if (extra.getKey().endsWith(suffix)) {
                    fields.addProperty(extra.getKey().substring(0, extra.getKey().length() - suffix.length()), extra.getValue());
                }
            }
            String type = extras.get("ctNativeDisplayType");
            if ("message".equalsIgnoreCase(type)) {
                parsed.add(gson.fromJson(fields, CTNativeDisplayMessage.class));
            } else if ("checkLoyalty".equalsIgnoreCase(type)) {
                parsed.add(new CTCheckLoyaltyModel());
            } else {
                HomeJsonData widget = gson.fromJson(fields, HomeJsonData.class);
                widget.setUnitID(unit.getUnitID());
                widget.setLanguage(language);
                parsed.add(widget);
            }
        }
        setModels(parsed);
        return parsed;
    }
}
