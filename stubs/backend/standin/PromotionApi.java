package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the back end's promotion service, which can't be had here:
 * {@code promotion-service/deals} pages the buckets of deals (stubs/backend/data/deals.json);
 * {@code promotion-service/validate} checks a deal's coupon for the order type and store;
 * {@code promotion-service/apply-coupon} checks the cart sent with its coupon against the catalogue
 * (each line priced with its options as the checkout stand-in prices it, its products' categories): a category coupon counts
 * only the lines of its categories ("==") or of the others ("!="), and applies once those reach its
 * minimum; the answer carries the discount (a percentage capped at the deal's maximum, or a fixed
 * amount), the cart's amounts and the categories it is for. A code it does not know is refused with
 * the back end's message (404).
 */
final class PromotionApi {

    /** The reasons a coupon does not apply (the config's couponErrorReasons). */
    private static final int OK = 0;
    private static final int SERVICE_TYPE_NOT_AVAILABLE = 6;
    private static final int MOV = 8;

    private final JsonObject data;

    private PromotionApi(JsonObject data) {
        this.data = data;
    }

    /** The deals of the data file; the checkout stand-in checks an order's coupon with them too. */
    static PromotionApi create() {
        return new PromotionApi(StandInServer.data("deals.json"));
    }

    static void register(StandInServer s) {
        PromotionApi api = create();
        s.route("GET", "promotion-service/deals", api::deals);
        s.route("GET", "promotion-service/validate", api::validate);
        s.route("POST", "promotion-service/apply-coupon", api::applyCoupon);
    }

    private StandInServer.Reply deals(StandInServer.Request r) {
        JsonArray buckets = data.getAsJsonArray("buckets");
        int perPage = data.get("bucketsPerPage").getAsInt();
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(buckets.size(), page * perPage); i++) {
            shown.add(buckets.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("buckets", shown);
        answer.addProperty("currentPage", page);
        answer.addProperty("nextPage", page * perPage < buckets.size() ? page + 1 : 0);
        return ok(shown.size() + " buckets", answer);
    }

    private StandInServer.Reply validate(StandInServer.Request r) {
        JsonObject deal = deal(r.query.get("couponCode"));
        if (deal == null) {
            return unknown(r.query.get("couponCode"));
        }
        int reason = servedReason(deal, r.query.get("orderType"), Integer.parseInt(r.query.getOrDefault("storeId", "0")));
        JsonObject answer = new JsonObject();
        answer.add("promo", deal);
        answer.addProperty("couponErrRsn", reason);
        answer.addProperty("isValidate", reason == OK);
        return ok("Coupon " + deal.get("couponCode").getAsString(), answer);
    }

    private StandInServer.Reply applyCoupon(StandInServer.Request r) {
        JsonObject cart = r.json();
        JsonObject answer = check(cart);
        if (answer == null) {
            return unknown(cart.has("couponCode") ? cart.get("couponCode").getAsString() : "");
        }
        return ok(answer.get("couponApplied").getAsInt() == 1 ? "Coupon applied" : "Coupon not applied", answer);
    }

    /** The cart checked with its coupon, as apply-coupon answers it; null for a code no deal has. */
    JsonObject check(JsonObject cart) {
        String code = cart.has("couponCode") ? cart.get("couponCode").getAsString() : "";
        JsonObject deal = deal(code);
        if (deal == null) {
            return null;
        }
        String orderType = cart.get("orderType").getAsString();
        int storeId = cart.get("storeId").getAsInt();
        JsonObject condition = deal.getAsJsonArray("conditions").get(0).getAsJsonObject();
        boolean byCategory = "category_ids".equals(condition.get("attribute").getAsString());
        List<String> categories = Arrays.asList(condition.get("value").getAsString().split(","));
        boolean inList = "==".equals(condition.get("operator").getAsString());
        double subtotal = 0;
        double qualifying = 0;
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String menuKey = item.get("menuKey").getAsString();
            double line = item.get("qty").getAsInt() * CheckoutApi.unitPrice(cart, item);
            subtotal += line;
            boolean listed = false;
            for (int category : MenuApi.categoriesOf(menuKey)) {
                listed |= categories.contains(String.valueOf(category));
            }
            if (!byCategory || listed == inList) {
                qualifying += line;
            }
        }
        int reason = servedReason(deal, orderType, storeId);
        if (reason == OK && qualifying < deal.get("minCartAmt").getAsDouble()) {
            reason = MOV;
        }
        double discount = 0;
        if (reason == OK) {
            discount = "by_percent".equals(deal.get("promotionType").getAsString())
                    ? Math.min(qualifying * deal.get("discountAmount").getAsDouble() / 100, deal.get("maxDiscountAmt").getAsDouble())
                    : Math.min(deal.get("discountAmount").getAsDouble(), qualifying);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("couponApplied", reason == OK ? 1 : 0);
        answer.addProperty("couponErrRsn", reason);
        answer.addProperty("usedCouponCode", code);
        answer.add("promo", deal);
        if (byCategory) {
            answer.addProperty("categoryText", (inList ? "For " : "For all but ") + names(categories));
        }
        JsonArray amounts = new JsonArray();
        amounts.add(amount("SUB_TOTAL", subtotal));
        amounts.add(amount("DISCOUNT", discount));
        amounts.add(amount("TOTAL", subtotal - discount));
        answer.add("amount", amounts);
        return answer;
    }

    /** Why the deal is not for the order type or store (OK when it is). */
    private static int servedReason(JsonObject deal, String orderType, int storeId) {
        boolean forOrderType = false;
        for (JsonElement type : deal.getAsJsonArray("orderType")) {
            forOrderType |= type.getAsString().equalsIgnoreCase(orderType);
        }
        boolean forStore = !deal.has("storeWise");
        if (deal.has("storeWise")) {
            for (JsonElement store : deal.getAsJsonArray("storeWise")) {
                forStore |= store.getAsInt() == storeId;
            }
        }
        return forOrderType && forStore ? OK : SERVICE_TYPE_NOT_AVAILABLE;
    }

    private static String names(List<String> categories) {
        List<String> names = new ArrayList<>();
        for (String category : categories) {
            names.add(MenuApi.categoryName(Integer.parseInt(category.trim())));
        }
        return String.join(", ", names);
    }

    private JsonObject deal(String code) {
        for (JsonElement bucket : data.getAsJsonArray("buckets")) {
            for (JsonElement deal : bucket.getAsJsonObject().getAsJsonArray("coupons")) {
                if (deal.getAsJsonObject().get("couponCode").getAsString().equalsIgnoreCase(code)) {
                    return deal.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    private static JsonObject amount(String type, double value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("type", type);
        amount.addProperty("code", type.toLowerCase());
        amount.addProperty("amount", Math.round(value * 1000) / 1000.0);
        return amount;
    }

    private static StandInServer.Reply unknown(String code) {
        return new StandInServer.Reply(404, StandInServer.error(404, "The coupon code " + code + " does not exist"));
    }

    private static StandInServer.Reply ok(String message, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", message);
        answer.add("data", payload);
        return new StandInServer.Reply(200, answer);
    }

}
