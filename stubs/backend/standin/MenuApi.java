package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the back end's menu service (the paths of ApiService that MenuConfigApi and
 * MenuADPRepo call): the menu config and the price config of a store for an order type, the
 * prices of a price list (all, a category's, a product's, by menu keys), the menu's categories and
 * tags, a category with its products, a product, and products by sku. The catalogue is
 * stubs/backend/data/menu.json; names are answered in the asked language (en, ar), a price list
 * prices only what it names, and what the catalogue does not have is a 404.
 */
final class MenuApi {


    /** How long a menu config holds (minutes) and a price config holds (ms). */
    private static final int MENU_CONFIG_MINUTES = 60;
    private static final long PRICE_CONFIG_MS = 60 * 60 * 1000L;

    private final JsonObject data;

    private MenuApi(JsonObject data) {
        this.data = data;
    }

    static void register(StandInServer s) {
        MenuApi api = new MenuApi(StandInServer.data("menu.json"));
        s.route("GET", "menu-service/menu-config", api::menuConfig);
        s.route("GET", "menu-service/price-config", api::priceConfig);
        s.route("GET", "menu-service/prices", r -> api.prices(r, null));
        s.route("GET", "menu-service/prices/category", r -> api.prices(r, api.keysOf(api.productsOf(r.query.get("categoryId")))));
        s.route("GET", "menu-service/prices/product", r -> api.prices(r, api.keysOf(api.product(r.query.get("productId")))));
        s.route("GET", "menu-service/prices/keys", r -> api.prices(r, new LinkedHashSet<>(Arrays.asList(r.query.getOrDefault("keys", "").split(",")))));
        s.route("GET", "menu-service/categories", api::categories);
        s.route("GET", "menu-service/category", api::category);
        s.route("GET", "menu-service/product", api::productAnswer);
        s.route("GET", "menu-service/search", api::search);
    }

    private JsonObject store(StandInServer.Request r) {
        JsonObject stores = data.getAsJsonObject("stores");
        String storeId = r.query.getOrDefault("storeId", "");
        return stores.has(storeId) ? stores.getAsJsonObject(storeId) : stores.getAsJsonObject("default");
    }

    private StandInServer.Reply menuConfig(StandInServer.Request r) {
        JsonObject config = new JsonObject();
        config.addProperty("menuConfigId", store(r).get("menuConfigId").getAsString());
        config.addProperty("expiryTime", MENU_CONFIG_MINUTES);
        return ok("Menu config", config);
    }

    private StandInServer.Reply priceConfig(StandInServer.Request r) {
        String orderType = r.query.getOrDefault("orderType", "").toUpperCase();
        JsonObject lists = store(r).getAsJsonObject("priceLists");
        if (!lists.has(orderType)) {
            return notFound("No prices for order type " + orderType + " at store " + r.query.get("storeId"));
        }
        JsonObject config = new JsonObject();
        config.addProperty("priceConfig", lists.get(orderType).getAsString());
        config.addProperty("expiryTime", System.currentTimeMillis() + PRICE_CONFIG_MS);
        return ok("Price config", config);
    }

    /** The list's prices of the keys (all of them for null), as key, price and the list's name. */
    private StandInServer.Reply prices(StandInServer.Request r, Set<String> keys) {
        String priceConfig = r.query.getOrDefault("priceConfig", "");
        JsonObject list = data.getAsJsonObject("priceLists").getAsJsonObject(priceConfig);
        if (list == null) {
            return notFound("No price list " + priceConfig);
        }
        JsonArray prices = new JsonArray();
        for (Map.Entry<String, JsonElement> price : list.entrySet()) {
            if (keys == null || keys.contains(price.getKey())) {
                JsonObject p = new JsonObject();
                p.addProperty("key", price.getKey());
                p.addProperty("price", price.getValue().getAsFloat());
                p.addProperty("priceConfig", priceConfig);
                prices.add(p);
            }
        }
        return ok("Prices of " + priceConfig, prices);
    }

    private JsonObject menu(StandInServer.Request r) {
        return data.getAsJsonObject("menus").getAsJsonObject(r.query.getOrDefault("menuConfigId", ""));
    }

    private StandInServer.Reply categories(StandInServer.Request r) {
        JsonObject menu = menu(r);
        if (menu == null) {
            return notFound("No menu " + r.query.get("menuConfigId"));
        }
        JsonArray categories = new JsonArray();
        for (JsonElement category : menu.getAsJsonArray("categories")) {
            categories.add(localised(category.getAsJsonObject(), r));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement tag : menu.getAsJsonArray("tags")) {
            JsonObject t = tag.getAsJsonObject().deepCopy();
            JsonObject name = new JsonObject();
            name.add("En", t.getAsJsonObject("tagName").get("en"));
            name.add("Ar", t.getAsJsonObject("tagName").get("ar"));
            t.add("tagName", name);
            tags.add(t);
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        answer.add("tags", tags);
        return ok("Categories and tags", answer);
    }

    private StandInServer.Reply category(StandInServer.Request r) {
        JsonObject menu = menu(r);
        String categoryId = r.query.getOrDefault("categoryId", "");
        if (menu != null) {
            for (JsonElement c : menu.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                    JsonObject category = localised(c.getAsJsonObject(), r);
                    JsonArray products = new JsonArray();
                    for (JsonObject product : productsOf(categoryId)) {
                        products.add(localised(product, r));
                    }
                    category.add("products", products);
                    return ok("Category " + categoryId, category);
                }
            }
        }
        return notFound("No category " + categoryId);
    }

