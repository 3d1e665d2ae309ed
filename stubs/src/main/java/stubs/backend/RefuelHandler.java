package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer): paying a refuel at the pump. The
 * pump's source detail (v3/PoPJson retrieveSourceDetail): a pre-pay pump waits for an amount, a
 * post-pay pump holds the refuel just made, with what it dispensed (its first fuel, and the litres
 * the amount buys at CENTS_PER_LITRE). A pre-paid refuel is created on v3/RefuelJson (card,
 * Multicard, PayPal, and the device-bound payment, which gets an authorization token); with an external nonce it waits (1002) for the card's 3-D Secure outcome
 * (authorizeTransactionExternalNonce), else it is authorised at once; a voucher payment at a pump of
 * several products is first answered with those products, to be sent again with the one chosen. A post-paid refuel is paid on
 * v3/PoPJson (startSourceTransaction, approvePoPTransaction, approvePaypalPoPTransaction). The
 * user's refuel in progress is polled with retrievePendingTransaction: an authorised refuel (0001)
 * has run once it has been reported, then it is done (0000); a final status is reported once. A
 * refuel's detail and receipt (retrieveRefuelTransactionDetail, user/receipt/transaction) are built
 * from what was sent: station, pump, amount and payment method. A shop till's bill (SHOP) is paid
 * and shown the same way. A Multicard payment (createMulticardRefuelTransaction,
 * approveMulticardPoPTransaction, or any other request that names a Multicard) is authorised by
 * the card's PIN, which the loyalty card server keeps (BackendState.loyaltyUrl): a wrong or missing
 * one is refused.
 */
final class RefuelHandler {

    static final String KIND = "REFUEL";
    static final String WAITING_PAYMENT = "1002";
    static final String IN_PROGRESS = "0001";
    static final String DONE = "0000";
    static final String FAILED = "0005";
    /** The amount of the refuel a post-pay pump has just delivered, in cents. */
    static final int POST_PAY_AMOUNT = 4550;
    /** The price of a litre of each fuel the pumps give, in cents. */
    static final java.util.Map<String, Integer> CENTS_PER_LITRE = java.util.Map.of("BENZINA", 185, "GASOLIO", 175);

    private final Stations stations;

    RefuelHandler(Stations stations) {
        this.stations = stations;
    }

    void register(BackendServer server) {
        server.legacy("v3/PoPJson", "retrieveSourceDetail", Operation.Access.USER, this::sourceDetail);
        server.legacy("v3/RefuelJson", "createRefuelTransaction", Operation.Access.USER, this::create);
        server.legacy("v3/RefuelJson", "createMulticardRefuelTransaction", Operation.Access.USER, this::create);
        server.legacy("v3/RefuelJson", "createPaypalRefuelTransaction", Operation.Access.USER, this::create);
        server.legacy("v3/RefuelJson", "createSolrabexRefuelTransaction", Operation.Access.USER, this::create);
        server.legacy("v3/RefuelJson", "authorizeTransactionExternalNonce", Operation.Access.USER, this::authorizeNonce);
        server.legacy("v3/PoPJson", "startSourceTransaction", Operation.Access.USER, this::pay);
        server.legacy("v3/PoPJson", "approvePoPTransaction", Operation.Access.USER, this::pay);
        server.legacy("v3/PoPJson", "approvePaypalPoPTransaction", Operation.Access.USER, this::pay);
        server.legacy("v3/PoPJson", "approveMulticardPoPTransaction", Operation.Access.USER, call -> pay(call, true));
        server.legacy("v3/PoPJson", "retrievePendingTransaction", Operation.Access.USER, this::pending);
        server.legacy("v3/PoPJson", "retrieveRefuelTransactionDetail", Operation.Access.USER,
                call -> Reply.ok("POP_DETAIL_200", detail(call, call.str("transactionID"))));
        server.rest("GET", "user/receipt/transaction", Operation.Access.USER,
                call -> "ALT".equals(call.query("type")) ? server.alt().receipt(call)
                        : "PAGOPA".equals(call.query("type")) || "GARAGE".equals(call.query("type")) ? server.multicard().receipt(call) : Reply.ok("RECEIPT_200", detail(call, call.query("transaction_id"))));
    }

