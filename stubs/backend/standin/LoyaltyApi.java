/*
 * Serves the loyalty routes from in-memory maps that all synchronized methods share, one instance
 * per server, found through a weak map. login makes or reuses the user of the number and stores a
 * code under a new otpId. verifyOtp accepts each code once, puts fresh access and refresh tokens
 * in the reply headers, moves the user to the latest place in the device's logins, and answers
 * statusCode 211 on a user's first verification and 200 after that. The signed-in routes accept an
 * access token only while it is unexpired and its user is not deleted. refresh trades a refresh
 * token for a new access token. The test hooks can expire the access tokens, revoke the refresh
 * tokens, add members or make every route answer 503.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in for the loyalty sign-on back end (user, auth and content services that the app's
 * {@code com.solmeno} client calls), which can't be had here. It keeps users, one-time codes,
 * access and refresh tokens, client ids and the logins of each device in memory, answers in the
 * {@code statusCode}/{@code message}/{@code data} envelope, and lets access tokens expire so that
 * the client refreshes them. Texts and page types come from {@code stubs/backend/data/loyalty.json}.
 */
public final class LoyaltyApi {

    private static final Map<StandInServer, LoyaltyApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long ACCESS_TOKEN_LIFETIME_MS = 15 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new LinkedHashMap<>();
    private final Map<String, AccessToken> accessTokens = new LinkedHashMap<>();
    private final Map<String, User> refreshTokens = new LinkedHashMap<>();
    private final Map<String, Set<User>> loginsByDevice = new LinkedHashMap<>();
    private final Map<String, String> clientIdsByDevice = new LinkedHashMap<>();
    private boolean down;
    private int refreshCalls;

    private static final class User {
        final String id = UUID.randomUUID().toString();
        final String cCode;
        final String phnNo;
        boolean firstLogin = true;
        boolean deleted;

        User(String cCode, String phnNo) {
            this.cCode = cCode;
            this.phnNo = phnNo;
        }

        String fullPhnNo() {
            return cCode + phnNo;
        }
    }

    private static final class Otp {
        final String code;
        final User user;
        boolean used;

        Otp(String code, User user) {
            this.code = code;
            this.user = user;
        }
    }

    private static final class AccessToken {
        final User user;
        long expiresAt;

