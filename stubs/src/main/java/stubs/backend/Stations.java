package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the network of stations it
 * serves, around Milan. Refuel stations with their pumps (self-service "Self", paid before the
 * refuel, and attended "Servito", paid after it), a charging station
 * with its charge points and plugs, and two parkings (one of single lots, one with a gate). Each is
 * kept as the station finder's entry (LocationData) plus the detail of its kind.
 */
final class Stations {

    static final String REFUEL = "REFUEL";
    static final String RECHARGE = "RECHARGE";
    static final String PARKING = "PARKING";
    /**
     * The finder's filters as the application settings name them (centricMapFilters), its id one more than its place,
     * those of one category together (the filter dialog heads each run of a category).
     */
    static final List<String> FILTERS = List.of(REFUEL, "SELFPERTUTTI", RECHARGE, "HVO", "BOMBOLEGPL", "ENICAFE",
            "EMPORIUM", "ALT", PARKING, "AMAZONALL", "ENIWASH24", "TELEPASS", "BOLLETTINIPOSTALI");
    /** The words the user reads for each filter, in the order of FILTERS. */
    static final List<String> LABELS = List.of("Rifornimento", "Self service per tutti", "Ricarica elettrica", "Gasolio HVO",
            "Bombole GPL", "Bar e caffetteria", "Emporio", "Stazione del gusto", "Parcheggio", "Ritiro pacchi Amazon",
            "Autolavaggio 24 ore", "Servizi Telepass", "Bollettini postali");
    /** The category of each filter, in the order of FILTERS: one of those the filter dialog names. */
    static final List<String> CATEGORIES = List.of(REFUEL, REFUEL, REFUEL, "PRODUCTS", "PRODUCTS", "PRODUCTS",
            "PRODUCTS", "PRODUCTS", "OTHERS", "OTHERS", "OTHERS", "PAYMENT", "PAYMENT");

    static final class Entry {
        final String id;
        final String service;
        final double latitude;
        final double longitude;
        final String address;
        final JsonObject detail;

        Entry(String id, String service, double latitude, double longitude, String address, JsonObject detail) {
            this.id = id;
            this.service = service;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.detail = detail;
        }
    }

    private static final java.util.concurrent.atomic.AtomicLong NEXT_ID = new java.util.concurrent.atomic.AtomicLong(1000);

    final List<Entry> entries = new ArrayList<>();

    Stations() {
        refuel("50101", 45.4651, 9.1902, "Via Dante 1", pump("50101-1", 1, "Self"), pump("50101-2", 2, "Servito"));
        refuel("50102", 45.4700, 9.2010, "Corso Venezia 20", pump("50102-1", 1, "Self"));
        // The shop of the first station, paid at one of its two tills.
        JsonArray tills = new JsonArray();
        for (int number = 1; number <= 2; number++) {
            JsonObject till = new JsonObject();
            till.addProperty("number", number);
            till.addProperty("cashID", "50101-C" + number);
            till.addProperty("refuelMode", "Servito");
            tills.add(till);
        }
        get("50101").detail.add("cashList", tills);
        JsonObject evse = new JsonObject();
        evse.addProperty("evseId", "IT*ENI*E10001*1");
        evse.addProperty("evseNumber", "1");
        evse.addProperty("bookable", true);
        // The operator a charge point not at a service station belongs to, which its screens name.
        evse.addProperty("owner", "Cordusio Ricarica");
        JsonArray plugs = new JsonArray();
        plugs.add(plug(1, "TYPE2", "AC", 22));
        plugs.add(plug(2, "CCS", "DC", 50));
        evse.add("plugDetails", plugs);
        JsonObject charging = new JsonObject();
        charging.addProperty("stationID", "E10001");
        JsonArray evses = new JsonArray();
        evses.add(evse);
        charging.add("evseDetails", evses);
        charging.addProperty("serviceStation", false);
        charging.addProperty("multicardAccepted", true);
        charging.addProperty("amexCreditCardEnabled", true);
        JsonArray services = new JsonArray();
        services.add("PAYMENT");
        services.add("RECHARGE");
        charging.add("enabledServices", services);
        add("E10001", RECHARGE, 45.4668, 9.1925, "Piazza Cordusio 3", charging);
        parking("G20001", 45.4652, 9.1900, "Via Orefici 5", "SL", 3);
        parking("G20002", 45.4690, 9.1950, "Piazza Missori 2", "GATE", 40);
    }

    private static JsonObject pump(String id, int number, String refuelMode) {
        JsonObject pump = new JsonObject();
        pump.addProperty("pumpID", id);
        pump.addProperty("number", number);
        pump.addProperty("status", "PUMP_AVAILABLE_200");
        pump.addProperty("refuelMode", refuelMode);
        JsonArray fuels = new JsonArray();
        fuels.add("BENZINA");
        fuels.add("GASOLIO");
        pump.add("fuelType", fuels);
        return pump;
    }

