package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the services hub and the shop.
 * On v3/UserJson: a receipt's unique code entered by hand or scanned from its QR code
 * (codiceUnivoco), checked field by field and taken once. REST: the shop's pick-up points
 * (emporium/stations), around Milan, one of them closed (not enabled), each with its pick-up slots;
 * their orders are EmporiumHandler's.
 */
final class ShopHandler {

    /** The unique codes already taken, by any user. */
    private final Set<String> uniqueCodes = new HashSet<>();

    /** The shop's pick-up points, as the app's EmporiumStation reads them. */
    private final JsonArray shops = new JsonArray();

    ShopHandler() {
        shops.add(shop("S30001", "Bottega Dante", "Via Dante 1", 45.4651, 9.1902, 1));
        shops.add(shop("S30002", "Bottega Venezia", "Corso Venezia 20", 45.4700, 9.2010, 1));
        shops.add(shop("S30003", "Bottega Missori", "Piazza Missori 2", 45.4690, 9.1950, 0));
    }

    private static JsonObject shop(String id, String name, String address, double latitude, double longitude, int enabled) {
        JsonObject shop = new JsonObject();
        shop.addProperty("id", id);
        shop.addProperty("business_name", name);
        shop.addProperty("address", address);
        shop.addProperty("city", "Milano");
        shop.addProperty("province", "MI");
        shop.addProperty("country", "IT");
        shop.addProperty("registered_office_address", address);
        shop.addProperty("registered_office_city", "Milano");
        shop.addProperty("latitude", String.valueOf(latitude));
        shop.addProperty("longitude", String.valueOf(longitude));
        shop.addProperty("open_time", "07:00");
        shop.addProperty("close_time", "21:00");
        shop.addProperty("enabled", enabled);
        return shop;
    }

    void register(BackendServer server) {
        server.legacy("v3/UserJson", "codiceUnivoco", Operation.Access.TICKET, this::addUniqueCode);
        server.rest("GET", "emporium/stations", Operation.Access.USER, this::stations);
    }

    /** The pick-up point with this id, or null. */
    JsonObject shop(String id) {
        for (com.google.gson.JsonElement shop : shops) {
            if (shop.getAsJsonObject().get("id").getAsString().equals(id)) return shop.getAsJsonObject();
        }
        return null;
    }

    private Reply stations(Call call) {
        JsonObject body = new JsonObject();
        JsonArray stations = shops.deepCopy();
        for (com.google.gson.JsonElement shop : stations) {
            shop.getAsJsonObject().add("timeslots", EmporiumHandler.timeslots(shop.getAsJsonObject()));
        }
        body.add("stations", stations);
        return Reply.ok("EMPORIUM_STATIONS_200", body);
    }

    private static void check(Call call, String name, String pattern) throws BackendError {
        String value = call.str(name);
        if (value == null || !value.matches(pattern)) {
            throw new BackendError("UNIQUE_CODE_INVALID_400", "Campo non valido: " + name);
        }
    }

    private Reply addUniqueCode(Call call) throws BackendError {
        check(call, "codiceUnivoco", ".{27}");
        check(call, "codiceEprom", ".{8}");
        check(call, "prodotto", "\\d{2}");
        check(call, "progressivo", "\\d{6}");
        check(call, "bin", "\\d{6}");
        check(call, "importo", "\\d+(\\.\\d{1,2})?");
        check(call, "litri", "\\d+(\\.\\d{1,2})?");
        synchronized (uniqueCodes) {
            if (!uniqueCodes.add(call.str("codiceUnivoco"))) {
                throw new BackendError("UNIQUE_CODE_USED_400", "Codice univoco già utilizzato");
            }
        }
        return Reply.ok("UNIQUE_CODE_200", new JsonObject());
    }
}
