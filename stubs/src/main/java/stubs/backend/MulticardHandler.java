package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the Multicard fleet accounts. On
 * v3/UserJson: the login's sign-in with a fleet account (authenticationMulticard, its holder to
 * register, or the user that links it signed in), linking a fleet account to the user (matchMulticardAccount, with its user code),
 * its holder and cards (retrieveMulticardData), a card's lock with its cause (lockMulticard, which
 * opens a service request) and the report attached to that request
 * (uploadLockMulticardAttachment), a lock sent with its report's files (lockMulticardMultipleAttachment) and
 * files added to an open lock request (uploadLockMulticardMultipleAttachment), a Multicard to enrol as a payment method (insertMulticard); REST: unlinking (DELETE my_multicard/logout). The fleet
 * accounts are those added with addFleet. Also the pagoPA notices (addNotice, addStamp): REST
 * pagopa/verify finds one by notice number and PA, by the notice's QR code, or by a vehicle's plate,
 * and opens a payment of its amount plus the fee; pagopa/cancel drops an open payment;
 * pagopa/approve pays it with one of the user's methods; with 3-D Secure the reply carries the card
 * issuer's page and the payment waits (0001) until the page answers: pagopa/3ds/{id}/confirm pays
 * the notice, pagopa/3ds/{id}/cancel refuses the payment (0005), each answering the app link the page
 * sends the app back with. pagopa/pending_transaction lists the user's waiting payments
 * (PAGOPA_PENDING_409, whose first receipt the app shows). The receipt is user/receipt/transaction
 * of type PAGOPA. And the
 * Telepass service points (addTelepassStation), with the timeslots of their next days, and the
 * reservations users book there (telepass/booking/...): a booked timeslot is taken until the
 * reservation is deleted.
 */
public final class MulticardHandler {

    private final Map<String, Fleet> fleets = new HashMap<>();
    /** The fleet account each app user has linked, by app username. */
    private final Map<String, Fleet> links = new HashMap<>();
    private final AtomicInteger serviceRequests = new AtomicInteger(1000);
    /** pagoPA notices by "PA fiscal code/notice number", and car stamps by plate. */
    private final Map<String, JsonObject> notices = new HashMap<>();
    private final Map<String, JsonObject> stamps = new HashMap<>();
    /** Verified pagoPA payments that are still open, by transaction id. */
    private final Map<String, JsonObject> payments = new HashMap<>();
    /** Telepass service points by id (the app's EmporiumStation) and the services each books. */
    private final Map<String, JsonObject> telepassStations = new java.util.LinkedHashMap<>();
    private final Map<String, JsonArray> telepassServices = new HashMap<>();
    /** The station network, whose stations offer Telepass where a service point stands. */
    Stations stations;
    /** Telepass reservations by id, with the username of who booked each. */
    private final Map<Integer, JsonObject> reservations = new HashMap<>();
    private final Map<Integer, String> reservationOwners = new HashMap<>();
    /** The fee a pagoPA payment adds to the notice's amount, in cents. */
    static final int PAGOPA_FEE = 100;
    /** pagoPA payments waiting for their card page, by transaction id, with their account. */
    private final Map<String, Account> waiting = new HashMap<>();
    private BackendServer server;

    /** A fleet account: its holder (the app's PersonalInfo) and its cards (the app's Card). */
    public static final class Fleet {
        final String code;
        public final JsonObject personalInfo = new JsonObject();
        public final JsonArray cards = new JsonArray();

        Fleet(String username, String code, String firstName, String lastName) {
            this.code = code;
            personalInfo.addProperty("account", username);
            personalInfo.addProperty("userCode", code);
            personalInfo.addProperty("firstName", firstName);
            personalInfo.addProperty("lastName", lastName);
            personalInfo.addProperty("status", "ACTIVE");
        }