    private static JsonObject plug(int number, String type, String mode, double power) {
        JsonObject plug = new JsonObject();
        plug.addProperty("plugNumber", number);
        plug.addProperty("plugType", type);
        plug.addProperty("chargingMode", mode + " (" + (int) power + " kW)");
        plug.addProperty("maxPower", power);
        plug.addProperty("plugStatus", "AVAILABLE");
        plug.addProperty("plugAvailable", true);
        return plug;
    }

    private void refuel(String id, double latitude, double longitude, String address, JsonObject... pumps) {
        JsonObject station = new JsonObject();
        station.addProperty("stationID", id);
        station.addProperty("name", "Stazione " + id);
        JsonArray list = new JsonArray();
        for (JsonObject pump : pumps) list.add(pump);
        station.add("pumpList", list);
        station.addProperty("amexCreditCardEnabled", true);
        // Pay at the pump (PAYMENT), the refuel service among the station's services (its filter).
        JsonArray services = new JsonArray();
        for (String service : new String[]{"PAYMENT", REFUEL, "LOYALTY"}) services.add(service);
        station.add("enabledServices", services);
        JsonArray filters = new JsonArray();
        filters.add(filter(REFUEL, REFUEL, true));
        station.add("filters", filters);
        station.addProperty("serviceStation", true);
        add(id, REFUEL, latitude, longitude, address, station);
    }

    private void parking(String id, double latitude, double longitude, String address, String type, int spots) {
        JsonObject parking = new JsonObject();
        parking.addProperty("stationId", id);
        parking.addProperty("address", address);
        parking.addProperty("city", "Milano");
        parking.addProperty("province", "MI");
        parking.addProperty("country", "IT");
        parking.addProperty("latitude", latitude);
        parking.addProperty("longitude", longitude);
        parking.addProperty("parkingType", type);
        parking.addProperty("numTotSpot", spots);
        parking.addProperty("numFreeSpot", spots);
        parking.addProperty("maxReservationTime", 30);
        parking.addProperty("freeReservationTime", 15);
        parking.addProperty("amexCreditCardEnabled", true);
        parking.addProperty("info", "<b>" + address + "</b>: aperto 24 ore su 24");
        // The price by the minute that ParkingHandler charges.
        JsonObject detail = new JsonObject();
        detail.addProperty("timeSlot", "00:00-24:00");
        detail.addProperty("parkingRate", "al minuto");
        detail.addProperty("price", String.format(java.util.Locale.ITALY, "%.2f €", ParkingHandler.CENTS_PER_MINUTE / 100.0));
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject section = new JsonObject();
        section.addProperty("title", "Tariffa oraria");
        section.addProperty("info", "");
        section.add("pricingDetails", details);
        JsonArray sections = new JsonArray();
        sections.add(section);
        parking.add("pricingSections", sections);
        JsonArray slots = new JsonArray();
        if ("SL".equals(type)) {
            for (int i = 1; i <= spots; i++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", String.valueOf(6 + i));
                slot.addProperty("available", true);
                slots.add(slot);
            }
        }
        parking.add("singleSlotDetails", slots);
        add(id, PARKING, latitude, longitude, address, parking);
    }

    private void add(String id, String service, double latitude, double longitude, String address, JsonObject detail) {
        entries.add(new Entry(id, service, latitude, longitude, address, detail));
    }

    /** Plugs charging or reserved ("evseId#plugNumber") and parking lots taken ("stationId#lot"). */
    final java.util.Set<String> busy = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** The charging station (ElectricStation) with its LocationData and the plugs free now. */
    JsonObject charging(Entry entry) {
        JsonObject station = detail(entry);
        for (var evse : station.getAsJsonArray("evseDetails")) {
            for (var plug : evse.getAsJsonObject().getAsJsonArray("plugDetails")) {
                JsonObject p = plug.getAsJsonObject();
                boolean free = !busy.contains(evse.getAsJsonObject().get("evseId").getAsString() + "#" + p.get("plugNumber").getAsString());
                p.addProperty("plugAvailable", free);
                p.addProperty("plugStatus", free ? "AVAILABLE" : "OCCUPIED");
            }
        }
        return station;
    }

    /** The parking (EniParking) with the lots and spots free now. */
    JsonObject parking(Entry entry) {
        JsonObject parking = entry.detail.deepCopy();
        int taken = 0;
        synchronized (busy) {
            for (String key : busy) if (key.startsWith(entry.id + "#")) taken++;
        }
        for (var slot : parking.getAsJsonArray("singleSlotDetails")) {
            JsonObject lot = slot.getAsJsonObject();
            lot.addProperty("available", !busy.contains(entry.id + "#" + lot.get("id").getAsString()));
        }
        parking.addProperty("numFreeSpot", parking.get("numTotSpot").getAsInt() - taken);
        return parking;
    }

