package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Stands in for the back end's home service and the calls the home screen makes beside it: the
 * home layout of a menu config ({@code home-service/home}: its widgets from
 * stubs/backend/data/home.json in the asked language, each product widget filled from the menu's
 * products, products the menu lacks left out), the back end's clock ({@code user-service/server-time}),
 * the signed-in user's marketing consent ({@code user-service/marketing-consent}, kept per user)
 * and the signed-in user's orders ({@code order-service/orders}: of the orders the rider stand-in
 * keeps, those the user placed, the latest first). A call that needs a user and names none it knows gets 401.
 */
public final class HomeApi {

    private static final Map<StandInServer, HomeApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final JsonObject data = StandInServer.data("home.json");
    private final JsonObject menus = StandInServer.data("menu.json").getAsJsonObject("menus");
    private final StandInServer server;
    private final Map<String, JsonObject> consents = new LinkedHashMap<>();

    private HomeApi(StandInServer server) {
        this.server = server;
    }

    /** The home stand-in of a running server. */
    public static HomeApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    static void register(StandInServer s) {
        HomeApi api = new HomeApi(s);
        BY_SERVER.put(s, api);
        s.route("GET", "home-service/home", api::home);
        s.route("GET", "user-service/server-time", r -> ok("Server time", serverTime()));
        s.route("PUT", "user-service/marketing-consent", api::consent);
        s.route("GET", "order-service/orders", api::orders);
    }

    /** The marketing consent the user last gave (null before any). */
    public synchronized Boolean consentOf(String cCode, String phnNo) {
        JsonObject consent = consents.get(LoginApi.of(server).userIdOf(cCode, phnNo));
        return consent == null ? null : consent.get("accepted").getAsBoolean();
    }

    private StandInServer.Reply home(StandInServer.Request r) {
        String menuConfigId = r.query.getOrDefault("menuConfigId", "");
        JsonObject home = data.getAsJsonObject("homes").getAsJsonObject(menuConfigId);
        if (home == null || !menus.has(menuConfigId)) {
            return new StandInServer.Reply(404, StandInServer.error(404, "No home for menu " + menuConfigId));
        }
        String language = "ar".equals(r.query.get("language")) ? "ar" : "en";
        JsonArray widgets = new JsonArray();
        int sequence = 0;
        for (JsonElement element : home.getAsJsonArray("widgets")) {
            JsonObject widget = localised(element.getAsJsonObject(), language);
            widget.addProperty("sequence", ++sequence);
            widget.addProperty("language", language);
            if (widget.has("products")) {
                widget.add("products", products(menuConfigId, widget.getAsJsonArray("products"), language));
            }
            widgets.add(widget);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("country", r.query.getOrDefault("country", "KWT"));
        answer.addProperty("language", language);
        answer.addProperty("version", home.get("version").getAsString());
        answer.addProperty("updatedAt", System.currentTimeMillis());
        answer.add("data", widgets);
        return ok("Home", answer);
    }

    /** The menu's products of the ids, in the ids' order, as the home lists them. */
    private JsonArray products(String menuConfigId, JsonArray ids, String language) {
        JsonArray products = new JsonArray();
        int sequence = 0;
        for (JsonElement id : ids) {
            for (JsonElement element : menus.getAsJsonObject(menuConfigId).getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (product.get("id").getAsInt() == id.getAsInt()) {
                    JsonObject action = new JsonObject();
                    action.addProperty("type", "product");
                    action.addProperty("id", product.get("id").getAsInt());
                    action.addProperty("category_id", product.getAsJsonArray("categories").get(0).getAsInt());
                    JsonObject entry = new JsonObject();
                    entry.addProperty("sequence", ++sequence);
                    entry.addProperty("name_en", product.getAsJsonObject("name").get(language).getAsString());
                    entry.addProperty("menuKey", product.get("menuKey").getAsString());
                    entry.addProperty("mediaUrl", product.get("image").getAsString());
                    entry.add("action", action);
                    products.add(entry);
                }
            }
        }
        return products;
    }

    /** Every {"en": .., "ar": ..} of the object (nested too) as the text in the language. */
    private static JsonObject localised(JsonObject o, String language) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            copy.add(e.getKey(), localised(e.getValue(), language));
        }
        return copy;
    }

    private static JsonElement localised(JsonElement e, String language) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            return o.has("en") && o.has("ar") && o.size() == 2 ? o.get(language) : localised(o, language);
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(localised(item, language));
            }
            return copy;
        }
        return e;
    }

    private static JsonObject serverTime() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject time = new JsonObject();
        time.addProperty("serverTime", format.format(new Date()));
        return time;
    }

    private synchronized StandInServer.Reply consent(StandInServer.Request r) {
        String userId = LoginApi.of(server).userIdOfToken(r.header("Authorization"));
        if (userId == null) {
            return new StandInServer.Reply(401, StandInServer.error(401, "Please sign in"));
        }
        JsonObject marketing = new JsonObject();
        marketing.addProperty("accepted", r.json().get("marketing").getAsBoolean());
        marketing.addProperty("updatedAt", System.currentTimeMillis());
        consents.put(userId, marketing);
        JsonObject consentsJson = new JsonObject();
        consentsJson.add("marketing", marketing);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", userId);
        answer.addProperty("brand", "HRD");
        answer.add("consents", consentsJson);
        return ok("Consent saved", answer);
    }

    private StandInServer.Reply orders(StandInServer.Request r) {
        String user = LoginApi.of(server).phoneOfToken(r.header("Authorization"));
        if (user == null) {
            return new StandInServer.Reply(401, StandInServer.error(401, "Please sign in"));
        }
        JsonArray list = new JsonArray();
        // the user's own, the latest first, as the back end lists them
        java.util.List<Order> orders = RiderApi.of(server).orders();
        orders.sort(java.util.Comparator.comparingLong((Order o) -> o.createdAt).reversed());
        for (Order order : orders) {
            if (user.equals(order.user)) {
                list.add(order.toJson());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "Orders");
        answer.add("list", list);
        return new StandInServer.Reply(200, answer);
    }

    private static StandInServer.Reply ok(String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", message);
        answer.add("data", data);
        return new StandInServer.Reply(200, answer);
    }
}
