/*
 * Part of the loyalty server stand-in (stubs.loyalty): what the server keeps (loyalty cards,
 * points, codes, wallets, card PINs, multicards) and how it answers each command.
 */
package stubs.loyalty;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * In-memory state behind the commands. Codes are random digits kept with their expiry; card PINs
 * are set through createPin/lostPin and confirmed with the OTP the server "sends" (kept in the
 * outbox); multicards are enrolled against the PIN of their PAN, and payments are authorised with
 * it.
 */
final class LoyaltyBackend {

    static final String OK = "0000";
    static final String REQUEST_NOT_VALID = "9001";
    static final String GATEWAY_FAILED = "1004";
    static final String DUPLICATED_CARD = "1009";
    static final String INVALID_OTP = "9200";
    static final String EXPIRED_OTP = "9201";
    static final String CARD_NOT_FOUND = "5003";
    static final String VOUCHER_NOT_EXIST = "5401";
    static final String VOUCHER_ALREADY_ASSOCIATED = "5406";
    static final int CODE_VALIDITY_SECONDS = 120;
    static final String MC_KEY_ID = "MC-1";
    static final String HSM_KEY_VERSION = "1";

    private final SecureRandom random = new SecureRandom();
    /** The card-scheme key for PIN and PAN cryptograms; long-lived, so one for the process. */
    private static KeyPair mcKeys;
    private final byte[] hsmKey = new byte[16];
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, PinState> pins = new HashMap<>();
    private final Map<String, PinTransaction> pinTransactions = new HashMap<>();
    private final List<String> outbox = new ArrayList<>();

    static final class Answer {
        final String status;
        final Object res;

        Answer(String status, Object res) {
            this.status = status;
            this.res = res;
        }
    }

    private static final class User {
        String accountId;
        String fiscalCodeId;
        String nfcSeed;
        String totpSeed;
        Map<String, Object> card;
        long balance;
        List<Map<String, Object>> transactions = new ArrayList<>();
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<Map<String, Object>> bsd = new ArrayList<>();
        List<Map<String, Object>> partnerVouchers = new ArrayList<>();
        Map<String, Long> codes = new HashMap<>();
        List<Map<String, Object>> multicards = new ArrayList<>();
    }

    /** A card's PIN; its status as the protocol codes it: N not enrolled, C to be confirmed, E enrolled. */
    private static final class PinState {
        String pin;
        String status = "N";
    }

    private static final class PinTransaction {
        String pan;
        String pin;
        String otp;
        long expiry;
    }

    LoyaltyBackend() throws Exception {
        synchronized (LoyaltyBackend.class) {
            if (mcKeys == null) {
                mcKeys = LoyaltyCrypto.newKeyPair();
            }
        }
        random.nextBytes(hsmKey);
    }

    synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private User user(String userId) {
        User u = users.get(userId);
        if (u == null) {
            u = new User();
            u.accountId = digits(5);
            u.fiscalCodeId = digits(8);
            u.nfcSeed = digits(20);
            u.totpSeed = digits(20);
            users.put(userId, u);
        }
        return u;
    }

    /** The init payload: the issued device key, the code settings, the keys and the HSM voucher key. */
    synchronized Map<String, Object> init(String userId, PublicKey deviceKey, String issuedPrivateKey) throws Exception {
        User u = user(userId);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("key", issuedPrivateKey);
        res.put("userAccountId", u.accountId);
        res.put("codeDigitsTotp", 6);
        res.put("codeDigitsDpan", 6);
        res.put("rangeTotp", 30);
        res.put("rangeDpan", 60);
        res.put("lengthDpan", 16);
        res.put("mcRsaPublicKey", LoyaltyCrypto.b64(mcKeys.getPublic().getEncoded()));
        res.put("mcIdPublicKey", MC_KEY_ID);
        res.put("minCodeDigitsVoucher", 14);
        res.put("maxCodeDigitsVoucher", 14);
        if (u.card != null) {
            res.put("dpan", u.card.get("dpan"));
            res.put("seed", u.card.get("seed"));
        }
        Map<String, Object> hsm = new LinkedHashMap<>();
        hsm.put("hsmKey", LoyaltyCrypto.b64(LoyaltyCrypto.rsaEncrypt(hsmKey, deviceKey)));
        hsm.put("hsmKeyChecksum", LoyaltyCrypto.sha256Hex(hsmKey));
        hsm.put("hsmKeyVersion", HSM_KEY_VERSION);
        Map<String, Object> nfc = new LinkedHashMap<>();
        nfc.put("codeDigitsDFiscalCode", 6);
        nfc.put("lengthDFiscalCode", 16);
        nfc.put("rangeDFiscalCode", 60);
        nfc.put("seed", u.nfcSeed);
        nfc.put("userFiscalCodeId", u.fiscalCodeId);
        Map<String, Object> totp = new LinkedHashMap<>();
        totp.put("codeDigits", 6);
        totp.put("rangeTotp", 30);
        totp.put("seed", u.totpSeed);
        totp.put("userFiscalCodeId", u.fiscalCodeId);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("hsmVoucher", hsm);
        config.put("nfcData", nfc);
        config.put("totpData", totp);
        res.put("newLoyaltyConfig", config);
        res.put("mcCardList", u.multicards);
        return res;
    }

