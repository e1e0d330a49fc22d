package standin;

import com.google.gson.JsonObject;


/**
 * Stands in for the back end's config service: GET user-service/config?country=X answers the app
 * config (stubs/backend/data/config.json) with the settings ("constants") of the asked country and
 * its loyalty sign-on switch ("amr": on for some countries, off or absent for others).
 */
final class ConfigApi {


    private ConfigApi() {
    }

    static void register(StandInServer s) {
        JsonObject data = StandInServer.data("config.json");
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

}
