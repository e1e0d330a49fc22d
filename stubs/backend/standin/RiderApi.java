package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Stand-in for the back end's order-tracking and rider paths, which can't be had here:
 * {@code order-service/tracking} computes an order's tracking (status, kitchen times, the rider's
 * step, name, phone and minutes to the door) from the order it keeps; {@code order-service/rider-rating}
 * and {@code order-service/not-delivered} store a rating or a report against the order's id. Unknown
 * orders are refused (404). All in memory; tests add orders with {@link #addOrder} and read what was
 * stored with {@link #ratingOf} and {@link #reportOf}.
 */
public final class RiderApi {

    private static final Map<StandInServer, RiderApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final List<String> IN_KITCHEN_OR_LATER = Arrays.asList("BEING_PREPARED", "READY", "ON_THE_WAY", "DELIVERED", "CLOSED");

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> ratings = new LinkedHashMap<>();
    private final Map<String, JsonObject> reports = new LinkedHashMap<>();

    private RiderApi() {
    }

    /** The rider stand-in of a running server. */
    public static RiderApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    public synchronized void addOrder(Order order) {
        orders.put(order.id, order);
    }

    /** The order kept under the id, or null. */
    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    /** The orders kept, in the order they were added. */
    public synchronized java.util.List<Order> orders() {
        return new java.util.ArrayList<>(orders.values());
    }

    /** The rating stored for the order, or null. */
    public synchronized JsonObject ratingOf(String orderId) {
        return ratings.get(orderId);
    }

    /** The not-delivered report stored for the order, or null. */
    public synchronized JsonObject reportOf(String orderId) {
        return reports.get(orderId);
    }

    static void register(StandInServer s) {
        RiderApi api = new RiderApi();
        BY_SERVER.put(s, api);
        s.route("GET", "order-service/tracking", r -> api.tracking(r.query.get("orderId")));
        s.route("POST", "order-service/rider-rating", r -> api.store(api.ratings, r.query.get("orderId"), r.json()));
        s.route("POST", "order-service/not-delivered", r -> api.store(api.reports, r.query.get("orderId"), r.json()));
    }

    private synchronized StandInServer.Reply tracking(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return unknown(orderId);
        }
        JsonObject t = new JsonObject();
        t.addProperty("orderStatus", order.status);
        t.addProperty("orderStatusName", order.status);
        t.addProperty("prepTime", order.prepTime);
        if (IN_KITCHEN_OR_LATER.contains(order.status)) {
            t.addProperty("inKitchenTime", order.createdAt);
        }
        if (order.readyAt > 0) {
            t.addProperty("readyTime", order.readyAt);
        }
        t.addProperty("posCreatedAtTimezone", timestamp(order.createdAt));
        t.addProperty("posCreatedAtTimezoneLong", order.createdAt);
        if ("DELIVERY".equals(order.orderType)) {
            t.addProperty("almpStatusId", riderStep(order));
            t.addProperty("riderName", order.riderName);
            t.addProperty("riderPhone", order.riderPhone);
            if ("ON_THE_WAY".equals(order.status)) {
                t.addProperty("eta", String.valueOf(order.eta));
            }
            if (order.deliveredAt > 0) {
                t.addProperty("payloadUpdateTime", timestamp(order.deliveredAt));
            }
        }
        return success(t);
    }

    private static String riderStep(Order order) {
        if ("DELIVERED".equals(order.status) || "CLOSED".equals(order.status)) {
            return "DELIVERED";
        }
        if (order.riderName == null) {
            return "UNASSIGNED";
        }
        return "ON_THE_WAY".equals(order.status) ? "ORDER_PICKED" : "ASSIGNED";
    }

    private synchronized StandInServer.Reply store(Map<String, JsonObject> into, String orderId, JsonObject body) {
        if (!orders.containsKey(orderId)) {
            return unknown(orderId);
        }
        into.put(orderId, body);
        return success(null);
    }

    private static String timestamp(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    private static StandInServer.Reply success(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "OK");
        answer.add("data", data);
        return new StandInServer.Reply(200, answer);
    }

    private static StandInServer.Reply unknown(String orderId) {
        return new StandInServer.Reply(404, StandInServer.error(404, "No such order: " + orderId));
    }
}
