package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stands in for the back end's config service: GET user-service/config?country=X answers the app
 * config (stubs/backend/data/config.json) with the settings ("constants") of the asked country and
 * its loyalty sign-on switch ("amr": on for some countries, off or absent for others).
 */
final class ConfigApi {

    private static final Path DATA = Paths.get(System.getProperty("user.dir"), "stubs", "backend", "data", "config.json");

    private ConfigApi() {
    }

    static void register(StandInServer s) {
        JsonObject data = load();
        s.route("GET", "user-service/config", request -> {
            String country = request.query.getOrDefault("country", "").toUpperCase();
            JsonObject countries = data.getAsJsonObject("countries");
            if (!countries.has(country)) {
                return new StandInServer.Reply(404, StandInServer.error(404, "No config for country: " + country));
            }
            JsonObject config = data.getAsJsonObject("config").deepCopy();
            config.add("constants", countries.get(country));
            // the loyalty sign-on switch of the country, where the data names one
            JsonObject amr = data.getAsJsonObject("amr");
            if (amr != null && amr.has(country)) {
                config.add("amr", amr.get(country));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", 200);
            answer.addProperty("message", "Config of " + country);
            answer.add("data", config);
            return new StandInServer.Reply(200, answer);
        });
    }

    private static JsonObject load() {
        try (Reader in = Files.newBufferedReader(DATA, StandardCharsets.UTF_8)) {
            return StandInServer.GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA, e);
        }
    }
}