        /** Adds an active card with its daily and monthly limits and what was spent of them. */
        public Fleet addCard(String pan, String category, String plate, String driverName,
                             float dayLimit, float dayBalance, float monthLimit, float monthBalance) {
            JsonObject detail = new JsonObject();
            detail.addProperty("pan", pan);
            detail.addProperty("status", "ACTIVE");
            detail.addProperty("vehicleRegNumber", plate);
            detail.addProperty("driverName", driverName);
            detail.addProperty("dayLimit", dayLimit);
            detail.addProperty("dayBalance", dayBalance);
            detail.addProperty("monthLimit", monthLimit);
            detail.addProperty("monthBalance", monthBalance);
            JsonObject card = new JsonObject();
            card.addProperty("pan", pan);
            card.addProperty("plateNumber", plate);
            card.addProperty("status", "ACTIVE");
            card.addProperty("srLockNumber", "");
            card.addProperty("cardCategory", category);
            card.addProperty("isDematerializedCard", false);
            card.addProperty("attachmentName", "");
            card.add("attachmentList", new JsonArray());
            card.add("cardDetail", detail);
            cards.add(card);
            return this;
        }
    }

    /** A fleet account the backend knows, which a user links with its username and code. */
    public synchronized Fleet addFleet(String username, String code, String firstName, String lastName) {
        Fleet fleet = new Fleet(username, code, firstName, lastName);
        fleets.put(username, fleet);
        return fleet;
    }

    /** A notice a public body issued: what for and how much (in cents). */
    public synchronized void addNotice(String paFiscalCode, String noticeNumber, String reason, int amount) {
        JsonObject notice = new JsonObject();
        notice.addProperty("pa_fiscal_code", paFiscalCode);
        notice.addProperty("notify_number", noticeNumber);
        notice.addProperty("reason", reason);
        notice.addProperty("amount", amount);
        notices.put(paFiscalCode + "/" + noticeNumber, notice);
    }

    /** The car stamp due for a plate in a year, in cents. */
    public synchronized void addStamp(String plate, String year, int amount) {
        JsonObject stamp = new JsonObject();
        stamp.addProperty("plate_number", plate);
        stamp.addProperty("year", year);
        stamp.addProperty("reason", "Bollo auto " + year + " " + plate);
        stamp.addProperty("amount", amount);
        stamp.addProperty("pa_fiscal_code", "80000000000");
        stamp.addProperty("notify_number", "3" + String.format("%017d", Math.abs((long) plate.hashCode())));
        stamps.put(plate.toUpperCase(java.util.Locale.ROOT), stamp);
    }

    /**
     * A Telepass service point with the services it books ("key=label"); it has two timeslots a
     * day (9 and 10 o'clock) on the next three days.
     */
    public synchronized JsonObject addTelepassStation(String id, String name, String address, String city, String... services) {
        JsonObject station = new JsonObject();
        station.addProperty("id", id);
        station.addProperty("business_name", name);
        station.addProperty("vat_number", "IT" + String.format("%011d", Math.abs((long) id.hashCode()) % 100000000000L));
        station.addProperty("address", address);
        station.addProperty("city", city);
        // the company that runs the point, at the point itself
        station.addProperty("registered_office_address", address);
        station.addProperty("registered_office_city", city);
        station.addProperty("latitude", "45.46");
        station.addProperty("longitude", "9.19");
        JsonArray timeslots = new JsonArray();
        java.time.LocalDate day = java.time.LocalDate.now();
        for (int d = 1; d <= 3; d++) {
            for (int hour = 9; hour <= 10; hour++) {
                JsonObject timeslot = new JsonObject();
                timeslot.addProperty("id", id + "-" + d + "-" + hour);
                timeslot.addProperty("station_id", id);
                timeslot.addProperty("date", day.plusDays(d).toString());
                timeslot.addProperty("initial_time", day.plusDays(d) + "T" + String.format("%02d", hour) + ":00:00");
                timeslot.addProperty("final_time", day.plusDays(d) + "T" + String.format("%02d", hour + 1) + ":00:00");
                timeslot.addProperty("enabled", 1);
                timeslots.add(timeslot);
            }
        }
        station.add("timeslots", timeslots);
        JsonArray offered = new JsonArray();
        for (String service : services) {
            JsonObject entry = new JsonObject();
            entry.addProperty("key", service.substring(0, service.indexOf('=')));
            entry.addProperty("value", service.substring(service.indexOf('=') + 1));
            offered.add(entry);
        }
        telepassStations.put(id, station);
        telepassServices.put(id, offered);
        // a point at a station of the network: the station lists Telepass among its services
        Stations.Entry at = stations == null ? null : stations.get(id);
        if (at != null) {
            at.detail.getAsJsonArray("filters").add(Stations.filter("TELEPASS", "TELEPASS", true));
        }
        return station;
    }