    private Reply sourceDetail(Call call) throws BackendError {
        Stations.Entry shop = stations.stationOfCash(call.str("sourceID"));
        if (shop != null) return tillDetail(call, shop);
        Stations.Entry station = stations.stationOfPump(call.str("sourceID"));
        if (station == null) throw new BackendError("POP_SOURCE_404", "Erogatore non trovato");
        JsonObject pump = Stations.pump(station, call.str("sourceID"));
        String mode = sourceStatus(pump);
        JsonObject transaction = new JsonObject();
        if ("POST-PAY".equals(mode)) {
            Account account = call.account();
            synchronized (account) {
                JsonObject tx = Stations.newTransaction(account, KIND, "R", WAITING_PAYMENT);
                tx.addProperty("amount", POST_PAY_AMOUNT);
                tx.addProperty("stationID", station.id);
                tx.addProperty("pumpID", pump.get("pumpID").getAsString());
                tx.addProperty("sourceStatus", mode);
                tx.add("refuel", dispensed(pump, POST_PAY_AMOUNT));
                transaction = view(tx);
            }
        } else {
            transaction.addProperty("transactionID", "");
            transaction.addProperty("amount", 0);
        }
        JsonObject body = new JsonObject();
        body.addProperty("sourceType", "FUEL");
        body.addProperty("sourceStatus", mode);
        body.add("station", Stations.detail(station));
        body.add("pump", pump);
        body.add("transaction", transaction);
        body.addProperty("alias", "car-merchant");
        body.addProperty("groupCode", "GRP-" + station.id);
        body.addProperty("outOfRange", false);
        return Reply.ok("POP_SOURCE_200", body);
    }

