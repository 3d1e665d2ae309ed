// Stand-in for the payment services the payment SDKs talk to (billing services, not rebuilt): the
// card gateway's 3-D Secure 2 API (nonce, authentication, challenge result, authorisation), the
// 3-D Secure crypto service, directory server and ACS, and the M2P device registry with its
// payment service. No real money moves. It answers from what the app sent, with the message
// formats and the crypto (MAC, JWS, JWE, ECDH) that the protocols use, and refuses a bad card.
package stubs.gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GatewayServer {
    public static final int DEFAULT_PORT = 18083;
    /** The merchant's MAC key; the app's XPay and the merchant backend sign with the same one. */
    public static final String DEFAULT_SECRET = "merchant-secret-key";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final XPayApi xpay;
    final ThreeDsApi threeDs;
    final M2pApi m2p;

    private GatewayServer(int port, String secret) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        threeDs = new ThreeDsApi(base + "3ds2");
        xpay = new XPayApi(secret, threeDs);
        m2p = new M2pApi();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts on the given port (0 picks a free one) with the default merchant key. */
    public static GatewayServer start(int port) throws IOException {
        return start(port, DEFAULT_SECRET);
    }

    public static GatewayServer start(int port, String merchantSecret) throws IOException {
        GatewayServer s = new GatewayServer(port, merchantSecret);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://localhost:PORT/ */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String secret = args.length > 1 ? args[1] : DEFAULT_SECRET;
        GatewayServer s = start(port, secret);
        System.out.println("payment gateway stand-in on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in;
        try (InputStream is = ex.getRequestBody()) {
            in = is.readAllBytes();
        }
        String body = new String(in, StandardCharsets.UTF_8);
        Reply reply;
        try {
            if (path.startsWith("/ecomm/")) {
                reply = xpay.handle(path, body);
            } else if (path.startsWith("/3ds2/")) {
                reply = threeDs.handle(path.substring("/3ds2".length()), body);
            } else if (path.startsWith("/m2p/")) {
                reply = m2p.handle(path.substring("/m2p".length()), body);
            } else {
                reply = null;
            }
        } catch (RuntimeException e) {
            com.google.gson.JsonObject error = new com.google.gson.JsonObject();
            error.addProperty("error", String.valueOf(e.getMessage()));
            reply = Reply.json(400, error.toString());
        }
        if (reply == null) {
            reply = Reply.json(404, "{\"error\":\"not found\"}");
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One HTTP answer. */
    static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String body) {
            return new Reply(status, "application/json; charset=utf-8", body);
        }

        static Reply jose(String body) {
            return new Reply(200, "application/jose; charset=utf-8", body);
        }
    }
}