    synchronized Answer handle(String cmd, String userId, JsonObject req) throws Exception {
        User u = user(userId);
        switch (cmd) {
            case "resetData":
                return new Answer(OK, null);
            case "createLoyaltyCard":
                return createLoyaltyCard(u, req);
            case "enableLoyaltyCard": {
                if (u.card == null || !String.valueOf(u.card.get("cardId")).equals(LoyaltyServer.text(req, "cardId"))) {
                    return new Answer(CARD_NOT_FOUND, null);
                }
                u.card.put("enabled", req.has("enabled") && req.get("enabled").getAsBoolean());
                return new Answer(OK, dematerialized(u.card));
            }
            case "getLoyaltyCards": {
                Map<String, Object> res = new LinkedHashMap<>();
                List<Object> cards = new ArrayList<>();
                if (u.card != null) {
                    cards.add(u.card);
                }
                res.put("cardsLists", cards);
                res.put("balance", u.balance);
                return new Answer(OK, res);
            }
            case "getUserTransaction": {
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("transLists", u.transactions);
                res.put("balance", u.balance);
                return new Answer(OK, res);
            }
            case "getOtpTransaction":
            case "getLoyaltyCodeOtpLottery":
            case "getLoyaltyCodeOtpVoucher": {
                if (u.card == null) {
                    return new Answer(CARD_NOT_FOUND, null);
                }
                String code = digits(12);
                u.codes.put(code, System.currentTimeMillis() + CODE_VALIDITY_SECONDS * 1000L);
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("otpCode", code);
                res.put("validity", CODE_VALIDITY_SECONDS);
                if (cmd.endsWith("Lottery")) {
                    res.put("type", "LOTTERY");
                }
                return new Answer(OK, res);
            }
            case "infoWalletVoucher": {
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("walletCoupon", u.coupons);
                res.put("walletBSD", u.bsd);
                res.put("walletPartner", u.partnerVouchers);
                return new Answer(OK, res);
            }
            case "insertVoucher":
                return insertVoucher(u, req);
            case "createPin":
            case "lostPin":
                return startPin(cmd, req);
            case "validateOtpPin":
                return validateOtpPin(req);
            case "resendOtpPin": {
                PinTransaction t = pinTransactions.get(LoyaltyServer.text(req, "transactionId"));
                if (t == null) {
                    return new Answer(REQUEST_NOT_VALID, null);
                }
                t.otp = digits(6);
                t.expiry = System.currentTimeMillis() + CODE_VALIDITY_SECONDS * 1000L;
                send(req, t.otp);
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("remainingRetry", 2);
                return new Answer(OK, res);
            }
            case "statusCheckPin": {
                PinState p = pins.get(pan(req));
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("statusPin", p == null ? "N" : p.status);
                return new Answer(OK, res);
            }
            case "doMcCardEnrollment":
                return enrolMulticard(u, req);
            case "doMcCardEnrollmentOtpVerify":
            case "doMcCardCompleteEnrollment":
            case "resendMcActivationMail": {
                Map<String, Object> card = multicard(LoyaltyServer.text(req, "mcCardDpan"));
                if (card == null) {
                    return new Answer(CARD_NOT_FOUND, null);
                }
                Map<String, Object> res = new LinkedHashMap<>();
                if (cmd.equals("doMcCardCompleteEnrollment")) {
                    res.put("otpSendChannel", "SMS");
                    res.put("otpSendInfo", "***");
                    send(null, digits(6));
                } else if (cmd.equals("resendMcActivationMail")) {
                    send(null, "activation mail " + card.get("mcMaskedPan"));
                }
                return new Answer(OK, res);
            }
            case "getMcCardStatus": {
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("multicardLists", u.multicards);
                return new Answer(OK, res);
            }
            case "deleteMcCard": {
                Map<String, Object> card = multicard(LoyaltyServer.text(req, "mcCardDpan"));
                if (card == null) {
                    return new Answer(CARD_NOT_FOUND, null);
                }
                u.multicards.remove(card);
                return new Answer(OK, new LinkedHashMap<>());
            }
            case "getCardInfo": {
                Map<String, Object> card = multicard(LoyaltyServer.text(req, "dpan"));
                if (card == null) {
                    return new Answer(CARD_NOT_FOUND, null);
                }
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("apan", card.get("mcCardApan"));
                res.put("kmReq", card.get("mcCardKmRequired"));
                res.put("svcCode", card.get("mcCardServiceCode"));
                return new Answer(OK, res);
            }
            case "doMcAuthCryptogram":
                return authorize(req);
            default:
                return new Answer(REQUEST_NOT_VALID, null);
        }
    }

