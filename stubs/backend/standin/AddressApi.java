package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in for the back end's address, map and store services and its order-details paths, which
 * can't be had here: the signed-in user's saved addresses ({@code address-service/addresses},
 * {@code address-service/address} POST/PUT/DELETE, checked as the app's form checks them and tied
 * to the nearest store that delivers there), the address of a map point ({@code geo-service/reverse},
 * from the nearest area), the stores near a point that offer the asked order type by their
 * {@code services} ({@code store-service/nearby}: PICKUP, CARHOP, DRIVETHRU or DINEIN, by distance,
 * open or closed by their hours on the stores' clock, StandInServer.STORES_ZONE, as the checkout's
 * slots are), the store a pickup link names ({@code store-service/store}, by id or code), and an
 * order's details (with what its checkout charged, for an order the app placed) and its reorder
 * ({@code order-service/order}, {@code order-service/reorder}) from the orders the rider stand-in
 * keeps. Stores and areas: stubs/backend/data/stores.json. All in memory; tests add
 * addresses with {@link #addAddress} and set the clock with {@link #setTime}.
 */
public final class AddressApi {

    private static final Map<StandInServer, AddressApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    /** Each order type's flag in a store's services. */
    private static final Map<String, String> SERVICES = Map.of("PICKUP", "tak", "CARHOP", "carHop", "DRIVETHRU", "driveThru", "DINEIN", "din", "DELIVERY", "del");

    private final LoginApi login;
    private final RiderApi orders;
    private final JsonObject data;
    private final Map<String, Map<String, JsonObject>> addressesByUser = new LinkedHashMap<>();
    private LocalTime time;

    private AddressApi(LoginApi login, RiderApi orders) throws IOException {
        this.login = login;
        this.orders = orders;
        this.data = StandInServer.data("stores.json");
    }

    public static AddressApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** The time of day the stores' hours are read at (the stores' clock when not set). */
    public synchronized void setTime(LocalTime time) {
        this.time = time;
    }

    /** Saves an address for the user of the number, as the app's form would; answers its id. */
    public synchronized String addAddress(String cCode, String phnNo, JsonObject address) {
        JsonObject saved = complete(address, UUID.randomUUID().toString());
        addressesOf(login.userIdOf(cCode, phnNo)).put(saved.get("id").getAsString(), saved);
        return saved.get("id").getAsString();
    }

    /** The user's addresses as the back end keeps them. */
    public synchronized List<JsonObject> addressesFor(String cCode, String phnNo) {
        return new ArrayList<>(addressesOf(login.userIdOf(cCode, phnNo)).values());
    }

    static void register(StandInServer s) throws IOException {
        AddressApi api = new AddressApi(LoginApi.of(s), RiderApi.of(s));
        BY_SERVER.put(s, api);
        s.route("GET", "address-service/addresses", api::list);
        s.route("POST", "address-service/address", r -> api.save(r, null));
        s.route("PUT", "address-service/address", r -> api.save(r, r.json().has("addressId") ? r.json().get("addressId").getAsString() : ""));
        s.route("DELETE", "address-service/address", api::delete);
        s.route("GET", "geo-service/reverse", r -> api.reverse(number(r, "lat"), number(r, "lng")));
        s.route("GET", "store-service/nearby", r -> api.nearby(number(r, "lat"), number(r, "lng"), r.query.getOrDefault("orderType", "PICKUP")));
        s.route("GET", "store-service/store", api::store);
        s.route("GET", "order-service/order", r -> api.order(r.query.get("orderId")));
        s.route("POST", "order-service/reorder", r -> api.reorder(r.query.get("orderId")));
    }

    // ---- addresses ----

    private Map<String, JsonObject> addressesOf(String userId) {
        return addressesByUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private synchronized StandInServer.Reply list(StandInServer.Request r) {
        String user = login.userIdOfToken(r.header("Authorization"));
        if (user == null) {
            return failure(401, "Please sign in");
        }
        JsonArray list = new JsonArray();
        addressesOf(user).values().forEach(list::add);
        return success("Addresses", list);
    }

    /** Adds (id null) or changes the address the request describes, after the form's checks. */
    private synchronized StandInServer.Reply save(StandInServer.Request r, String id) {
        String user = login.userIdOfToken(r.header("Authorization"));
        if (user == null) {
            return failure(401, "Please sign in");
        }
        JsonObject body = r.json();
        Map<String, JsonObject> addresses = addressesOf(user);
        JsonObject old = id == null ? null : addresses.get(id);
        if (id != null && old == null) {
            return failure(404, "No such address: " + id);
        }
        if (old != null) {
            body.add("addressSubType", old.get("addressSubType"));
        }
        String missing = missingField(body);
        if (missing != null) {
            return failure(400, missing);
        }
        JsonObject saved = complete(body, id == null ? UUID.randomUUID().toString() : id);
        addresses.put(saved.get("id").getAsString(), saved);
        return success("Address saved", saved);
    }

    /** The config's message for the field the address lacks (a building's name and flat, a villa's name). */
    private static String missingField(JsonObject address) {
        boolean villa = "VILLA".equals(string(address, "addressSubType"));
        if (villa) {
            return blank(string(address, "villaName")) ? "Please enter the building or villa" : null;
        }
        if (blank(string(address, "bldgName"))) {
            return "Please enter the building or villa";
        }
        return blank(string(address, "flatNum")) ? "Please enter the flat number" : null;
    }

    /** The address with its id, area and city at its point, and the nearest store that delivers there. */
    private JsonObject complete(JsonObject request, String id) {
        JsonObject a = request.deepCopy();
        a.remove("addressId");
        a.addProperty("id", id);
        a.addProperty("country", "KWT");
        a.addProperty("type", "DELIVERY");
        a.addProperty("addressType", "DELIVERY");
        // the name the address goes by (its tag: HOME, OFFICE...), which the home's header shows
        a.addProperty("label", string(a, "tag"));
        double lat = a.has("lat") ? a.get("lat").getAsDouble() : 0;
        double lng = a.has("lng") ? a.get("lng").getAsDouble() : 0;
        a.addProperty("latitude", lat);
        a.addProperty("longitude", lng);
        JsonObject area = nearest(data.getAsJsonArray("areas"), lat, lng);
        a.addProperty("area", area.get("area").getAsString());
        a.addProperty("city", area.get("city").getAsString());
        JsonObject store = nearest(data.getAsJsonArray("stores"), lat, lng);
        if (distanceKm(store, lat, lng) <= data.get("deliveryRadiusKm").getAsDouble()) {
            a.addProperty("storeId", store.get("storeId").getAsInt());
            a.addProperty("storeCode", store.get("storeCode").getAsInt());
            a.addProperty("menuTemplateId", store.get("menuTempId").getAsInt());
        }
        return a;
    }

    private synchronized StandInServer.Reply delete(StandInServer.Request r) {
        String user = login.userIdOfToken(r.header("Authorization"));
        if (user == null) {
            return failure(401, "Please sign in");
        }
        if (addressesOf(user).remove(r.query.get("addressId")) == null) {
            return failure(404, "No such address: " + r.query.get("addressId"));
        }
        return success("Address deleted", null);
    }

    // ---- map and stores ----

    private StandInServer.Reply reverse(double lat, double lng) {
        JsonObject area = nearest(data.getAsJsonArray("areas"), lat, lng);
        JsonObject answer = new JsonObject();
        answer.addProperty("formatted_address", area.get("area").getAsString() + ", " + area.get("city").getAsString() + ", Kuwait");
        return success("Address", answer);
    }

    /** The stores offering the order type by distance from the point, each with its distance (m) and whether it is open now. */
    private synchronized StandInServer.Reply nearby(double lat, double lng, String orderType) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonElement offered = e.getAsJsonObject().getAsJsonObject("services").get(SERVICES.getOrDefault(orderType, ""));
            if (offered != null && offered.getAsInt() == 1) {
                stores.add(e.getAsJsonObject());
            }
        }
        stores.sort(Comparator.comparingDouble(s -> distanceKm(s, lat, lng)));
        LocalTime now = time != null ? time : LocalTime.now(StandInServer.STORES_ZONE);
        JsonArray list = new JsonArray();
        for (JsonObject s : stores) {
            JsonObject store = storeJson(s, orderType);
            LocalTime opens = LocalTime.parse(s.get("opens").getAsString());
            LocalTime closes = LocalTime.parse(s.get("closes").getAsString());
            boolean open = !now.isBefore(opens) && now.isBefore(closes);
            store.addProperty("isOnline", open);
            if (!open) {
                store.addProperty("storeStatusMessage", "This store is closed now. It opens at " + opens + ".");
            }
            store.addProperty("distance", String.valueOf(Math.round(distanceKm(s, lat, lng) * 1000)));
            list.add(store);
        }
        return success("Stores", list);
    }

    /** The store a pickup link names, by id or (isStoreId false) by code, as a store of the link's type. */
    private StandInServer.Reply store(StandInServer.Request r) {
        String key = "true".equals(r.query.get("isStoreId")) ? "storeId" : "storeCode";
        for (JsonElement e : data.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(r.query.get("storeId"))) {
                return success("Store", storeJson(e.getAsJsonObject(), r.query.get("type")));
            }
        }
        return failure(404, "No such store: " + r.query.get("storeId"));
    }

    /** The store as the back end answers it for the order type (a dine-in store's address type is DINEIN). */
    private static JsonObject storeJson(JsonObject s, String orderType) {
        JsonObject store = new JsonObject();
        store.addProperty("storeId", s.get("storeId").getAsInt());
        store.addProperty("menuId", s.get("menuId").getAsInt());
        store.addProperty("menuTempId", s.get("menuTempId").getAsInt());
        store.addProperty("name_en", s.get("nameEn").getAsString());
        store.addProperty("name_ar", s.get("nameAr").getAsString());
        store.addProperty("address_en", s.get("addressEn").getAsString());
        store.addProperty("startTime", s.get("opens").getAsString());
        store.addProperty("endTime", s.get("closes").getAsString());
        store.addProperty("addressType", "DINEIN".equals(orderType) ? "DINEIN" : "PICKUP");
        store.addProperty("addressSubType", "PICKUP".equals(orderType) ? "STORE" : orderType);
        store.add("services", s.get("services"));
        if (s.has("displayTableNo")) {
            store.add("displayTableNo", s.get("displayTableNo"));
        }
        JsonObject location = new JsonObject();
        location.addProperty("latitude", s.get("lat").getAsDouble());
        location.addProperty("longitude", s.get("lng").getAsDouble());
        store.add("location", location);
        return store;
    }

    private JsonObject storeById(int storeId) {
        for (JsonElement e : data.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == storeId) {
                return storeJson(e.getAsJsonObject(), "PICKUP");
            }
        }
        return null;
    }

    private static JsonObject nearest(JsonArray places, double lat, double lng) {
        JsonObject best = null;
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            if (best == null || distanceKm(p, lat, lng) < distanceKm(best, lat, lng)) {
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance from the place to the point. */
    private static double distanceKm(JsonObject place, double lat, double lng) {
        double lat1 = Math.toRadians(place.get("lat").getAsDouble());
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - place.get("lng").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---- orders ----

    /** The order with its items, amounts (sub total, delivery fee, total), VAT, store and address. */
    private StandInServer.Reply order(String orderId) {
        Order order = orders.order(orderId);
        if (order == null) {
            return failure(404, "No such order: " + orderId);
        }
        JsonObject o = order.toJson();
        o.add("items", order.items);
        o.addProperty("country", order.country);
        o.addProperty("sdmOrderRef", order.sdmOrderRef);
        o.add("store", storeById(order.storeId));
        if (order.address != null) {
            o.add("address", order.address);
        }
        if (order.amounts != null) {
            return success("Order", charged(o, order));
        }
        double subTotal = 0;
        for (JsonElement e : order.items) {
            subTotal += e.getAsJsonObject().get("qty").getAsInt() * e.getAsJsonObject().get("finalPrice").getAsDouble();
        }
        double fee = "DELIVERY".equals(order.orderType) ? data.get("deliveryFee").getAsDouble() : 0;
        JsonArray amounts = new JsonArray();
        amounts.add(amount("SUB_TOTAL", subTotal));
        if (fee > 0) {
            amounts.add(amount("DELIVERY", fee));
        }
        amounts.add(amount("TOTAL", subTotal + fee));
        o.add("amounts", amounts);
        o.addProperty("amount", subTotal + fee);
        o.add("vat", amount("VAT", (subTotal + fee) * data.get("vatRate").getAsDouble()));
        return success("Order", o);
    }

    /** The order as the app placed it: the amounts its checkout charged (a discount or VAT only when there was one), its slot (ms, on the stores' clock), coupon and go-green choices. */
    private static JsonObject charged(JsonObject o, Order order) {
        JsonArray amounts = new JsonArray();
        for (JsonElement e : order.amounts) {
            String code = e.getAsJsonObject().get("code").getAsString();
            double value = e.getAsJsonObject().get("amount").getAsDouble();
            if (value != 0 || "subtotal".equals(code) || "total".equals(code)) {
                amounts.add(amount("subtotal".equals(code) ? "SUB_TOTAL" : code.toUpperCase(), value));
            }
            if ("vat".equals(code)) {
                o.add("vat", amount("VAT", value));
            }
            if ("total".equals(code)) {
                o.addProperty("amount", value);
            }
        }
        o.add("amounts", amounts);
        o.addProperty("advanceTime", order.slot == null ? null : LocalDateTime.parse(order.slot.replace(' ', 'T')).atZone(StandInServer.STORES_ZONE).toInstant().toEpochMilli());
        o.addProperty("couponCode", order.coupon);
        o.add("goGreen", order.goGreen);
        return o;
    }

    private static JsonObject amount(String type, double value) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("amount", Math.round(value * 1000) / 1000.0);
        a.addProperty("action", "DISCOUNT".equals(type) ? "subtract" : "add");
        return a;
    }

    /** A new cart with the order's lines at their price, and the order's address or store. */
    private StandInServer.Reply reorder(String orderId) {
        Order order = orders.order(orderId);
        if (order == null) {
            return failure(404, "No such order: " + orderId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cartId", UUID.randomUUID().toString());
        answer.addProperty("reOrderId", UUID.randomUUID().toString());
        answer.addProperty("hash", Integer.toHexString(order.items.hashCode()));
        answer.add("items", order.items);
        if (order.address != null) {
            answer.add("address", order.address);
        } else {
            answer.add("store", storeById(order.storeId));
        }
        return success("Reorder", answer);
    }

    // ---- answers ----

    private static double number(StandInServer.Request r, String name) {
        return Double.parseDouble(r.query.getOrDefault(name, "0"));
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static StandInServer.Reply success(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", message);
        answer.add("data", data);
        return new StandInServer.Reply(200, answer);
    }

    private static StandInServer.Reply failure(int status, String message) {
        return new StandInServer.Reply(status, StandInServer.error(status, message));
    }
}