    void register(BackendServer server) {
        this.server = server;
        server.legacy("v3/UserJson", "authenticationMulticard", Operation.Access.NONE, this::authenticate);
        server.legacy("v3/UserJson", "matchMulticardAccount", Operation.Access.USER, this::match);
        server.legacy("v3/UserJson", "retrieveMulticardData", Operation.Access.USER, this::data);
        server.legacy("v3/UserJson", "lockMulticard", Operation.Access.USER, this::lock);
        server.legacy("v3/UserJson", "uploadLockMulticardAttachment", Operation.Access.USER, this::attach);
        server.legacy("v3/UserJson", "lockMulticardMultipleAttachment", Operation.Access.USER, this::lockWithFiles);
        server.legacy("v3/UserJson", "uploadLockMulticardMultipleAttachment", Operation.Access.USER, this::attachFiles);
        server.legacy("v3/UserJson", "insertMulticard", Operation.Access.USER, this::insertMulticard);
        server.rest("DELETE", "my_multicard/logout", Operation.Access.USER, this::logout);
        server.rest("GET", "pagopa/verify", Operation.Access.USER, this::verifyNotice);
        server.rest("POST", "pagopa/cancel", Operation.Access.USER, this::cancelPayment);
        server.rest("POST", "pagopa/approve", Operation.Access.USER, this::approvePayment);
        server.rest("GET", "pagopa/3ds/{id}/confirm", Operation.Access.NONE, call -> answerPage(call, true));
        server.rest("GET", "pagopa/3ds/{id}/cancel", Operation.Access.NONE, call -> answerPage(call, false));
        server.rest("GET", "pagopa/pending_transaction", Operation.Access.USER, this::pendingPayments);
        server.rest("GET", "telepass/booking/stations", Operation.Access.USER, this::telepassStations);
        server.rest("GET", "telepass/booking/station/{id}", Operation.Access.USER, this::telepassStation);
        server.rest("POST", "telepass/booking/reservation", Operation.Access.USER, this::book);
        server.rest("GET", "telepass/booking/reservation/{id}", Operation.Access.USER, call -> reservation(call, false));
        server.rest("POST", "telepass/booking/reservation/{id}/delete", Operation.Access.USER, call -> reservation(call, true));
        server.rest("PUT", "telepass/booking/reservation/{id}/notification_read", Operation.Access.USER, this::notificationRead);
    }

    /**
     * A Multicard to enrol with the card SDK under a new operation: a new one waits among the
     * payment methods at status 0; with verify, the user's Multicard gets the new operation.
     */
    private Reply insertMulticard(Call call) throws BackendError {
        Account account = call.account();
        JsonObject body = new JsonObject();
        body.addProperty("operationId", "OP" + serviceRequests.incrementAndGet());
        synchronized (account) {
            JsonArray methods = PaymentHandler.methods(account);
            JsonObject method = null;
            for (JsonElement m : methods) {
                if ("multicard".equals(m.getAsJsonObject().get("type").getAsString())) method = m.getAsJsonObject();
            }
            if (call.body.has("verify") && call.body.get("verify").getAsBoolean()) {
                if (method == null) throw new BackendError("USER_INSMC_404", "Nessuna Multicard da verificare");
            } else {
                method = new JsonObject();
                method.addProperty("id", serviceRequests.incrementAndGet());
                method.addProperty("type", "multicard");
                method.addProperty("status", 0);
                method.addProperty("defaultMethod", methods.size() == 0);
                methods.add(method);
            }
            body.add("paymentMethod", method.deepCopy());
        }
        return Reply.ok("USER_INSMC_200", body);
    }

    /** The fleet account of the username and code sent, as its holder types them. */
    private synchronized Fleet fleet(Call call) throws BackendError {
        Fleet fleet = call.str("username") == null ? null : fleets.get(call.str("username"));
        if (fleet == null || !fleet.code.equals(call.str("code"))) {
            throw new BackendError("USER_MULTICARD_401", "Account Multicard sconosciuto o codice errato");
        }
        return fleet;
    }

