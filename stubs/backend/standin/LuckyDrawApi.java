package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the back end's lucky draw (POST user-service/lucky-draw), which can't be had here:
 * an entry names the draw (drawType), the entrant's name, number (cCode, phnNo), e-mail and invoice
 * id. It keeps one entry per number and draw, in memory, and refuses a second one for the same
 * number and draw with its message. Tests read the entries through {@link #of}.
 */
public final class LuckyDrawApi {

    private static final Map<StandInServer, LuckyDrawApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, JsonObject> entries = new LinkedHashMap<>();

    private LuckyDrawApi() {
    }

    /** The lucky-draw stand-in of a running server. */
    public static LuckyDrawApi of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** The entries taken, in the order they came. */
    public synchronized List<JsonObject> entries() {
        return new ArrayList<>(entries.values());
    }

    static void register(StandInServer s) {
        LuckyDrawApi api = new LuckyDrawApi();
        BY_SERVER.put(s, api);
        s.route("POST", "user-service/lucky-draw", request -> api.enter(request.json()));
    }

    private synchronized StandInServer.Reply enter(JsonObject body) {
        String phnNo = string(body, "phnNo");
        String name = string(body, "name");
        String invoiceId = string(body, "invoiceId");
        if (phnNo.isEmpty() || name.isEmpty() || invoiceId.isEmpty()) {
            return new StandInServer.Reply(400, StandInServer.error(400, "Please fill in your name, number and invoice id"));
        }
        String key = string(body, "cCode") + phnNo + "/" + string(body, "drawType");
        if (entries.containsKey(key)) {
            return new StandInServer.Reply(409, StandInServer.error(409, "This number has already entered the draw"));
        }
        entries.put(key, body);
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "You are in the draw");
        answer.add("data", new JsonObject());
        return new StandInServer.Reply(200, answer);
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
