package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend (see BackendServer): finding stations. The refuel
 * stations near a position or by code (v3/PoPJson retrievePoPStationDetail), the station finder by service
 * filter (and position, when one is sent), the charging stations near a position and one entry's detail (v3/UserJson), and the
 * charging stations' detail (by code, or near the user's position) and plug status
 * (RechargeJson). It also adds to the application settings the finder's filters and the refuel
 * amounts.
 */
final class StationHandler {

    /** How far from the user's position the refuel and charging searches reach. */
    static final double SEARCH_KM = 5;

    private final Stations stations;

    StationHandler(Stations stations) {
        this.stations = stations;
    }

    void register(BackendServer server) {
        server.legacy("v3/PoPJson", "retrievePoPStationDetail", Operation.Access.TICKET, this::popStations);
        server.legacy("v3/UserJson", "retrieveStationFinderLight", Operation.Access.TICKET, this::finder);
        server.legacy("v3/UserJson", "retrieveRechargeStationFinderSubsetLight", Operation.Access.TICKET, this::rechargeFinder);
        server.legacy("v3/UserJson", "retrieveStationFinderDetail", Operation.Access.TICKET, this::finderDetail);
        server.legacy("RechargeJson", "getStationsDetailStatus", Operation.Access.TICKET, this::status);
        server.legacy("RechargeJson", "retrieveElectricStationDetail", Operation.Access.TICKET, this::electricStation);
        settings(server.state().settings);
    }

    private static void settings(JsonObject settings) {
        JsonObject finder = new JsonObject();
        JsonArray filters = new JsonArray();
        for (String name : Stations.FILTERS) {
            filters.add(Stations.filter(name, Stations.CATEGORIES.get(Stations.FILTERS.indexOf(name)), false));
        }
        finder.add("filters", filters);
        finder.add("refuelFilter", Stations.filter(Stations.REFUEL, Stations.REFUEL, false));
        settings.add("centricMapFilters", finder);
        JsonObject refuel = new JsonObject();
        refuel.addProperty("minAmount", 500);
        refuel.addProperty("maxAmount", 15000);
        refuel.addProperty("fullAmountCreditCard", 15000);
        refuel.addProperty("fullAmountMulticard", 10000);
        JsonArray amounts = new JsonArray();
        // Seven amounts, as the phone's amount keypad lays them out (TransactionConfirmFragment):
        // six default ones here, then the full tank (amount_full) after the loop.
        for (int cents : new int[]{1000, 2000, 3000, 4000, 5000, 7000}) {
            JsonObject amount = new JsonObject();
            amount.addProperty("type", "default_amount");
            amount.addProperty("amount", cents);
            amounts.add(amount);
        }
        JsonObject full = new JsonObject();
        full.addProperty("type", "amount_full");
        full.addProperty("amount", 15000);
        amounts.add(full);
        refuel.add("defaultAmount", amounts);
        settings.add("refuelNewFlow", refuel);
    }

    /** The entries of a service within SEARCH_KM of the position, nearest first. */
    private List<Stations.Entry> near(String service, double latitude, double longitude) {
        List<Stations.Entry> found = new ArrayList<>();
        for (Stations.Entry entry : stations.entries) {
            if (service.equals(entry.service) && Stations.distanceKm(latitude, longitude, entry.latitude, entry.longitude) <= SEARCH_KM) {
                found.add(entry);
            }
        }
        found.sort(Comparator.comparingDouble(e -> Stations.distanceKm(latitude, longitude, e.latitude, e.longitude)));
        return found;
    }

    private static double number(JsonObject object, String name) throws BackendError {
        JsonElement value = object == null ? null : object.get(name);
        if (value == null || value.isJsonNull()) throw new BackendError("STATION_REQUEST_400", "Posizione mancante");
        return value.getAsDouble();
    }

    private Reply popStations(Call call) throws BackendError {
        List<Stations.Entry> found = new ArrayList<>();
        if (call.str("stationID") != null) {
            Stations.Entry entry = stations.get(call.str("stationID"));
            if (entry == null) throw new BackendError("STATION_NOT_FOUND_404", "Stazione non trovata");
            if (Stations.REFUEL.equals(entry.service)) found.add(entry);
        } else {
            JsonObject position = call.body.getAsJsonObject("userPosition");
            found = near(Stations.REFUEL, number(position, "latitude"), number(position, "longitude"));
        }
        JsonArray list = new JsonArray();
        for (Stations.Entry entry : found) list.add(Stations.detail(entry));
        JsonObject body = new JsonObject();
        body.add("stations", list);
        body.addProperty("outOfRange", found.isEmpty());
        return Reply.ok("POP_STATION_200", body);
    }