    Entry get(String id) {
        for (Entry entry : entries) if (entry.id.equals(id)) return entry;
        return null;
    }

    /** The entry of the pump with this id, or null. */
    Entry stationOfPump(String pumpId) {
        for (Entry entry : entries) {
            if (!REFUEL.equals(entry.service)) continue;
            for (var pump : entry.detail.getAsJsonArray("pumpList")) {
                if (pump.getAsJsonObject().get("pumpID").getAsString().equals(pumpId)) return entry;
            }
        }
        return null;
    }

    /** The station whose shop has the till with this id, or null. */
    Entry stationOfCash(String cashId) {
        for (Entry entry : entries) {
            if (!entry.detail.has("cashList")) continue;
            for (var cash : entry.detail.getAsJsonArray("cashList")) {
                if (cash.getAsJsonObject().get("cashID").getAsString().equals(cashId)) return entry;
            }
        }
        return null;
    }

    static JsonObject pump(Entry station, String pumpId) {
        for (var pump : station.detail.getAsJsonArray("pumpList")) {
            if (pump.getAsJsonObject().get("pumpID").getAsString().equals(pumpId)) return pump.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** The station finder's entry (LocationData), with the service's filter set. */
    static JsonObject location(Entry entry) {
        JsonObject location = new JsonObject();
        location.addProperty("stationId", entry.id);
        location.addProperty("address", entry.address);
        location.addProperty("city", "Milano");
        location.addProperty("province", "MI");
        location.addProperty("country", "IT");
        location.addProperty("latitude", entry.latitude);
        location.addProperty("longitude", entry.longitude);
        location.addProperty("enabled", true);
        location.addProperty("status", "ACTIVE");
        JsonArray filters = new JsonArray();
        filters.add(filter(entry.service, entry.service, true));
        location.add("filters", filters);
        return location;
    }

    static JsonObject filter(String name, String category, boolean value) {
        JsonObject filter = new JsonObject();
        filter.addProperty("name", name);
        filter.addProperty("label", LABELS.get(FILTERS.indexOf(name)));
        filter.addProperty("category", category);
        filter.addProperty("value", value);
        filter.addProperty("id", FILTERS.indexOf(name) + 1);
        return filter;
    }

    /** The station's detail with its LocationData, as the refuel and charging replies carry it. */
    static JsonObject detail(Entry entry) {
        JsonObject detail = entry.detail.deepCopy();
        if (!PARKING.equals(entry.service)) detail.add("locationData", location(entry));
        return detail;
    }

    /** Kilometres between two points (haversine). */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A new transaction of a kind (REFUEL, RECHARGE, PARKING) kept with the user's others. */
    static JsonObject newTransaction(Account account, String kind, String prefix, String status) {
        JsonObject tx = new JsonObject();
        tx.addProperty("transactionID", prefix + "-" + NEXT_ID.incrementAndGet());
        tx.addProperty("kind", kind);
        tx.addProperty("status", status);
        tx.addProperty("created", System.currentTimeMillis());
        account.transactions.put(tx.get("transactionID").getAsString(), tx);
        return tx;
    }

    /**
     * The user's transaction of the kind that is still pending: the newest one whose final status
     * has not been reported yet.
     */
    static JsonObject pending(Account account, String kind) {
        JsonObject found = null;
        for (JsonObject tx : account.transactions.values()) {
            if (kind.equals(tx.get("kind").getAsString()) && !tx.has("reported")) found = tx;
        }
        return found;
    }

    /** The user's transaction with this id and kind, else the operation fails. */
    static JsonObject transaction(Account account, String kind, String id) throws BackendError {
        JsonObject tx = id == null ? null : account.transactions.get(id);
        if (tx == null || !kind.equals(tx.get("kind").getAsString())) {
            throw new BackendError("TRANSACTION_NOT_FOUND_404", "Transazione non trovata");
        }
        return tx;
    }

    /** The user's payment method with this id, else the operation fails. */
    static JsonObject paymentMethod(Account account, JsonElementId id) throws BackendError {
        JsonObject data = account.userData.getAsJsonObject("paymentData");
        if (data != null && data.has("paymentMethodList") && id.value != null) {
            for (var method : data.getAsJsonArray("paymentMethodList")) {
                JsonObject pm = method.getAsJsonObject();
                if (pm.has("id") && pm.get("id").getAsString().equals(id.value)) return pm;
            }
        }
        throw new BackendError("PAYMENT_METHOD_404", "Metodo di pagamento non trovato");
    }

    /** A payment method id as the requests send it (a number, or inside a payment method). */
    static final class JsonElementId {
        final String value;

        JsonElementId(com.google.gson.JsonElement element) {
            if (element != null && element.isJsonObject()) element = element.getAsJsonObject().get("id");
            value = element == null || element.isJsonNull() ? null : element.getAsString();
        }
    }
}