    /**
     * The login's My Multicard sign-in: the fleet account's holder, with the name the registration
     * then takes, not yet a user of the app (status 13); or, signed in as the password login signs
     * in, the app account that links this fleet account: a ticket for it and its data.
     */
    private synchronized Reply authenticate(Call call) throws BackendError {
        Fleet fleet = fleet(call);
        JsonObject userData = new JsonObject(), status = new JsonObject(), body = new JsonObject();
        status.addProperty("status", 13);
        for (Map.Entry<String, Fleet> link : links.entrySet()) {
            Account user = link.getValue() == fleet ? server.state().account(link.getKey()) : null;
            if (user != null) {
                Ticket ticket = call.state.issueTicket(user, call.str("deviceID"));
                body.addProperty("ticketID", ticket.id);
                body.addProperty("loyaltySessionID", ticket.loyaltySessionId);
                synchronized (user) {
                    RegistrationHandler.checkDevice(call.state, user, call.str("deviceID"));
                    body.add("userData", user.userData.deepCopy());
                }
                return Reply.ok("USER_AUTH_200", body);
            }
        }
        userData.add("userStatus", status);
        userData.add("firstName", fleet.personalInfo.get("firstName"));
        userData.add("lastName", fleet.personalInfo.get("lastName"));
        body.add("userData", userData);
        return Reply.ok("USER_AUTH_200", body);
    }

    private Reply match(Call call) throws BackendError {
        Account account = call.account();
        String username = call.str("username");
        Fleet fleet = fleet(call);
        synchronized (this) {
            links.put(account.username, fleet);
        }
        JsonObject link = new JsonObject();
        link.addProperty("account", username);
        link.addProperty("userCode", fleet.code);
        synchronized (account) {
            account.userData.add("multicardData", link);
        }
        return Reply.ok("USER_MULTICARD_200", new JsonObject());
    }

    private synchronized Fleet linked(Call call) throws BackendError {
        Fleet fleet = links.get(call.account().username);
        if (fleet == null) {
            throw new BackendError("USER_MULTICARD_404", "Nessun account Multicard collegato");
        }
        return fleet;
    }

    private Reply data(Call call) throws BackendError {
        Fleet fleet = linked(call);
        JsonObject body = new JsonObject();
        synchronized (this) {
            body.add("personalInfo", fleet.personalInfo.deepCopy());
            body.add("cards", fleet.cards.deepCopy());
        }
        return Reply.ok("USER_MULTICARD_200", body);
    }

    private static JsonObject card(Fleet fleet, String pan) throws BackendError {
        for (JsonElement element : fleet.cards) {
            if (element.getAsJsonObject().get("pan").getAsString().equals(pan)) {
                return element.getAsJsonObject();
            }
        }
        throw new BackendError("USER_MULTICARD_404", "Carta sconosciuta: " + pan);
    }

    private Reply lock(Call call) throws BackendError {
        Fleet fleet = linked(call);
        String reason = call.str("reason");
        if (reason == null || reason.isEmpty()) {
            throw new BackendError("USER_MULTICARD_400", "Indica il motivo del blocco");
        }
        String sr;
        synchronized (this) {
            JsonObject card = card(fleet, call.str("pan"));
            if (!card.get("srLockNumber").getAsString().isEmpty()) {
                throw new BackendError("USER_MULTICARD_409", "La carta è già bloccata");
            }
            sr = "SR" + serviceRequests.incrementAndGet();
            card.addProperty("srLockNumber", sr);
            card.addProperty("status", "LOCKED");
            card.getAsJsonObject("cardDetail").addProperty("status", reason);
        }
        JsonObject body = new JsonObject();
        body.addProperty("srNumber", sr);
        return Reply.ok("USER_MULTICARD_200", body);
    }

    private Reply attach(Call call) throws BackendError {
        Fleet fleet = linked(call);
        return addToLockRequest(fleet, call, java.util.List.of(checkedFile(call.str("filename"), call.str("documentBase64"))));
    }

