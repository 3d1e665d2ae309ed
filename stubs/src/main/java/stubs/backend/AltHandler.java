package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the food stations (ALT) and the
 * service menus. REST: a station by id (alt/app/station/{id}; one of them closed, not enabled); the
 * user's orders (alt/app/transactions), one by id, and its notification marked read; the menu of
 * a service (settings/catalog?type=ALT or ENICAFE), its products by category.
 */
final class AltHandler {

    private final Map<String, JsonObject> stations = new HashMap<>();
    /** The orders of each user, as the app's AltTransaction reads them. */
    private final Map<Account, List<JsonObject>> orders = new HashMap<>();
    private final Map<String, JsonArray> menus = new HashMap<>();

    AltHandler() {
        station("A40001", "Cucina Navigli", "Alzaia Naviglio Grande 10", 1);
        station("A40002", "Cucina Lambrate", "Via Rombon 5", 0);
        menus.put("ALT", menu(new String[][]{{"Primi", "Pasta al pomodoro", "Risotto giallo"}, {"Dolci", "Torta di mele"}}));
        menus.put("ENICAFE", menu(new String[][]{{"Caffetteria", "Espresso", "Cappuccino"}, {"Snack", "Cornetto"}}));
    }

    private void station(String id, String name, String address, int enabled) {
        JsonObject station = new JsonObject();
        station.addProperty("id", id);
        station.addProperty("business_name", name);
        station.addProperty("address", address);
        station.addProperty("city", "Milano");
        station.addProperty("open_time", "11:00");
        station.addProperty("close_time", "22:00");
        station.addProperty("enabled", enabled);
        stations.put(id, station);
    }

    private static JsonArray menu(String[][] categories) {
        JsonArray list = new JsonArray();
        for (String[] category : categories) {
            JsonObject entry = new JsonObject();
            entry.addProperty("category", category[0]);
            JsonArray products = new JsonArray();
            for (int i = 1; i < category.length; i++) {
                JsonObject product = new JsonObject();
                product.addProperty("title", category[i]);
                product.addProperty("image", "");
                products.add(product);
            }
            entry.add("products", products);
            list.add(entry);
        }
        return list;
    }

    void register(BackendServer server) {
        server.rest("GET", "alt/app/station/{id}", Operation.Access.USER, call -> {
            JsonObject body = new JsonObject();
            body.add("station", station(call.path("id")).deepCopy());
            return Reply.ok("ALT_STATION_200", body);
        });
        server.rest("GET", "alt/app/transactions", Operation.Access.USER, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(call.account())) list.add(order.deepCopy());
            JsonObject body = new JsonObject();
            body.add("transactions", list);
            return Reply.ok("ALT_TRANSACTIONS_200", body);
        });
        server.rest("GET", "alt/app/transaction/{id}", Operation.Access.USER, call -> {
            JsonObject body = new JsonObject();
            body.add("transaction", order(call).deepCopy());
            return Reply.ok("ALT_TRANSACTION_200", body);
        });
        server.rest("PUT", "alt/app/transaction/{id}/notification_read", Operation.Access.USER, call -> {
            order(call).addProperty("notification_read", true);
            return Reply.ok("ALT_NOTIFICATION_READ_200", new JsonObject());
        });
        server.rest("GET", "settings/catalog", Operation.Access.TICKET, call -> {
            JsonArray menu = menus.get(call.query("type"));
            if (menu == null) throw new BackendError("CATALOG_NOT_FOUND_404", "No such catalog");
            JsonObject body = new JsonObject();
            body.add("product_list", menu.deepCopy());
            return Reply.ok("SETTINGS_CATALOG_200", body);
        });
    }

    private synchronized List<JsonObject> orders(Account account) {
        return orders.computeIfAbsent(account, a -> new ArrayList<>());
    }

    private JsonObject station(String id) throws BackendError {
        JsonObject station = stations.get(id);
        if (station == null) throw new BackendError("ALT_STATION_404", "No such station");
        return station;
    }

    private JsonObject order(Call call) throws BackendError {
        for (JsonObject order : orders(call.account())) {
            if (order.get("id").getAsString().equals(call.path("id"))) return order;
        }
        throw new BackendError("ALT_TRANSACTION_404", "No such order");
    }
}
