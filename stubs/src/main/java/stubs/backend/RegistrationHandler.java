package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.SignedJWT;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the stand-in for the app's backend (see BackendServer): registration and the account's
 * verifications. Sign-in with the single customer account's token (the sign-in service's JWT,
 * signed HS256 with SIGNING_KEY) or with a car sharing account, a new account's steps (personal data, terms, car plate, loyalty),
 * the fiscal code the personal data step asks for (generateFiscalCode: computed by the public rules
 * from the name, surname, birth date, sex and birth town, the town's cadastral code from the zones'
 * towns of StreetParkingHandler),
 * the codes sent by SMS to a phone or a new device and the link sent by mail (kept in
 * BackendState.sent, so tests read them as the user would), password recovery, promo codes and
 * the account migration: the email check, the accounts of the group's other services found by
 * fiscal code (BackendState.otherServiceAccounts) and the email chosen among them, and the union of
 * two accounts of one user (userData.migratedUsers).
 */
final class RegistrationHandler {

    /** The sign-in service's key for its id_token JWTs (the Gigya stand-in signs with it). */
    static final String SIGNING_KEY = "gigya-local-signing-key-of-32-bytes!";

    private final Random random = new Random();

    void register(BackendServer server) {
        server.rest("POST", "user/login/social_authentication/v2", Operation.Access.NONE, this::socialAuthentication);
        server.legacy("v3/UserJson", "socialAuthentication", Operation.Access.NONE, this::socialAuthentication);
        server.legacy("v3/UserJson", "externalProviderAuthentication", Operation.Access.NONE, this::externalProvider);
        server.rest("POST", "user/registration/complete/v2", Operation.Access.TICKET, this::completeUser);
        server.legacy("v3/UserJson", "createUser", Operation.Access.TICKET, this::createUser);
        server.legacy("v3/UserJson", "retrievePrefixNumber", Operation.Access.TICKET, this::prefixes);
        server.legacy("v3/UserJson", "generateFiscalCode", Operation.Access.TICKET, this::fiscalCode);
        server.legacy("v3/UserJson", "retrieveTermsOfService", Operation.Access.NONE, this::terms);
        server.legacy("v3/UserJson", "updateTermsOfService", Operation.Access.USER, this::updateTerms);
        server.legacy("v3/UserJson", "validateField", Operation.Access.USER, this::validateField);
        server.legacy("v3/UserJson", "resendVerificationCode", Operation.Access.USER, this::resendCode);
        server.legacy("v3/UserJson", "updateMobilePhone", Operation.Access.USER, this::updatePhone);
        server.legacy("v3/UserJson", "resendVerificationEmail", Operation.Access.USER, this::resendMail);
        server.rest("POST", "user/update/email", Operation.Access.USER, this::updateMail);
        server.rest("GET", "user/email/verify/{token}", Operation.Access.NONE, this::verifyMail);
        server.legacy("v3/UserJson", "rescuePasswordMethod", Operation.Access.TICKET, this::rescuePassword);
        server.legacy("v3/UserJson", "checkPromoCode", Operation.Access.TICKET, this::checkPromoCode);
        server.legacy("v3/UserJson", "skipPlateNumberStep", Operation.Access.USER, this::skipPlate);
        server.rest("PUT", "user/personal/plate_number", Operation.Access.USER, this::putPlate);
        server.legacy("v3/UserJson", "updateLoyaltyAvailable", Operation.Access.USER, this::updateLoyalty);
        server.rest("POST", "cu/app/email/check/v2", Operation.Access.TICKET, this::checkEmail);
        server.rest("POST", "cu/app/email/select/v2", Operation.Access.TICKET, this::selectEmail);
        server.legacy("v3/UserJson", "accountUnification", Operation.Access.USER, this::unify);
        server.legacy("v3/UserJson", "migrationEniLive", Operation.Access.USER, this::migrate);
        server.rest("GET", "cu/app/user/upgrade", Operation.Access.USER, this::upgradeCheck);
    }

    // ---------------------------------------------------------------- signing in and creating

