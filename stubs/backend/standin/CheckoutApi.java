package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands in for the back end's checkout and order service, which can't be had here:
 * {@code order-service/checkout} computes the cart's amounts (subtotal from the store's catalogue
 * prices for the order type, of each line's product and the options chosen in its steps, the coupon's
 * discount, the VAT its prices include, total) and the payment methods offered for the order type; {@code order-service/slots}
 * the store's next half-hour slots from its hours on the stores' clock (StandInServer.STORES_ZONE, as
 * the address stand-in reads them), after its preparation time (from the next day while the store is
 * offline); {@code order-service/place-order} places the order into the stand-in's shared order state
 * (RiderApi's) with a new id, the store system's number of the same digits ({@code sdmOrderRef}), its
 * user's country and the status PENDING (PAYMENT_PENDING when paid by card), keeping what
 * was placed: its lines with their options and prices, amounts, slot, coupon, go-green choices,
 * dine-in table ({@code tableNo}) and the user who placed it (the sign-in stand-in's, by the access
 * token); and the order's document as a Firestore emulator
 * serves it ({@code v1/projects/.../documents/orders/ID}: its status). A store switched offline
 * ({@link #setOffline}) refuses an order for now (code 1001); a coupon the promotion stand-in does
 * not apply to the cart (its deals, stubs/backend/data/deals.json) is a loyalty reward that can't be
 * used (code 1002) unless the order goes on without it. Payment methods:
 * stubs/backend/data/checkout.json; stores with their hours and preparation times:
 * stubs/backend/data/stores.json (the address stand-in's).
 */
public final class CheckoutApi {

    private static final Map<StandInServer, CheckoutApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final int STORE_OFFLINE = 1001;
    private static final int LOYALTY_FAILURE = 1002;
    private static final int SLOT_MINUTES = 30;
    private static final int DAYS = 3;

    private final JsonObject data;
    private final JsonArray stores = StandInServer.data("stores.json").getAsJsonArray("stores");
    private final RiderApi orders;
    private final LoginApi users;
    private final PromotionApi promotions = PromotionApi.create();
    private final Set<Integer> offline = new HashSet<>();
    private int placed;

    private CheckoutApi(JsonObject data, RiderApi orders, LoginApi users) {
        this.data = data;
        this.orders = orders;
        this.users = users;
    }

    public static CheckoutApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** Takes the store off (or back on) for orders now. */
    public synchronized void setOffline(int storeId, boolean isOffline) {
        if (isOffline) {
            offline.add(storeId);
        } else {
            offline.remove(storeId);
        }
    }

    static void register(StandInServer s) {
        CheckoutApi api = new CheckoutApi(StandInServer.data("checkout.json"), RiderApi.of(s), LoginApi.of(s));
        BY_SERVER.put(s, api);
        s.route("POST", "order-service/checkout", api::checkout);
        s.route("GET", "order-service/slots", api::slots);
        s.route("POST", "order-service/place-order", api::placeOrder);
        s.route("GET", "v1/projects/*", api::orderDocument);
    }

    /** The store's record (name, hours, preparation time) in the stores' file; an unknown id gets the first store's. */
    private JsonObject store(int storeId) {
        for (JsonElement store : stores) {
            if (store.getAsJsonObject().get("storeId").getAsInt() == storeId) {
                return store.getAsJsonObject();
            }
        }
        return stores.get(0).getAsJsonObject();
    }

    private synchronized StandInServer.Reply checkout(StandInServer.Request r) {
        JsonObject cart = r.json();
        StandInServer.Reply refused = refusal(r, cart);
        if (refused != null) {
            return refused;
        }
        JsonObject answer = new JsonObject();
        answer.add("validateCart", amounts(cart));
        JsonObject paymentOption = new JsonObject();
        paymentOption.add("availableMethods", methodsFor(cart.get("orderType").getAsString()));
        answer.add("paymentOption", paymentOption);
        return ok(answer);
    }

    /** Refuses a call with no signed-in user, an order for now at an offline store, or a line the store does not sell. */
    private StandInServer.Reply refusal(StandInServer.Request r, JsonObject cart) {
        if (r.header("Authorization") == null || r.header("Authorization").isEmpty()) {
            return new StandInServer.Reply(401, StandInServer.error(401, "Sign in to check out"));
        }
        int storeId = cart.get("storeId").getAsInt();
        if (offline.contains(storeId) && !cart.has("advanceTime")) {
            return refused(STORE_OFFLINE, store(storeId).get("nameEn").getAsString() + " is closed now. Order for later?");
        }
        for (JsonElement line : cart.getAsJsonArray("items")) {
            for (String menuKey : chargedKeys(line.getAsJsonObject()).keySet()) {
                if (MenuApi.price(storeId, cart.get("orderType").getAsString(), menuKey) == null) {
                    return new StandInServer.Reply(400, StandInServer.error(400, "Not sold here: " + menuKey));
                }
            }
        }
        return null;
    }

    /** The menu keys one item of the line is charged for, with how many of each: its product's and the options chosen in its steps (sizes, add-ons). */
    private static Map<String, Integer> chargedKeys(JsonObject line) {
        Map<String, Integer> keys = new LinkedHashMap<>();
        keys.put(line.has("menuKey") ? line.get("menuKey").getAsString() : null, 1);
        JsonArray steps = line.has("steps") ? line.getAsJsonArray("steps") : new JsonArray();
        for (JsonElement step : steps) {
            JsonArray options = step.getAsJsonObject().has("options") ? step.getAsJsonObject().getAsJsonArray("options") : new JsonArray();
            for (JsonElement option : options) {
                JsonObject o = option.getAsJsonObject();
                if (o.has("selected") && o.get("selected").getAsInt() == 1) {
                    keys.merge(o.get("menuKey").getAsString(), o.has("selectionQty") ? o.get("selectionQty").getAsInt() : 1, Integer::sum);
                }
            }
        }
        return keys;
    }

    /** The price of one item of the line at the cart's store for its order type, options included (what the store does not sell counts 0); the promotion stand-in prices lines so too. */
    static double unitPrice(JsonObject cart, JsonObject line) {
        double price = 0;
        for (Map.Entry<String, Integer> key : chargedKeys(line).entrySet()) {
            Double each = MenuApi.price(cart.get("storeId").getAsInt(), cart.get("orderType").getAsString(), key.getKey());
            price += key.getValue() * (each == null ? 0 : each);
        }
        return price;
    }

    private JsonObject amounts(JsonObject cart) {
        double subtotal = 0;
        for (JsonElement line : cart.getAsJsonArray("items")) {
            subtotal += line.getAsJsonObject().get("qty").getAsInt() * unitPrice(cart, line.getAsJsonObject());
        }
        double discount = 0;
        if (couponApplies(cart)) {
            for (JsonElement amount : promotions.check(cart).getAsJsonArray("amount")) {
                if ("DISCOUNT".equals(amount.getAsJsonObject().get("type").getAsString())) {
                    discount = amount.getAsJsonObject().get("amount").getAsDouble();
                }
            }
        }
        // catalogue prices include VAT (the app shows it as "Includes VAT of ..."): the total is the cart's
        double vat = (subtotal - discount) * data.get("vatPercent").getAsDouble() / (100 + data.get("vatPercent").getAsDouble());
        JsonArray amounts = new JsonArray();
        amounts.add(amount("subtotal", subtotal));
        amounts.add(amount("discount", discount));
        amounts.add(amount("vat", vat));
        amounts.add(amount("total", subtotal - discount));
        JsonObject validated = new JsonObject();
        validated.add("amount", amounts);
        validated.addProperty("firestoreEnable", true);
        return validated;
    }

    /** Whether the cart names a coupon the promotion service applies to it (a deal's, as the cart checked it). */
    private boolean couponApplies(JsonObject cart) {
        JsonObject checked = cart.has("couponCode") ? promotions.check(cart) : null;
        return checked != null && checked.get("couponApplied").getAsInt() == 1;
    }

    private static JsonObject amount(String code, double value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("code", code);
        amount.addProperty("amount", Math.round(value * 1000) / 1000.0);
        return amount;
    }

    private JsonArray methodsFor(String orderType) {
        JsonArray methods = new JsonArray();
        for (JsonElement method : data.getAsJsonArray("paymentMethods")) {
            if (method.getAsJsonObject().getAsJsonArray("orderTypes").contains(new JsonPrimitive(orderType))) {
                methods.add(method);
            }
        }
        return methods;
    }

    private synchronized StandInServer.Reply placeOrder(StandInServer.Request r) {
        JsonObject cart = r.json();
        StandInServer.Reply refused = refusal(r, cart);
        if (refused != null) {
            return refused;
        }
        String coupon = cart.has("couponCode") ? cart.get("couponCode").getAsString() : "";
        if (!coupon.isEmpty() && !couponApplies(cart) && !"true".equals(r.query.get("ignoreLoyalty"))) {
            return refused(LOYALTY_FAILURE, "The reward " + coupon + " can't be used with this order.");
        }
        String orderType = cart.get("orderType").getAsString();
        String methodType = null;
        for (JsonElement method : methodsFor(orderType)) {
            for (JsonElement mode : method.getAsJsonObject().getAsJsonArray("paymentModes")) {
                if (mode.getAsJsonObject().get("id").getAsString().equals(r.query.get("paymentModeId"))) {
                    methodType = method.getAsJsonObject().get("type").getAsString();
                }
            }
        }
        if (methodType == null) {
            return new StandInServer.Reply(400, StandInServer.error(400, "No such payment mode for " + orderType));
        }
        int storeId = cart.get("storeId").getAsInt();
        JsonObject store = store(storeId);
        int number = 1001 + placed++;
        Order order = new Order("HRD-" + number, orderType, "CARD".equals(methodType) ? "PAYMENT_PENDING" : "PENDING",
                storeId, store.get("nameEn").getAsString(), System.currentTimeMillis(), store.get("prepTime").getAsInt());
        order.sdmOrderRef = number;
        order.tableNo = r.query.get("tableNo");
        order.user = users.phoneOfToken(r.header("Authorization"));
        order.country = users.countryOfToken(r.header("Authorization"));
        for (JsonElement line : cart.getAsJsonArray("items")) {
            JsonObject item = line.getAsJsonObject().deepCopy();
            JsonObject product = MenuApi.catalogueProduct(item.get("id").getAsInt());
            item.add("name", product.getAsJsonObject("name").get("ar".equalsIgnoreCase(r.header("language")) ? "ar" : "en"));
            item.add("sku", product.get("sku"));
            item.addProperty("finalPrice", Math.round(unitPrice(cart, item) * 1000) / 1000.0);
            order.items.add(item);
        }
        order.amounts = amounts(cart).getAsJsonArray("amount");
        order.slot = cart.has("advanceTime") ? cart.get("advanceTime").getAsString() : null;
        order.coupon = coupon.isEmpty() || !couponApplies(cart) ? null : coupon;
        order.goGreen = cart.has("goGreen") ? cart.getAsJsonArray("goGreen") : new JsonArray();
        orders.addOrder(order);
        JsonObject orderPlaced = new JsonObject();
        orderPlaced.addProperty("orderId", order.id);
        JsonObject answer = new JsonObject();
        answer.add("orderPlaced", orderPlaced);
        return ok(answer);
    }

    /**
     * The next days' half-hour slots within the store's hours (on the stores' clock), the first (default) one after its preparation
     * time. Each day is given as its noon on the stores' clock, an instant that falls on that day on a device's clock from UTC-9 to UTC+14.
     */
    private synchronized StandInServer.Reply slots(StandInServer.Request r) {
        int storeId = Integer.parseInt(r.query.getOrDefault("storeId", "0"));
        JsonObject store = store(storeId);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        ZonedDateTime now = ZonedDateTime.now(StandInServer.STORES_ZONE);
        ZonedDateTime earliest = now.plusMinutes(store.get("prepTime").getAsInt());
        JsonArray days = new JsonArray();
        for (int d = offline.contains(storeId) ? 1 : 0; d < DAYS; d++) {
            ZonedDateTime day = now.toLocalDate().plusDays(d).atStartOfDay(StandInServer.STORES_ZONE);
            long noon = day.plusHours(12).toInstant().toEpochMilli();
            JsonArray slots = new JsonArray();
            for (int minute = minutesOf(store.get("opens")); minute <= minutesOf(store.get("closes")); minute += SLOT_MINUTES) {
                ZonedDateTime at = day.plusMinutes(minute);
                if (!at.isBefore(earliest)) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("value", format.format(at));
                    slot.addProperty("default", days.size() == 0 && slots.size() == 0);
                    slots.add(slot);
                }
            }
            if (slots.size() > 0) {
                JsonObject date = new JsonObject();
                date.addProperty("value", noon);
                date.addProperty("default", days.size() == 0);
                JsonArray dates = new JsonArray();
                dates.add(date);
                JsonObject slotDay = new JsonObject();
                slotDay.add("date", dates);
                slotDay.add("slots", slots);
                days.add(slotDay);
            }
        }
        return ok(days);
    }

    private static int minutesOf(JsonElement time) {
        String[] parts = time.getAsString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The order's document as the Firestore emulator's REST API answers it: its status field. */
    private StandInServer.Reply orderDocument(StandInServer.Request r) {
        int at = r.path.indexOf("/documents/orders/");
        Order order = at < 0 ? null : orders.order(r.path.substring(at + "/documents/orders/".length()));
        if (order == null) {
            return new StandInServer.Reply(404, StandInServer.error(404, "No such document: " + r.path));
        }
        JsonObject status = new JsonObject();
        status.addProperty("stringValue", order.status);
        JsonObject fields = new JsonObject();
        fields.add("status", status);
        JsonObject document = new JsonObject();
        document.addProperty("name", r.path.substring(r.path.indexOf("projects/")));
        document.add("fields", fields);
        return new StandInServer.Reply(200, document);
    }

    private static StandInServer.Reply refused(int code, String message) {
        return new StandInServer.Reply(409, StandInServer.error(code, message));
    }

    static StandInServer.Reply ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "OK");
        answer.add("data", data);
        return new StandInServer.Reply(200, answer);
    }
}