        AccessToken(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private LoyaltyApi(JsonObject data) {
        this.data = data;
    }

    static void register(StandInServer s) throws IOException {
        LoyaltyApi api = new LoyaltyApi(StandInServer.data("loyalty.json"));
        BY_SERVER.put(s, api);
        s.route("POST", "user-service/v1/user/login", api::login);
        s.route("POST", "user-service/v1/user/verifyOtp", api::verifyOtp);
        s.route("GET", "user-service/v1/config", api::config);
        s.route("POST", "user-service/v1/amr-delete", api::delete);
        s.route("GET", "auth-service/v1/verifyRedirection", api::verifyRedirection);
        s.route("POST", "auth-service/v1/auth/refresh", api::refresh);
        s.route("GET", "user-service/content", api::content);
        s.route("GET", "auth-service/v1/auth/clientId", api::clientId);
        s.route("GET", "user-service/v1/sso-info", api::ssoInfo);
    }

    /** The loyalty part of a running stand-in, for tests and the start. */
    public static LoyaltyApi of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The code sent for an otpId, as the user would read it from the SMS; null when unknown. */
    public synchronized String otpFor(String otpId) {
        Otp otp = otps.get(otpId);
        return otp == null ? null : otp.code;
    }

    /** Lets every access token issued so far run out, as time would. */
    public synchronized void expireAccessTokens() {
        for (AccessToken t : accessTokens.values()) {
            t.expiresAt = 0;
        }
    }

    /** Ends every session: refresh tokens issued so far are no longer accepted. */
    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** While down, every loyalty path answers 503, as an outage of the service would. */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    /** Adds a member who signed up before (at this or a partner brand): the next code check answers 200. */
    public synchronized void addMember(String cCode, String phnNo) {
        User user = new User(cCode, phnNo);
        user.firstLogin = false;
        usersByPhone.put(user.fullPhnNo(), user);
    }

    /** The full phone number (dial code and number) of the member signed in with the request's access token, or null. */
    public synchronized String signedInPhone(StandInServer.Request r) {
        User user = signedIn(r);
        return user == null ? null : user.fullPhnNo();
    }

    /** The full number of the member a sign-on's access token (the request's Authorization) signs in, at any sign-on stand-in; or null. */
    static String vouchedPhone(StandInServer.Request r) {
        for (LoyaltyApi api : new ArrayList<>(BY_SERVER.values())) {
            String phone = api.signedInPhone(r);
            if (phone != null) return phone;
        }
        return null;
    }

    public synchronized int refreshCalls() {
        return refreshCalls;
    }

    private synchronized StandInServer.Reply login(StandInServer.Request r) {
        if (down) return unavailable();
        JsonObject body = r.json();
        String cCode = text(body, "cCode");
        String phnNo = text(body, "phnNo");
        if (phnNo.isEmpty() || !phnNo.matches("[0-9]+")) {
            return failure(400, "Enter a valid phone number");
        }
        User user = usersByPhone.get(cCode + phnNo);
        if (user == null || user.deleted) {
            user = new User(cCode, phnNo);
            usersByPhone.put(user.fullPhnNo(), user);
        }
        String otpId = UUID.randomUUID().toString();
        int digits = data.getAsJsonObject("config").get("otpDigits").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        otps.put(otpId, new Otp(code.toString(), user));
        JsonObject out = person(user);
        out.addProperty("otpId", otpId);
        out.addProperty("firstLogin", user.firstLogin);
        return success("OTP sent to " + user.fullPhnNo(), out);
    }

    private synchronized StandInServer.Reply verifyOtp(StandInServer.Request r) {
        if (down) return unavailable();
        JsonObject body = r.json();
        Otp otp = otps.get(text(body, "otpId"));
        if (otp == null || otp.used) {
            return failure(400, "The code has expired, request a new one");
        }
        if (!otp.code.equals(text(body, "otp"))) {
            return failure(400, "The code is not correct");
        }
        otp.used = true;
        User user = otp.user;
        issueTokens(r, user);
        Set<User> logins = loginsByDevice.computeIfAbsent(device(r), k -> new LinkedHashSet<>());
        logins.remove(user);
        logins.add(user);
        JsonObject out = person(user);
        out.addProperty("otpId", text(body, "otpId"));
        out.addProperty("firstLogin", user.firstLogin);
        // 211 tells the app that the user has no profile yet; 200 that one exists.
        int status = user.firstLogin ? 211 : 200;
        user.firstLogin = false;
        return envelope(status, "Verified", out);
    }

    private synchronized StandInServer.Reply config(StandInServer.Request r) {
        if (down) return unavailable();
        JsonObject out = data.getAsJsonObject("config").deepCopy();
        String base = base(r);
        out.addProperty("imageBaseUrl", base + "images/");
        out.addProperty("partnerBrandUrl", base + "partner-brands");
        out.addProperty("manageAmrAccUrl", base + "manage-account");
        return success("Config", out);
    }

    private synchronized StandInServer.Reply delete(StandInServer.Request r) {
        if (down) return unavailable();
        User user = signedIn(r);
        if (user == null) return expired();
        if (text(r.json(), "brand").isEmpty()) {
            return failure(400, "The brand is missing");
        }
        user.deleted = true;
        accessTokens.values().removeIf(t -> t.user == user);
        refreshTokens.values().removeIf(u -> u == user);
        for (Set<User> logins : loginsByDevice.values()) {
            logins.remove(user);
        }
        JsonObject out = new JsonObject();
        out.add("data", person(user));
        return success("The loyalty account is deleted", out);
    }

    private synchronized StandInServer.Reply verifyRedirection(StandInServer.Request r) {
        if (down) return unavailable();
        User user = signedIn(r);
        if (user == null) return expired();
        JsonObject out = new JsonObject();
        out.addProperty("cCode", user.cCode);
        out.addProperty("phnNo", user.phnNo);
        out.addProperty("isValid", clientIdsByDevice.containsValue(String.valueOf(r.header("clientid"))));
        return success("Redirection checked", out);
    }

    private synchronized StandInServer.Reply refresh(StandInServer.Request r) {
        if (down) return unavailable();
        refreshCalls++;
        User user = refreshTokens.get(bearer(r));
        if (user == null) return expired();
        String access = token();
        accessTokens.put(access, new AccessToken(user, System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MS));
        r.exchange.getResponseHeaders().add("accessToken", access);
        return success("Token refreshed", null);
    }

    private synchronized StandInServer.Reply content(StandInServer.Request r) {
        if (down) return unavailable();
        String type = r.query.getOrDefault("type", "");
        JsonElement page = data.getAsJsonObject("pages").get(type);
        if (page == null) {
            return failure(404, "No page of type " + type);
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", page.getAsJsonObject().get("type").getAsString());
        String language = r.header("language") == null ? "" : r.header("language");
        out.addProperty("url", base(r) + page.getAsJsonObject().get("path").getAsString() + "?language=" + language);
        return success(type, out);
    }

    private synchronized StandInServer.Reply clientId(StandInServer.Request r) {
        if (down) return unavailable();
        String id = clientIdsByDevice.computeIfAbsent(device(r), k -> UUID.randomUUID().toString());
        JsonObject out = new JsonObject();
        out.addProperty("clientId", id);
        return success("Client id", out);
    }

    private synchronized StandInServer.Reply ssoInfo(StandInServer.Request r) {
        if (down) return unavailable();
        // the device's accounts, the latest sign-in first
        List<User> users = new ArrayList<>(loginsByDevice.getOrDefault(device(r), Collections.emptySet()));
        Collections.reverse(users);
        JsonArray logins = new JsonArray();
        for (User user : users) {
            logins.add(person(user));
        }
        JsonObject out = new JsonObject();
        out.add("logins", logins);
        return success("Logins on this device", out);
    }

    private void issueTokens(StandInServer.Request r, User user) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new AccessToken(user, System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MS));
        refreshTokens.put(refresh, user);
        r.exchange.getResponseHeaders().add("accessToken", access);
        r.exchange.getResponseHeaders().add("refreshToken", refresh);
    }