    /**
     * Signs in with the sign-in service's token: the account of its email, or a new account with
     * the token's name that still has its personal data to give; the account is then the sign-in service's
     * (isSocialFromSap). Other providers' tokens can't be checked here.
     */
    private Reply socialAuthentication(Call call) throws BackendError {
        String social = call.str("social");
        if (!"SAP".equalsIgnoreCase(social)) {
            throw new BackendError("SOCIAL_USER_AUTH_400", "Impossibile verificare il token " + social);
        }
        String email = verifiedEmail(call.str("accessToken"));
        Account account = call.state.account(email);
        if (account == null) {
            account = newAccount(call.state, email, UUID.randomUUID().toString());
            synchronized (account) {
                status(account).addProperty("registrationCompleted", false);
                security(account).addProperty("status", 1);
                // the name given at the sign-in service's sign-up, which its token carries
                for (String name : new String[]{"firstName", "lastName"}) {
                    String value = claim(call.str("accessToken"), name);
                    if (value != null && !value.isEmpty()) account.userData.addProperty(name, value);
                }
            }
        }
        synchronized (account) {
            account.userData.addProperty("isSocialFromSap", true);
            // As the password login: a device the account doesn't know is checked by SMS, and the
            // device is then one of the account's.
            String deviceId = call.str("deviceID");
            checkDevice(call.state, account, deviceId);
            JsonObject device = new JsonObject();
            device.addProperty("deviceID", deviceId);
            device.addProperty("deviceName", call.str("deviceName"));
            device.addProperty("deviceToken", call.str("deviceToken"));
            device.addProperty("lastLogin", System.currentTimeMillis());
            account.devices.put(String.valueOf(deviceId), device);
        }
        return signedIn(call, account, "USER_AUTH_200");
    }

