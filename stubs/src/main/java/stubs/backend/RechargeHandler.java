package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer): charging, on RechargeJson. A
 * charge started on a free plug (createElectricTransaction) charges (RECHARGE) until it is closed
 * (closeElectricTransaction: SUCCESS, priced by the energy delivered); a reservation
 * (createElectricReservation) holds the plug (RESERVED) until it is started
 * (startReservedElectricTransaction) or cancelled (stopElectricReservation). The plug is busy
 * meanwhile. retrievePendingElectricTransaction reports the user's charge; a final status is
 * reported once. A charge's receipt (retrieveElectricTransactionDetail) is built from what the
 * charge kept: station, plug, times, energy and amount; confirmElectricTransaction acknowledges it.
 * A charge or reservation paid with a Multicard starts only when the card's PIN authorises it.
 */
final class RechargeHandler {

    static final String KIND = "RECHARGE";
    /** Price of the energy, in cents per kWh. */
    static final int CENTS_PER_KWH = 59;

    private final Stations stations;

    RechargeHandler(Stations stations) {
        this.stations = stations;
    }

    void register(BackendServer server) {
        server.legacy("RechargeJson", "createElectricTransaction", Operation.Access.USER, call -> start(call, "RECHARGE"));
        server.legacy("RechargeJson", "createElectricReservation", Operation.Access.USER, call -> start(call, "RESERVED"));
        server.legacy("RechargeJson", "startReservedElectricTransaction", Operation.Access.USER, this::startReserved);
        server.legacy("RechargeJson", "stopElectricReservation", Operation.Access.USER, this::stopReservation);
        server.legacy("RechargeJson", "closeElectricTransaction", Operation.Access.USER, this::close);
        server.legacy("RechargeJson", "retrievePendingElectricTransaction", Operation.Access.USER, this::pending);
        server.legacy("RechargeJson", "retrieveElectricTransactionDetail", Operation.Access.USER, this::detail);
        server.legacy("RechargeJson", "confirmElectricTransaction", Operation.Access.USER, call -> {
            synchronized (call.account()) {
                Stations.transaction(call.account(), KIND, call.str("transactionID")).addProperty("confirmed", true);
                return Reply.ok("RECHARGE_CONFIRM_200", new JsonObject());
            }
        });
        // What the app reads of charging in the settings: the amount a card authorizes for a
        // charge, in cents, and how many plugs' status the map asks for at once.
        JsonObject recharge = new JsonObject();
        recharge.addProperty("rechargeDefaultAmount", 5000);
        recharge.addProperty("maxEvseStatusNumber", 20);
        server.state().settings.add("recharge", recharge);
        // The tariff's image that the settings name (priceImgSection, added by SystemHandler): a
        // plain placeholder picture.
        server.rest("GET", "image/tariff.png", Operation.Access.NONE, call -> {
            try (java.io.InputStream image = RechargeHandler.class.getResourceAsStream("tariff.png")) {
                return Reply.file("image/png", image.readAllBytes());
            } catch (java.io.IOException e) {
                throw new BackendError("IMAGE_500", String.valueOf(e.getMessage()), 500);
            }
        });
    }

    private Reply start(Call call, String status) throws BackendError {
        JsonObject data = call.body.getAsJsonObject("startTransactionData");
        Stations.Entry station = data == null || !data.has("stationId") ? null : stations.get(data.get("stationId").getAsString());
        if (station == null || !Stations.RECHARGE.equals(station.service)) {
            throw new BackendError("RECHARGE_STATION_404", "Stazione di ricarica non trovata");
        }
        String evseId = data.has("evseId") ? data.get("evseId").getAsString() : null;
        String plug = data.has("plugNumber") ? data.get("plugNumber").getAsString() : null;
        JsonObject evse = evse(station, evseId);
        if (evse == null || plug == null) throw new BackendError("RECHARGE_PLUG_404", "Presa non trovata");
        Account account = call.account();
        synchronized (account) {
            JsonObject paidBy = Stations.paymentMethod(account, new Stations.JsonElementId(call.body.get("paymentMethodId")));
            // a Multicard pays only with the cryptogram of its PIN, as a refuel does
            if (RefuelHandler.isMulticard(paidBy)) RefuelHandler.multicardAuthorized(call, call.str("paymentCryptogram"));
            // the vouchers sent with the payment leave the wallet; their value comes off the charge
            int vouchers = LoyaltyHandler.useVouchers(call, call.body.get("voucherList"));
            if (!stations.busy.add(evseId + "#" + plug)) throw new BackendError("RECHARGE_PLUG_409", "La presa è occupata");
            JsonObject tx = Stations.newTransaction(account, KIND, "E", status);
            tx.addProperty("stationID", station.id);
            tx.addProperty("evseId", evseId);
            tx.addProperty("plugNumber", plug);
            tx.addProperty("vouchers", vouchers);
            JsonObject body = new JsonObject();
            String id = tx.get("transactionID").getAsString();
            body.addProperty("transactionID", id);
            body.addProperty("transactionId", id);
            if ("RESERVED".equals(status)) {
                body.addProperty("reservationId", "B" + id);
                body.addProperty("reservationPrice", 1.0);
            }
            return Reply.ok("RECHARGE_CREATE_200", body);
        }
    }

    private static JsonObject evse(Stations.Entry station, String evseId) {
        for (JsonElement evse : station.detail.getAsJsonArray("evseDetails")) {
            if (evse.getAsJsonObject().get("evseId").getAsString().equals(evseId)) return evse.getAsJsonObject();
        }
        return null;
    }

