package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the user's payment methods, kept
 * in userData.paymentData.paymentMethodList. On v3/UserJson: insertPaymentMethod (a card or PayPal
 * method, pending at status 0, with the address of its 3-D Secure page), retrievePaymentData (the
 * method's state, which the app polls), removePaymentMethod, setDefaultPaymentMethod,
 * validatePaymentMethod (the amount charged at the card's deposit, typed in by the user: right, the
 * card is verified, status 2; wrong, USER_VALPAY_300), listOtherPaymentMethods and copyOtherPaymentMethods
 * (the user's cards kept in other services, Account.otherCards: an expired one is not copied),
 * updateSolrabexEnrolledStatus (the device-bound payment as a method). The card gateway is a billing
 * service and is not rebuilt: its 3-D Secure page is the plain REST pair payment/3ds/{id}/confirm
 * (the card the page was given: valid by the Luhn check it becomes active, status 1, and is charged
 * a small amount, Account.verificationAmounts, to be verified with; else refused,
 * status 4; a PayPal method, which needs no card, becomes active) and payment/3ds/{id}/cancel, each answering the app link the page sends the app to
 * (deposit-success, or deposit-error with its message).
 */
final class PaymentHandler {

    private final AtomicInteger ids = new AtomicInteger(100);
    /** Methods waiting for their 3-D Secure page, by id, with their account. */
    private final Map<String, Account> pending = new ConcurrentHashMap<>();
    private BackendServer server;

    void register(BackendServer server) {
        this.server = server;
        server.legacy("v3/UserJson", "insertPaymentMethod", Operation.Access.USER, this::insert);
        server.legacy("v3/UserJson", "retrievePaymentData", Operation.Access.USER, this::retrieve);
        server.legacy("v3/UserJson", "removePaymentMethod", Operation.Access.USER, this::remove);
        server.legacy("v3/UserJson", "setDefaultPaymentMethod", Operation.Access.USER, this::setDefault);
        server.legacy("v3/UserJson", "validatePaymentMethod", Operation.Access.USER, this::validate);
        // a one-time token with which the device registers at the device-bound payment's registry
        server.legacy("v3/UserJson", "generateSolrabexRegistrationToken", Operation.Access.USER, call -> {
            JsonObject body = new JsonObject();
            body.addProperty("registrationToken", java.util.UUID.randomUUID().toString());
            return Reply.ok("REGISTRATION_TOKEN_200", body);
        });
        server.legacy("v3/UserJson", "listOtherPaymentMethods", Operation.Access.USER, this::others);
        server.legacy("v3/UserJson", "copyOtherPaymentMethods", Operation.Access.USER, this::copy);
        // the device-bound payment chosen (or dropped) as one of the user's methods
        server.legacy("v3/UserJson", "updateSolrabexEnrolledStatus", Operation.Access.USER, call -> {
            Account account = call.account();
            synchronized (account) {
                methods(account);
                account.userData.getAsJsonObject("paymentData").addProperty("solrabexEnrolled", call.body.get("solrabexEnrolled").getAsBoolean());
            }
            return Reply.ok("SOLRABEX_ENROLLED_200", new JsonObject());
        });
        server.rest("GET", "payment/3ds/{id}/confirm", Operation.Access.NONE, this::confirm);
        server.rest("GET", "payment/3ds/{id}/cancel", Operation.Access.NONE, this::cancel);
    }

    /** The user's list of payment methods, created when missing. */
    static JsonArray methods(Account account) {
        JsonObject data = account.userData.getAsJsonObject("paymentData");
        if (data == null) {
            data = new JsonObject();
            account.userData.add("paymentData", data);
        }
        if (!data.has("paymentMethodList")) data.add("paymentMethodList", new JsonArray());
        return data.getAsJsonArray("paymentMethodList");
    }

    private static JsonObject find(Account account, String id) {
        for (JsonElement method : methods(account)) {
            if (id != null && id.equals(method.getAsJsonObject().get("id").getAsString())) return method.getAsJsonObject();
        }
        return null;
    }

    private static String id(Call call) throws BackendError {
        JsonObject sent = call.body.has("paymentMethod") ? call.body.getAsJsonObject("paymentMethod") : null;
        if (sent == null || !sent.has("id") || sent.get("id").isJsonNull()) {
            throw new BackendError("USER_PAYMENT_400", "Metodo di pagamento mancante");
        }
        return sent.get("id").getAsString();
    }

    private Reply insert(Call call) throws BackendError {
        JsonObject sent = call.body.has("paymentMethod") ? call.body.getAsJsonObject("paymentMethod") : null;
        String type = sent == null || !sent.has("type") ? null : sent.get("type").getAsString();
        if (!"credit_card".equals(type) && !"paypal".equals(type)) {
            throw new BackendError("USER_INSPAY_400", "Tipo di metodo di pagamento sconosciuto: " + type);
        }
        Account account = call.account();
        JsonObject method = new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        method.addProperty("id", Integer.parseInt(id));
        method.addProperty("type", type);
        method.addProperty("status", 0);
        method.add("insertDate", ProfileHandler.dateTime(System.currentTimeMillis()));
        synchronized (account) {
            JsonArray methods = methods(account);
            method.addProperty("defaultMethod", methods.size() == 0);
            methods.add(method);
            pending.put(id, account);
        }
        String page = server.baseUrl() + "payment/3ds/" + id + "/confirm";
        JsonObject body = new JsonObject();
        body.add("paymentMethod", method.deepCopy());
        body.addProperty("redirectUrl", Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
        body.addProperty("checkPinAttemptsLeft", -1);
        return Reply.ok("USER_INSPAY_200", body);
    }

    private Reply retrieve(Call call) throws BackendError {
        Account account = call.account();
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (account) {
            JsonObject method = find(account, id(call));
            if (method == null) throw new BackendError("USER_PAYMENT_404", "Metodo di pagamento non trovato");
            list.add(method.deepCopy());
        }
        data.add("paymentMethodList", list);
        JsonObject body = new JsonObject();
        body.add("paymentData", data);
        return Reply.ok("USER_PAYMENT_200", body);
    }

    private Reply remove(Call call) throws BackendError {
        Account account = call.account();
        String id = id(call);
        synchronized (account) {
            JsonObject method = find(account, id);
            if (method == null) throw new BackendError("USER_REMPAY_404", "Metodo di pagamento non trovato");
            methods(account).remove(method);
            pending.remove(id);
        }
        return Reply.ok("USER_REMPAY_200", new JsonObject());
    }

    /** Makes the method the default one, the others not. */
    private Reply setDefault(Call call) throws BackendError {
        Account account = call.account();
        String id = id(call);
        synchronized (account) {
            if (find(account, id) == null) throw new BackendError("USER_DEFPAY_404", "Metodo di pagamento non trovato");
            for (JsonElement method : methods(account)) {
                method.getAsJsonObject().addProperty("defaultMethod", method.getAsJsonObject().get("id").getAsString().equals(id));
            }
        }
        return Reply.ok("USER_DEFPAY_200", new JsonObject());
    }

    /** The amount the user read on the card's statement (verificationAmount, in cents) against the one charged at its deposit. */
    private Reply validate(Call call) throws BackendError {
        Account account = call.account();
        String id = id(call);
        synchronized (account) {
            JsonObject method = find(account, id);
            Integer charged = account.verificationAmounts.get(id);
            if (method == null || charged == null) throw new BackendError("USER_VALPAY_404", "Nessuna verifica in corso per questa carta");
            if (!call.body.has("verificationAmount") || call.body.get("verificationAmount").getAsInt() != charged) {
                throw new BackendError("USER_VALPAY_300", "L'importo inserito non corrisponde a quello addebitato");
            }
            method.addProperty("status", 2);
            account.verificationAmounts.remove(id);
        }
        return Reply.ok("USER_VALPAY_200", new JsonObject());
    }

    /** The cards the user keeps in other services of the brand, which the app offers to copy: any of them. */
    private Reply others(Call call) {
        Account account = call.account();
        JsonArray cards = new JsonArray();
        synchronized (account) {
            for (JsonObject card : account.otherCards) cards.add(card.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("otherPaymentMethods", cards);
        body.addProperty("maxSelectable", cards.size());
        return Reply.ok("USER_OTHERPAY_200", body);
    }

    /** Copies the chosen cards into the user's methods, each with its outcome (esito OK or KO with messaggio). */
    private Reply copy(Call call) {
        Account account = call.account();
        JsonArray results = new JsonArray();
        synchronized (account) {
            JsonArray methods = methods(account);
            for (JsonElement sent : call.body.has("cardsToCopy") ? call.body.getAsJsonArray("cardsToCopy") : new JsonArray()) {
                String id = sent.getAsJsonObject().get("id").getAsString();
                JsonObject card = account.otherCards.stream().filter(c -> id.equals(c.get("migrationId").getAsString())).findFirst().orElse(null);
                JsonObject result = card == null ? new JsonObject() : card.deepCopy();
                result.addProperty("migrationId", id);
                String expiry = card == null ? "" : card.get("scadenza").getAsString();
                String refused = card == null ? "Carta non trovata" : expired(expiry) ? "Carta scaduta" : null;
                result.addProperty("esito", refused == null ? "OK" : "KO");
                if (refused != null) {
                    result.addProperty("messaggio", refused);
                } else {
                    boolean isDefault = sent.getAsJsonObject().has("default") && sent.getAsJsonObject().get("default").getAsBoolean();
                    if (isDefault) methods.forEach(m -> m.getAsJsonObject().addProperty("defaultMethod", false));
                    JsonObject method = new JsonObject();
                    method.addProperty("id", ids.incrementAndGet());
                    method.addProperty("type", "credit_card");
                    method.addProperty("status", 1);
                    method.addProperty("brand", card.get("brand").getAsString());
                    method.addProperty("identifier", card.get("maskedPan").getAsString());
                    method.add("expirationDate", expirationDate(expiry));
                    method.add("insertDate", ProfileHandler.dateTime(System.currentTimeMillis()));
                    method.addProperty("defaultMethod", isDefault || methods.size() == 0);
                    methods.add(method);
                    account.otherCards.remove(card);
                }
                results.add(result);
            }
        }
        JsonObject body = new JsonObject();
        body.add("cardsCopyResult", results);
        return Reply.ok("USER_COPYPAY_200", body);
    }

    /** The 3-D Secure page done with the card it was given (pan, expiry as MM/YY). */
    private Reply confirm(Call call) throws BackendError {
        String pan = call.query("pan") == null ? "" : call.query("pan").replace(" ", "");
        String expiry = call.query("expiry") == null ? "" : call.query("expiry");
        return finish(call.path("id"), pan, expiry);
    }

    private Reply cancel(Call call) throws BackendError {
        return finish(call.path("id"), null, null);
    }

    private Reply finish(String id, String pan, String expiry) throws BackendError {
        Account account = pending.remove(id);
        if (account == null) throw new BackendError("PAYMENT_3DS_404", "Nessuna verifica della carta in attesa per " + id, 404);
        String link;
        synchronized (account) {
            JsonObject method = find(account, id);
            if (method == null) throw new BackendError("PAYMENT_3DS_404", "Nessuna verifica della carta in attesa per " + id, 404);
            // a PayPal method's page is the account's approval, with no card
            boolean paypal = "paypal".equals(method.get("type").getAsString());
            String refused = pan == null ? "Operazione annullata" : paypal ? null : !luhn(pan) ? "Carta non valida"
                    : expired(expiry) ? "Carta scaduta" : null;
            if (refused == null && paypal) {
                method.addProperty("status", 1);
                link = "enipay://deposit-success";
            } else if (refused == null) {
                method.addProperty("status", 1);
                method.addProperty("brand", pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : pan.startsWith("3") ? "AMEX" : "CARD");
                method.addProperty("identifier", "**** " + pan.substring(pan.length() - 4));
                method.add("expirationDate", expirationDate(expiry));
                account.verificationAmounts.put(id, java.util.concurrent.ThreadLocalRandom.current().nextInt(1, 100));
                link = "enipay://deposit-success";
            } else {
                method.addProperty("status", 4);
                method.addProperty("message", refused);
                link = "enipay://deposit-error?message=" + refused.replace(' ', '_');
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("redirect", link);
        return Reply.ok("PAYMENT_3DS_200", body);
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** An expiry (MM/YY) that is malformed or past. */
    private static boolean expired(String expiry) {
        if (!expiry.matches("(0[1-9]|1[0-2])/\\d\\d")) return true;
        Calendar now = Calendar.getInstance();
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        int month = Integer.parseInt(expiry.substring(0, 2));
        return year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1);
    }

    /** The expiry (MM/YY) as the app reads a method's expiration date: year, month, first day. */
    private static JsonObject expirationDate(String expiry) {
        JsonObject date = new JsonObject();
        date.addProperty("year", 2000 + Integer.parseInt(expiry.substring(3)));
        date.addProperty("month", Integer.parseInt(expiry.substring(0, 2)));
        date.addProperty("day", 1);
        return date;
    }
}