    /** The file's name, once the file is seen to carry a name and a Base64 document. */
    private static String checkedFile(String name, String documentBase64) throws BackendError {
        try {
            if (name == null || name.isEmpty() || Base64.getMimeDecoder().decode(String.valueOf(documentBase64)).length == 0) {
                throw new BackendError("USER_MULTICARD_400", "Un allegato richiede un nome e un documento");
            }
        } catch (IllegalArgumentException e) {
            throw new BackendError("USER_MULTICARD_400", "Il documento non è in Base64");
        }
        return name;
    }

    /** Adds the files to the card's lock request, which must be the one named (srNumber). */
    private Reply addToLockRequest(Fleet fleet, Call call, java.util.List<String> names) throws BackendError {
        synchronized (this) {
            JsonObject card = card(fleet, call.str("pan"));
            String sr = card.get("srLockNumber").getAsString();
            if (sr.isEmpty() || !sr.equals(call.str("srNumber"))) {
                throw new BackendError("USER_MULTICARD_404", "Nessuna richiesta di blocco " + call.str("srNumber") + " per la carta");
            }
            addAttachments(card, names);
        }
        return Reply.ok("USER_MULTICARD_200", new JsonObject());
    }

    private static void addAttachments(JsonObject card, java.util.List<String> names) {
        for (String name : names) {
            card.addProperty("attachmentName", name);
            card.getAsJsonArray("attachmentList").add(name);
        }
    }