    /**
     * A shop's till: the bill rung up there waits to be paid (a SHOP transaction, which the refuel
     * polling leaves alone).
     */
    private Reply tillDetail(Call call, Stations.Entry shop) throws BackendError {
        JsonObject cash = null;
        for (var till : shop.detail.getAsJsonArray("cashList")) {
            if (till.getAsJsonObject().get("cashID").getAsString().equals(call.str("sourceID"))) cash = till.getAsJsonObject();
        }
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = Stations.newTransaction(account, "SHOP", "S", WAITING_PAYMENT);
            tx.addProperty("amount", POST_PAY_AMOUNT);
            tx.addProperty("stationID", shop.id);
            tx.addProperty("cashID", cash.get("cashID").getAsString());
            tx.addProperty("sourceStatus", "POST-PAY");
            JsonObject body = new JsonObject();
            body.addProperty("sourceType", "SHOP");
            body.addProperty("sourceStatus", "POST-PAY");
            body.add("station", Stations.detail(shop));
            body.add("cash", cash.deepCopy());
            body.add("transaction", view(tx));
            body.addProperty("alias", "shop-merchant");
            body.addProperty("groupCode", "GRP-" + shop.id);
            body.addProperty("outOfRange", false);
            return Reply.ok("POP_SOURCE_200", body);
        }
    }

    private Reply create(Call call) throws BackendError {
        JsonObject solrabex = call.body.getAsJsonObject("solrabexRefuelPaymentData");
        JsonObject multicard = call.body.getAsJsonObject("multicardRefuelPaymentData");
        JsonObject data = solrabex != null ? solrabex : multicard != null ? multicard : call.body.getAsJsonObject("refuelPaymentData");
        if (data == null) throw new BackendError("REFUEL_REQUEST_400", "Dati del rifornimento mancanti");
        String pumpId = data.has("pumpID") ? data.get("pumpID").getAsString() : null;
        Stations.Entry station = stations.stationOfPump(pumpId);
        int amount = data.has("amount") ? data.get("amount").getAsInt() : 0;
        if (station == null) throw new BackendError("REFUEL_SOURCE_404", "Erogatore non trovato");
        if (amount <= 0) throw new BackendError("REFUEL_AMOUNT_400", "Importo non valido");
        Account account = call.account();
        synchronized (account) {
            JsonElement method = data.has("paymentMethod") ? data.get("paymentMethod") : null;
            JsonObject paidBy = method == null ? null : Stations.paymentMethod(account, new Stations.JsonElementId(method));
            if (multicard != null || isMulticard(paidBy)) multicardAuthorized(call, data.has("paymentCryptogram") ? data.get("paymentCryptogram").getAsString() : null);
            JsonArray fuels = Stations.pump(station, pumpId).getAsJsonArray("fuelType");
            if (paidBy != null && paidBy.has("type") && "credit_voucher".equals(paidBy.get("type").getAsString()) && !data.has("productID") && fuels.size() > 1) {
                // A voucher pays for one product: the app is asked which of the pump's it is for.
                JsonArray products = new JsonArray();
                for (JsonElement fuel : fuels) {
                    JsonObject product = new JsonObject();
                    product.addProperty("productCode", fuel.getAsString());
                    product.addProperty("productDescription", fuel.getAsString());
                    product.addProperty("amount", amount);
                    products.add(product);
                }
                JsonObject body = new JsonObject();
                body.add("productDispensableList", products);
                return Reply.ok("REFUEL_PRODUCT_409", body);
            }
            // the vouchers sent with the payment leave the wallet; their value comes off the amount charged
            amount = Math.max(0, amount - LoyaltyHandler.useVouchers(call, data.get("voucherList")));
            boolean externalNonce = data.has("useExternalNonce") && data.get("useExternalNonce").getAsBoolean();
            JsonObject tx = Stations.newTransaction(account, KIND, "R", externalNonce ? WAITING_PAYMENT : IN_PROGRESS);
            tx.addProperty("transactionCorrelationID", "C" + tx.get("transactionID").getAsString());
            tx.addProperty("amount", amount);
            tx.addProperty("stationID", station.id);
            tx.addProperty("pumpID", pumpId);
            tx.addProperty("sourceStatus", "PRE-PAY");
            if (paidBy != null) tx.add("paymentMethod", paidBy);
            if (data.has("productID")) tx.add("productID", data.get("productID"));
            JsonObject body = new JsonObject();
            body.addProperty("transactionID", tx.get("transactionID").getAsString());
            body.addProperty("transactionCorrelationID", tx.get("transactionCorrelationID").getAsString());
            // the device-bound payment: the app hands this token on to its payment service's order
            if (solrabex != null) body.addProperty("authorizationToken", java.util.UUID.randomUUID().toString());
            return Reply.ok("REFUEL_CREATE_200", body);
        }
    }

    private Reply authorizeNonce(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = Stations.transaction(account, KIND, call.str("transactionId"));
            if (!WAITING_PAYMENT.equals(tx.get("status").getAsString())) {
                throw new BackendError("REFUEL_STATUS_400", "Il rifornimento non è in attesa di pagamento");
            }
            JsonObject paid = call.body.has("xpaySuccessResponse") ? call.body.getAsJsonObject("xpaySuccessResponse") : null;
            boolean ok = paid != null && paid.has("result") && "OK".equalsIgnoreCase(paid.get("result").getAsString());
            tx.addProperty("status", ok ? IN_PROGRESS : FAILED);
            return Reply.ok("REFUEL_AUTHORIZE_200", new JsonObject());
        }
    }

    private Reply pay(Call call) throws BackendError {
        return pay(call, false);
    }

    private Reply pay(Call call, boolean multicard) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = refuelOrBill(account, call.str("transactionID"));
            if (!WAITING_PAYMENT.equals(tx.get("status").getAsString())) {
                throw new BackendError("POP_STATUS_400", "Il rifornimento non è in attesa di pagamento");
            }
            JsonElement method = call.body.get("paymentMethod");
            JsonObject paidBy = method == null ? null : Stations.paymentMethod(account, new Stations.JsonElementId(method));
            if (multicard || isMulticard(paidBy)) multicardAuthorized(call, call.str("paymentCryptogram"));
            if (paidBy != null) tx.add("paymentMethod", paidBy);
            if (!call.body.has("xpayErrorResponse")) tx.addProperty("amount", Math.max(0, tx.get("amount").getAsInt() - LoyaltyHandler.useVouchers(call, call.body.get("voucherList"))));
            // A card payment refused by 3-D Secure comes with its XPay error.
            tx.addProperty("status", call.body.has("xpayErrorResponse") ? FAILED : DONE);
            return Reply.ok("POP_APPROVE_200", new JsonObject());
        }
    }

    private Reply pending(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = Stations.pending(account, KIND);
            if (tx == null) throw new BackendError("POP_PENDING_404", "Nessun rifornimento in corso");
            String status = tx.get("status").getAsString();
            if (IN_PROGRESS.equals(status) && tx.has("seen")) {
                tx.addProperty("status", DONE);
                status = DONE;
            }
            if (IN_PROGRESS.equals(status)) tx.addProperty("seen", true);
            if (DONE.equals(status) || FAILED.equals(status)) tx.addProperty("reported", true);
            Stations.Entry station = stations.get(tx.get("stationID").getAsString());
            JsonObject body = new JsonObject();
            body.add("transaction", view(tx));
            body.add("station", Stations.detail(station));
            body.add("pump", Stations.pump(station, tx.get("pumpID").getAsString()));
            body.addProperty("sourceType", "FUEL");
            body.addProperty("sourceStatus", tx.get("sourceStatus").getAsString());
            body.addProperty("source", "ANDROID_AUTO");
            body.addProperty("nextPollingInterval", 5000);
            return Reply.ok("POP_PENDING_200", body);
        }
    }

    /** The refuel as its detail and receipt show it: its station, pump, amount and payment method. */
    private JsonObject detail(Call call, String id) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = refuelOrBill(account, id);
            Stations.Entry station = stations.get(tx.get("stationID").getAsString());
            JsonObject pump = tx.has("pumpID") ? Stations.pump(station, tx.get("pumpID").getAsString()) : null;
            JsonArray data = new JsonArray();
            data.add(receiptData("STATION", "Stazione", station.id + " - " + station.address, null));
            if (pump != null) data.add(receiptData("PUMP", "Erogatore", pump.get("number").getAsString(), null));
            else data.add(receiptData("CASH", "Cassa", tx.get("cashID").getAsString(), null));
            data.add(receiptData("AMOUNT", "Importo", String.format(java.util.Locale.ITALY, "%.2f", tx.get("amount").getAsInt() / 100.0), "€"));
            if (tx.has("paymentMethod")) {
                JsonObject method = tx.getAsJsonObject("paymentMethod");
                data.add(receiptData("PAYMENT_METHOD", "Pagato con", method.has("identifier") ? method.get("identifier").getAsString() : method.get("id").getAsString(), null));
            }
            JsonObject section = new JsonObject();
            section.addProperty("sectionType", "RECEIPT");
            section.addProperty("title", pump != null ? "Rifornimento" : "Negozio");
            section.add("receiptData", data);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject receipt = new JsonObject();
            receipt.add("receiptSection", sections);
            JsonObject body = new JsonObject();
            body.add("transaction", view(tx));
            body.add("station", Stations.detail(station));
            body.add("pump", pump);
            body.addProperty("sourceType", pump != null ? "FUEL" : "SHOP");
            body.addProperty("sourceStatus", tx.get("sourceStatus").getAsString());
            body.add("receipt", receipt);
            return body;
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

    /** The user's refuel, or the bill of a shop's till (SHOP), with this id. */
    private static JsonObject refuelOrBill(Account account, String id) throws BackendError {
        JsonObject tx = id == null ? null : account.transactions.get(id);
        return Stations.transaction(account, tx != null && "SHOP".equals(tx.get("kind").getAsString()) ? "SHOP" : KIND, id);
    }

    /**
     * The card's PIN authorises a Multicard payment: the cryptogram the card SDK built from the PIN
     * typed in goes to the loyalty card server (POST services/MobileAPI/authorizePayment), which
     * checks it against the card's PIN; anything but its OK (0000) refuses the payment.
     */
    static void multicardAuthorized(Call call, String cryptogram) throws BackendError {
        String status = null;
        try {
            byte[] svc = java.util.Base64.getDecoder().decode(cryptogram);
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(call.state.loyaltyUrl
                    + "services/MobileAPI/authorizePayment").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.getOutputStream().write(svc);
            if (http.getResponseCode() == 200) {
                status = com.google.gson.JsonParser.parseString(new String(http.getInputStream().readAllBytes(),
                        java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("statusCode").getAsString();
            }
        } catch (java.io.IOException | RuntimeException e) {
            // no cryptogram, or no answer: not authorised
        }
        if (!"0000".equals(status)) {
            throw new BackendError("REFUEL_TRANSACTION_CREATE_406", "Il PIN della carta non ha autorizzato il pagamento");
        }
    }

    /** A Multicard pays only with the cryptogram of its PIN, whichever request names it. */
    static boolean isMulticard(JsonObject method) {
        return method != null && method.has("type") && "multicard".equalsIgnoreCase(method.get("type").getAsString());
    }

    /** A self-service pump is paid before the refuel (PRE-PAY), an attended one after it (POST-PAY). */
    static String sourceStatus(JsonObject pump) {
        return "Servito".equals(pump.get("refuelMode").getAsString()) ? "POST-PAY" : "PRE-PAY";
    }

    /** What a post-pay pump dispensed for this amount in cents: its first fuel, and the litres that amount buys. */
    private static JsonArray dispensed(JsonObject pump, int amount) {
        String fuel = pump.getAsJsonArray("fuelType").get(0).getAsString();
        JsonObject refuel = new JsonObject();
        refuel.addProperty("productDescription", fuel);
        refuel.addProperty("fuelType", fuel);
        refuel.addProperty("fuelQuantity", Math.round(amount * 100.0 / CENTS_PER_LITRE.get(fuel)) / 100.0);
        refuel.addProperty("fuelAmount", amount);
        refuel.addProperty("pumpId", pump.get("pumpID").getAsString());
        refuel.addProperty("pumpNumber", pump.get("number").getAsInt());
        JsonArray list = new JsonArray();
        list.add(refuel);
        return list;
    }

    /** The transaction as the app reads it. */
    private static JsonObject view(JsonObject tx) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"transactionID", "transactionCorrelationID", "status", "amount", "refuel"}) {
            if (tx.has(field)) view.add(field, tx.get(field));
        }
        return view;
    }
}
