package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Stand-in for the app back end's sign-in and profile service (user-service), which can't be had
 * here. send-otp makes a 4-digit code for the number (or e-mail) and keeps it under a new otp id;
 * verify-otp checks it, finds or creates the user of the number and issues an access token (in the
 * answer's "accessToken" header); verify-at-brand and social-login sign in a user another service
 * vouches for; profile reads and saves the signed-in user's profile; account deletes the signed-in
 * user. All state is in memory; tests read a sent code through {@link #of}.
 */
public final class LoginApi {

    private static final Map<StandInServer, LoginApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();

    private static final class User {
        final String id = UUID.randomUUID().toString();
        final String cartId = UUID.randomUUID().toString();
        String cCode;
        String phnNo;
        String country;
        String name;
        String email;
        String medium = "OTP";
        int profileStep;
        int phnVerified;
        int emailVerified;
        boolean newUser = true;
    }

    private static final class Otp {
        final String code;
        final String cCode;
        final String phnNo;
        final String email;
        final String country;

        Otp(String code, String cCode, String phnNo, String email, String country) {
            this.code = code;
            this.cCode = cCode;
            this.phnNo = phnNo;
            this.email = email;
            this.country = country;
        }
    }

    private LoginApi() {
    }

    /** The sign-in stand-in of a running server. */
    public static LoginApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** The code last sent to the number (dial code and number), or null when none is waiting. */
    public synchronized String codeSentTo(String cCode, String phnNo) {
        String code = null;
        for (Otp otp : otps.values()) {
            if (key(otp.cCode, otp.phnNo).equals(key(cCode, phnNo))) {
                code = otp.code;
            }
        }
        return code;
    }

    /** The code last sent to the e-mail address, or null when none is waiting. */
    public synchronized String codeSentToEmail(String email) {
        String code = null;
        for (Otp otp : otps.values()) {
            if (email.equalsIgnoreCase(otp.email)) {
                code = otp.code;
            }
        }
        return code;
    }

    /** Adds a user with a complete profile, as an earlier sign-up would have left it. */
    public synchronized void addUser(String cCode, String phnNo, String country, String name, String email) {
        User user = findOrCreate(cCode, phnNo, country);
        user.name = name;
        user.email = email;
        user.profileStep = 1;
        user.phnVerified = 1;
        user.newUser = false;
    }

    /** Whether the back end has an account for the number (dial code and number). */
    public synchronized boolean hasUser(String cCode, String phnNo) {
        return users.containsKey(key(cCode, phnNo));
    }

    /** The profile's name of the user of the number, or null. */
    public synchronized String nameOf(String cCode, String phnNo) {
        User user = users.get(key(cCode, phnNo));
        return user == null ? null : user.name;
    }

    /** The id of the user of the number, or null. */
    public synchronized String userIdFor(String cCode, String phnNo) {
        User user = users.get(key(cCode, phnNo));
        return user == null ? null : user.id;
    }

    /** The id of the user of a live access token (the Authorization header), or null. */
    public synchronized String userIdOf(String authorization) {
        User user = authorization == null ? null : tokens.get(authorization);
        return user == null ? null : user.id;
    }

    static void register(StandInServer s) {
        LoginApi api = new LoginApi();
        BY_SERVER.put(s, api);
        s.route("POST", "user-service/send-otp", request -> api.sendOtp(request.json()));
        s.route("POST", "user-service/verify-otp", request -> api.verifyOtp(request));
        s.route("POST", "user-service/verify-at-brand", request -> api.verifyAtBrand(request));
        s.route("POST", "user-service/social-login", request -> api.socialLogin(request));
        s.route("GET", "user-service/profile", request -> api.profile(request));
        s.route("PUT", "user-service/profile", request -> api.updateProfile(request));
        s.route("DELETE", "user-service/account", request -> api.deleteAccount(request));
    }

    /** The id of the user the access token signs in, or null. */
    public synchronized String userIdOfToken(String token) {
        User user = token == null ? null : tokens.get(token);
        return user == null || !users.containsValue(user) ? null : user.id;
    }

    /** The full number (dial code and number) of the user the access token signs in, or null. */
    public synchronized String phoneOfToken(String token) {
        User user = token == null ? null : tokens.get(token);
        return user == null || !users.containsValue(user) ? null : key(user.cCode, user.phnNo);
    }

    /** The country ("KWT") of the user the access token signs in, or null. */
    public synchronized String countryOfToken(String token) {
        User user = token == null ? null : tokens.get(token);
        return user == null || !users.containsValue(user) ? null : user.country;
    }

    /** The id of the user of the number, or null. */
    public synchronized String userIdOf(String cCode, String phnNo) {
        User user = users.get(key(cCode, phnNo));
        return user == null ? null : user.id;
    }

    private synchronized StandInServer.Reply sendOtp(JsonObject body) {
        String phnNo = string(body, "phnNo");
        String cCode = string(body, "cCode");
        if (phnNo == null || phnNo.isEmpty()) {
            return failure(400, 101, "Please enter your mobile number");
        }
        boolean byEmail = "EMAIL".equalsIgnoreCase(string(body, "otpVia"));
        String email = string(body, "email");
        if (byEmail && (email == null || !EMAIL.matcher(email).matches())) {
            return failure(400, 101, "Please enter a valid e-mail address");
        }
        String otpId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        otps.put(otpId, new Otp(code, cCode, phnNo, byEmail ? email : null, string(body, "country")));
        User known = users.get(key(cCode, phnNo));
        JsonObject data = new JsonObject();
        data.addProperty("otpId", otpId);
        data.addProperty("cCode", cCode);
        data.addProperty("phnNo", phnNo);
        data.addProperty("fullPhnNo", key(cCode, phnNo));
        data.addProperty("email", byEmail ? email : known == null ? null : known.email);
        return success(byEmail ? "A code was sent to " + email : "A code was sent to " + key(cCode, phnNo), data);
    }

    private synchronized StandInServer.Reply verifyOtp(StandInServer.Request request) {
        JsonObject body = request.json();
        Otp otp = otps.get(string(body, "otpId"));
        if (otp == null) {
            return failure(400, 102, "This code has expired, please ask for a new one");
        }
        boolean later = body.has("verifyLater") && body.get("verifyLater").getAsInt() == 1;
        if (!later && !otp.code.equals(string(body, "otp"))) {
            return failure(400, 102, "The code you entered is incorrect");
        }
        otps.remove(string(body, "otpId"));
        User user = findOrCreate(otp.cCode, otp.phnNo, otp.country == null ? string(body, "country") : otp.country);
        if (!later) {
            if (otp.email != null) {
                user.email = otp.email;
                user.emailVerified = 1;
            } else {
                user.phnVerified = 1;
            }
        }
        return signedIn(request, user);
    }

    private synchronized StandInServer.Reply verifyAtBrand(StandInServer.Request request) {
        String fullPhnNo = string(request.json(), "fullPhnNo");
        for (User user : users.values()) {
            if (key(user.cCode, user.phnNo).equals(fullPhnNo)) {
                return signedIn(request, user);
            }
        }
        // a number new to the brand that the sign-on vouches for (its access token signs the number in)
        // gets its user: phone verified, no profile yet, the country of its dial code
        for (JsonElement e : StandInServer.data("config.json").getAsJsonObject("config").getAsJsonArray("contrySpecificValidation")) {
            String cCode = string(e.getAsJsonObject(), "defaultCCode");
            if (fullPhnNo != null && fullPhnNo.startsWith(cCode) && fullPhnNo.equals(LoyaltyApi.vouchedPhone(request))) {
                User user = findOrCreate(cCode, fullPhnNo.substring(cCode.length()), string(e.getAsJsonObject(), "country"));
                user.phnVerified = 1;
                return signedIn(request, user);
            }
        }
        return failure(404, 104, "No account for " + fullPhnNo);
    }

    private synchronized StandInServer.Reply socialLogin(StandInServer.Request request) {
        JsonObject body = request.json();
        String email = string(body, "email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            return failure(400, 103, "The account has no e-mail address");
        }
        for (User user : users.values()) {
            if (email.equalsIgnoreCase(user.email)) {
                return signedIn(request, user);
            }
        }
        User user = new User();
        user.email = email;
        user.emailVerified = 1;
        user.name = string(body, "name");
        user.medium = string(body, "provider");
        users.put("email:" + email.toLowerCase(), user);
        return signedIn(request, user);
    }

    private synchronized StandInServer.Reply profile(StandInServer.Request request) {
        User user = tokens.get(request.header("Authorization"));
        if (user == null) {
            return failure(401, 401, "Please sign in");
        }
        return success("Profile", json(user));
    }

    private synchronized StandInServer.Reply updateProfile(StandInServer.Request request) {
        User user = tokens.get(request.header("Authorization"));
        if (user == null) {
            return failure(401, 401, "Please sign in");
        }
        JsonObject body = request.json();
        String name = string(body, "name");
        String email = string(body, "email");
        String phnNo = string(body, "phnNo");
        if (name == null || name.trim().isEmpty()) {
            return failure(400, 104, "Please enter your name");
        }
        if (email == null || !EMAIL.matcher(email).matches()) {
            return failure(400, 104, "Please enter a valid e-mail address");
        }
        if (!email.equalsIgnoreCase(user.email)) {
            user.emailVerified = 0;
        }
        if (phnNo != null && !phnNo.isEmpty() && !phnNo.equals(user.phnNo)) {
            users.remove(key(user.cCode, user.phnNo));
            user.phnNo = phnNo;
            user.phnVerified = 0;
            users.put(key(user.cCode, user.phnNo), user);
        }
        user.name = name.trim();
        user.email = email;
        user.profileStep = 1;
        user.newUser = false;
        return success("Profile saved", json(user));
    }

    /** Deletes the signed-in user's account: the user and every token issued to it go. */
    private synchronized StandInServer.Reply deleteAccount(StandInServer.Request request) {
        User user = tokens.get(request.header("Authorization"));
        if (user == null) {
            return failure(401, 401, "Please sign in");
        }
        users.values().removeIf(u -> u == user);
        tokens.values().removeIf(u -> u == user);
        return success("Your account is deleted", null);
    }

    private User findOrCreate(String cCode, String phnNo, String country) {
        User user = users.get(key(cCode, phnNo));
        if (user == null) {
            user = new User();
            user.cCode = cCode;
            user.phnNo = phnNo;
            user.country = country;
            users.put(key(cCode, phnNo), user);
        } else {
            user.newUser = false;
        }
        return user;
    }

    /** The user signed in: a new access token in the header, the user in the body. */
    private StandInServer.Reply signedIn(StandInServer.Request request, User user) {
        String token = "Bearer " + UUID.randomUUID();
        tokens.put(token, user);
        request.exchange.getResponseHeaders().add("accessToken", token);
        return success("Signed in", json(user));
    }

    private static JsonObject json(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", user.id);
        o.addProperty("cartId", user.cartId);
        o.addProperty("name", user.name);
        o.addProperty("email", user.email);
        o.addProperty("cCode", user.cCode);
        o.addProperty("phnNo", user.phnNo);
        o.addProperty("country", user.country);
        o.addProperty("medium", user.medium);
        o.addProperty("profileStep", user.profileStep);
        o.addProperty("phnVerified", user.phnVerified);
        o.addProperty("emailVerified", user.emailVerified);
        o.addProperty("isNewUser", user.newUser);
        o.addProperty("isGuest", 0);
        return o;
    }

    private static String key(String cCode, String phnNo) {
        return (cCode == null ? "" : cCode) + phnNo;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static StandInServer.Reply success(String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", message);
        answer.add("data", data);
        return new StandInServer.Reply(200, answer);
    }

    private static StandInServer.Reply failure(int status, int code, String message) {
        return new StandInServer.Reply(status, StandInServer.error(code, message));
    }
}
