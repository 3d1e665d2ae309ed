// Part of the payment gateway stand-in (see GatewayServer): the 3-D Secure 2 side. It holds the
// directory server's keys (device data encryption key, root certificate), plays the ACS (signed
// ACS content, CReq/CRes over JWE with the ECDH-derived key, a one-time code challenge) and serves
// the crypto calls the mobile SDK hands to its 3DS server URL.
package stubs.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.ECDHDecrypter;
import com.nimbusds.jose.crypto.ECDHEncrypter;
import com.nimbusds.jose.crypto.ECDSASigner;
import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.X509CertUtils;

import java.nio.charset.StandardCharsets;
import java.security.interfaces.ECPublicKey;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.spec.SecretKeySpec;

final class ThreeDsApi {
    static final String MESSAGE_VERSION = "2.1.0";
    static final String SDK_REFERENCE_NUMBER = "3DSSDK0001";
    private static final int MAX_ATTEMPTS = 3;

    private final String url;
    private final ECKey dsEncryptionKey;
    private final ECKey dsRootKey;
    private final X509Certificate dsRoot;
    private final ECKey acsSigningKey;
    private final X509Certificate acsCertificate;
    private final SecretKeySpec serviceKey = new SecretKeySpec(Crypto.randomBytes(32), "AES");
    private final Map<String, AcsTransaction> byAcsTransId = new ConcurrentHashMap<>();
    private final Map<String, AcsTransaction> byCodTrans = new ConcurrentHashMap<>();

    /** One challenge as the ACS sees it. */
    static final class AcsTransaction {
        String acsTransId;
        String threeDSServerTransId;
        String sdkTransId;
        String codTrans;
        byte[] cek;
        int counter;
        String code;
        int attempts;
        String transStatus;
    }

