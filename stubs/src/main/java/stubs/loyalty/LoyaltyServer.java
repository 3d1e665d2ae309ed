/*
 * Stand-in for the loyalty card server the loyalty SDK (it.reply.loyalty) talks to, which can't
 * be had here: a small working replacement. It serves POST services/MobileAPI/handleRequest (the
 * one encrypted RPC), POST services/MobileAPI/authorizePayment (the same message of a Multicard
 * payment, doMcAuthCryptogram, handed on by the payment backend, which holds no device key: the
 * verdict comes back plain, {"statusCode": …}), POST services/MobileAPI/issueVoucher (plain: the
 * backend hands on a voucher it issued to the user's wallet), POST services/MobileAPI/useVouchers
 * (plain: the vouchers a payment used leave the wallet) and GET utc/now on a local port; main serves on 18081 (or the port given),
 * tests call start(port) and stop().
 */
package stubs.loyalty;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request body is {s, b}: b the message encrypted for the server, s the device's signature
 * of the plain message. The init request is signed with the device's own key, whose public half
 * it carries; the reply to it is encrypted for that key and carries the private key the server
 * issues to the device, which signs and opens everything after. Replies are signed with the
 * server's key. A bad signature is refused with 401, an unknown device with 406; a session
 * (jsessionClient) is known from the init that brought it and lapses after the session time
 * without use (status 9100).
 */
public class LoyaltyServer {

    public static final int DEFAULT_PORT = 18081;
    public static final long DEFAULT_SESSION_MILLIS = 30 * 60 * 1000L;

    private final Gson gson = new Gson();
    private final LoyaltyBackend backend;
    private final PrivateKey serverKey;
    private final long sessionMillis;
    private final Map<String, PublicKey> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private HttpServer http;

    private static final class Session {
        final String userId;
        long lastUse;

        Session(String userId, long lastUse) {
            this.userId = userId;
            this.lastUse = lastUse;
        }
    }

    /** Thrown to answer with a bare HTTP status. */
    private static final class HttpStatus extends Exception {
        final int code;

        HttpStatus(int code) {
            this.code = code;
        }
    }

