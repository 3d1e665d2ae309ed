package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer): parking, on v3/ParkingGPGJson.
 * A parking is reserved (createReservation: RESERVED, a lot or a plate) or started at once
 * (createTransaction); a single lot opens when the user asks (openSingleLotParkingTransaction:
 * PARKING) and is paid when the user stops (stopSingleLotParkingTransaction: PAID, by the minute);
 * a gated parking waits at the gate (CREATED). A reservation can be cancelled (stopReservation:
 * CANCELLED). retrievePendingTransaction reports the user's parking; a final status is reported
 * once; getTransactionDetail gives a parking's receipt. getStationDetail finds the parkings near the user or by id, each with the caller's
 * subscriptions there. The car parks offer subscriptions (getSubscriptions); a user's subscriptions
 * are bought (their price charged to a method that can pay, kept as a PARKING_SUBSCRIPTION
 * payment), listed, moved to another plate and cancelled with a reason.
 */
final class ParkingHandler {

    static final String KIND = "PARKING";
    /** How near the lot the user must be to open it, in metres. */
    static final int NEAR_METRES = 300;
    static final int CENTS_PER_MINUTE = 5;

    private final Stations stations;
    /** The subscriptions bought, by user. */
    private final java.util.Map<String, java.util.List<JsonObject>> subscriptions = new java.util.HashMap<>();

    ParkingHandler(Stations stations) {
        this.stations = stations;
    }

    void register(BackendServer server) {
        server.legacy("v3/ParkingGPGJson", "createReservation", Operation.Access.USER, call -> create(call, true));
        server.legacy("v3/ParkingGPGJson", "createTransaction", Operation.Access.USER, call -> create(call, false));
        server.legacy("v3/ParkingGPGJson", "stopReservation", Operation.Access.USER, this::stopReservation);
        server.legacy("v3/ParkingGPGJson", "openSingleLotParkingTransaction", Operation.Access.USER, this::open);
        server.legacy("v3/ParkingGPGJson", "stopSingleLotParkingTransaction", Operation.Access.USER, this::stop);
        server.legacy("v3/ParkingGPGJson", "retrievePendingTransaction", Operation.Access.USER, this::pending);
        server.legacy("v3/ParkingGPGJson", "getTransactionDetail", Operation.Access.USER, this::detail);
        server.legacy("v3/ParkingGPGJson", "getStationDetail", Operation.Access.TICKET, this::stationDetail);
        server.legacy("v3/ParkingGPGJson", "getSubscriptions", Operation.Access.TICKET, this::subscriptionTypes);
        server.legacy("v3/ParkingGPGJson", "createSubscription", Operation.Access.USER, this::subscribe);
        server.legacy("v3/ParkingGPGJson", "getSubscriptionsByUser", Operation.Access.USER, this::subscriptions);
        server.legacy("v3/ParkingGPGJson", "updateSubscription", Operation.Access.USER, this::updateSubscription);
        server.legacy("v3/ParkingGPGJson", "cancelSubscription", Operation.Access.USER, this::cancelSubscription);
        JsonObject unsubscription = new JsonObject();
        unsubscription.addProperty("firstText", "Perché disdici l'abbonamento?");
        unsubscription.addProperty("secondText", "Puoi scegliere più di un motivo");
        JsonArray reasons = new JsonArray();
        for (String reason : new String[]{"Non uso più il parcheggio", "Costo troppo alto", "Altro"}) reasons.add(reason);
        unsubscription.add("reasons", reasons);
        server.state().settings.add("parkingGPGUnsubscription", unsubscription);
    }