    /** A claim of a token verifiedEmail has checked, or null. */
    private static String claim(String token, String name) {
        try {
            return SignedJWT.parse(token).getJWTClaimsSet().getStringClaim(name);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String verifiedEmail(String token) throws BackendError {
        try {
            SignedJWT jwt = SignedJWT.parse(token);
            Date expiry = jwt.getJWTClaimsSet().getExpirationTime();
            if (!jwt.verify(new MACVerifier(SIGNING_KEY.getBytes(StandardCharsets.UTF_8)))
                    || (expiry != null && expiry.before(new Date()))) {
                throw new BackendError("SOCIAL_USER_AUTH_400", "Token non valido");
            }
            return jwt.getJWTClaimsSet().getStringClaim("email");
        } catch (ParseException | JOSEException | NullPointerException e) {
            throw new BackendError("SOCIAL_USER_AUTH_400", "Token non valido");
        }
    }

    /**
     * Signs in with an account of another of the group's services (provider ENJOY: the account of
     * otherServiceAccounts with that system, email and password, sent encrypted with the settings'
     * public key): its data go to the registration wizard, the password with them, which the new
     * account takes and the wizard then signs in with; its email can't be changed there.
     */
    private Reply externalProvider(Call call) throws BackendError {
        String email = call.str("username"), sent = call.str("password");
        String password = sent == null ? null : call.state.decrypt(sent);
        for (JsonObject other : call.state.otherServiceAccounts) {
            if (String.valueOf(call.str("provider")).equalsIgnoreCase(str(other, "system"))
                    && email != null && email.equalsIgnoreCase(str(other, "email")) && password != null && password.equals(str(other, "password"))) {
                JsonObject userData = new JsonObject();
                JsonObject security = new JsonObject();
                security.addProperty("email", str(other, "email"));
                security.addProperty("password", password);
                userData.add("securityData", security);
                for (String field : new String[]{"firstName", "lastName"}) {
                    if (other.has(field)) userData.add(field, other.get(field).deepCopy());
                }
                JsonArray locked = new JsonArray();
                locked.add("email");
                JsonObject body = new JsonObject();
                body.add("userData", userData);
                body.add("notEditableFields", locked);
                return Reply.ok("USER_AUTH_200", body);
            }
        }
        throw new BackendError("USER_AUTH_400", "Nome utente o password errati");
    }

    /** The registration wizard's new user: a pending phone and an email to verify. */
    private Reply createUser(Call call) throws BackendError {
        JsonObject sent = call.body.has("userData") ? call.body.getAsJsonObject("userData") : new JsonObject();
        String email = sent.has("securityData") ? str(sent.getAsJsonObject("securityData"), "email") : null;
        if (email == null || email.isEmpty()) {
            throw new BackendError("USER_CREATE_400", "Email mancante");
        }
        if (call.state.account(email) != null) {
            throw new BackendError("USER_CREATE_409", "Email già registrata");
        }
        String password = str(sent.getAsJsonObject("securityData"), "password");
        Account account = newAccount(call.state, email, password != null ? password : UUID.randomUUID().toString());
        synchronized (account) {
            copyPersonalData(sent, account.userData);
            // the wizard's billing and car plate steps
            for (String field : new String[]{"customerBusinessData", "businessData", "plateNumberList"}) {
                if (sent.has(field) && !sent.get(field).isJsonNull()) account.userData.add(field, sent.get(field).deepCopy());
            }
            if (sent.has("termsOfService")) {
                account.userData.add("termsOfService", sent.get("termsOfService").deepCopy());
                status(account).addProperty("termsOfServiceAccepted", mandatoryAccepted(sent.getAsJsonArray("termsOfService")));
            }
        }
        return Reply.ok("USER_CREATE_200", new JsonObject());
    }

    /**
     * The personal data a new account still had to give; the registration is then complete. The
     * app sends it with the system ticket and the sign-in service's token, which names the account.
     * "data" lists the accounts of the group's other services under the same fiscal code.
     */
    private Reply completeUser(Call call) throws BackendError {
        Account account = call.account();
        if (account == null && call.str("sapToken") != null) {
            account = call.state.account(verifiedEmail(call.str("sapToken")));
        }
        if (account == null) {
            throw new BackendError("USER_REQU_401", "Accedi per continuare", 403);
        }
        JsonObject sent = call.body.has("userData") ? call.body.getAsJsonObject("userData") : call.body;
        JsonObject body = new JsonObject();
        String fiscalCode;
        synchronized (account) {
            copyPersonalData(sent, account.userData);
            status(account).addProperty("registrationCompleted", true);
            fiscalCode = str(account.userData, "fiscalCode");
        }
        JsonArray data = new JsonArray();
        for (JsonObject other : call.state.otherServiceAccounts) {
            if (fiscalCode != null && fiscalCode.equalsIgnoreCase(str(other, "fiscalCode"))) {
                data.add(migrationEntry(other));
            }
        }
        body.add("data", data);
        return Reply.ok("USER_COMPLETE_200", body);
    }

    /** The check letter's values of the characters in odd places (A or 0, B or 1, ... Z). */
    private static final int[] ODD = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

    /**
     * The Italian fiscal code of the data sent, by the public rules: three letters of the surname
     * and of the name, the year's last two digits, the month's letter, the day (plus 40 for a
     * woman), the birth town's cadastral code and the check letter. The towns are those the birth
     * town search offers (StreetParkingHandler).
     */
    private Reply fiscalCode(Call call) throws BackendError {
        String town = StreetParkingHandler.cadastralCode(call.str("birthMunicipality"), call.str("birthProvince"));
        JsonElement birth = call.body.get("dateOfBirth");
        if (town == null || birth == null || !birth.isJsonObject() || call.str("firstName") == null || call.str("lastName") == null) {
            throw new BackendError("GENERATE_FISCAL_CODE_400", "Dati insufficienti per il codice fiscale");
        }
        JsonObject date = birth.getAsJsonObject();
        String code = letters(call.str("lastName"), false) + letters(call.str("firstName"), true)
                + String.format(Locale.ROOT, "%02d%c%02d", date.get("year").getAsInt() % 100,
                "ABCDEHLMPRST".charAt(date.get("month").getAsInt() - 1),
                date.get("day").getAsInt() + ("F".equals(call.str("sex")) ? 40 : 0)) + town;
        int sum = 0;
        for (int i = 0; i < code.length(); i++) {
            int value = Character.isDigit(code.charAt(i)) ? code.charAt(i) - '0' : code.charAt(i) - 'A';
            sum += i % 2 == 0 ? ODD[value] : value;
        }
        JsonObject body = new JsonObject();
        body.addProperty("fiscalCode", code + (char) ('A' + sum % 26));
        return Reply.ok("GENERATE_FISCAL_CODE_200", body);
    }

    /** Consonants, then vowels, then X, to three; a name of four consonants or more skips the second. */
    private static String letters(String name, boolean firstName) {
        String plain = java.text.Normalizer.normalize(name, java.text.Normalizer.Form.NFD).toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        String consonants = plain.replaceAll("[AEIOU]", "");
        if (firstName && consonants.length() > 3) consonants = consonants.charAt(0) + consonants.substring(2, 4);
        return (consonants + plain.replaceAll("[^AEIOU]", "") + "XXX").substring(0, 3);
    }

    private Account newAccount(BackendState state, String email, String password) {
        Account account = state.addAccount(email, password);
        synchronized (account) {
            status(account).addProperty("termsOfServiceAccepted", false);
            status(account).addProperty("newLoyaltyAvailable", true);
            status(account).addProperty("loyaltyStepCompleted", false);
            account.userData.addProperty("plateNumStepCompleted", false);
            security(account).addProperty("status", 0);
            state.sent.put("mail:" + key(email), UUID.randomUUID().toString());
        }
        return account;
    }

    private static void copyPersonalData(JsonObject from, JsonObject to) {
        for (String field : new String[]{"firstName", "lastName", "fiscalCode", "sex", "dateOfBirth", "birthMunicipality",
                "birthProvince", "addressData", "promoCode"}) {
            if (from.has(field) && !from.get(field).isJsonNull()) to.add(field, from.get(field).deepCopy());
        }
        if (from.has("contactData") && from.get("contactData").isJsonObject()) {
            JsonArray phones = new JsonArray();
            JsonElement sentPhones = from.getAsJsonObject("contactData").get("mobilePhones");
            if (sentPhones != null && sentPhones.isJsonArray()) {
                for (JsonElement phone : sentPhones.getAsJsonArray()) {
                    JsonObject pending = phone.getAsJsonObject().deepCopy();
                    pending.addProperty("id", phones.size() + 1);
                    pending.addProperty("status", 0);
                    phones.add(pending);
                }
            }
            JsonObject contact = new JsonObject();
            contact.add("mobilePhones", phones);
            to.add("contactData", contact);
        }
    }

    private Reply signedIn(Call call, Account account, String code) {
        String deviceId = call.str("deviceID") != null ? call.str("deviceID") : call.credential("deviceID");
        Ticket ticket = call.state.issueTicket(account, deviceId);
        JsonObject body = new JsonObject();
        body.addProperty("ticketID", ticket.id);
        body.addProperty("loyaltySessionID", ticket.loyaltySessionId);
        synchronized (account) {
            sendPhoneCodes(call.state, account);
            body.add("userData", account.userData.deepCopy());
        }
        return Reply.ok(code, body);
    }

    // ---------------------------------------------------------------- codes by SMS and mail

    /** Sends a code to each pending phone that has none yet. */
    private void sendPhoneCodes(BackendState state, Account account) {
        for (JsonObject phone : phones(account)) {
            if (phone.get("status").getAsInt() == 0 && !state.sent.containsKey("sms:" + number(phone))) {
                state.sent.put("sms:" + number(phone), code());
            }
        }
    }

    /**
     * Checks a code sent by SMS: to a pending phone (mobile_phone_number; the phone becomes the
     * active one) or to the phone of a new device (device_number; the device is then known).
     */
    private Reply validateField(Call call) throws BackendError {
        Account account = call.account();
        String type = call.str("type");
        String field = call.str("verificationField");
        String code = call.str("verificationCode");
        synchronized (account) {
            if ("device_number".equals(type)) {
                check(call.state, "device:" + field, code);
                status(account).addProperty("status", 0);
                JsonObject device = new JsonObject();
                device.addProperty("deviceID", field);
                device.addProperty("lastLogin", System.currentTimeMillis());
                account.devices.put(field, device);
            } else {
                JsonObject phone = null;
                for (JsonObject candidate : phones(account)) {
                    if (number(candidate).equals(field) && candidate.get("status").getAsInt() == 0) phone = candidate;
                }
                if (phone == null) {
                    throw new BackendError("USER_CHECK_404", "Nessun numero da verificare");
                }
                check(call.state, "sms:" + field, code);
                for (JsonObject other : phones(account)) {
                    if (other.get("status").getAsInt() == 1) other.addProperty("status", 2);
                }
                phone.addProperty("status", 1);
            }
        }
        return Reply.ok("USER_CHECK_200", new JsonObject());
    }

    private static void check(BackendState state, String to, String code) throws BackendError {
        String sent = state.sent.get(to);
        if (sent == null || !sent.equals(code)) {
            throw new BackendError("USER_CHECK_420", "Codice di verifica errato");
        }
        state.sent.remove(to);
    }

    /** A new code to the phone with this id (mobile_phone) or to the phone of this device (device). */
    private Reply resendCode(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            if ("device".equals(call.str("type"))) {
                call.state.sent.put("device:" + call.str("id"), code());
            } else {
                JsonObject phone = null;
                for (JsonObject candidate : phones(account)) {
                    if (candidate.get("id").getAsString().equals(call.str("id"))) phone = candidate;
                }
                if (phone == null) {
                    throw new BackendError("USER_CHECK_404", "Numero non trovato");
                }
                call.state.sent.put("sms:" + number(phone), code());
            }
        }
        return Reply.ok("USER_RESEND_200", new JsonObject());
    }

    /** A new number to verify, in place of the pending one; its code is sent. */
    private Reply updatePhone(Call call) throws BackendError {
        Account account = call.account();
        JsonObject sent = call.body.has("mobilePhone") ? call.body.getAsJsonObject("mobilePhone") : null;
        if (sent == null || str(sent, "number") == null) {
            throw new BackendError("USER_UPDATE_400", "Numero mancante");
        }
        synchronized (account) {
            JsonArray phones = account.userData.getAsJsonObject("contactData") != null
                    ? account.userData.getAsJsonObject("contactData").getAsJsonArray("mobilePhones") : null;
            if (phones == null) {
                JsonObject contact = new JsonObject();
                phones = new JsonArray();
                contact.add("mobilePhones", phones);
                account.userData.add("contactData", contact);
            }
            for (int i = phones.size() - 1; i >= 0; i--) {
                if (phones.get(i).getAsJsonObject().get("status").getAsInt() == 0) phones.remove(i);
            }
            JsonObject phone = new JsonObject();
            phone.addProperty("id", phones.size() + 1);
            phone.addProperty("prefix", str(sent, "prefix"));
            phone.addProperty("number", str(sent, "number"));
            phone.addProperty("status", 0);
            phones.add(phone);
            call.state.sent.put("sms:" + number(phone), code());
        }
        return Reply.ok("USER_UPDATE_200", new JsonObject());
    }

    /** The verification link again, to the new address when one is given. */
    private Reply resendMail(Call call) throws BackendError {
        Account account = call.account();
        String newEmail = call.str("newEmail");
        synchronized (account) {
            if (security(account).get("status").getAsInt() == 1) {
                throw new BackendError("USER_MAIL_409", "Email già verificata");
            }
            if (newEmail != null && !newEmail.isEmpty()) {
                security(account).addProperty("email", newEmail);
            }
            call.state.sent.put("mail:" + key(str(security(account), "email")), UUID.randomUUID().toString());
        }
        return Reply.ok("USER_MAIL_200", new JsonObject());
    }

    /**
     * A new email for the account: an address another account holds is refused; the account signs
     * in with the new one, which is to be verified by the link mailed to it.
     */
    private Reply updateMail(Call call) throws BackendError {
        Account account = call.account();
        String newEmail = call.str("emailNew");
        if (newEmail == null || !newEmail.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new BackendError("USER_MAIL_400", "Email non valida");
        }
        newEmail = newEmail.trim();
        Account holder = call.state.account(newEmail);
        if (holder != null && holder != account) {
            throw new BackendError("USER_MAIL_409", "Email già registrata");
        }
        call.state.changeEmail(account, newEmail);
        synchronized (account) {
            security(account).addProperty("email", newEmail);
            security(account).addProperty("status", 0);
            call.state.sent.put("mail:" + key(newEmail), UUID.randomUUID().toString());
        }
        return Reply.ok("USER_MAIL_200", new JsonObject());
    }

    /** The link of the verification mail: the email of its account is verified. */
    private Reply verifyMail(Call call) throws BackendError {
        String token = call.path("token");
        for (java.util.Map.Entry<String, String> sent : call.state.sent.entrySet()) {
            if (sent.getKey().startsWith("mail:") && sent.getValue().equals(token)) {
                Account account = call.state.account(sent.getKey().substring(5));
                if (account != null) {
                    synchronized (account) {
                        security(account).addProperty("status", 1);
                    }
                }
                call.state.sent.remove(sent.getKey());
                return Reply.ok("USER_MAIL_200", new JsonObject());
            }
        }
        throw new BackendError("USER_MAIL_404", "Link non valido", 404);
    }

    /** Mails a link to set a new password. */
    private Reply rescuePassword(Call call) throws BackendError {
        String email = call.str("email");
        if (call.state.account(email) == null) {
            throw new BackendError("USER_RESCUE_404", "Nessun account con questa email");
        }
        call.state.sent.put("password:" + key(email), UUID.randomUUID().toString());
        return Reply.ok("USER_RESCUE_200", new JsonObject());
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    // ---------------------------------------------------------------- the other steps

    private Reply prefixes(Call call) {
        JsonArray list = new JsonArray();
        for (String prefix : new String[]{"+39", "+41", "+33", "+49", "+43", "+34", "+44"}) list.add(prefix);
        JsonObject body = new JsonObject();
        body.add("prefixList", list);
        return Reply.ok("USER_PREFIX_200", body);
    }

    /** The terms: the privacy notice (mandatory) and the marketing consent. */
    private Reply terms(Call call) {
        JsonArray list = new JsonArray();
        list.add(term("PRIVACY", 1, "Informativa privacy", "DOC_PRIVACY", "Ho letto l'informativa privacy", true));
        list.add(term("MARKETING", 2, "Comunicazioni commerciali", "DOC_MARKETING", "Acconsento alle comunicazioni commerciali", false));
        JsonObject body = new JsonObject();
        body.add("termsOfServiceList", list);
        body.addProperty("mandatoryTermsLabel", "* Consensi obbligatori");
        return Reply.ok("USER_TERMS_200", body);
    }

    private static JsonObject term(String id, int position, String title, String document, String condition, boolean mandatory) {
        JsonObject check = new JsonObject();
        check.addProperty("id", id);
        check.addProperty("position", 1);
        check.addProperty("mandatory", mandatory);
        check.addProperty("conditionText", condition);
        check.addProperty("accepted", false);
        JsonArray checks = new JsonArray();
        checks.add(check);
        JsonObject term = new JsonObject();
        term.addProperty("id", id);
        term.addProperty("position", position);
        term.addProperty("title", title);
        term.addProperty("documentKey", document);
        term.add("checkList", checks);
        return term;
    }

    /** The user's answers to the terms; accepted once every mandatory one is. */
    private Reply updateTerms(Call call) throws BackendError {
        Account account = call.account();
        JsonObject sent = call.body.has("userData") ? call.body.getAsJsonObject("userData") : new JsonObject();
        JsonArray answers = sent.has("termsOfService") && sent.get("termsOfService").isJsonArray() ? sent.getAsJsonArray("termsOfService") : new JsonArray();
        // A group's update (the privacy consents) may hold no mandatory check; one that it holds must be accepted.
        if (answers.size() == 0 || refusesMandatory(answers)) {
            throw new BackendError("USER_TERMS_400", "Accetta i consensi obbligatori");
        }
        synchronized (account) {
            JsonArray kept = account.userData.has("termsOfService") && account.userData.get("termsOfService").isJsonArray()
                    ? account.userData.getAsJsonArray("termsOfService") : new JsonArray();
            java.util.Set<JsonElement> sentIds = new java.util.HashSet<>();
            for (JsonElement answer : answers) sentIds.add(answer.getAsJsonObject().get("id"));
            JsonArray stored = answers.deepCopy();
            for (JsonElement old : kept) {
                JsonElement id = old.getAsJsonObject().get("id");
                if (id == null || !sentIds.contains(id)) stored.add(old.deepCopy());
            }
            account.userData.add("termsOfService", stored);
            status(account).addProperty("termsOfServiceAccepted", true);
            if (status(account).get("status").getAsInt() == 2) status(account).addProperty("status", 0);
        }
        return Reply.ok("USER_TERMS_200", new JsonObject());
    }

    private static boolean refusesMandatory(JsonArray answers) {
        for (JsonElement answer : answers) {
            JsonObject check = answer.getAsJsonObject();
            if (check.has("mandatory") && check.get("mandatory").getAsBoolean()
                    && (!check.has("accepted") || !check.get("accepted").getAsBoolean())) return true;
        }
        return false;
    }

    private static boolean mandatoryAccepted(JsonArray answers) {
        boolean any = false;
        for (JsonElement answer : answers) {
            JsonObject check = answer.getAsJsonObject();
            if (check.has("mandatory") && check.get("mandatory").getAsBoolean()) {
                any = true;
                if (!check.has("accepted") || !check.get("accepted").getAsBoolean()) return false;
            }
        }
        return any;
    }

    private Reply checkPromoCode(Call call) throws BackendError {
        String code = call.str("promoCode");
        if (code == null || !call.state.promoCodes.contains(code.trim().toUpperCase(Locale.ROOT))) {
            throw new BackendError("USER_CHECK_PROMO_404", "Codice promozionale non valido");
        }
        return Reply.ok("USER_CHECK_PROMO_200", new JsonObject());
    }

    private Reply skipPlate(Call call) {
        Account account = call.account();
        synchronized (account) {
            account.userData.addProperty("plateNumStepCompleted", true);
        }
        return Reply.ok("USER_PLATE_200", new JsonObject());
    }

    private Reply putPlate(Call call) throws BackendError {
        Account account = call.account();
        String plate = call.str("plate_number");
        if (plate == null || !plate.trim().matches("[A-Za-z0-9]{5,8}")) {
            throw new BackendError("USER_PLATE_400", "Targa non valida", 422);
        }
        synchronized (account) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("plateNumber", plate.trim().toUpperCase(Locale.ROOT));
            vehicle.addProperty("description", call.str("description"));
            account.vehicles.add(vehicle);
            // The user's plates (UserData.carPlateList), the first one the default.
            if (!account.userData.has("plateNumberList")) account.userData.add("plateNumberList", new com.google.gson.JsonArray());
            JsonObject carPlate = vehicle.deepCopy();
            carPlate.addProperty("defaultPlateNumber", account.userData.getAsJsonArray("plateNumberList").size() == 0);
            account.userData.getAsJsonArray("plateNumberList").add(carPlate);
            account.userData.addProperty("plateNumStepCompleted", true);
        }
        return Reply.ok("USER_PLATE_200", new JsonObject());
    }

    private Reply updateLoyalty(Call call) {
        Account account = call.account();
        synchronized (account) {
            status(account).addProperty("loyaltyStepCompleted", true);
            status(account).addProperty("newLoyaltyEnabled", call.body.has("enabled") && call.body.get("enabled").getAsBoolean());
        }
        return Reply.ok("USER_LOYALTY_200", new JsonObject());
    }

    /** Whether the email has an account here; the migration data of other services is empty. */
    private Reply checkEmail(Call call) throws BackendError {
        String email = call.str("email");
        if (email == null || email.isEmpty()) {
            throw new BackendError("CHECK_EMAIL_400", "Email mancante", 400);
        }
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("isSocial", false);
        body.addProperty("unifiable", false);
        body.add("data", new JsonArray());
        Account account = call.state.account(email);
        if (account != null) {
            synchronized (account) {
                body.addProperty("fiscalCode", str(account.userData, "fiscalCode"));
            }
        }
        return Reply.ok(account != null ? "CHECK_EMAIL_200" : "CHECK_EMAIL_204", body);
    }

    /**
     * The email that the user's single account keeps, chosen among the accounts of the group's
     * other services (data). The account is named by the userData or the sign-in token sent, else
     * by one of its emails; the other services' accounts under its fiscal code are joined to it (their
     * email kept as enjoyEmail or plenitudeEmail), and the chosen email becomes its username. An
     * email that another service holds under another fiscal code can't be chosen (SELECT_EMAIL_305).
     */
    private Reply selectEmail(Call call) throws BackendError {
        String selected = call.str("selectedEmail");
        if (selected == null || selected.isEmpty()) {
            throw new BackendError("SELECT_EMAIL_400", "Nessuna email scelta");
        }
        Account account = null;
        JsonObject sentUser = call.body.has("userData") && call.body.get("userData").isJsonObject() ? call.body.getAsJsonObject("userData") : null;
        if (sentUser != null && sentUser.has("securityData")) {
            account = call.state.account(str(sentUser.getAsJsonObject("securityData"), "email"));
        }
        if (account == null && call.str("sapToken") != null) {
            account = call.state.account(verifiedEmail(call.str("sapToken")));
        }
        if (account == null) {
            account = call.state.account(selected);
        }
        if (account == null) {
            throw new BackendError("SELECT_EMAIL_404", "Nessun account da unire");
        }
        synchronized (account) {
            String fiscalCode = str(account.userData, "fiscalCode");
            for (JsonObject other : call.state.otherServiceAccounts) {
                boolean same = fiscalCode != null && fiscalCode.equalsIgnoreCase(str(other, "fiscalCode"));
                if (!same && selected.equalsIgnoreCase(str(other, "email"))) {
                    throw new BackendError("SELECT_EMAIL_305", "Questa email appartiene a un altro codice fiscale");
                }
            }
            for (JsonObject other : call.state.otherServiceAccounts) {
                if (fiscalCode != null && fiscalCode.equalsIgnoreCase(str(other, "fiscalCode"))) {
                    String system = String.valueOf(str(other, "system")).toLowerCase(Locale.ROOT);
                    account.userData.addProperty(system.contains("plenitude") ? "plenitudeEmail" : system + "Email", str(other, "email"));
                    call.state.otherServiceAccounts.remove(other);
                }
            }
            account.userData.addProperty("username", selected);
        }
        return Reply.ok("SELECT_EMAIL_200", new JsonObject());
    }

    /**
     * Whether the signed-in account can become a single customer account (the sign-in service's):
     * UPGRADE_CE_200 until it has signed in there (isSocialFromSap), with the accounts of the
     * group's other services under its fiscal code (isOnPlenitude when one of them is the energy
     * service's); after that the upgrade is refused.
     */
    private Reply upgradeCheck(Call call) throws BackendError {
        Account account = call.account();
        JsonObject body = new JsonObject();
        synchronized (account) {
            JsonElement sap = account.userData.get("isSocialFromSap");
            if (sap != null && sap.getAsBoolean()) {
                throw new BackendError("UPGRADE_CE_409", "L'account è già unico");
            }
            String fiscalCode = str(account.userData, "fiscalCode");
            boolean onPlenitude = str(account.userData, "plenitudeEmail") != null;
            JsonArray data = new JsonArray();
            for (JsonObject other : call.state.otherServiceAccounts) {
                if (fiscalCode != null && fiscalCode.equalsIgnoreCase(str(other, "fiscalCode"))) {
                    data.add(migrationEntry(other));
                    onPlenitude |= String.valueOf(str(other, "system")).toUpperCase(Locale.ROOT).contains("PLENITUDE");
                }
            }
            body.addProperty("email", str(security(account), "email"));
            body.addProperty("fiscalCode", fiscalCode);
            body.add("data", data);
            body.addProperty("isOnPlenitude", onPlenitude);
            body.addProperty("statusCode", "UPGRADE_CE_200");
        }
        return Reply.ok("UPGRADE_CE_200", body);
    }

    /** An account of another service as the migration lists it (MigrationCeData). */
    private static JsonObject migrationEntry(JsonObject other) {
        JsonObject entry = new JsonObject();
        entry.addProperty("email", str(other, "email"));
        entry.addProperty("system", str(other, "system"));
        entry.addProperty("verified", other.has("verified") && other.get("verified").getAsBoolean());
        return entry;
    }

    /**
     * The union of the signed-in account with another account of its user (sourceUser*): CONFIRM
     * checks the other's password and moves its vehicles and payment methods here; REJECT leaves
     * them apart for good, SKIP for now. Either way the union is not asked again on this account.
     */
    private Reply unify(Call call) throws BackendError {
        Account account = call.account();
        Account other = call.state.account(call.str("sourceUserEmail"));
        if (other == null || other == account) {
            throw new BackendError("USER_UNIFICATION_404", "Nessun account da unificare");
        }
        String type = String.valueOf(call.str("migrationType")).toUpperCase(Locale.ROOT);
        if ("CONFIRM".equals(type) && !other.passwordHash.equals(call.str("sourceUserPassword"))) {
            throw new BackendError("USER_UNIFICATION_401", "Password dell'account da unificare errata");
        }
        join(call.state, account, type);
        return Reply.ok("USER_UNIFICATION_200", new JsonObject());
    }

    /**
     * The migration to the new app: the residence address and the terms (userData), and, when two
     * accounts of one user are to be joined (migrationType), the credentials of the account that
     * stays (sourceUser*, the signed-in one), joined as by accountUnification.
     */
    private Reply migrate(Call call) throws BackendError {
        Account account = call.account();
        JsonObject sent = call.body.has("userData") && call.body.get("userData").isJsonObject() ? call.body.getAsJsonObject("userData") : new JsonObject();
        String type = call.str("migrationType");
        if (type != null) {
            if (call.state.account(call.str("sourceUserEmail")) != account || !account.passwordHash.equals(call.str("sourceUserPassword"))) {
                throw new BackendError("USER_MIGRATION_401", "Credenziali errate per l'account da mantenere");
            }
        }
        JsonArray terms = sent.has("termsOfService") && sent.get("termsOfService").isJsonArray() ? sent.getAsJsonArray("termsOfService") : new JsonArray();
        if (!mandatoryAccepted(terms)) {
            throw new BackendError("USER_TERMS_400", "Accetta i consensi obbligatori");
        }
        synchronized (account) {
            if (sent.has("addressData")) account.userData.add("addressData", sent.get("addressData").deepCopy());
            account.userData.add("termsOfService", terms.deepCopy());
            status(account).addProperty("termsOfServiceAccepted", true);
        }
        join(call.state, account, type == null ? "SKIP" : type.toUpperCase(Locale.ROOT));
        return Reply.ok("USER_MIGRATION_200", new JsonObject());
    }

    /** Joins to the account the others of its migratedUsers (CONFIRM), or leaves them apart. */
    private static void join(BackendState state, Account account, String type) {
        java.util.List<Account> others = new java.util.ArrayList<>();
        synchronized (account) {
            JsonArray migrated = account.userData.has("migratedUsers") ? account.userData.getAsJsonArray("migratedUsers") : new JsonArray();
            for (JsonElement user : migrated) {
                Account other = state.account(str(user.getAsJsonObject(), "email"));
                if (other != null && other != account) others.add(other);
            }
            account.userData.remove("migratedUsers");
            status(account).addProperty("migratedUserType", 0);
        }
        for (Account other : others) {
            java.util.List<JsonObject> vehicles = new java.util.ArrayList<>();
            java.util.List<JsonObject> methods = new java.util.ArrayList<>();
            synchronized (other) {
                if ("CONFIRM".equals(type)) {
                    vehicles.addAll(other.vehicles);
                    methods.addAll(other.paymentMethods);
                    other.vehicles.clear();
                    other.paymentMethods.clear();
                }
                if (!"SKIP".equals(type)) {
                    other.userData.remove("migratedUsers");
                    status(other).addProperty("migratedUserType", 0);
                }
            }
            synchronized (account) {
                account.vehicles.addAll(vehicles);
                account.paymentMethods.addAll(methods);
            }
        }
    }

    // ---------------------------------------------------------------- the user data

    private static JsonObject status(Account account) {
        return account.userData.getAsJsonObject("userStatus");
    }

    private static JsonObject security(Account account) {
        return account.userData.getAsJsonObject("securityData");
    }

    private static java.util.List<JsonObject> phones(Account account) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonObject contact = account.userData.getAsJsonObject("contactData");
        if (contact != null && contact.has("mobilePhones")) {
            for (JsonElement phone : contact.getAsJsonArray("mobilePhones")) list.add(phone.getAsJsonObject());
        }
        return list;
    }

    private static String number(JsonObject phone) {
        return (str(phone, "prefix") != null ? str(phone, "prefix") : "") + str(phone, "number");
    }

    private static String str(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * A sign-in from a device the account doesn't know, when it has known one before: the device is
     * to be verified with a code sent by SMS to the account's phone (user status 15).
     */
    static void checkDevice(BackendState state, Account account, String deviceId) {
        if (account == null || deviceId == null || account.devices.isEmpty() || account.devices.containsKey(deviceId)) {
            return;
        }
        status(account).addProperty("status", 15);
        state.sent.put("device:" + deviceId, String.format(Locale.ROOT, "%06d", new Random().nextInt(1_000_000)));
    }
}