    /** The names of the request's files ({fileName, documentBase64}), each checked. */
    private static java.util.List<String> files(Call call) throws BackendError {
        java.util.List<String> names = new java.util.ArrayList<>();
        JsonElement files = call.body.get("files");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
            throw new BackendError("USER_MULTICARD_400", "Nessun file");
        }
        for (JsonElement file : files.getAsJsonArray()) {
            JsonObject f = file.getAsJsonObject();
            names.add(checkedFile(f.has("fileName") ? f.get("fileName").getAsString() : "",
                    f.has("documentBase64") ? f.get("documentBase64").getAsString() : ""));
        }
        return names;
    }

    /** A lock whose report comes in the same request: the card is locked, then the files join the request it opens. */
    private Reply lockWithFiles(Call call) throws BackendError {
        java.util.List<String> names = files(call);
        Reply reply = lock(call);
        synchronized (this) {
            addAttachments(card(linked(call), call.str("pan")), names);
        }
        return reply;
    }

    /** Files added to a card's open lock request (srNumber). */
    private Reply attachFiles(Call call) throws BackendError {
        java.util.List<String> names = files(call);
        return addToLockRequest(linked(call), call, names);
    }

    private Reply logout(Call call) throws BackendError {
        Account account = call.account();
        synchronized (this) {
            if (links.remove(account.username) == null) {
                throw new BackendError("USER_MULTICARD_404", "Nessun account Multicard collegato");
            }
        }
        synchronized (account) {
            account.userData.remove("multicardData");
        }
        return Reply.ok("USER_MULTICARD_200", new JsonObject());
    }

    private Reply verifyNotice(Call call) throws BackendError {
        JsonObject notice;
        synchronized (this) {
            String qr = call.query("qr_code");
            if (qr != null) {
                // PAGOPA|002|notice number|PA fiscal code|amount in cents
                String[] parts = qr.split("\\|");
                if (parts.length < 4 || !"PAGOPA".equals(parts[0])) {
                    throw new BackendError("PAGOPA_VERIFY_400", "Non è un codice pagoPA");
                }
                notice = notices.get(parts[3] + "/" + parts[2]);
            } else if (call.query("numero_avviso") != null) {
                notice = notices.get(call.query("identificativo_pa") + "/" + call.query("numero_avviso"));
            } else if (call.query("plate_number") != null) {
                notice = stamps.get(call.query("plate_number").toUpperCase(java.util.Locale.ROOT));
            } else if (call.query("vehicle_id") != null) {
                notice = null;
                Account account = call.account();
                synchronized (account) {
                    for (JsonObject vehicle : account.vehicles) {
                        if (call.query("vehicle_id").equals(vehicle.get("id").getAsString()) && vehicle.has("plate_number")) {
                            notice = stamps.get(vehicle.get("plate_number").getAsString().toUpperCase(java.util.Locale.ROOT));
                        }
                    }
                }
            } else {
                throw new BackendError("PAGOPA_VERIFY_400", "Nessun avviso indicato");
            }
            if (notice == null) {
                throw new BackendError("PAGOPA_VERIFY_404", "Nessun avviso da pagare");
            }
            if (notice.has("paid")) {
                throw new BackendError("PAGOPA_VERIFY_409", "L'avviso è già stato pagato");
            }
            JsonObject payment = notice.deepCopy();
            int amount = notice.get("amount").getAsInt();
            payment.addProperty("commission", PAGOPA_FEE);
            payment.addProperty("amount_tot", amount + PAGOPA_FEE);
            String id = "PPA" + serviceRequests.incrementAndGet();
            payment.addProperty("transaction_id", id);
            payment.addProperty("context_code", "CTX-" + id);
            payments.put(id, payment);
            return Reply.ok("PAGOPA_VERIFY_200", payment);
        }
    }

    private Reply cancelPayment(Call call) throws BackendError {
        synchronized (this) {
            if (payments.remove(String.valueOf(call.str("transaction_id"))) == null) {
                throw new BackendError("PAGOPA_CANCEL_404", "Nessun pagamento aperto " + call.str("transaction_id"));
            }
        }
        return Reply.ok("PAGOPA_CANCEL_200", new JsonObject());
    }

    /** Where the card issuer's 3-D Secure page leads once it has answered: the app's link. */
    static final String PSD2_RETURN_URL = "enipay://psd2-payment-pagopa";

    /** The notice or stamp a payment is for. */
    private JsonObject notice(JsonObject payment) {
        return payment.has("plate_number") ? stamps.get(payment.get("plate_number").getAsString().toUpperCase(java.util.Locale.ROOT))
                : notices.get(payment.get("pa_fiscal_code").getAsString() + "/" + payment.get("notify_number").getAsString());
    }

    /**
     * Pays an open payment: its notice is paid, and the payment is the user's transaction (0000);
     * with 3-D Secure the transaction waits for the card page (0001).
     */
    private Reply approvePayment(Call call) throws BackendError {
        Account account = call.account();
        String id = String.valueOf(call.str("transaction_id"));
        JsonObject method;
        synchronized (account) {
            method = Stations.paymentMethod(account, new Stations.JsonElementId(call.body.get("payment_method")));
        }
        boolean secure = call.body.has("use_3d_secure") && call.body.get("use_3d_secure").getAsBoolean();
        JsonObject payment;
        synchronized (this) {
            payment = payments.remove(id);
            if (payment == null) throw new BackendError("PAGOPA_APPROVE_404", "Nessun pagamento aperto " + id);
            if (secure) waiting.put(id, account);
            else notice(payment).addProperty("paid", true);
        }
        synchronized (account) {
            JsonObject tx = payment.deepCopy();
            tx.addProperty("transactionID", id);
            tx.addProperty("kind", "PAGOPA");
            tx.addProperty("status", secure ? "0001" : "0000");
            if (secure) tx.addProperty("statusTitle", "Pagamento in attesa");
            if (secure) tx.addProperty("statusDescription", "Il pagamento attende l'esito della pagina della carta");
            tx.addProperty("created", System.currentTimeMillis());
            tx.addProperty("amount", payment.get("amount_tot").getAsInt());
            tx.addProperty("billingMode", call.str("billing_mode"));
            tx.add("paymentMethod", method);
            account.transactions.put(id, tx);
        }
        JsonObject body = new JsonObject();
        body.addProperty("transaction_id", id);
        if (secure) {
            String at = server.baseUrl() + "pagopa/3ds/" + id;
            String page = "<html><body><p>3-D Secure</p><a href=\"" + at + "/confirm\">Conferma</a> <a href=\"" + at + "/cancel\">Annulla</a></body></html>";
            body.addProperty("html", Base64.getEncoder().encodeToString(page.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        return Reply.ok("PAGOPA_APPROVE_200", body);
    }

    /** The card page's answer for a waiting payment: paid, its notice is paid; else refused (0005). */
    private Reply answerPage(Call call, boolean paid) throws BackendError {
        Account account;
        synchronized (this) {
            account = waiting.remove(call.path("id"));
        }
        if (account == null) throw new BackendError("PAGOPA_3DS_404", "Nessun pagamento in attesa " + call.path("id"), 404);
        JsonObject tx;
        synchronized (account) {
            tx = account.transactions.get(call.path("id"));
            tx.addProperty("status", paid ? "0000" : "0005");
            tx.remove("statusTitle");
            tx.remove("statusDescription");
            if (!paid) tx.addProperty("statusTitle", "Pagamento rifiutato");
            if (!paid) tx.addProperty("statusDescription", "La carta non ha autorizzato il pagamento");
        }
        if (paid) synchronized (this) {
            notice(tx).addProperty("paid", true);
        }
        JsonObject body = new JsonObject();
        body.addProperty("redirect", PSD2_RETURN_URL);
        return Reply.ok("PAGOPA_3DS_200", body);
    }

    /** The user's pagoPA payments waiting for their card page; with any, PAGOPA_PENDING_409. */
    private Reply pendingPayments(Call call) throws BackendError {
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            for (JsonObject tx : account.transactions.values()) {
                if ("PAGOPA".equals(tx.get("kind").getAsString()) && "0001".equals(tx.get("status").getAsString())) {
                    JsonObject pending = new JsonObject();
                    pending.add("transactionId", tx.get("transactionID"));
                    pending.add("status", tx.get("status"));
                    pending.add("creationTimestamp", ProfileHandler.dateTime(tx.get("created").getAsLong()));
                    list.add(pending);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("transactions", list);
        return Reply.ok(list.size() == 0 ? "PAGOPA_PENDING_200" : "PAGOPA_PENDING_409", body);
    }

    /** The receipt of a pagoPA payment: the notice, its reason, the amount and the payment's status. */
    Reply receipt(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            JsonObject tx = account.transactions.get(call.query("transaction_id"));
            if (tx == null || !"PAGOPA".equals(tx.get("kind").getAsString())) throw new BackendError("RECEIPT_404", "Pagamento non trovato");
            JsonArray data = new JsonArray();
            for (String[] row : new String[][] {{"REASON", "Causale", tx.get("reason").getAsString()}, {"NOTICE", "Avviso", tx.get("notify_number").getAsString()},
                    {"AMOUNT", "Importo", String.format(java.util.Locale.ITALY, "%.2f", tx.get("amount").getAsInt() / 100.0)}}) {
                JsonObject item = new JsonObject();
                item.addProperty("key", row[0]);
                item.addProperty("label", row[1]);
                item.addProperty("value", row[2]);
                data.add(item);
            }
            JsonObject section = new JsonObject();
            section.addProperty("sectionType", "RECEIPT");
            section.addProperty("title", "pagoPA");
            section.add("receiptData", data);
            JsonObject receipt = new JsonObject();
            receipt.add("receiptSection", new JsonArray());
            receipt.getAsJsonArray("receiptSection").add(section);
            JsonObject view = new JsonObject();
            for (String field : new String[] {"transactionID", "status", "amount", "statusTitle", "statusDescription"}) view.add(field, tx.get(field));
            JsonObject body = new JsonObject();
            body.addProperty("sourceType", "PAGO_PA");
            body.add("transaction", view);
            body.add("receipt", receipt);
            return Reply.ok("RECEIPT_200", body);
        }
    }

    private synchronized Reply telepassStations(Call call) {
        JsonArray stations = new JsonArray();
        JsonArray services = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : telepassStations.entrySet()) {
            stations.add(entry.getValue().deepCopy());
            for (JsonElement service : telepassServices.get(entry.getKey())) {
                if (!services.contains(service)) {
                    services.add(service.deepCopy());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("stations", stations);
        body.add("services", services);
        return Reply.ok("TELEPASS_200", body);
    }

    private synchronized Reply telepassStation(Call call) throws BackendError {
        JsonObject station = telepassStations.get(call.path("id"));
        if (station == null) {
            throw new BackendError("TELEPASS_404", "Punto di servizio sconosciuto: " + call.path("id"));
        }
        JsonObject body = new JsonObject();
        body.add("station", station.deepCopy());
        body.add("services", telepassServices.get(call.path("id")).deepCopy());
        return Reply.ok("TELEPASS_200", body);
    }

    private Reply book(Call call) throws BackendError {
        String plate = call.str("plate_number");
        if (plate == null || plate.isEmpty()) {
            throw new BackendError("TELEPASS_400", "Per prenotare serve la targa");
        }
        synchronized (this) {
            JsonObject station = telepassStations.get(String.valueOf(call.str("station_id")));
            if (station == null) {
                throw new BackendError("TELEPASS_404", "Punto di servizio sconosciuto: " + call.str("station_id"));
            }
            JsonObject timeslot = null;
            for (JsonElement element : station.getAsJsonArray("timeslots")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.str("timeslot"))) {
                    timeslot = element.getAsJsonObject();
                }
            }
            if (timeslot == null || timeslot.get("enabled").getAsInt() == 0) {
                throw new BackendError("TELEPASS_409", "La fascia oraria non è libera");
            }
            String serviceLabel = null;
            for (JsonElement service : telepassServices.get(station.get("id").getAsString())) {
                if (service.getAsJsonObject().get("key").getAsString().equals(call.str("service"))) {
                    serviceLabel = service.getAsJsonObject().get("value").getAsString();
                }
            }
            if (serviceLabel == null) {
                throw new BackendError("TELEPASS_400", "Il punto di servizio non offre " + call.str("service"));
            }
            timeslot.addProperty("enabled", 0);
            int id = serviceRequests.incrementAndGet();
            JsonObject reservation = new JsonObject();
            reservation.addProperty("id", id);
            reservation.addProperty("status", "CONFIRMED");
            reservation.addProperty("reservation_status", "CONFIRMED");
            reservation.addProperty("reservation_code", "TP" + id + plate.toUpperCase(java.util.Locale.ROOT));
            reservation.addProperty("plate_number", plate);
            reservation.addProperty("service_type", serviceLabel);
            reservation.addProperty("meetup_time", timeslot.get("initial_time").getAsString());
            reservation.addProperty("station_id", station.get("id").getAsString());
            reservation.add("station", station.deepCopy());
            reservation.add("timeslot", timeslot.deepCopy());
            reservations.put(id, reservation);
            reservationOwners.put(id, call.account().username);
            JsonObject body = new JsonObject();
            body.add("reservation", reservation.deepCopy());
            return Reply.ok("TELEPASS_200", body);
        }
    }

    private synchronized JsonObject ownReservation(Call call) throws BackendError {
        int id;
        try {
            id = Integer.parseInt(call.path("id"));
        } catch (NumberFormatException e) {
            throw new BackendError("TELEPASS_404", "Prenotazione sconosciuta: " + call.path("id"));
        }
        if (!call.account().username.equals(reservationOwners.get(id))) {
            throw new BackendError("TELEPASS_404", "Prenotazione sconosciuta: " + id);
        }
        return reservations.get(id);
    }

    /** A reservation of the user; delete frees its timeslot and marks it deleted. */
    private Reply reservation(Call call, boolean delete) throws BackendError {
        synchronized (this) {
            JsonObject reservation = ownReservation(call);
            if (delete) {
                if ("DELETED".equals(reservation.get("status").getAsString())) {
                    throw new BackendError("TELEPASS_409", "La prenotazione è già stata cancellata");
                }
                reservation.addProperty("status", "DELETED");
                reservation.addProperty("reservation_status", "DELETED");
                for (JsonElement element : telepassStations.get(reservation.get("station_id").getAsString()).getAsJsonArray("timeslots")) {
                    if (element.getAsJsonObject().get("id").equals(reservation.getAsJsonObject("timeslot").get("id"))) {
                        element.getAsJsonObject().addProperty("enabled", 1);
                    }
                }
            }
            JsonObject body = new JsonObject();
            body.add("reservation", reservation.deepCopy());
            return Reply.ok("TELEPASS_200", body);
        }
    }

    private Reply notificationRead(Call call) throws BackendError {
        synchronized (this) {
            ownReservation(call).addProperty("notification_read", true);
        }
        return Reply.ok("TELEPASS_200", new JsonObject());
    }
}