    ThreeDsApi(String url) {
        this.url = url;
        try {
            // Each instance generates the directory server's encryption key, the DS root key and
            // certificate, and the ACS signing key afresh, so they change on every start, unlike a
            // real directory server, whose keys and root certificate are issued in advance and
            // stay fixed.
            dsEncryptionKey = new ECKeyGenerator(Curve.P_256).keyID("ds-enc").generate();
            dsRootKey = new ECKeyGenerator(Curve.P_256).generate();
            dsRoot = Crypto.certificate("CN=Directory Server Root (stand-in)", dsRootKey.toPublicKey(),
                    "CN=Directory Server Root (stand-in)", dsRootKey.toPrivateKey(), true);
            acsSigningKey = new ECKeyGenerator(Curve.P_256).generate();
            acsCertificate = Crypto.certificate("CN=ACS (stand-in)", acsSigningKey.toPublicKey(),
                    "CN=Directory Server Root (stand-in)", dsRootKey.toPrivateKey(), false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String threeDsUrl() {
        return url;
    }

    /** Base64 of the DS public key as a JWK, as the SDK expects it in dsSdkPubKey. */
    String dsSdkPubKey() {
        return java.util.Base64.getEncoder().encodeToString(
                dsEncryptionKey.toPublicJWK().toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Base64 of the DS root certificate in PEM. */
    String dsRootPubCert() {
        return java.util.Base64.getEncoder().encodeToString(Crypto.pem(dsRoot).getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the SDK's encrypted device data (a JWE to the DS key); throws when it is not one. */
    JsonObject openDeviceData(String sdkEncData) {
        try {
            JWEObject jwe = JWEObject.parse(sdkEncData);
            jwe.decrypt(new ECDHDecrypter(dsEncryptionKey));
            return JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("device data: " + e.getMessage(), e);
        }
    }

    /**
     * Opens a challenge for a payment: an ACS transaction keyed with ECDH between a fresh ACS key
     * and the SDK's ephemeral key, and the signed ACS content the SDK needs to reach the ACS.
     */
    JsonObject startChallenge(String codTrans, JsonObject areq) {
        try {
            ECKey sdkKey = ECKey.parse(areq.getAsJsonObject("sdkEphemPubKey").toString());
            ECKey acsEphemeral = new ECKeyGenerator(Curve.P_256).generate();
            AcsTransaction t = new AcsTransaction();
            t.acsTransId = UUID.randomUUID().toString();
            t.threeDSServerTransId = UUID.randomUUID().toString();
            t.sdkTransId = areq.get("sdkTransId").getAsString();
            t.codTrans = codTrans;
            t.cek = Crypto.cek(sdkKey, acsEphemeral, areq.get("sdkReferenceNumber").getAsString());
            newCode(t);

            JsonObject content = new JsonObject();
            content.add("acsEphemPubKey", JsonParser.parseString(acsEphemeral.toPublicJWK().toJSONString()));
            content.add("sdkEphemPubKey", JsonParser.parseString(sdkKey.toPublicJWK().toJSONString()));
            content.addProperty("acsURL", url + "/acs");
            JWSObject jws = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.ES256)
                    .x509CertChain(List.of(Base64.encode(acsCertificate.getEncoded()), Base64.encode(dsRoot.getEncoded())))
                    .build(), new Payload(content.toString()));
            jws.sign(new ECDSASigner(acsSigningKey));

            byAcsTransId.put(t.acsTransId, t);
            byCodTrans.put(codTrans, t);
            JsonObject challenge = new JsonObject();
            challenge.addProperty("acsTransID", t.acsTransId);
            challenge.addProperty("threeDSServerTransID", t.threeDSServerTransId);
            challenge.addProperty("jwsSignedAcsData", jws.serialize());
            return challenge;
        } catch (Exception e) {
            throw new IllegalArgumentException("areq: " + e.getMessage(), e);
        }
    }

    /** The challenge outcome for a payment: "Y", "N", or null while it is open. */
    String transStatus(String codTrans) {
        AcsTransaction t = byCodTrans.get(codTrans);
        return t == null ? null : t.transStatus;
    }

    GatewayServer.Reply handle(String path, String body) throws RuntimeException {
        switch (path) {
            case "/encryptSdkDevice":
                return GatewayServer.Reply.json(200, encryptSdkDevice(json(body)).toString());
            case "/decryptAresJwt":
                return GatewayServer.Reply.json(200, decryptAresJwt(json(body)).toString());
            case "/encCreq":
                return GatewayServer.Reply.json(200, encCreq(json(body)).toString());
            case "/decCres":
                return GatewayServer.Reply.json(200, decCres(json(body)).toString());
            case "/acs":
                return acs(body);
            default:
                return null;
        }
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** SDK side: a fresh ephemeral key, and the device data encrypted to the DS key. */
    private JsonObject encryptSdkDevice(JsonObject req) {
        try {
            JWK dsKey = JWK.parse(new String(java.util.Base64.getMimeDecoder().decode(str(req, "dsSdkPubKey")), StandardCharsets.UTF_8));
            ECKey ephemeral = new ECKeyGenerator(Curve.P_256).generate();
            JWEObject device;
            if (dsKey instanceof ECKey) {
                device = new JWEObject(new JWEHeader(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256),
                        new Payload(str(req, "deviceInfo")));
                device.encrypt(new ECDHEncrypter((ECKey) dsKey));
            } else {
                device = new JWEObject(new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128GCM),
                        new Payload(str(req, "deviceInfo")));
                device.encrypt(new RSAEncrypter((RSAKey) dsKey));
            }
            JWEObject dc = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A256GCM),
                    new Payload(ephemeral.toJSONString()));
            dc.encrypt(new DirectEncrypter(serviceKey));
            JsonObject out = new JsonObject();
            out.addProperty("enc", EncryptionMethod.A128CBC_HS256.getName());
            out.addProperty("sdkEncData", device.serialize());
            out.addProperty("sdkPubKey", ephemeral.toPublicJWK().toJSONString());
            out.addProperty("rootACS", str(req, "dsRootPubCert"));
            out.addProperty("qc", ephemeral.computeThumbprint().toString());
            out.addProperty("dc", dc.serialize());
            return out;
        } catch (Exception e) {
            throw new IllegalArgumentException("encryptSdkDevice: " + e.getMessage(), e);
        }
    }

    /**
     * SDK side: checks the signed ACS content against the DS root (x5c chain and signature), checks
     * it names this SDK's key, and derives the content key from the ACS ephemeral key.
     */
    private JsonObject decryptAresJwt(JsonObject req) {
        ECKey ephemeral;
        JWSObject jws;
        X509Certificate root;
        try {
            JWEObject dc = JWEObject.parse(str(req, "dC"));
            dc.decrypt(new DirectDecrypter(serviceKey));
            ephemeral = ECKey.parse(dc.getPayload().toString());
            jws = JWSObject.parse(str(req, "acsJws"));
            root = X509CertUtils.parse(new String(java.util.Base64.getMimeDecoder().decode(str(req, "rootACS")), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalArgumentException("decryptAresJwt: " + e.getMessage(), e);
        }
        List<Base64> chain = jws.getHeader().getX509CertChain();
        if (chain == null || chain.isEmpty() || root == null) {
            throw new IllegalArgumentException("ACS content carries no certificate chain");
        }
        try {
            X509Certificate leaf = null;
            X509Certificate previous = null;
            for (Base64 encoded : chain) {
                X509Certificate c = X509CertUtils.parse(encoded.decode());
                if (previous != null) {
                    previous.verify(c.getPublicKey());
                } else {
                    leaf = c;
                }
                previous = c;
            }
            if (!previous.equals(root)) {
                previous.verify(root.getPublicKey());
            }
            leaf.checkValidity();
            if (!jws.verify(new ECDSAVerifier((ECPublicKey) leaf.getPublicKey()))) {
                throw new IllegalArgumentException("signature");
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("ACS content not trusted: " + e.getMessage(), e);
        }
        try {
            JsonObject content = json(jws.getPayload().toString());
            ECKey named = ECKey.parse(content.getAsJsonObject("sdkEphemPubKey").toString());
            if (!named.toPublicJWK().equals(ephemeral.toPublicJWK())) {
                throw new IllegalArgumentException("ACS content names another SDK key");
            }
            ECKey acsKey = ECKey.parse(content.getAsJsonObject("acsEphemPubKey").toString());
            String cek = Base64URL.encode(Crypto.cek(acsKey, ephemeral, str(req, "sdkReferenceNumber"))).toString();
            JsonObject out = new JsonObject();
            out.addProperty("sdkCounterStoA", "000");
            out.addProperty("sdkCounterAtoS", "000");
            out.addProperty("cekSA", cek);
            out.addProperty("cekAS", cek);
            out.addProperty("acsURL", str(content, "acsURL"));
            return out;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("decryptAresJwt: " + e.getMessage(), e);
        }
    }

    private static SecretKeySpec key(String cek) {
        return new SecretKeySpec(new Base64URL(cek).decode(), "AES");
    }

    /** SDK side: the CReq as a JWE under the content key. */
    private JsonObject encCreq(JsonObject req) {
        try {
            JWEObject jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                    .keyID(str(req, "acsTransId")).build(), new Payload(req.getAsJsonObject("creq").toString()));
            jwe.encrypt(new DirectEncrypter(key(str(req, "cekSA"))));
            JsonObject out = new JsonObject();
            out.addProperty("sdkCounterStoA", str(req, "sdkCounterStoA"));
            out.addProperty("creq_enc", jwe.serialize());
            return out;
        } catch (Exception e) {
            throw new IllegalArgumentException("encCreq: " + e.getMessage(), e);
        }
    }

    /** SDK side: opens a CRes and checks it is the next one in sequence. */
    private JsonObject decCres(JsonObject req) {
        JsonObject cres;
        try {
            JWEObject jwe = JWEObject.parse(str(req, "creqEnc"));
            if (!String.valueOf(str(req, "acsTransId")).equals(jwe.getHeader().getKeyID())) {
                throw new IllegalArgumentException("CRes for another transaction");
            }
            jwe.decrypt(new DirectDecrypter(key(str(req, "cekSA"))));
            cres = json(jwe.getPayload().toString());
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("decCres: " + e.getMessage(), e);
        }
        int expected = Integer.parseInt(str(req, "sdkCounterAtoSValue"));
        if (!String.valueOf(expected).equals(String.valueOf(Integer.parseInt(str(cres, "acsCounterAtoS"))))) {
            throw new IllegalArgumentException("CRes out of sequence");
        }
        JsonObject out = new JsonObject();
        out.addProperty("sdkCounterAtoS", String.format("%03d", expected + 1));
        out.addProperty("cres_dec", cres.toString());
        return out;
    }

    private static void newCode(AcsTransaction t) {
        t.code = String.format("%06d", Crypto.RANDOM.nextInt(1_000_000));
    }

    /** The ACS: a JWE CReq in, a JWE CRes out; an Erro message from the SDK closes the challenge. */
    private GatewayServer.Reply acs(String body) {
        String text = body.trim();
        if (text.startsWith("{")) {
            JsonObject erro = json(text);
            AcsTransaction t = byAcsTransId.get(String.valueOf(str(erro, "acsTransID")));
            if (t != null && t.transStatus == null) {
                t.transStatus = "N";
            }
            return GatewayServer.Reply.json(200, "{}");
        }
        AcsTransaction t;
        JsonObject creq;
        try {
            JWEObject jwe = JWEObject.parse(text);
            t = byAcsTransId.get(jwe.getHeader().getKeyID());
            if (t == null) {
                return GatewayServer.Reply.json(200, erro(null, "201", "acsTransID sconosciuto", "acsTransID").toString());
            }
            jwe.decrypt(new DirectDecrypter(new SecretKeySpec(t.cek, "AES")));
            creq = json(jwe.getPayload().toString());
        } catch (Exception e) {
            return GatewayServer.Reply.json(200, erro(null, "302", "Impossibile decifrare i dati", "CReq").toString());
        }
        synchronized (t) {
            if (!"CReq".equals(str(creq, "messageType")) || !t.acsTransId.equals(str(creq, "acsTransID"))
                    || !t.threeDSServerTransId.equals(str(creq, "threeDSServerTransID"))
                    || !t.sdkTransId.equals(str(creq, "sdkTransID"))) {
                return GatewayServer.Reply.json(200, erro(t, "203", "Dati della transazione non validi", "CReq").toString());
            }
            String counter = str(creq, "sdkCounterStoA");
            if (counter == null || Integer.parseInt(counter) != t.counter) {
                return GatewayServer.Reply.json(200, erro(t, "302", "Contatore dei messaggi non valido", "sdkCounterStoA").toString());
            }
            JsonObject cres = new JsonObject();
            cres.addProperty("messageType", "CRes");
            cres.addProperty("messageVersion", str(creq, "messageVersion"));
            cres.addProperty("threeDSServerTransID", t.threeDSServerTransId);
            cres.addProperty("acsTransID", t.acsTransId);
            cres.addProperty("sdkTransID", t.sdkTransId);
            cres.addProperty("acsCounterAtoS", String.format("%03d", t.counter));
            String entry = str(creq, "challengeDataEntry");
            // The one-time code is written into the challenge text, here and on resend, so a
            // tester can read it off the screen, whereas a real ACS delivers such a code out of
            // band and does not put it in the CRes.
            String info = "Inserisci il codice inviato al tuo telefono: " + t.code;
            if (t.transStatus != null) {
                complete(cres, t.transStatus);
            } else if (str(creq, "challengeCancel") != null) {
                t.transStatus = "N";
                complete(cres, "N");
            } else if ("Y".equals(str(creq, "resendChallenge"))) {
                newCode(t);
                ask(cres, "Ti abbiamo inviato un nuovo codice: " + t.code);
            } else if (entry != null || "Y".equals(str(creq, "challengeNoEntry"))) {
                if (t.code.equals(entry)) {
                    t.transStatus = "Y";
                    complete(cres, "Y");
                } else if (++t.attempts >= MAX_ATTEMPTS) {
                    t.transStatus = "N";
                    complete(cres, "N");
                } else {
                    ask(cres, "Codice errato, tentativi rimasti: " + (MAX_ATTEMPTS - t.attempts) + ". " + info);
                }
            } else {
                ask(cres, info);
            }
            t.counter++;
            try {
                JWEObject out = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                        .keyID(t.acsTransId).build(), new Payload(cres.toString()));
                out.encrypt(new DirectEncrypter(new SecretKeySpec(t.cek, "AES")));
                return GatewayServer.Reply.jose(out.serialize());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void ask(JsonObject cres, String text) {
        cres.addProperty("acsUiType", "01");
        cres.addProperty("challengeCompletionInd", "N");
        cres.addProperty("challengeInfoHeader", "Autenticazione del pagamento");
        cres.addProperty("challengeInfoLabel", "Codice");
        cres.addProperty("challengeInfoText", text);
        cres.addProperty("submitAuthenticationLabel", "Conferma");
        cres.addProperty("resendInformationLabel", "Invia un nuovo codice");
    }

    private static void complete(JsonObject cres, String transStatus) {
        cres.addProperty("challengeCompletionInd", "Y");
        cres.addProperty("transStatus", transStatus);
    }

    private static JsonObject erro(AcsTransaction t, String code, String description, String detail) {
        JsonObject e = new JsonObject();
        e.addProperty("messageType", "Erro");
        e.addProperty("messageVersion", MESSAGE_VERSION);
        e.addProperty("errorComponent", "A");
        e.addProperty("errorCode", code);
        e.addProperty("errorDescription", description);
        e.addProperty("errorDetail", detail);
        e.addProperty("errorMessageType", "CReq");
        if (t != null) {
            e.addProperty("acsTransID", t.acsTransId);
            e.addProperty("threeDSServerTransID", t.threeDSServerTransId);
            e.addProperty("sdkTransID", t.sdkTransId);
        }
        return e;
    }
}