    private Reply create(Call call, boolean reservation) throws BackendError {
        Stations.Entry entry = stations.get(call.str("stationId"));
        if (entry == null || !Stations.PARKING.equals(entry.service)) throw new BackendError("PARKING_STATION_404", "Parcheggio non trovato");
        boolean singleLot = "SL".equals(entry.detail.get("parkingType").getAsString());
        String lot = call.str("idSingleLot");
        String plate = call.str("plateNum");
        if (singleLot ? lot == null : plate == null) throw new BackendError("PARKING_REQUEST_400", singleLot ? "Posto mancante" : "Targa mancante");
        Account account = call.account();
        synchronized (account) {
            // A parking under the user's subscription for that lot or plate is paid by it; any other by the method sent.
            JsonObject subscription = null;
            for (JsonObject held : held(account, entry.id)) {
                if (singleLot ? lot.equals(held.has("idSingleLot") ? held.get("idSingleLot").getAsString() : null)
                        : plate.equalsIgnoreCase(held.get("plateNumber").getAsString())) subscription = held;
            }
            if (subscription == null) Stations.paymentMethod(account, new Stations.JsonElementId(call.body.get("paymentMethodId")));
            String taken = entry.id + "#" + (singleLot ? lot : plate);
            if (stations.parking(entry).get("numFreeSpot").getAsInt() <= 0 || !stations.busy.add(taken)) {
                throw new BackendError("PARKING_LOT_409", "Nessun posto libero");
            }
            String status = reservation ? "RESERVED" : singleLot ? "PARKING" : "CREATED";
            JsonObject tx = Stations.newTransaction(account, KIND, "P", status);
            tx.addProperty("stationId", entry.id);
            tx.addProperty("taken", taken);
            if (singleLot) tx.addProperty("idSingleLot", Integer.parseInt(lot));
            if (plate != null) tx.addProperty("plateNumber", plate);
            if (subscription != null) tx.addProperty("subscriptionId", subscription.get("subscriptionId").getAsString());
            if (!reservation) tx.addProperty("startParking", System.currentTimeMillis());
            if (reservation) {
                tx.addProperty("startReservation", System.currentTimeMillis());
                tx.addProperty("expiration", System.currentTimeMillis() + entry.detail.get("maxReservationTime").getAsLong() * 60000);
            }
            JsonObject body = new JsonObject();
            body.addProperty("mpTransactionId", tx.get("transactionID").getAsString());
            if (reservation) {
                body.addProperty("nearSingleLotMetersRadius", NEAR_METRES);
                body.addProperty("reservationMaxTimeDuration", entry.detail.get("maxReservationTime").getAsInt());
                body.addProperty("reservationMaxFreeTimeDuration", entry.detail.get("freeReservationTime").getAsInt());
                body.addProperty("startReservation", System.currentTimeMillis());
            } else {
                body.addProperty("nearSingleLot", singleLot);
                body.addProperty("plateNum", plate);
                body.addProperty("startParking", System.currentTimeMillis());
            }
            return Reply.ok(reservation ? "PARKING_RESERVATION_200" : "PARKING_CREATE_200", body);
        }
    }

    private JsonObject own(Call call, String idField, String status) throws BackendError {
        JsonObject tx = Stations.transaction(call.account(), KIND, call.str(idField));
        if (!status.equals(tx.get("status").getAsString())) {
            throw new BackendError("PARKING_STATUS_400", "Stato della sosta: " + tx.get("status").getAsString());
        }
        return tx;
    }

