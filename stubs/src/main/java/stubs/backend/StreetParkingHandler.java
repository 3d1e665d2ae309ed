package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * Part of the stand-in for the app's backend (see BackendServer): street parking, on v3/ParkingJson.
 * The zones it holds are found near a position or by city; a parking is estimated for a zone, a
 * plate of the user and an end time (priced by the minute from the zone's hourly rate), started
 * when approved, estimated and approved again to move its end later, and ended early (paid up to
 * now) or when its end time has passed. retrievePendingParkingTransaction reports the running
 * parking, and an ended one once; retrieveParkingTransactionDetail gives its receipt. The zones'
 * towns also answer the registration's birth town search (retrieveCities, on v3/UserJson), and
 * their cadastral codes the fiscal code (RegistrationHandler, generateFiscalCode).
 */
final class StreetParkingHandler {

    static final String KIND = "STREET_PARKING";
    static final String SERVLET = "v3/ParkingJson";
    /** How near a zone the user must be to be offered it, in km. */
    static final double NEAR_KM = 1.5;

    /** id, city id, city name, province, name, description, latitude, longitude, cents an hour, stall code required, the town's cadastral code. */
    private static final Object[][] ZONES = {
            {"Z-MI-1", "MI", "Milano", "MI", "Zona 1 Centro", "Strisce blu, lun-sab 8-19", 45.4642, 9.1900, 250, false, "F205"},
            {"Z-MI-2", "MI", "Milano", "MI", "Zona 2 Navigli", "Strisce blu, tutti i giorni 8-24", 45.4510, 9.1760, 200, true, "F205"},
            {"Z-TO-1", "TO", "Torino", "TO", "Zona Centro", "Strisce blu, lun-sab 8-20", 45.0703, 7.6869, 180, false, "L219"},
    };

    void register(BackendServer server) {
        server.legacy(SERVLET, "retrieveParkingZone", Operation.Access.USER, this::zonesNear);
        server.legacy(SERVLET, "retrieveParkingCity", Operation.Access.USER, this::cities);
        server.legacy("v3/UserJson", "retrieveCities", Operation.Access.TICKET, this::towns);
        server.legacy(SERVLET, "retrieveParkingZoneByCity", Operation.Access.USER, this::zonesOfCity);
        server.legacy(SERVLET, "estimateParkingPrice", Operation.Access.USER, this::estimate);
        server.legacy(SERVLET, "approveParkingTransaction", Operation.Access.USER, this::approve);
        server.legacy(SERVLET, "estimateExtendedParkingPrice", Operation.Access.USER, this::estimateExtend);
        server.legacy(SERVLET, "approveExtendParkingTransaction", Operation.Access.USER, this::approveExtend);
        server.legacy(SERVLET, "estimateEndParking", Operation.Access.USER, call -> end(call, false));
        server.legacy(SERVLET, "endParking", Operation.Access.USER, call -> end(call, true));
        server.legacy(SERVLET, "retrievePendingParkingTransaction", Operation.Access.USER, this::pending);
        server.legacy(SERVLET, "retrieveParkingTransactionDetail", Operation.Access.USER, this::detail);
    }

    private static JsonObject zone(Object[] z) {
        JsonObject zone = new JsonObject();
        zone.addProperty("id", (String) z[0]);
        zone.addProperty("cityId", (String) z[1]);
        zone.addProperty("cityName", (String) z[2]);
        zone.addProperty("administrativeAreaLevel2Code", (String) z[3]);
        zone.addProperty("name", (String) z[4]);
        zone.addProperty("description", (String) z[5]);
        JsonArray notice = new JsonArray();
        notice.add(String.format(java.util.Locale.ITALY, "Tariffa %.2f € l'ora", (Integer) z[8] / 100.0));
        zone.add("notice", notice);
        zone.addProperty("stallCodeRequired", (Boolean) z[9]);
        zone.addProperty("stickerRequired", false);
        return zone;
    }

    private static Object[] zoneById(String id) throws BackendError {
        for (Object[] z : ZONES) if (z[0].equals(id)) return z;
        throw new BackendError("PARKING_ZONE_404", "Zona non trovata");
    }

    private static Reply zones(JsonArray list) {
        JsonObject body = new JsonObject();
        body.add("parkingZoneList", list);
        return Reply.ok("PARKING_ZONE_200", body);
    }

    private Reply zonesNear(Call call) throws BackendError {
        if (call.str("latitude") == null || call.str("longitude") == null) throw new BackendError("PARKING_REQUEST_400", "Posizione mancante");
        double latitude = Double.parseDouble(call.str("latitude"));
        double longitude = Double.parseDouble(call.str("longitude"));
        JsonArray list = new JsonArray();
        for (Object[] z : ZONES) {
            if (Stations.distanceKm(latitude, longitude, (Double) z[6], (Double) z[7]) <= NEAR_KM) list.add(zone(z));
        }
        return zones(list);
    }

    private Reply cities(Call call) {
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Object[] z : ZONES) {
            if (seen.add((String) z[1])) {
                JsonObject city = new JsonObject();
                city.addProperty("cityId", (String) z[1]);
                city.addProperty("cityName", (String) z[2]);
                list.add(city);
            }
        }
        JsonObject body = new JsonObject();
        body.add("parkingCityList", list);
        return Reply.ok("PARKING_CITY_200", body);
    }

    /** The registration's birth town search: the zones' towns whose name starts with the search key. */
    private Reply towns(Call call) {
        String key = String.valueOf(call.str("searchKey")).trim().toLowerCase(java.util.Locale.ITALY);
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Object[] z : ZONES) {
            if (((String) z[2]).toLowerCase(java.util.Locale.ITALY).startsWith(key) && seen.add((String) z[1])) {
                JsonObject town = new JsonObject();
                town.addProperty("cityName", (String) z[2]);
                town.addProperty("cityProvince", (String) z[3]);
                list.add(town);
            }
        }
        JsonObject body = new JsonObject();
        body.add("citiesList", list);
        return Reply.ok("RETRIEVE_CITIES_200", body);
    }

    /** The cadastral code of a birth town the search offers, or null. */
    static String cadastralCode(String town, String province) {
        for (Object[] z : ZONES) if (((String) z[2]).equalsIgnoreCase(town) && ((String) z[3]).equalsIgnoreCase(province)) return (String) z[10];
        return null;
    }

    private Reply zonesOfCity(Call call) {
        JsonArray list = new JsonArray();
        for (Object[] z : ZONES) if (z[1].equals(call.str("cityID"))) list.add(zone(z));
        return zones(list);
    }

    /** A DateTime of the app (month 1 to 12, local time) in milliseconds. */
    private static long millis(JsonElement element) throws BackendError {
        if (element == null || !element.isJsonObject()) throw new BackendError("PARKING_REQUEST_400", "Ora di fine mancante");
        JsonObject t = element.getAsJsonObject();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(t.get("year").getAsInt(), t.get("month").getAsInt() - 1, t.get("day").getAsInt(),
                t.get("hour").getAsInt(), t.get("minute").getAsInt(), t.has("second") ? t.get("second").getAsInt() : 0);
        return c.getTimeInMillis();
    }

    private static JsonObject dateTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        JsonObject t = new JsonObject();
        t.addProperty("year", c.get(Calendar.YEAR));
        t.addProperty("month", c.get(Calendar.MONTH) + 1);
        t.addProperty("day", c.get(Calendar.DAY_OF_MONTH));
        t.addProperty("hour", c.get(Calendar.HOUR_OF_DAY));
        t.addProperty("minute", c.get(Calendar.MINUTE));
        t.addProperty("second", c.get(Calendar.SECOND));
        return t;
    }

    /** The price in cents of parking in the zone from one moment to another, by the started minute. */
    private static int price(Object[] z, long from, long to) {
        long minutes = Math.max(1, (to - from + 59999) / 60000);
        return (int) ((minutes * (Integer) z[8] + 59) / 60);
    }

    /** The parking as the app reads it (ParkingZonePriceInfo). */
    private static JsonObject info(JsonObject tx) throws BackendError {
        Object[] z = zoneById(tx.get("zoneId").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("transactionID", tx.get("transactionID").getAsString());
        info.addProperty("parkingZoneId", (String) z[0]);
        info.add("parkingZone", zone(z));
        info.add("notice", zone(z).get("notice"));
        info.add("parkingStartTime", dateTime(tx.get("start").getAsLong()));
        info.add("parkingEndTime", dateTime(tx.get("end").getAsLong()));
        JsonObject plate = new JsonObject();
        plate.addProperty("plateNumber", tx.get("plate").getAsString());
        info.add("plateNumber", plate);
        if (tx.has("stallCode")) info.add("stallCode", tx.get("stallCode"));
        info.add("paymentMethod", tx.get("paymentMethod"));
        for (String field : new String[]{"price", "currentPrice", "finalPrice", "priceDifference"}) {
            if (tx.has(field)) info.add(field, tx.get(field));
        }
        return info;
    }

    private static Reply reply(String code, JsonObject tx) throws BackendError {
        JsonObject body = new JsonObject();
        body.add("parkingZonePriceInfo", info(tx));
        return Reply.ok(code, body);
    }

    private static JsonObject defaultPaymentMethod(Account account) throws BackendError {
        JsonObject data = account.userData.getAsJsonObject("paymentData");
        if (data != null && data.has("paymentMethodList")) {
            for (JsonElement method : data.getAsJsonArray("paymentMethodList")) {
                JsonObject pm = method.getAsJsonObject();
                if (pm.has("defaultMethod") && pm.get("defaultMethod").getAsBoolean()) return pm;
            }
        }
        // The app answers this code with the prompt to set up a card.
        throw new BackendError("PARKING_ESTIMATE_PARKING_PRICE_400", "Nessun metodo di pagamento per la sosta");
    }

    private static boolean hasPlate(Account account, String plate) {
        if (plate == null || !account.userData.has("plateNumberList")) return false;
        for (JsonElement p : account.userData.getAsJsonArray("plateNumberList")) {
            if (plate.equalsIgnoreCase(p.getAsJsonObject().get("plateNumber").getAsString())) return true;
        }
        return false;
    }

    private JsonObject own(Call call, String idField, String status) throws BackendError {
        JsonObject tx = Stations.transaction(call.account(), KIND, call.str(idField));
        if (!status.equals(tx.get("status").getAsString())) {
            throw new BackendError("PARKING_STATUS_400", "Stato della sosta: " + tx.get("status").getAsString());
        }
        return tx;
    }

    private Reply estimate(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            Object[] z = zoneById(call.str("parkingZoneId"));
            if (!hasPlate(account, call.str("plateNumber"))) throw new BackendError("PARKING_PLATE_404", "La targa non è tra i tuoi veicoli");
            String stall = call.str("stallCode");
            if ((Boolean) z[9] && (stall == null || stall.trim().isEmpty())) throw new BackendError("PARKING_STALL_CODE_400", "Per questa zona serve il codice dello stallo");
            long now = System.currentTimeMillis();
            long end = millis(call.body.get("requestedEndTime"));
            if (end <= now) throw new BackendError("PARKING_END_TIME_400", "L'ora di fine della sosta è già passata");
            JsonObject method = defaultPaymentMethod(account);
            JsonObject tx = Stations.newTransaction(account, KIND, "S", "ESTIMATED");
            tx.addProperty("zoneId", (String) z[0]);
            tx.addProperty("plate", call.str("plateNumber").toUpperCase(java.util.Locale.ROOT));
            if (stall != null && !stall.isEmpty()) tx.addProperty("stallCode", stall);
            tx.addProperty("start", now);
            tx.addProperty("end", end);
            tx.addProperty("price", price(z, now, end));
            tx.add("paymentMethod", method);
            return reply("PARKING_ESTIMATE_200", tx);
        }
    }

    private Reply approve(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = own(call, "transactionID", "ESTIMATED");
            if (call.body.has("paymentMethod") && !call.body.get("paymentMethod").isJsonNull()) {
                tx.add("paymentMethod", Stations.paymentMethod(account, new Stations.JsonElementId(call.body.get("paymentMethod"))));
            }
            for (JsonObject other : account.transactions.values()) {
                if (KIND.equals(other.get("kind").getAsString()) && "STARTED".equals(other.get("status").getAsString())
                        && other.get("plate").getAsString().equals(tx.get("plate").getAsString())) {
                    throw new BackendError("PARKING_ALREADY_STARTED_409", "Il veicolo è già in sosta");
                }
            }
            // The parking runs from its approval to the end asked for, at the price estimated.
            tx.addProperty("start", Math.min(System.currentTimeMillis(), tx.get("end").getAsLong()));
            tx.addProperty("status", "STARTED");
            return reply("PARKING_APPROVE_200", tx);
        }
    }

    private Reply estimateExtend(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "transactionID", "STARTED");
            long end = millis(call.body.get("requestedEndTime"));
            if (end <= tx.get("end").getAsLong()) throw new BackendError("PARKING_END_TIME_400", "La nuova ora di fine deve essere successiva");
            Object[] z = zoneById(tx.get("zoneId").getAsString());
            int difference = price(z, tx.get("end").getAsLong(), end);
            tx.addProperty("extendTo", end);
            tx.addProperty("priceDifference", difference);
            JsonObject view = tx.deepCopy();
            view.addProperty("end", end);
            view.addProperty("price", tx.get("price").getAsInt() + difference);
            return reply("PARKING_ESTIMATE_200", view);
        }
    }

    private Reply approveExtend(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "transactionID", "STARTED");
            if (!tx.has("extendTo")) throw new BackendError("PARKING_STATUS_400", "Nessun prolungamento calcolato");
            tx.addProperty("end", tx.remove("extendTo").getAsLong());
            tx.addProperty("price", tx.get("price").getAsInt() + tx.get("priceDifference").getAsInt());
            return reply("PARKING_APPROVE_200", tx);
        }
    }

    /** Ends the parking now (or, for the estimate, tells what ending now costs). */
    private Reply end(Call call, boolean confirm) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "transactionID", "STARTED");
            long now = Math.min(System.currentTimeMillis(), tx.get("end").getAsLong());
            int due = price(zoneById(tx.get("zoneId").getAsString()), tx.get("start").getAsLong(), now);
            JsonObject view = confirm ? tx : tx.deepCopy();
            view.addProperty("end", now);
            view.addProperty("price", due);
            view.addProperty("currentPrice", due);
            if (confirm) {
                tx.addProperty("finalPrice", due);
                tx.addProperty("status", "ENDED");
            }
            return reply(confirm ? "PARKING_END_200" : "PARKING_ESTIMATE_200", view);
        }
    }

    private Reply pending(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject found = null;
            for (JsonObject tx : account.transactions.values()) {
                String status = tx.get("status").getAsString();
                if (KIND.equals(tx.get("kind").getAsString()) && !tx.has("reported") && ("STARTED".equals(status) || "ENDED".equals(status))) found = tx;
            }
            JsonObject body = new JsonObject();
            if (found == null) {
                body.addProperty("status", "NONE");
                return Reply.ok("PARKING_PENDING_200", body);
            }
            // A parking whose end has passed ends then, paid as estimated.
            if ("STARTED".equals(found.get("status").getAsString()) && found.get("end").getAsLong() <= System.currentTimeMillis()) {
                found.addProperty("finalPrice", found.get("price").getAsInt());
                found.addProperty("status", "ENDED");
            }
            if ("ENDED".equals(found.get("status").getAsString())) found.addProperty("reported", true);
            body.addProperty("status", found.get("status").getAsString());
            body.add("parkingZonePriceInfo", info(found));
            return Reply.ok("PARKING_PENDING_200", body);
        }
    }

    private Reply detail(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = Stations.transaction(call.account(), KIND, call.str("transactionID"));
            Object[] z = zoneById(tx.get("zoneId").getAsString());
            int amount = tx.has("finalPrice") ? tx.get("finalPrice").getAsInt() : tx.get("price").getAsInt();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.ITALY);
            JsonArray data = new JsonArray();
            data.add(receiptData("ZONE", "Zona", z[2] + " - " + z[4], null));
            data.add(receiptData("PLATE", "Targa", tx.get("plate").getAsString(), null));
            data.add(receiptData("START", "Inizio", format.format(new java.util.Date(tx.get("start").getAsLong())), null));
            data.add(receiptData("END", "Fine", format.format(new java.util.Date(tx.get("end").getAsLong())), null));
            data.add(receiptData("AMOUNT", "Importo", String.format(java.util.Locale.ITALY, "%.2f", amount / 100.0), "€"));
            JsonObject section = new JsonObject();
            section.addProperty("sectionType", "RECEIPT");
            section.addProperty("title", "Sosta");
            section.add("receiptData", data);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject receipt = new JsonObject();
            receipt.add("receiptSection", sections);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionID", tx.get("transactionID").getAsString());
            // the receipt reads a transaction's result code: an ended parking is paid (0000)
            transaction.addProperty("status", "ENDED".equals(tx.get("status").getAsString()) ? RefuelHandler.DONE : tx.get("status").getAsString());
            transaction.addProperty("amount", amount);
            JsonObject body = new JsonObject();
            body.add("transaction", transaction);
            body.addProperty("sourceType", "PARKING");
            body.add("receipt", receipt);
            return Reply.ok("PARKING_DETAIL_200", body);
        }
    }

    static JsonObject receiptData(String key, String label, String value, String unit) {
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("label", label);
        data.addProperty("value", value);
        if (unit != null) data.addProperty("unit", unit);
        return data;
    }
}
