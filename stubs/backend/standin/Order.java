package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * An order the back end keeps, plain so that every part of the stand-in can share it: the order
 * paths place and list it, the rider paths track it, rate its rider and take reports about it.
 * Times are in ms, durations in whole minutes.
 */
public final class Order {
    public final String id;
    /** DELIVERY, PICKUP, DINE_IN... */
    public final String orderType;
    /** The name of its status in the app's order statuses: PENDING, BEING_PREPARED, ON_THE_WAY, DELIVERED... */
    public String status;
    public final int storeId;
    public final String storeName;
    public final long createdAt;
    public final int prepTime;
    /** When the kitchen had it ready; 0 until then. */
    public long readyAt;
    /** The rider who took it; null until one does. */
    public String riderName;
    public String riderPhone;
    /** The rider's minutes to the door while on the way. */
    public int eta;
    /** When it was delivered; 0 until then. */
    public long deliveredAt;
    /** Its lines: id, catId, name, sku, qty and finalPrice (the price of one), and the steps of its options when placed with them. */
    public final JsonArray items = new JsonArray();
    /** What the checkout charged when the app placed it (code and amount: subtotal, discount, vat, total); null for one added otherwise. */
    public JsonArray amounts;
    /** The time it was placed for ("yyyy-MM-dd HH:mm"; null for now), its coupon and what it goes without (go-green types). */
    public String slot;
    public String coupon;
    public JsonArray goGreen;
    /** Where a delivery goes (the saved address as the app sends it); null for the store's orders. */
    public JsonObject address;
    /** The country's code ("KWT") and the number the store's system gave the order. */
    public String country = "KWT";
    public long sdmOrderRef;
    /** The table a dine-in order is served at, as the app sent it; null for others. */
    public String tableNo;
    /** The full number (dial code and number, "+96551234567") of the user who placed it: only that user lists it. */
    public String user;

    /** Adds a line of qty items at the price of one. */
    public Order item(int id, int catId, String name, int sku, int qty, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("catId", catId);
        item.addProperty("name", name);
        item.addProperty("sku", sku);
        item.addProperty("qty", qty);
        item.addProperty("finalPrice", price);
        items.add(item);
        return this;
    }

    public Order(String id, String orderType, String status, int storeId, String storeName, long createdAt, int prepTime) {
        this.id = id;
        this.orderType = orderType;
        this.status = status;
        this.storeId = storeId;
        this.storeName = storeName;
        this.createdAt = createdAt;
        this.prepTime = prepTime;
    }

    /** The order as the back end lists it to the app. */
    public JsonObject toJson() {
        JsonObject store = new JsonObject();
        store.addProperty("storeId", storeId);
        store.addProperty("name", storeName);
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("orderType", orderType);
        o.addProperty("status", status);
        o.add("store", store);
        o.addProperty("createdAt", createdAt);
        o.addProperty("prepTime", prepTime);
        return o;
    }
}
