package standin;

import static standin.LoyaltyApi.base;
import static standin.LoyaltyApi.failure;
import static standin.LoyaltyApi.success;
import static standin.LoyaltyApi.text;
import static standin.LoyaltyApi.unavailable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in for the loyalty home's back end (the config, member and reward services of the
 * {@code com.pelrolia.sdk} client: {@code config-service/v1/config/loyalty} and {@code /banner},
 * {@code member-service}, {@code reward-service}), which can't be had here. Its members are the loyalty sign-on's
 * ({@link LoyaltyApi}): a request's access token names the member. It keeps each member's earned
 * points (each earned by an order of the app's back end, whose user's number is the member's),
 * redemptions (with their coupons) and points at the partner brands in memory and computes
 * balances, expiring points and history from them. Rewards, banners and texts come from
 * {@code stubs/backend/data/loyalty_home.json}; its "config" is the loyalty config the app loads.
 */
public final class LoyaltyHomeApi {

    private static final Map<StandInServer, LoyaltyHomeApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final long EXPIRY_NOTICE_MS = 30 * DAY_MS;

    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final LoyaltyApi signOn;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private boolean down;

    private static final class Earning {
        final String orderId;
        final int points;
        final long expiresAt;

        Earning(String orderId, int points, long expiresAt) {
            this.orderId = orderId;
            this.points = points;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Redemption {
        final String id = UUID.randomUUID().toString();
        final JsonObject reward;
        final String couponCode;
        final String country;
        final String storeId;

        Redemption(JsonObject reward, String couponCode, String country, String storeId) {
            this.reward = reward;
            this.couponCode = couponCode;
            this.country = country;
            this.storeId = storeId;
        }
    }

    private static final class Member {
        final List<Earning> earnings = new ArrayList<>();
        final List<Redemption> redemptions = new ArrayList<>();
        final Map<String, Integer> partnerPoints = new LinkedHashMap<>();
    }

    private LoyaltyHomeApi(JsonObject data, LoyaltyApi signOn) {
        this.data = data;
        this.signOn = signOn;
    }

    static void register(StandInServer s) throws IOException {
        LoyaltyHomeApi api = new LoyaltyHomeApi(StandInServer.data("loyalty_home.json"), LoyaltyApi.of(s));
        BY_SERVER.put(s, api);
        s.route("GET", "config-service/v1/config/banner", api::banner);
        s.route("GET", "config-service/v1/config/loyalty", api::config);
        s.route("GET", "member-service/v1/member/details", api::memberDetails);
        s.route("POST", "member-service/v1/member/extra-points", api::extraPoints);
        s.route("GET", "reward-service/v1/reward/offers", api::offers);
        s.route("POST", "reward-service/v1/reward/redemption", api::redeem);
        s.route("GET", "reward-service/v1/rewards-history", api::history);
        // a reward's details and a voucher's details carry their id in the path
        s.route("GET", "reward-service/v1/reward/offers/*", api::offers);
        s.route("GET", "reward-service/v1/rewards-history/voucher/*", api::history);
    }

    public static LoyaltyHomeApi of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /**
     * An order the app's back end keeps (its order state, RiderApi's) earned its user, the member of
     * that number, points that expire after the days given; the history names the order.
     */
    public synchronized void earn(Order order, int points, int expiresInDays) {
        member(order.user).earnings.add(new Earning(order.id, points, System.currentTimeMillis() + expiresInDays * DAY_MS));
    }

    /** The member's points at a partner brand ("kfc", "phd"). */
    public synchronized void setPartnerPoints(String fullPhone, String brand, int points) {
        member(fullPhone).partnerPoints.put(brand, points);
    }

    public synchronized int balanceOf(String fullPhone) {
        return balance(member(fullPhone));
    }

    /** The stores the member's redemptions named, in order ("" for one that named none). */
    public synchronized List<String> redemptionStores(String fullPhone) {
        List<String> stores = new ArrayList<>();
        for (Redemption d : member(fullPhone).redemptions) {
            stores.add(d.storeId);
        }
        return stores;
    }

    /** While down, every loyalty home path answers 503. */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    private Member member(String fullPhone) {
        return members.computeIfAbsent(fullPhone, k -> new Member());
    }

    private static int balance(Member m) {
        int earned = 0;
        for (Earning e : m.earnings) earned += e.points;
        for (Redemption r : m.redemptions) earned -= r.reward.get("pointsNeeded").getAsInt();
        return earned;
    }

    /** The loyalty config: the programme's settings, the partner widget's texts and the coupon types. */
    private synchronized StandInServer.Reply config(StandInServer.Request r) {
        if (down) return unavailable();
        return success("Config", data.getAsJsonObject("config"));
    }

    private synchronized StandInServer.Reply banner(StandInServer.Request r) {
        if (down) return unavailable();
        JsonElement banner = data.getAsJsonObject("banner").get(r.query.getOrDefault("type", ""));
        if (banner == null) return failure(404, "No config of type " + r.query.get("type"));
        JsonObject out = banner.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> language : out.entrySet()) {
            for (JsonElement deal : language.getValue().getAsJsonObject().getAsJsonArray("superDeals")) {
                JsonObject d = deal.getAsJsonObject();
                d.addProperty("url", base(r) + "images/" + d.remove("image").getAsString());
            }
        }
        return success("Config", out);
    }

    private synchronized StandInServer.Reply memberDetails(StandInServer.Request r) {
        if (down) return unavailable();
        String phone = signOn.signedInPhone(r);
        if (phone == null) return failure(401, "The session has expired");
        Member m = member(phone);
        // redemptions use the points that expire first
        int used = balanceUsed(m);
        List<Earning> byExpiry = new ArrayList<>(m.earnings);
        byExpiry.sort((a, b) -> Long.compare(a.expiresAt, b.expiresAt));
        int expiring = 0;
        long expiringAfter = 0;
        long now = System.currentTimeMillis();
        for (Earning e : byExpiry) {
            int left = Math.max(0, e.points - used);
            used = Math.max(0, used - e.points);
            if (left > 0) {
                if (e.expiresAt - now <= EXPIRY_NOTICE_MS) {
                    expiring = left;
                    expiringAfter = e.expiresAt - now;
                }
                break;
            }
        }
        JsonObject metrics = new JsonObject();
        metrics.addProperty("pointBalance", balance(m));
        metrics.addProperty("expiringPoints", expiring);
        metrics.addProperty("expiringAfter", expiringAfter);
        JsonObject out = new JsonObject();
        out.add("pointMetrics", metrics);
        return success("Member", out);
    }

    private static int balanceUsed(Member m) {
        int used = 0;
        for (Redemption r : m.redemptions) used += r.reward.get("pointsNeeded").getAsInt();
        return used;
    }

    private synchronized StandInServer.Reply extraPoints(StandInServer.Request r) {
        if (down) return unavailable();
        if (signOn.signedInPhone(r) == null) return failure(401, "The session has expired");
        JsonObject body = r.json();
        String code = text(body, "countryCode");
        Member m = member((code.startsWith("+") ? code : "+" + code) + text(body, "phone"));
        JsonObject out = new JsonObject();
        int total = balance(m);
        out.add(data.get("brand").getAsString(), brandLoyalty(true, balance(m)));
        for (JsonElement brand : data.getAsJsonArray("partnerBrands")) {
            Integer points = m.partnerPoints.get(brand.getAsString());
            out.add(brand.getAsString(), brandLoyalty(points != null, points == null ? 0 : points));
            total += points == null ? 0 : points;
        }
        out.addProperty("total", total);
        return success("Points at the brands", out);
    }

    private static JsonObject brandLoyalty(boolean member, int points) {
        JsonObject o = new JsonObject();
        o.addProperty("isLoyaltyMember", member);
        o.addProperty("pointBalance", points);
        return o;
    }

    /** The rewards of a country, or (with an id in the path) one reward. */
    private synchronized StandInServer.Reply offers(StandInServer.Request r) {
        if (down) return unavailable();
        if (signOn.signedInPhone(r) == null) return failure(401, "The session has expired");
        String id = r.path.replaceFirst("^/reward-service/v1/reward/offers/?", "");
        if (!id.isEmpty()) {
            JsonObject reward = reward(id);
            return reward == null ? failure(404, "This reward is no longer available") : success("Reward", reward);
        }
        JsonArray rewards = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            if (e.getAsJsonObject().getAsJsonArray("countries").toString().contains("\"" + r.query.get("country") + "\"")) {
                rewards.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.add("rewards", rewards);
        return success("Rewards", out);
    }

    private synchronized StandInServer.Reply redeem(StandInServer.Request r) {
        if (down) return unavailable();
        String phone = signOn.signedInPhone(r);
        if (phone == null) return failure(401, "The session has expired");
        JsonObject reward = reward(r.query.getOrDefault("rewardId", ""));
        if (reward == null) return failure(404, "This reward is no longer available");
        String country = countryOf(phone);
        if (!reward.getAsJsonArray("countries").toString().contains("\"" + country + "\"")) {
            return failure(426, "This reward is not offered in " + country);
        }
        Member m = member(phone);
        int needed = reward.get("pointsNeeded").getAsInt();
        if (balance(m) < needed) {
            return failure(424, "You need " + (needed - balance(m)) + " more points for this reward");
        }
        boolean delayed = reward.has("delayedCoupon") && reward.get("delayedCoupon").getAsBoolean();
        Redemption redemption = new Redemption(reward, delayed ? null : couponCode(), country, r.query.getOrDefault("storeId", ""));
        m.redemptions.add(redemption);
        JsonObject out = new JsonObject();
        out.addProperty("couponCode", redemption.couponCode);
        return success("Redeemed", out);
    }

    /** The member's history, latest first (page from 1), and the vouchers with a coupon; or one voucher. */
    private synchronized StandInServer.Reply history(StandInServer.Request r) {
        if (down) return unavailable();
        String phone = signOn.signedInPhone(r);
        if (phone == null) return failure(401, "The session has expired");
        Member m = member(phone);
        String voucherId = r.path.replaceFirst("^/reward-service/v1/rewards-history/?(voucher/)?", "");
        JsonArray vouchers = new JsonArray();
        List<JsonObject> entries = new ArrayList<>();
        for (Earning e : m.earnings) {
            JsonObject o = new JsonObject();
            o.addProperty("actionType", "earn");
            o.addProperty("label", "Order " + e.orderId);
            o.addProperty("points", e.points);
            o.addProperty("orderId", e.orderId);
            entries.add(o);
        }
        for (Redemption d : m.redemptions) {
            JsonObject o = new JsonObject();
            o.addProperty("actionType", "redeem");
            o.addProperty("label", d.reward.get("label").getAsString());
            o.addProperty("points", -d.reward.get("pointsNeeded").getAsInt());
            o.addProperty("couponId", d.id);
            entries.add(o);
            if (d.couponCode != null) {
                JsonObject voucher = voucher(d);
                if (voucher.get("id").getAsString().equals(voucherId)) return success("Voucher", voucher);
                vouchers.add(voucher);
            }
        }
        if (!voucherId.isEmpty()) return failure(404, "No such voucher");
        Collections.reverse(entries);
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("size", "10")));
        int from = (Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1"))) - 1) * size;
        JsonArray history = new JsonArray();
        for (int i = from; i < Math.min(entries.size(), from + size); i++) history.add(entries.get(i));
        JsonObject out = new JsonObject();
        out.add("vouchers", vouchers);
        out.add("history", history);
        return success("History", out);
    }

    private static JsonObject voucher(Redemption d) {
        JsonObject info = new JsonObject();
        info.add("id", d.reward.get("id"));
        info.add("label", d.reward.get("label"));
        info.add("description", d.reward.getAsJsonObject("heading").get("En"));
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", d.id);
        voucher.addProperty("couponCode", d.couponCode);
        voucher.addProperty("country", d.country);
        voucher.add("rewardInfo", info);
        return voucher;
    }

    private JsonObject reward(String id) {
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private String countryOf(String fullPhone) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("countryOfDialCode").entrySet()) {
            if (fullPhone.startsWith(e.getKey())) return e.getValue().getAsString();
        }
        return "";
    }

    private String couponCode() {
        StringBuilder code = new StringBuilder("HRD-");
        for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return code.toString();
    }
}