    private StandInServer.Reply productAnswer(StandInServer.Request r) {
        JsonObject product = product(r.query.get("productId"));
        if (product == null || menu(r) == null) {
            return notFound("No product " + r.query.get("productId"));
        }
        JsonObject answer = localised(product, r);
        if (!"1".equals(r.query.get("customization"))) {
            answer.remove("steps");
        }
        return ok("Product " + r.query.get("productId"), answer);
    }

    private StandInServer.Reply search(StandInServer.Request r) {
        Set<String> skus = new LinkedHashSet<>(Arrays.asList(r.query.getOrDefault("skus", "").split(",")));
        JsonArray found = new JsonArray();
        for (JsonElement product : products()) {
            if (skus.contains(product.getAsJsonObject().get("sku").getAsString())) {
                found.add(localised(product.getAsJsonObject(), r));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", found);
        return ok(found.size() + " products", answer);
    }

    private JsonArray products() {
        return data.getAsJsonObject("menus").getAsJsonObject("HRD-MAIN").getAsJsonArray("products");
    }

    private JsonObject product(String productId) {
        for (JsonElement product : products()) {
            if (product.getAsJsonObject().get("id").getAsString().equals(productId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> productsOf(String categoryId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement product : products()) {
            for (JsonElement category : product.getAsJsonObject().getAsJsonArray("categories")) {
                if (category.getAsString().equals(categoryId)) {
                    found.add(product.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** The menu keys a price list prices for the products: theirs and their options'. */
    private Set<String> keysOf(JsonObject product) {
        return product == null ? new LinkedHashSet<>() : keysOf(Collections.singletonList(product));
    }

    private Set<String> keysOf(List<JsonObject> products) {
        Set<String> keys = new LinkedHashSet<>();
        for (JsonObject product : products) {
            keys.add(product.get("menuKey").getAsString());
            if (product.has("steps")) {
                for (JsonElement step : product.getAsJsonArray("steps")) {
                    for (JsonElement option : step.getAsJsonObject().getAsJsonArray("options")) {
                        keys.add(option.getAsJsonObject().get("menuKey").getAsString());
                    }
                }
            }
        }
        return keys;
    }

    /** A copy with its name in the asked language (the language query, English by default). */
    private static JsonObject localised(JsonObject item, StandInServer.Request r) {
        JsonObject copy = item.deepCopy();
        String language = "ar".equalsIgnoreCase(r.query.get("language")) ? "ar" : "en";
        copy.add("name", item.getAsJsonObject("name").get(language));
        return copy;
    }

    private static StandInServer.Reply ok(String message, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", message);
        answer.add("data", payload);
        return new StandInServer.Reply(200, answer);
    }

    private static StandInServer.Reply notFound(String message) {
        return new StandInServer.Reply(404, StandInServer.error(404, message));
    }

    /** The price of the menu key in the store's price list for the order type; null when the store does not sell it so. */
    static Double price(int storeId, String orderType, String menuKey) {
        JsonObject catalogue = StandInServer.data("menu.json");
        JsonObject stores = catalogue.getAsJsonObject("stores");
        JsonObject store = stores.getAsJsonObject(stores.has(String.valueOf(storeId)) ? String.valueOf(storeId) : "default");
        JsonElement list = store.getAsJsonObject("priceLists").get(orderType);
        JsonElement price = list == null || menuKey == null ? null : catalogue.getAsJsonObject("priceLists").getAsJsonObject(list.getAsString()).get(menuKey);
        return price == null ? null : price.getAsDouble();
    }

    /** The catalogue's product with the id (its names, sku, menu key...), or null. */
    static JsonObject catalogueProduct(int productId) {
        for (JsonElement product : StandInServer.data("menu.json").getAsJsonObject("menus").getAsJsonObject("HRD-MAIN").getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsInt() == productId) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** The catalogue's categories of the product with the menu key (none for a key it does not have). */
    static List<Integer> categoriesOf(String menuKey) {
        List<Integer> categories = new ArrayList<>();
        for (JsonElement product : StandInServer.data("menu.json").getAsJsonObject("menus").getAsJsonObject("HRD-MAIN").getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("menuKey").getAsString().equals(menuKey)) {
                for (JsonElement category : product.getAsJsonObject().getAsJsonArray("categories")) {
                    categories.add(category.getAsInt());
                }
            }
        }
        return categories;
    }

    /** The category's English name in the catalogue. */
    static String categoryName(int categoryId) {
        for (JsonElement category : StandInServer.data("menu.json").getAsJsonObject("menus").getAsJsonObject("HRD-MAIN").getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsInt() == categoryId) {
                return category.getAsJsonObject().getAsJsonObject("name").get("en").getAsString();
            }
        }
        return String.valueOf(categoryId);
    }

}
