// Part of the payment gateway stand-in (see GatewayServer): the card gateway's 3-D Secure 2 API
// (TdsAppServlet init, auth, verify, pay). Requests and answers carry the gateway MAC; a card that
// fails the Luhn check or has expired is refused; payments above CHALLENGE_ABOVE cents need a
// challenge, at authentication or, when the merchant accepts soft declines, at payment.
package stubs.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class XPayApi {
    /**
     * The need for a challenge rests only on this amount threshold here, whereas in 3-D Secure 2
     * the issuer's ACS decides from its own risk assessment.
     */
    static final long CHALLENGE_ABOVE = 10_000;
    private static final String PATH = "/ecomm/ecomm/TdsAppServlet/";

    private final String secret;
    private final ThreeDsApi threeDs;
    private final Map<String, Payment> payments = new ConcurrentHashMap<>();

    /** One payment, by its transaction code. */
    private static final class Payment {
        String alias;
        long amount;
        String pan;
        String contract;
        boolean softDecline;
        JsonObject tds;
        JsonObject areq;
        boolean authenticated;
        boolean challengeAtPay;
        String nonce;
        boolean paid;
    }

    XPayApi(String secret, ThreeDsApi threeDs) {
        this.secret = secret;
        this.threeDs = threeDs;
    }

    GatewayServer.Reply handle(String path, String body) {
        if (!path.startsWith(PATH)) {
            return null;
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String op = path.substring(PATH.length());
        JsonObject res;
        if (!macOf(op, req).equals(str(req, "mac"))) {
            res = error("3", "MAC errato");
        } else {
            switch (op) {
                case "init":
                    res = init(req);
                    break;
                case "auth":
                    res = auth(req);
                    break;
                case "verify":
                    res = verify(req);
                    break;
                case "pay":
                    res = pay(req);
                    break;
                default:
                    return null;
            }
        }
        return GatewayServer.Reply.json(200, sign(res).toString());
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void add(List<String[]> pairs, String name, String value) {
        if (value != null) {
            pairs.add(new String[]{name, value});
        }
    }

    /** The request MAC: the fields each call signs, in the gateway's order. */
    private String macOf(String op, JsonObject req) {
        List<String[]> pairs = new ArrayList<>();
        add(pairs, "apiKey", str(req, "apiKey"));
        add(pairs, "codiceTransazione", str(req, "codiceTransazione"));
        if (op.equals("init")) {
            add(pairs, "importo", str(req, "importo"));
            add(pairs, "numeroContratto", str(req.getAsJsonObject("contratto"), "numeroContratto"));
            add(pairs, "pan", str(req.getAsJsonObject("carta"), "pan"));
        } else if (op.equals("pay")) {
            add(pairs, "xpayNonce", str(req, "xpayNonce"));
        } else {
            add(pairs, "description", str(req.getAsJsonObject("tds"), "description"));
        }
        add(pairs, "timeStamp", str(req, "timeStamp"));
        return Crypto.mac(pairs, secret);
    }

    private JsonObject sign(JsonObject res) {
        res.addProperty("idOperazione", String.valueOf(Math.abs(Crypto.RANDOM.nextLong() % 1_000_000_000L)));
        res.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
        List<String[]> pairs = new ArrayList<>();
        add(pairs, "esito", str(res, "esito"));
        add(pairs, "idOperazione", str(res, "idOperazione"));
        add(pairs, "description", str(res.getAsJsonObject("tds"), "description"));
        add(pairs, "timeStamp", str(res, "timeStamp"));
        res.addProperty("mac", Crypto.mac(pairs, secret));
        return res;
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("esito", "OK");
        return r;
    }

    private static JsonObject error(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("esito", "KO");
        JsonObject e = new JsonObject();
        e.addProperty("codice", code);
        e.addProperty("messaggio", message);
        r.add("errore", e);
        return r;
    }

    static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return pan.length() >= 12 && sum % 10 == 0;
    }

    private static boolean expired(String yyyymm) {
        return yyyymm == null || yyyymm.compareTo(new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date())) < 0;
    }

    private JsonObject init(JsonObject req) {
        Payment p = new Payment();
        p.alias = str(req, "apiKey");
        p.amount = Long.parseLong(str(req, "importo"));
        p.softDecline = req.has("softDecline") && req.get("softDecline").getAsBoolean();
        JsonObject card = req.getAsJsonObject("carta");
        p.contract = str(req.getAsJsonObject("contratto"), "numeroContratto");
        if (card != null) {
            p.pan = str(card, "pan");
            if (p.pan == null || !luhn(p.pan) || expired(str(card, "scadenza"))) {
                return error("20", "Carta non valida");
            }
        } else if (p.contract == null) {
            return error("12", "Carta o contratto mancante");
        }
        String codTrans = str(req, "codiceTransazione");
        p.tds = new JsonObject();
        p.tds.addProperty("description", "3DS2 " + codTrans);
        p.tds.addProperty("tdsId", UUID.randomUUID().toString());
        p.tds.addProperty("merchantId", p.alias);
        payments.put(codTrans, p);

        JsonObject res = ok();
        res.addProperty("apiKey", p.alias);
        res.addProperty("codiceTransazione", codTrans);
        JsonObject configParam = new JsonObject();
        configParam.addProperty("dsId", p.pan != null && p.pan.startsWith("5") ? "A000000004" : "A000000003");
        configParam.addProperty("dsSdkPubKey", threeDs.dsSdkPubKey());
        configParam.addProperty("dsRootPubCert", threeDs.dsRootPubCert());
        configParam.addProperty("messageVersion", ThreeDsApi.MESSAGE_VERSION);
        res.add("configParam", configParam);
        JsonObject config = new JsonObject();
        config.addProperty("DUMMY_ENV", "false");
        config.addProperty("SDK_APP_ID", "SDK_APP_ID");
        config.addProperty("SDK_REFERENCE_NUMBER", ThreeDsApi.SDK_REFERENCE_NUMBER);
        config.addProperty("THREEDS_URL", threeDs.threeDsUrl());
        res.add("config", config);
        res.add("tds", p.tds);
        return res;
    }

    private JsonObject auth(JsonObject req) {
        String codTrans = str(req, "codiceTransazione");
        Payment p = payments.get(codTrans);
        if (p == null) {
            return error("2", "Transazione sconosciuta");
        }
        JsonObject areq = req.getAsJsonObject("areq");
        try {
            // The device data is opened only to see that it decrypts; nothing in it feeds any
            // decision here, unlike real 3-D Secure 2, where the issuer uses it in risk analysis.
            threeDs.openDeviceData(str(areq, "sdkEncData"));
            if (areq.getAsJsonObject("sdkEphemPubKey") == null) {
                throw new IllegalArgumentException("no SDK key");
            }
        } catch (RuntimeException e) {
            return error("3DS", "Dati 3-D Secure non validi");
        }
        p.areq = areq;
        JsonObject res = ok();
        res.addProperty("apiKey", p.alias);
        res.addProperty("codiceTransazione", codTrans);
        res.add("tds", p.tds);
        if (p.amount > CHALLENGE_ABOVE && !p.softDecline) {
            res.addProperty("azione", "CHALLENGE");
            res.add("challenge", threeDs.startChallenge(codTrans, areq));
            return res;
        }
        p.authenticated = true;
        p.challengeAtPay = p.amount > CHALLENGE_ABOVE;
        p.nonce = UUID.randomUUID().toString();
        res.addProperty("xpayNonce", p.nonce);
        return res;
    }

    private JsonObject verify(JsonObject req) {
        String codTrans = str(req, "codiceTransazione");
        Payment p = payments.get(codTrans);
        String status = threeDs.transStatus(codTrans);
        if (p == null || status == null) {
            return error("2", "Autenticazione non eseguita");
        }
        if (!"Y".equals(status)) {
            return error("3DS", "Autenticazione 3-D Secure negata");
        }
        p.authenticated = true;
        p.challengeAtPay = false;
        p.nonce = UUID.randomUUID().toString();
        JsonObject res = ok();
        res.addProperty("apiKey", p.alias);
        res.addProperty("codiceTransazione", codTrans);
        res.addProperty("xpayNonce", p.nonce);
        res.add("tds", p.tds);
        return res;
    }

    private JsonObject pay(JsonObject req) {
        String codTrans = str(req, "codiceTransazione");
        Payment p = payments.get(codTrans);
        if (p == null || p.nonce == null || !p.nonce.equals(str(req, "xpayNonce")) || p.paid) {
            return error("4", "Nonce non valido");
        }
        if (p.challengeAtPay) {
            JsonObject res = error("96", "SoftDecline");
            res.add("challenge", threeDs.startChallenge(codTrans, p.areq));
            res.add("tds", p.tds);
            p.challengeAtPay = false;
            p.authenticated = false;
            return res;
        }
        if (!p.authenticated) {
            return error("3DS", "Autenticazione 3-D Secure mancante");
        }
        p.paid = true;
        p.nonce = null;
        Date now = new Date();
        String digits = p.pan != null ? p.pan : p.contract;
        JsonObject res = ok();
        // The authorisation code is random, and the transaction type, product type, country and
        // region are the same fixed values for every card, whereas a real gateway reports what the
        // issuer and the card give.
        res.addProperty("codiceAutorizzazione", String.format("%06d", Crypto.RANDOM.nextInt(1_000_000)));
        res.addProperty("codiceConvenzione", String.format("%08d", Math.floorMod(p.alias.hashCode(), 100_000_000)));
        res.addProperty("tipoTransazione", "3DS_FULL");
        res.addProperty("data", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(now));
        res.addProperty("ora", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(now));
        // The brand comes from the first digit alone, so any number not starting with 4 or 3 is
        // reported as MasterCard, unlike real brand detection, which uses card number ranges.
        res.addProperty("brand", digits.startsWith("4") ? "VISA" : digits.startsWith("3") ? "AMEX" : "MasterCard");
        res.addProperty("ppo", "");
        res.addProperty("tipoProdotto", "CREDIT");
        res.addProperty("nazione", "ITA");
        res.addProperty("regione", "EUROPE");
        return res;
    }
}