    /** The user of a live access token in the Authorization header, or null. */
    private User signedIn(StandInServer.Request r) {
        AccessToken t = accessTokens.get(bearer(r));
        if (t == null || t.expiresAt <= System.currentTimeMillis() || t.user.deleted) {
            return null;
        }
        return t.user;
    }

    private static String bearer(StandInServer.Request r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()) : "";
    }

    private static String device(StandInServer.Request r) {
        return r.header("deviceId") == null ? "" : r.header("deviceId");
    }

    static String base(StandInServer.Request r) {
        return "http://" + r.header("Host") + "/";
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static JsonObject person(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", user.id);
        o.addProperty("fullPhnNo", user.fullPhnNo());
        o.addProperty("cCode", user.cCode);
        o.addProperty("phnNo", user.phnNo);
        return o;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static StandInServer.Reply success(String message, JsonElement data) {
        return envelope(200, message, data);
    }

    private static StandInServer.Reply envelope(int statusCode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        o.add("data", data);
        return new StandInServer.Reply(200, o);
    }

    static StandInServer.Reply failure(int status, String message) {
        return new StandInServer.Reply(status, StandInServer.error(status, message));
    }

    private static StandInServer.Reply expired() {
        return failure(401, "The session has expired");
    }

    static StandInServer.Reply unavailable() {
        return failure(503, "The service is unavailable");
    }
}