    private Answer createLoyaltyCard(User u, JsonObject req) {
        if (u.card != null) {
            return new Answer(DUPLICATED_CARD, null);
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("panCode", "7010" + digits(14));
        card.put("cardId", digits(10));
        card.put("eanCode", "20" + digits(11));
        card.put("cardCoverType", "VIRTUAL");
        card.put("virtual", "T");
        card.put("dpan", digits(16));
        card.put("seed", u.totpSeed);
        card.put("dematerializedCardOnDevice", "T");
        card.put("phoneNumber", LoyaltyServer.text(req, "phoneNumber"));
        u.card = card;
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("card", card);
        return new Answer(OK, res);
    }

    private static Map<String, Object> dematerialized(Map<String, Object> card) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("dpan", card.get("dpan"));
        res.put("seed", card.get("seed"));
        return res;
    }

    /** A voucher code, encrypted under the HSM key, joins the wallet if it is 14 digits and new. */
    private Answer insertVoucher(User u, JsonObject req) throws Exception {
        String code;
        try {
            code = new String(LoyaltyCrypto.aesCbc(Cipher.DECRYPT_MODE, hsmKey,
                    LoyaltyCrypto.unhex(LoyaltyServer.text(req, "initVector")),
                    LoyaltyCrypto.unhex(LoyaltyServer.text(req, "voucherEncrypted"))), "UTF-8");
        } catch (Exception e) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        if (!code.matches("\\d{14}")) {
            return new Answer(VOUCHER_NOT_EXIST, null);
        }
        for (Map<String, Object> coupon : u.coupons) {
            if (code.equals(coupon.get("voucherCode"))) {
                return new Answer(VOUCHER_ALREADY_ASSOCIATED, null);
            }
        }
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("voucherCode", code);
        coupon.put("voucherOffusc", masked(code));
        coupon.put("voucherStatus", "ACTIVE");
        coupon.put("voucherType", "AMOUNT");
        coupon.put("voucherValue", 5);
        coupon.put("initialValue", 5);
        coupon.put("consumedValue", 0);
        coupon.put("validProduct", new ArrayList<>());
        u.coupons.add(coupon);
        return new Answer(OK, null);
    }

    /**
     * A voucher the backend issued joins the user's wallet: a partner's, its code encrypted under the
     * HSM key as the SDK opens it (its serial the code); any other an active BSD voucher.
     */
    synchronized void issueVoucher(String userId, boolean partner, JsonObject voucher) throws Exception {
        String code = voucher.get("voucher_code").getAsString();
        Map<String, Object> v = new LinkedHashMap<>(Map.of("voucherCode", code, "promoDescription", voucher.get("title").getAsString()));
        if (partner) {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            v.put("serial", code);
            v.put("initVector", LoyaltyCrypto.hex(iv));
            v.put("criptedVoucher", LoyaltyCrypto.hex(LoyaltyCrypto.aesCbc(Cipher.ENCRYPT_MODE, hsmKey, iv, code.getBytes("UTF-8"))));
            user(userId).partnerVouchers.add(v);
        } else {
            v.putAll(Map.of("voucherOffusc", masked(code), "voucherStatus", "ACTIVE", "voucherValue", voucher.get("amount").getAsInt()));
            user(userId).bsd.add(v);
        }
    }