    private Reply finder(Call call) {
        Set<Long> filters = new HashSet<>();
        if (call.body.has("filters")) {
            for (JsonElement id : call.body.getAsJsonArray("filters")) filters.add(id.getAsLong());
        }
        // With a position, only the entries within SEARCH_KM of it, nearest first.
        List<Stations.Entry> found = new ArrayList<>();
        for (Stations.Entry entry : stations.entries) {
            long filter = Stations.filter(entry.service, entry.service, true).get("id").getAsLong();
            if (filters.isEmpty() || filters.contains(filter)) found.add(entry);
        }
        if (call.body.has("latitude") && call.body.has("longitude")) {
            double latitude = call.body.get("latitude").getAsDouble(), longitude = call.body.get("longitude").getAsDouble();
            found.removeIf(e -> Stations.distanceKm(latitude, longitude, e.latitude, e.longitude) > SEARCH_KM);
            found.sort(Comparator.comparingDouble(e -> Stations.distanceKm(latitude, longitude, e.latitude, e.longitude)));
        }
        JsonArray list = new JsonArray();
        for (Stations.Entry entry : found) list.add(Stations.location(entry));
        JsonObject body = new JsonObject();
        body.add("stations", list);
        return Reply.ok("USER_FINDER_200", body);
    }

    private Reply rechargeFinder(Call call) throws BackendError {
        JsonArray list = new JsonArray();
        for (Stations.Entry entry : near(Stations.RECHARGE, number(call.body, "latitude"), number(call.body, "longitude"))) {
            list.add(Stations.location(entry));
        }
        JsonObject body = new JsonObject();
        body.add("stations", list);
        return Reply.ok("USER_FINDER_200", body);
    }

    private Reply finderDetail(Call call) throws BackendError {
        Stations.Entry entry = stations.get(call.str("stationId"));
        if (entry == null) throw new BackendError("STATION_NOT_FOUND_404", "Stazione non trovata");
        JsonObject body = new JsonObject();
        body.add("station", Stations.location(entry));
        if (Stations.PARKING.equals(entry.service)) body.add("parkingStationDetail", stations.parking(entry));
        if (Stations.RECHARGE.equals(entry.service)) body.add("rechargeStationDetail", stations.charging(entry));
        return Reply.ok("USER_FINDER_200", body);
    }

    private Reply status(Call call) {
        JsonArray details = new JsonArray();
        if (call.body.has("stationIds")) {
            for (JsonElement id : call.body.getAsJsonArray("stationIds")) {
                Stations.Entry entry = stations.get(id.getAsString());
                if (entry == null || !Stations.RECHARGE.equals(entry.service)) continue;
                JsonObject detail = new JsonObject();
                detail.addProperty("stationId", entry.id);
                detail.add("evse", stations.charging(entry).get("evseDetails"));
                details.add(detail);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        body.add("stationsDetail", details);
        return Reply.ok("RECHARGE_STATUS_200", body);
    }

    private Reply electricStation(Call call) throws BackendError {
        if ("GPS".equals(call.str("codeType"))) return nearbyElectric(call);
        Stations.Entry entry = stations.get(call.str("stationId"));
        if (entry == null || !Stations.RECHARGE.equals(entry.service)) {
            throw new BackendError("RECHARGE_STATION_404", "Stazione di ricarica non trovata");
        }
        JsonArray list = new JsonArray();
        list.add(stations.charging(entry));
        JsonObject body = new JsonObject();
        body.add("stations", list);
        body.addProperty("outOfRange", false);
        return Reply.ok("RECHARGE_STATION_200", body);
    }

    /** The charging stations within SEARCH_KM of the user's position, nearest first; out of range when none. */
    private Reply nearbyElectric(Call call) throws BackendError {
        JsonObject position = call.body.getAsJsonObject("userPosition");
        JsonArray list = new JsonArray();
        for (Stations.Entry entry : near(Stations.RECHARGE, number(position, "latitude"), number(position, "longitude"))) {
            list.add(stations.charging(entry));
        }
        JsonObject body = new JsonObject();
        body.add("stations", list);
        body.addProperty("outOfRange", list.isEmpty());
        return Reply.ok("RECHARGE_STATION_200", body);
    }
}