    private JsonObject own(Call call, String status) throws BackendError {
        JsonObject tx = Stations.transaction(call.account(), KIND, call.str("transactionID"));
        if (!status.equals(tx.get("status").getAsString())) {
            throw new BackendError("RECHARGE_STATUS_400", "Stato della ricarica: " + tx.get("status").getAsString());
        }
        return tx;
    }

    private Reply startReserved(Call call) throws BackendError {
        synchronized (call.account()) {
            own(call, "RESERVED").addProperty("status", "RECHARGE");
            return Reply.ok("RECHARGE_START_200", new JsonObject());
        }
    }

    private Reply stopReservation(Call call) throws BackendError {
        synchronized (call.account()) {
            end(own(call, "RESERVED"));
            return Reply.ok("RECHARGE_RESERVATION_200", new JsonObject());
        }
    }

    private Reply close(Call call) throws BackendError {
        synchronized (call.account()) {
            JsonObject tx = own(call, "RECHARGE");
            // 11 kW for the time the charge ran, at least one minute.
            double hours = Math.max(60000, System.currentTimeMillis() - tx.get("created").getAsLong()) / 3600000.0;
            tx.addProperty("energy", 11 * hours);
            tx.addProperty("amount", Math.max(0, (int) Math.round(11 * hours * CENTS_PER_KWH) - tx.get("vouchers").getAsInt()));
            end(tx);
            return Reply.ok("RECHARGE_CLOSE_200", new JsonObject());
        }
    }

    private void end(JsonObject tx) {
        tx.addProperty("status", "SUCCESS");
        tx.addProperty("ended", System.currentTimeMillis());
        stations.busy.remove(tx.get("evseId").getAsString() + "#" + tx.get("plugNumber").getAsString());
    }

    private Reply pending(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = Stations.pending(account, KIND);
            if (tx == null) throw new BackendError("RECHARGE_PENDING_404", "Nessuna ricarica in corso");
            String status = tx.get("status").getAsString();
            if ("SUCCESS".equals(status)) tx.addProperty("reported", true);
            Stations.Entry station = stations.get(tx.get("stationID").getAsString());
            JsonObject evse = evse(station, tx.get("evseId").getAsString()).deepCopy();
            JsonArray plugs = new JsonArray();
            for (JsonElement plug : evse.getAsJsonArray("plugDetails")) {
                if (plug.getAsJsonObject().get("plugNumber").getAsString().equals(tx.get("plugNumber").getAsString())) plugs.add(plug);
            }
            evse.add("plugDetails", plugs);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionID", tx.get("transactionID").getAsString());
            if (tx.has("energy")) {
                transaction.addProperty("powerTransfered", tx.get("energy").getAsDouble());
                transaction.addProperty("rechargeAmount", tx.get("amount").getAsInt());
                transaction.addProperty("totalAmount", tx.get("amount").getAsInt());
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.addProperty("nextPollingInterval", 5000);
            body.add("evseDetail", evse);
            body.addProperty("timeStampServer", String.valueOf(System.currentTimeMillis()));
            body.add("transaction", transaction);
            body.add("station", stations.charging(station));
            return Reply.ok("RECHARGE_PENDING_200", body);
        }
    }

    /** The charge's receipt: station, plug, start and end, energy and amount (0000 once it ended). */
    private Reply detail(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = Stations.transaction(account, KIND, call.str("transactionID"));
            Stations.Entry station = stations.get(tx.get("stationID").getAsString());
            java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.ITALY);
            JsonArray data = new JsonArray();
            data.add(RefuelHandler.receiptData("STATION", "Stazione", station.id + " - " + station.address, null));
            data.add(RefuelHandler.receiptData("PLUG", "Presa", tx.get("evseId").getAsString() + " / " + tx.get("plugNumber").getAsString(), null));
            data.add(RefuelHandler.receiptData("START", "Inizio", time.format(new java.util.Date(tx.get("created").getAsLong())), null));
            if (tx.has("ended")) data.add(RefuelHandler.receiptData("END", "Fine", time.format(new java.util.Date(tx.get("ended").getAsLong())), null));
            if (tx.has("energy")) {
                data.add(RefuelHandler.receiptData("ENERGY", "Energia", String.format(java.util.Locale.ITALY, "%.2f", tx.get("energy").getAsDouble()), "kWh"));
                data.add(RefuelHandler.receiptData("AMOUNT", "Importo", String.format(java.util.Locale.ITALY, "%.2f", tx.get("amount").getAsInt() / 100.0), "€"));
            }
            JsonObject section = new JsonObject();
            section.addProperty("sectionType", "RECEIPT");
            section.addProperty("title", "Ricarica");
            section.add("receiptData", data);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject receipt = new JsonObject();
            receipt.add("receiptSection", sections);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionID", tx.get("transactionID").getAsString());
            transaction.addProperty("status", "SUCCESS".equals(tx.get("status").getAsString()) ? RefuelHandler.DONE : RefuelHandler.IN_PROGRESS);
            transaction.addProperty("amount", tx.has("amount") ? tx.get("amount").getAsInt() : 0);
            JsonObject body = new JsonObject();
            body.add("transaction", transaction);
            body.add("receipt", receipt);
            body.addProperty("sourceType", KIND);
            body.addProperty("sourceStatus", KIND);
            return Reply.ok("RECHARGE_DETAIL_200", body);
        }
    }
}