    public LoyaltyServer(long sessionMillis) {
        try {
            this.serverKey = LoyaltyCrypto.privateKey(LoyaltyCrypto.SERVER_PRIVATE_KEY);
            this.backend = new LoyaltyBackend();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.sessionMillis = sessionMillis;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new LoyaltyServer(DEFAULT_SESSION_MILLIS).start(port);
        System.out.println("loyalty server on http://localhost:" + port + "/");
    }

    /** Starts serving on the port (0 picks a free one); returns this. */
    public LoyaltyServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/services/MobileAPI/handleRequest", exchange -> handleRequest(exchange, false));
        http.createContext("/services/MobileAPI/authorizePayment", exchange -> handleRequest(exchange, true));
        http.createContext("/services/MobileAPI/issueVoucher", this::issueVoucher);
        http.createContext("/services/MobileAPI/useVouchers", this::useVouchers);
        http.createContext("/utc/now", exchange -> reply(exchange, 200, String.valueOf(System.currentTimeMillis())));
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Gives the user an enrolled Multicard with the PAN; its DPAN. */
    public synchronized String addMulticard(String userId, String pan) {
        return backend.addMulticard(userId, pan);
    }

    /** Gives the user an active coupon valid for the products with these ids. */
    public synchronized void addCoupon(String userId, String code, int value, String... productIds) {
        backend.addCoupon(userId, code, value, productIds);
    }

    /** The messages the server has sent to users (SMS and e-mail), oldest first. */
    public List<String> outbox() {
        return backend.outbox();
    }

    /**
     * A voucher the payment backend issued (a catalogue reward's, or a partner's benefit when
     * partner) joins the wallet of the user: plain {userId, partner, voucher: {voucher_code, title,
     * amount}}.
     */
    private void issueVoucher(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                backend.issueVoucher(body.get("userId").getAsString(), body.get("partner").getAsBoolean(), body.getAsJsonObject("voucher"));
            }
            reply(exchange, 200, "{}");
        } catch (Exception e) {
            reply(exchange, 400, "");
        }
    }

    /**
     * The vouchers a payment used leave the user's wallet: plain {userId, codes}, answered with
     * {value} (their value in cents), or 404 when one of them is not in the wallet.
     */
    private void useVouchers(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> codes = new ArrayList<>();
            body.getAsJsonArray("codes").forEach(code -> codes.add(code.getAsString()));
            int value;
            synchronized (this) {
                value = backend.useVouchers(body.get("userId").getAsString(), codes);
            }
            reply(exchange, value < 0 ? 404 : 200, value < 0 ? "" : "{\"value\":" + value + "}");
        } catch (Exception e) {
            reply(exchange, 400, "");
        }
    }

    private void handleRequest(HttpExchange exchange, boolean payment) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "");
            return;
        }
        try {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            reply(exchange, 200, answer(JsonParser.parseString(body).getAsJsonObject(), payment));
        } catch (HttpStatus status) {
            reply(exchange, status.code, "");
        } catch (Exception e) {
            reply(exchange, 400, "");
        }
    }

    private synchronized String answer(JsonObject svc, boolean payment) throws Exception {
        String plain = LoyaltyCrypto.open(svc.get("b").getAsString(), serverKey);
        JsonObject message = JsonParser.parseString(plain).getAsJsonObject();
        JsonObject appRequest = message.getAsJsonObject("dtoAppRequest");
        String cmd = appRequest.get("cmd").getAsString();
        if (payment && !"doMcAuthCryptogram".equals(cmd)) {
            throw new HttpStatus(400);
        }
        JsonObject req = appRequest.has("req") && appRequest.get("req").isJsonObject() ? appRequest.getAsJsonObject("req") : new JsonObject();
        JsonObject userInfo = message.has("dtoUserInfo") ? message.getAsJsonObject("dtoUserInfo") : new JsonObject();
        String deviceId = message.getAsJsonObject("dtoMobileInfo").get("mobileDeviceId").getAsString();
        String userId = text(userInfo, "userId");
        String session = text(userInfo, "jsessionClient");
        String signature = svc.has("s") ? svc.get("s").getAsString() : "";

        PublicKey replyKey;
        Object res;
        String status;
        if ("init".equals(cmd)) {
            PublicKey own = LoyaltyCrypto.publicKey(req.get("hsmDeviceUUIDPublicKey").getAsString());
            if (!LoyaltyCrypto.verify(plain, signature, own)) {
                throw new HttpStatus(401);
            }
            if (isEmpty(userId) || isEmpty(session)) {
                replyKey = own;
                res = null;
                status = "9001";
            } else {
                KeyPair issued = LoyaltyCrypto.newKeyPair();
                devices.put(deviceId, issued.getPublic());
                sessions.put(session, new Session(userId, System.currentTimeMillis()));
                replyKey = own;
                res = backend.init(userId, own, LoyaltyCrypto.b64(issued.getPrivate().getEncoded()));
                status = "0000";
            }
        } else {
            replyKey = devices.get(deviceId);
            if (replyKey == null) {
                throw new HttpStatus(406);
            }
            if (!LoyaltyCrypto.verify(plain, signature, replyKey)) {
                throw new HttpStatus(401);
            }
            String owner = "doMcAuthCryptogram".equals(cmd) ? userId : sessionUser(session, userId);
            if (owner == null) {
                res = null;
                status = "9100";
            } else {
                LoyaltyBackend.Answer answer = backend.handle(cmd, owner, req);
                res = answer.res;
                status = answer.status;
                if ("resetData".equals(cmd)) {
                    sessions.remove(session);
                }
            }
        }

        Map<String, Object> dtoStatus = new LinkedHashMap<>();
        dtoStatus.put("statusCode", status);
        if (payment) {
            return gson.toJson(dtoStatus);
        }
        Map<String, Object> appResponse = new LinkedHashMap<>();
        appResponse.put("cmd", cmd);
        appResponse.put("res", res);
        appResponse.put("dtoStatus", dtoStatus);
        Map<String, Object> response = new HashMap<>();
        response.put("dtoAppResponse", appResponse);
        String plainReply = gson.toJson(response);
        Map<String, Object> replySvc = new LinkedHashMap<>();
        replySvc.put("s", LoyaltyCrypto.sign(plainReply, serverKey));
        replySvc.put("b", LoyaltyCrypto.seal(plainReply, replyKey));
        Map<String, Object> out = new HashMap<>();
        out.put("dtoSvc", replySvc);
        return gson.toJson(out);
    }

    /** The user of a live session (renewing it), or null when it is unknown, lapsed or another user's. */
    private String sessionUser(String session, String userId) {
        Session s = session == null ? null : sessions.get(session);
        long now = System.currentTimeMillis();
        if (s == null || now - s.lastUse > sessionMillis) {
            if (s != null) {
                sessions.remove(session);
            }
            return null;
        }
        if (!isEmpty(userId) && !userId.equals(s.userId)) {
            return null;
        }
        s.lastUse = now;
        return s.userId;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
