package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the user's transaction history,
 * on v3/ParkingGPGJson (retrieveTransactionHistory). It lists the account's transactions made
 * between startDate and endDate (whole days, both included; a missing one leaves that end open),
 * newest first, of the services the request asks for (refuel, recharge, parking for the street parking, parkingGpg for the car
 * parks …); a request that asks for none gets every service. Each row is the app's
 * TransactionHistory: sourceType, date, title, amount in cents, status.
 */
final class HistoryHandler {

    /** The backend's transaction kinds, as the history names their service, with the request flag that selects them. */
    private static final String[][] SERVICES = {
            {RefuelHandler.KIND, "REFUEL", "refuel"},
            {RechargeHandler.KIND, "RECHARGE", "recharge"},
            {StreetParkingHandler.KIND, "PARKING", "parking"},
            {ParkingHandler.KIND, "PARKING_GPG", "parkingGpg"},
    };

    void register(BackendServer server) {
        server.legacy("v3/ParkingGPGJson", "retrieveTransactionHistory", Operation.Access.USER, this::history);
    }

    private Reply history(Call call) throws BackendError {
        LocalDate from = day(call.body.get("startDate"));
        LocalDate to = day(call.body.get("endDate"));
        boolean any = false;
        for (String[] service : SERVICES) any |= flag(call, service[2]);
        List<JsonObject> rows = new ArrayList<>();
        Account account = call.account();
        synchronized (account) {
            for (JsonObject tx : account.transactions.values()) {
                String[] service = service(tx.get("kind").getAsString());
                if (service == null || (any && !flag(call, service[2]))) continue;
                LocalDateTime when = LocalDateTime.ofInstant(Instant.ofEpochMilli(tx.get("created").getAsLong()), ZoneId.systemDefault());
                if ((from != null && when.toLocalDate().isBefore(from)) || (to != null && when.toLocalDate().isAfter(to))) continue;
                rows.add(row(tx, service[1], when));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("created").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("created");
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("pagesTotal", 1);
        body.addProperty("pageOffset", 0);
        body.add("transactionHistory", list);
        return Reply.ok("RETRIEVE_TRANSACTION_HISTORY_200", body);
    }

    private static JsonObject row(JsonObject tx, String sourceType, LocalDateTime when) {
        JsonObject row = new JsonObject();
        row.addProperty("transactionId", tx.get("transactionID").getAsString());
        row.addProperty("sourceType", sourceType);
        row.addProperty("status", tx.get("status").getAsString());
        // a street parking keeps its price (finalPrice once ended), a car park's parking its amount in euros
        JsonElement amount = tx.has("amount") ? tx.get("amount") : tx.has("finalPrice") ? tx.get("finalPrice") : tx.get("price");
        row.addProperty("amount", tx.has("parkingAmount") ? (int) Math.round(tx.get("parkingAmount").getAsDouble() * 100)
                : amount == null ? 0 : (int) Math.round(amount.getAsDouble()));
        if (tx.has("title")) row.add("title", tx.get("title"));
        JsonObject date = new JsonObject();
        date.addProperty("year", when.getYear());
        date.addProperty("month", when.getMonthValue());
        date.addProperty("day", when.getDayOfMonth());
        date.addProperty("hour", when.getHour());
        date.addProperty("minute", when.getMinute());
        date.addProperty("second", when.getSecond());
        row.add("date", date);
        row.add("created", tx.get("created"));
        return row;
    }

    private static String[] service(String kind) {
        for (String[] service : SERVICES) if (service[0].equals(kind)) return service;
        return null;
    }

    private static boolean flag(Call call, String name) {
        JsonElement e = call.body.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A DateDay of the request ({year, month 1-12, day}), or null. */
    private static LocalDate day(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject d = e.getAsJsonObject();
        return LocalDate.of(d.get("year").getAsInt(), d.get("month").getAsInt(), d.get("day").getAsInt());
    }
}