    private Reply stopReservation(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "mpTransactionId", "RESERVED");
            tx.addProperty("status", "CANCELLED");
            stations.busy.remove(tx.get("taken").getAsString());
            return Reply.ok("PARKING_RESERVATION_200", new JsonObject());
        }
    }

    private Reply open(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "transactionID", "RESERVED");
            if (!tx.has("idSingleLot")) throw new BackendError("PARKING_REQUEST_400", "Non è un posto singolo");
            tx.addProperty("status", "PARKING");
            tx.addProperty("startParking", System.currentTimeMillis());
            return Reply.ok("PARKING_OPEN_200", new JsonObject());
        }
    }

    private Reply stop(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "transactionID", "PARKING");
            long minutes = Math.max(1, (System.currentTimeMillis() - tx.get("startParking").getAsLong() + 59999) / 60000);
            tx.addProperty("status", "PAID");
            tx.addProperty("endParking", System.currentTimeMillis());
            tx.addProperty("parkingAmount", tx.has("subscriptionId") ? 0 : minutes * CENTS_PER_MINUTE / 100.0);
            stations.busy.remove(tx.get("taken").getAsString());
            return Reply.ok("PARKING_STOP_200", new JsonObject());
        }
    }

    private Reply pending(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = Stations.pending(account, KIND);
            // None in progress: a code with no message, on which the parking home looks for car parks near the user.
            if (tx == null) throw new BackendError("PARKING_PENDING_404", "");
            String status = tx.get("status").getAsString();
            if ("PAID".equals(status) || "CANCELLED".equals(status)) tx.addProperty("reported", true);
            Stations.Entry entry = stations.get(tx.get("stationId").getAsString());
            JsonObject detail = new JsonObject();
            detail.addProperty("transactionId", tx.get("transactionID").getAsString());
            detail.addProperty("transactionFinalStatus", status);
            detail.addProperty("parkingType", entry.detail.get("parkingType").getAsString());
            detail.add("stationDetail", stations.parking(entry));
            for (String field : new String[]{"idSingleLot", "plateNumber", "parkingAmount"}) {
                if (tx.has(field)) detail.add(field, tx.get(field));
            }
            if (tx.has("startParking")) detail.addProperty("startParkingTimestamp", tx.get("startParking").getAsLong());
            if (tx.has("startReservation")) {
                detail.addProperty("startReservationTimestamp", tx.get("startReservation").getAsLong());
                detail.addProperty("expirationTimeStamp", tx.get("expiration").getAsLong());
                detail.addProperty("reservationPriceDescription", "Gratis per " + entry.detail.get("freeReservationTime").getAsInt() + " minuti");
            }
            // The code the gate reads: the parking's transaction at its car park.
            detail.addProperty("qrCode", entry.id + ":" + tx.get("transactionID").getAsString());
            if (tx.has("endParking")) detail.addProperty("endParkingTimestamp", tx.get("endParking").getAsLong());
            detail.addProperty("nearSingleLotMetersRadius", NEAR_METRES);
            detail.addProperty("nearSingleLot", tx.has("idSingleLot"));
            detail.addProperty("closeSingleLotTime", 5);
            detail.addProperty("nowTimestamp", System.currentTimeMillis());
            detail.addProperty("nextPollingInterval", 5000);
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.add("parkingTransactionDetail", detail);
            return Reply.ok("PARKING_PENDING_200", body);
        }
    }

    /** The receipt of the user's parking: the car park, the plate or lot, its times and the amount paid. */
    private Reply detail(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = Stations.transaction(call.account(), KIND, call.str("transactionID"));
            int cents = tx.has("parkingAmount") ? (int) Math.round(tx.get("parkingAmount").getAsDouble() * 100) : 0;
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.ITALY);
            JsonArray data = new JsonArray();
            data.add(StreetParkingHandler.receiptData("PARKING", "Parcheggio", stations.get(tx.get("stationId").getAsString()).address, null));
            data.add(tx.has("idSingleLot") ? StreetParkingHandler.receiptData("LOT", "Stallo", tx.get("idSingleLot").getAsString(), null)
                    : StreetParkingHandler.receiptData("PLATE", "Targa", tx.get("plateNumber").getAsString(), null));
            for (String[] time : new String[][] {{"startParking", "START", "Inizio"}, {"endParking", "END", "Fine"}}) {
                if (tx.has(time[0])) data.add(StreetParkingHandler.receiptData(time[1], time[2], format.format(new java.util.Date(tx.get(time[0]).getAsLong())), null));
            }
            data.add(StreetParkingHandler.receiptData("AMOUNT", "Importo", String.format(java.util.Locale.ITALY, "%.2f", cents / 100.0), "€"));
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
            // the receipt reads a transaction's result code: a paid parking is done (0000)
            transaction.addProperty("status", "PAID".equals(tx.get("status").getAsString()) ? RefuelHandler.DONE : tx.get("status").getAsString());
            transaction.addProperty("amount", cents);
            JsonObject body = new JsonObject();
            body.add("transaction", transaction);
            body.addProperty("sourceType", "PARKING_GPG");
            body.add("receipt", receipt);
            return Reply.ok("PARKING_DETAIL_200", body);
        }
    }

    /**
     * The parkings near the user's position (codeType GPS, within StationHandler.SEARCH_KM,
     * nearest first, with their distance in km, as the list shows it) or the one asked for (STATION_ID).
     */
    private Reply stationDetail(Call call) throws BackendError {
        JsonArray list = new JsonArray();
        if ("GPS".equals(call.str("codeType"))) {
            if (call.str("userPositionLatitude") == null || call.str("userPositionLongitude") == null) {
                throw new BackendError("PARKING_REQUEST_400", "Posizione mancante");
            }
            double latitude = Double.parseDouble(call.str("userPositionLatitude"));
            double longitude = Double.parseDouble(call.str("userPositionLongitude"));
            java.util.List<Stations.Entry> near = new java.util.ArrayList<>();
            for (Stations.Entry entry : stations.entries) {
                if (Stations.PARKING.equals(entry.service)
                        && Stations.distanceKm(latitude, longitude, entry.latitude, entry.longitude) <= StationHandler.SEARCH_KM) {
                    near.add(entry);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(e -> Stations.distanceKm(latitude, longitude, e.latitude, e.longitude)));
            for (Stations.Entry entry : near) {
                JsonObject parking = parkingFor(call.account(), entry);
                parking.addProperty("distance", Math.round(100 * Stations.distanceKm(latitude, longitude, entry.latitude, entry.longitude)) / 100.0);
                list.add(parking);
            }
        } else {
            Stations.Entry entry = stations.get(call.str("stationId"));
            if (entry == null || !Stations.PARKING.equals(entry.service)) throw new BackendError("PARKING_STATION_404", "Parcheggio non trovato");
            list.add(parkingFor(call.account(), entry));
        }
        JsonObject body = new JsonObject();
        body.add("stationDetailList", list);
        return Reply.ok("PARKING_STATION_200", body);
    }

    /** The car park with the caller's subscriptions there (none for a system ticket). */
    private JsonObject parkingFor(Account account, Stations.Entry entry) {
        JsonObject parking = stations.parking(entry);
        JsonArray mine = new JsonArray();
        if (account != null) {
            synchronized (account) {
                for (JsonObject subscription : held(account, entry.id)) mine.add(subscription.deepCopy());
            }
        }
        parking.add("subscriptions", mine);
        return parking;
    }

    /** The user's subscriptions of the car park that have not ended. */
    private java.util.List<JsonObject> held(Account account, String stationId) {
        java.util.List<JsonObject> held = new java.util.ArrayList<>();
        for (JsonObject subscription : subscriptions.getOrDefault(account.username, java.util.List.of())) {
            if (stationId.equals(subscription.get("stationId").getAsString())
                    && subscription.get("endTimestamp").getAsLong() > System.currentTimeMillis()) held.add(subscription);
        }
        return held;
    }

    /** The subscriptions a car park offers: a month and a year, priced by its spots. */
    private static JsonArray types(Stations.Entry entry) {
        JsonArray types = new JsonArray();
        int spots = entry.detail.get("numTotSpot").getAsInt();
        String[][] offered = {{"MONTH", "Mensile", "30"}, {"YEAR", "Annuale", "365"}};
        for (String[] offer : offered) {
            int days = Integer.parseInt(offer[2]);
            JsonObject type = new JsonObject();
            type.addProperty("code", offer[0]);
            type.addProperty("description", offer[1]);
            type.addProperty("duration", days);
            type.addProperty("durationDescription", days + " giorni");
            type.addProperty("amount", Math.round(days * (spots < 10 ? 2.0 : 1.5) * 100) / 100.0);
            type.addProperty("amountDescription", String.format(java.util.Locale.ITALY, "%.2f €", days * (spots < 10 ? 2.0 : 1.5)));
            type.addProperty("additionlAmountSpotReserved", 0.5 * days);
            type.addProperty("info", offer[1] + " per " + entry.address);
            types.add(type);
        }
        return types;
    }

    private Stations.Entry parkingOf(String id) throws BackendError {
        Stations.Entry entry = stations.get(id);
        if (entry == null || !Stations.PARKING.equals(entry.service)) throw new BackendError("PARKING_STATION_404", "Parcheggio non trovato");
        return entry;
    }

    private Reply subscriptionTypes(Call call) throws BackendError {
        JsonObject body = new JsonObject();
        body.add("subscriptionTypes", types(parkingOf(call.str("stationID"))));
        return Reply.ok("PARKING_SUBSCRIPTION_200", body);
    }

    private Reply subscribe(Call call) throws BackendError {
        Stations.Entry entry = parkingOf(call.str("stationId"));
        JsonObject type = null;
        for (var t : types(entry)) {
            if (t.getAsJsonObject().get("code").getAsString().equals(call.str("subscriptionCode"))) type = t.getAsJsonObject();
        }
        if (type == null || call.str("plateNumber") == null) throw new BackendError("PARKING_REQUEST_400", "Abbonamento o targa mancanti");
        Account account = call.account();
        synchronized (account) {
            JsonObject method = Stations.paymentMethod(account, new Stations.JsonElementId(call.body.get("paymentMethodId")));
            int status = method.has("status") ? method.get("status").getAsInt() : 0;
            if (status != 1 && status != 2) throw new BackendError("PAYMENT_METHOD_400", "Il metodo di pagamento non può essere usato");
            long start = System.currentTimeMillis();
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscriptionId", "S-" + entry.id + "-" + start);
            subscription.addProperty("stationId", entry.id);
            subscription.addProperty("subscriptionCode", type.get("code").getAsString());
            subscription.addProperty("subscriptionDescription", type.get("description").getAsString());
            subscription.addProperty("durationDescription", type.get("durationDescription").getAsString());
            subscription.addProperty("subsriptionDuration", type.get("duration").getAsInt());
            subscription.addProperty("amount", type.get("amount").getAsDouble());
            subscription.addProperty("startTimestamp", start);
            subscription.addProperty("endTimestamp", start + type.get("duration").getAsLong() * 86400000L);
            subscription.addProperty("plateNumber", call.str("plateNumber"));
            subscription.addProperty("address", entry.address);
            subscription.addProperty("parkingType", entry.detail.get("parkingType").getAsString());
            if (call.str("idSingleLot") != null) subscription.addProperty("idSingleLot", Integer.parseInt(call.str("idSingleLot")));
            subscription.addProperty("subscriptionStatus", "ACTIVE");
            subscription.addProperty("decodedStatus", "Attivo");
            subscription.addProperty("enabled", true);
            subscriptions.computeIfAbsent(account.username, u -> new java.util.ArrayList<>()).add(subscription);
            // Its price paid with the method the app sent.
            JsonObject payment = Stations.newTransaction(account, "PARKING_SUBSCRIPTION", "A", "PAID");
            payment.addProperty("subscriptionId", subscription.get("subscriptionId").getAsString());
            payment.addProperty("amount", type.get("amount").getAsDouble());
            payment.add("paymentMethod", method);
            payment.addProperty("billingMode", call.str("billingMode"));
            JsonObject body = new JsonObject();
            body.addProperty("html", "<p>" + type.get("description").getAsString() + " " + entry.address + "</p>");
            return Reply.ok("PARKING_SUBSCRIPTION_200", body);
        }
    }

    private Reply subscriptions(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonArray list = new JsonArray();
            for (JsonObject subscription : subscriptions.getOrDefault(account.username, java.util.List.of())) list.add(subscription.deepCopy());
            JsonObject body = new JsonObject();
            body.add("subscriptions", list);
            return Reply.ok("PARKING_SUBSCRIPTION_200", body);
        }
    }

    private JsonObject subscription(Account account, String id) throws BackendError {
        for (JsonObject subscription : subscriptions.getOrDefault(account.username, java.util.List.of())) {
            if (subscription.get("subscriptionId").getAsString().equals(id)) return subscription;
        }
        throw new BackendError("PARKING_SUBSCRIPTION_404", "Abbonamento non trovato");
    }

    private Reply updateSubscription(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            if (call.str("plateNumber") == null) throw new BackendError("PARKING_REQUEST_400", "Targa mancante");
            subscription(account, call.str("subscriptionId")).addProperty("plateNumber", call.str("plateNumber"));
            return Reply.ok("PARKING_SUBSCRIPTION_200", new JsonObject());
        }
    }

    private Reply cancelSubscription(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject subscription = subscription(account, call.str("subscriptionId"));
            if (!subscription.get("enabled").getAsBoolean()) throw new BackendError("PARKING_SUBSCRIPTION_409", "Abbonamento già disdetto");
            JsonArray reasons = call.body.getAsJsonArray("cancellationReason");
            if (reasons == null || reasons.isEmpty()) throw new BackendError("PARKING_REQUEST_400", "Nessun motivo indicato");
            subscription.addProperty("subscriptionStatus", "CANCELLED");
            subscription.addProperty("decodedStatus", "Disdetto");
            subscription.addProperty("enabled", false);
            java.util.List<String> texts = new java.util.ArrayList<>();
            for (var reason : reasons) texts.add(reason.getAsString());
            subscription.addProperty("cancellationReason", String.join(", ", texts));
            return Reply.ok("PARKING_SUBSCRIPTION_200", new JsonObject());
        }
    }
}