    /**
     * The vouchers a payment used leave the user's wallet (coupons and BSD vouchers, by code); their
     * value in cents, or -1, leaving the wallet as it was, when one of them is not there.
     */
    synchronized int useVouchers(String userId, List<String> codes) {
        User u = user(userId);
        List<Map<String, Object>> used = new ArrayList<>();
        for (List<Map<String, Object>> list : List.of(u.coupons, u.bsd)) {
            for (Map<String, Object> v : list) if (codes.contains(v.get("voucherCode"))) used.add(v);
        }
        if (used.size() != codes.size()) return -1;
        int cents = 0;
        for (Map<String, Object> v : used) cents += Math.round(((Number) v.get("voucherValue")).doubleValue() * 100);
        u.coupons.removeAll(used);
        u.bsd.removeAll(used);
        return cents;
    }

    /** Gives the user an active coupon of this value (euros) valid for these products' ids. */
    void addCoupon(String userId, String code, int value, String... productIds) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(new LinkedHashMap<>(Map.of("productId", id, "productCode", id)));
        }
        Map<String, Object> coupon = new LinkedHashMap<>(Map.of("voucherCode", code, "voucherStatus", "ACTIVE",
                "voucherType", "AMOUNT", "voucherValue", value, "initialValue", value, "consumedValue", 0));
        coupon.put("voucherOffusc", masked(code));
        coupon.put("validProduct", products);
        user(userId).coupons.add(coupon);
    }

    /** The code as the wallet shows it: its first and last four digits, the others hidden. */
    private static String masked(String code) {
        return code.length() <= 8 ? code : code.substring(0, 4) + "*".repeat(code.length() - 8) + code.substring(code.length() - 4);
    }

    private static String pan(JsonObject req) {
        JsonElement card = req.get("card");
        return card != null && card.isJsonObject() ? LoyaltyServer.text(card.getAsJsonObject(), "pan") : null;
    }

    private void send(JsonObject req, String otp) {
        String to = "";
        if (req != null && req.has("user") && req.get("user").isJsonObject()) {
            to = String.valueOf(LoyaltyServer.text(req.getAsJsonObject("user"), "phoneNumber"));
        }
        outbox.add(to + ": " + otp);
    }

    /** createPin / lostPin: opens the PIN cryptogram and sends an OTP that confirms it. */
    private Answer startPin(String cmd, JsonObject req) throws Exception {
        String pan = pan(req);
        JsonObject cryptogram = req.has("pinCryptogram") && req.get("pinCryptogram").isJsonObject() ? req.getAsJsonObject("pinCryptogram") : null;
        if (pan == null || cryptogram == null || !MC_KEY_ID.equals(LoyaltyServer.text(req, "idPublicKey"))) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        PinState state = pins.get(pan);
        if ("lostPin".equals(cmd) && (state == null || state.pin == null)) {
            return new Answer(CARD_NOT_FOUND, null);
        }
        String pin;
        try {
            pin = LoyaltyCrypto.pinFromBlock(LoyaltyCrypto.openCryptogram(LoyaltyServer.text(cryptogram, "pinEncrypted"),
                    LoyaltyServer.text(cryptogram, "pinEncryptionKey"), mcKeys.getPrivate()), pan);
        } catch (Exception e) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        if (state == null) {
            state = new PinState();
            pins.put(pan, state);
        }
        if (state.pin == null) {
            state.status = "C";
        }
        PinTransaction t = new PinTransaction();
        t.pan = pan;
        t.pin = pin;
        t.otp = digits(6);
        t.expiry = System.currentTimeMillis() + CODE_VALIDITY_SECONDS * 1000L;
        String id = digits(12);
        pinTransactions.put(id, t);
        send(req, t.otp);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("transactionId", id);
        return new Answer(OK, res);
    }

    private Answer validateOtpPin(JsonObject req) {
        PinTransaction t = pinTransactions.get(LoyaltyServer.text(req, "transactionId"));
        if (t == null || !t.pan.equals(pan(req))) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        if (System.currentTimeMillis() > t.expiry) {
            return new Answer(EXPIRED_OTP, null);
        }
        if (!t.otp.equals(LoyaltyServer.text(req, "otp"))) {
            return new Answer(INVALID_OTP, null);
        }
        pinTransactions.remove(LoyaltyServer.text(req, "transactionId"));
        PinState state = pins.get(t.pan);
        state.pin = t.pin;
        state.status = "E";
        return new Answer(OK, null);
    }

    private Map<String, Object> multicard(String dpan) {
        for (User u : users.values()) {
            for (Map<String, Object> card : u.multicards) {
                if (card.get("mcCardDpan").equals(dpan)) {
                    return card;
                }
            }
        }
        return null;
    }

    /** The PAN and PIN of the security cryptogram must match the request and the card's PIN. */
    private Answer enrolMulticard(User u, JsonObject req) throws Exception {
        String pan = LoyaltyServer.text(req, "mcCardPan");
        JsonObject c = req.has("securityCryptogram") && req.get("securityCryptogram").isJsonObject() ? req.getAsJsonObject("securityCryptogram") : null;
        if (pan == null || c == null || !MC_KEY_ID.equals(LoyaltyServer.text(req, "mcIdPublicKey"))) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        PinState state = pins.get(pan);
        try {
            String sentPan = new String(LoyaltyCrypto.openCryptogram(LoyaltyServer.text(c, "panEncrypted"),
                    LoyaltyServer.text(c, "panEncryptionKey"), mcKeys.getPrivate()), "UTF-8").trim();
            String pin = LoyaltyCrypto.pinFromBlock(LoyaltyCrypto.openCryptogram(LoyaltyServer.text(c, "pinEncrypted"),
                    LoyaltyServer.text(c, "pinEncryptionKey"), mcKeys.getPrivate()), pan);
            if (!pan.equals(sentPan) || state == null || state.pin == null || !state.pin.equals(pin)) {
                return new Answer(GATEWAY_FAILED, null);
            }
        } catch (Exception e) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        for (Map<String, Object> card : u.multicards) {
            if (pan.equals(card.get("mcCardApan"))) {
                return new Answer(DUPLICATED_CARD, null);
            }
        }
        Map<String, Object> card = newMulticard(pan);
        u.multicards.add(card);
        return new Answer(OK, card);
    }

    /** Gives the user an enrolled Multicard with the PAN, as its enrolment leaves it; its DPAN. */
    String addMulticard(String userId, String pan) {
        Map<String, Object> card = newMulticard(pan);
        user(userId).multicards.add(card);
        return (String) card.get("mcCardDpan");
    }

    private Map<String, Object> newMulticard(String pan) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("mcCardDpan", "5" + digits(15));
        card.put("mcCardApan", pan);
        card.put("mcMaskedPan", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        card.put("mcCardStatus", "ACTIVATED");
        card.put("mcCardType", "MULTICARD");
        card.put("mcCardPinType", 1);
        card.put("mcCardServiceCode", "101");
        card.put("mcCardKmRequired", false);
        card.put("mcCardInfoRequired", false);
        return card;
    }

    /** A payment: the PIN of the card's PAN, opened from the payment cryptogram, must match. */
    private Answer authorize(JsonObject req) {
        Map<String, Object> card = multicard(LoyaltyServer.text(req, "authDpan"));
        JsonObject c = req.has("paymentCryptogram") && req.get("paymentCryptogram").isJsonObject() ? req.getAsJsonObject("paymentCryptogram") : null;
        if (card == null || c == null || !req.has("authAmount") || req.get("authAmount").getAsLong() <= 0) {
            return new Answer(REQUEST_NOT_VALID, null);
        }
        String pan = (String) card.get("mcCardApan");
        PinState state = pins.get(pan);
        try {
            String pin = LoyaltyCrypto.pinFromBlock(LoyaltyCrypto.openCryptogram(LoyaltyServer.text(c, "pinEncrypted"),
                    LoyaltyServer.text(c, "pinEncryptionKey"), mcKeys.getPrivate()), pan);
            if (state == null || !pin.equals(state.pin)) {
                return new Answer(GATEWAY_FAILED, null);
            }
        } catch (Exception e) {
            return new Answer(GATEWAY_FAILED, null);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("authorizationCode", digits(6));
        res.put("authAmount", req.get("authAmount").getAsLong());
        return new Answer(OK, res);
    }
}
