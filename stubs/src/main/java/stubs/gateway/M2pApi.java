// Part of the payment gateway stand-in (see GatewayServer): the M2P device registry and payment
// service. A one-time registration token opens a registration (PKCE: the code challenge now, its
// verifier later), the device gets an OTP secret and a library UUID in a JWE to its own RSA key,
// and every later call is a JWE to the server key that carries a valid HOTP for that device.
package stubs.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jwt.JWTClaimsSet;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class M2pApi {
    private static final String ORDER = "/example-ppay-services/json/services/v1/postepay/richiediAutorizzazione";

    private final KeyPair serverKey;
    private final Set<String> usedTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> openChallenges = ConcurrentHashMap.newKeySet();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();

    /** A registered app installation. */
    private static final class Device {
        byte[] otpSecret;
        RSAPublicKey appKey;
        boolean activated;
    }

    M2pApi() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            serverKey = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    GatewayServer.Reply handle(String path, String body) {
        switch (path) {
            case "/registry/registerInit":
                return GatewayServer.Reply.json(200, registerInit(JsonParser.parseString(body).getAsJsonObject()).toString());
            case "/registry/register":
                return GatewayServer.Reply.json(200, register(body).toString());
            case "/registry/activation":
            case "/registry/update":
                return GatewayServer.Reply.json(200, deviceCall(body, path.substring("/registry/".length())).toString());
            case ORDER:
                return order(body);
            default:
                return null;
        }
    }

    private static JsonObject result(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", code);
        if (message != null) {
            JsonObject e = new JsonObject();
            e.addProperty("code", code);
            e.addProperty("message", message);
            r.add("error", e);
        }
        return r;
    }

    private JsonObject registerInit(JsonObject req) {
        String token = req.has("token") ? req.get("token").getAsString() : "";
        String challenge = req.has("codeChallenge") ? req.get("codeChallenge").getAsString() : "";
        if (token.isBlank() || challenge.isBlank() || !usedTokens.add(token)) {
            return result("1", "CODE_R10");
        }
        openChallenges.add(challenge);
        JsonObject r = result("0", null);
        r.addProperty("payload", Base64.getEncoder().encodeToString(serverKey.getPublic().getEncoded()));
        return r;
    }

    private JWTClaimsSet open(String jwe, String subject) throws Exception {
        JWEObject o = JWEObject.parse(jwe);
        o.decrypt(new RSADecrypter(serverKey.getPrivate()));
        JWTClaimsSet claims = JWTClaimsSet.parse(o.getPayload().toString());
        if (!subject.equals(claims.getSubject()) || claims.getExpirationTime() == null
                || claims.getExpirationTime().before(new Date())) {
            throw new IllegalArgumentException("claims");
        }
        return claims;
    }

    private static String seal(String json, RSAPublicKey key) throws Exception {
        JWEObject o = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256CBC_HS512)
                .contentType("JWE").type(JOSEObjectType.JWT).build(), new Payload(json));
        o.encrypt(new RSAEncrypter(key));
        return o.serialize();
    }

    private JsonObject register(String body) {
        try {
            JWTClaimsSet claims = open(body, "register");
            Map<String, Object> data = claims.getJSONObjectClaim("data");
            String verifier = String.valueOf(data.get("initCodeVerifier"));
            String challenge = Base64.getEncoder().encodeToString(
                    Crypto.digest("SHA-256", verifier.getBytes(StandardCharsets.UTF_8)));
            if (!openChallenges.remove(challenge)) {
                return result("1", "CODE_RR6");
            }
            Device d = new Device();
            d.otpSecret = Crypto.randomBytes(20);
            d.appKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(String.valueOf(data.get("pubAppKey")))));
            String uuid = UUID.randomUUID().toString();
            devices.put(uuid, d);
            JsonObject secret = new JsonObject();
            secret.addProperty("otpSecretKey", Base64.getEncoder().encodeToString(d.otpSecret));
            secret.addProperty("lib-uuid", uuid);
            JsonObject payload = new JsonObject();
            payload.add("data", secret);
            JsonObject r = result("0", null);
            r.addProperty("payload", seal(payload.toString(), d.appKey));
            return r;
        } catch (Exception e) {
            return result("1", "CODE_RR7");
        }
    }

    /** Opens a device's call and checks its key id and one-time password; null when they fail. */
    private Device device(JWTClaimsSet claims, String kid) throws Exception {
        Device d = kid == null ? null : devices.get(kid);
        if (d == null || !Base64.getEncoder().encodeToString(Crypto.digest("SHA-256", kid.getBytes(StandardCharsets.UTF_8)))
                .equals(claims.getStringClaim("kid-sha256"))) {
            return null;
        }
        Map<String, Object> otp = claims.getJSONObjectClaim("otp-specs");
        long movingFactor = ((Number) otp.get("movingFactor")).longValue();
        return Crypto.hotp(d.otpSecret, movingFactor).equals(otp.get("otp")) ? d : null;
    }

    private JsonObject deviceCall(String body, String subject) {
        try {
            Device d = device(open(body, subject), JWEObject.parse(body).getHeader().getKeyID());
            if (d == null || (subject.equals("update") && !d.activated)) {
                return result("1", "CODE_A05");
            }
            d.activated = true;
            return result("0", null);
        } catch (Exception e) {
            return result("1", "CODE_A06");
        }
    }

    private GatewayServer.Reply order(String body) {
        JsonObject data = new JsonObject();
        JsonObject header = new JsonObject();
        Device d;
        try {
            JWTClaimsSet claims = open(body, "createOrder");
            d = device(claims, JWEObject.parse(body).getHeader().getKeyID());
            if (d == null || !d.activated) {
                header.addProperty("status", "ABORTED");
                data.add("header", header);
                return GatewayServer.Reply.json(200, data.toString());
            }
        } catch (Exception e) {
            return GatewayServer.Reply.json(400, "{\"header\":{\"status\":\"ABORTED\"}}");
        }
        // The order data inside the claims is never read: any activated device whose OTP matches
        // gets COMPLETED and a fresh random transactionID, whereas the real payment service
        // authorises the specific order it is sent.
        header.addProperty("status", "COMPLETED");
        JsonObject order = new JsonObject();
        order.addProperty("transactionID", UUID.randomUUID().toString());
        data.add("header", header);
        data.add("body", order);
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        try {
            return GatewayServer.Reply.jose(seal(payload.toString(), d.appKey));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
