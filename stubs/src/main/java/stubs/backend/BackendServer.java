package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small working server on a local port
 * (default 18080) that the app reaches through the backend_base_url setting.
 *
 * It serves the two wire formats of app.network: the Json servlets (POST to v3/UserJson, SystemJson
 * …; the message's single top-level key names the method, with "body" and "credential" inside) and
 * the REST paths (ticket in the Authorization header). Operations are grouped by feature area, one
 * handler class each (SystemHandler, AccountHandler …), that registers its operations with
 * legacy(…) or rest(…) and keeps its state in BackendState and Account.
 *
 * Run: java stubs.backend.BackendServer [port] [--account email:password]…  Tests: new
 * BackendServer().start(0), baseUrl(), state(), stop().
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;

    /** The servlet roots that SessionManager.init derives from the base URL. */
    static final String[] SERVLETS = {"v3/UserJson", "v3/RefuelJson", "v3/PoPJson", "v3/ParkingJson", "v3/ParkingGPGJson",
            "VoucherJson", "SystemJson", "ManagerJson", "EventNotificationJson", "RechargeJson"};

    private final BackendState state = new BackendState();
    private final LoyaltyHandler loyalty = new LoyaltyHandler();
    private final MulticardHandler multicard = new MulticardHandler();
    private final ShopHandler shop = new ShopHandler();
    private final EmporiumHandler emporium = new EmporiumHandler(shop);
    private final AltHandler alt = new AltHandler();
    private final Map<String, Route> legacy = new HashMap<>();
    private final List<Route> rest = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private static final class Route {
        final String verb;
        final String[] path;
        final Operation.Access access;
        final Operation operation;

        Route(String verb, String path, Operation.Access access, Operation operation) {
            this.verb = verb;
            this.path = path == null ? null : path.split("/");
            this.access = access;
            this.operation = operation;
        }
    }

    public BackendServer() {
        new SystemHandler().register(this);
        new AccountHandler().register(this);
        new RegistrationHandler().register(this);
        Stations stations = new Stations();
        multicard.stations = stations;
        new RefuelHandler(stations).register(this);
        new ProfileHandler().register(this);
        new PaymentHandler().register(this);
        loyalty.register(this);
        new StationHandler(stations).register(this);
        new RechargeHandler(stations).register(this);
        new ParkingHandler(stations).register(this);
        new StreetParkingHandler().register(this);
        multicard.register(this);
        shop.register(this);
        emporium.register(this);
        new HistoryHandler().register(this);
        alt.register(this);
        new BillingHandler().register(this);
        new ReceiptHandler(stations).register(this);
    }

    /** Registers a Json servlet method, e.g. legacy("v3/UserJson", "authentication", …). */
    public void legacy(String servlet, String method, Operation.Access access, Operation operation) {
        legacy.put(servlet + "#" + method, new Route("POST", null, access, operation));
    }

    /** Registers a REST path below the base URL, e.g. rest("GET", "user/notification/{id}", …). */
    public void rest(String verb, String path, Operation.Access access, Operation operation) {
        rest.add(new Route(verb, path, access, operation));
    }

    public BackendState state() {
        return state;
    }

    /** The loyalty rewards: the catalogue (addReward) and the orders placed. */
    public LoyaltyHandler loyalty() {
        return loyalty;
    }

    /** The Multicard fleet accounts (addFleet) that users link. */
    /** Food ordering: the orders, which a test hands over at the station (deliver). */
    public AltHandler alt() {
        return alt;
    }

    public MulticardHandler multicard() {
        return multicard;
    }

    /** The shop's orders, as the pick-up points' staff handle them (accept, refuse, deliver, setStock). */
    public EmporiumHandler emporium() {
        return emporium;
    }

    /** Starts serving on the port (0: any free one) and returns this server. */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root the app is given as its base URL, with the trailing slash. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (BackendError e) {
            reply = Reply.error(e);
        } catch (RuntimeException e) {
            reply = Reply.error(new BackendError("SYSTEM_ERROR_500", String.valueOf(e.getMessage()), 500));
        }
        byte[] out = reply.file != null ? reply.file : reply.json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpStatus, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException, BackendError {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String verb = exchange.getRequestMethod();
        JsonObject message = readJson(exchange.getRequestBody());
        for (String servlet : SERVLETS) {
            if (servlet.equals(path) && "POST".equals(verb)) return dispatchLegacy(servlet, message);
        }
        for (Route route : rest) {
            Map<String, String> params = match(route, verb, path);
            if (params == null) continue;
            JsonObject credential = new JsonObject();
            credential.addProperty("ticketID", exchange.getRequestHeaders().getFirst("Authorization"));
            for (String header : new String[]{"loyaltySessionID", "requestID", "deviceID", "appVersion", "hash", "username"}) {
                credential.addProperty(header, exchange.getRequestHeaders().getFirst(header));
            }
            Call call = new Call(state, message, credential, params, query(exchange.getRequestURI().getRawQuery()));
            return run(route, call);
        }
        throw new BackendError("SYSTEM_NOT_FOUND_404", verb + " " + path + " non disponibile", 404);
    }

    private Reply dispatchLegacy(String servlet, JsonObject message) throws BackendError {
        if (message.size() != 1) throw new BackendError("SYSTEM_REQUEST_400", "Un solo metodo per messaggio", 400);
        String method = message.keySet().iterator().next();
        Route route = legacy.get(servlet + "#" + method);
        if (route == null) throw new BackendError("SYSTEM_NOT_FOUND_404", method + " non disponibile su " + servlet, 404);
        JsonObject inner = message.getAsJsonObject(method);
        JsonObject body = inner.has("body") && inner.get("body").isJsonObject() ? inner.getAsJsonObject("body") : new JsonObject();
        JsonObject credential = inner.has("credential") && inner.get("credential").isJsonObject() ? inner.getAsJsonObject("credential") : new JsonObject();
        try {
            return run(route, new Call(state, body, credential, Map.of(), Map.of()));
        } catch (BackendError e) {
            // The servlets answer every failure with HTTP 200 and the code in the status.
            throw new BackendError(e.code, e.getMessage());
        }
    }

    private Reply run(Route route, Call call) throws BackendError {
        if (route.access != Operation.Access.NONE) {
            Ticket ticket = state.ticket(call.credential("ticketID"));
            if (ticket == null || (route.access == Operation.Access.USER && ticket.account == null)) {
                throw BackendError.ticketExpired();
            }
            call.ticket = ticket;
        }
        return route.operation.handle(call);
    }

    private static Map<String, String> match(Route route, String verb, String path) {
        if (!route.verb.equals(verb)) return null;
        String[] parts = path.split("/");
        if (parts.length != route.path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String want = route.path[i];
            if (want.startsWith("{") && want.endsWith("}")) params.put(want.substring(1, want.length() - 1), parts[i]);
            else if (!want.equals(parts[i])) return null;
        }
        return params;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject readJson(InputStream in) throws IOException, BackendError {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) return json.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new BackendError("SYSTEM_REQUEST_400", "Il corpo della richiesta non è un oggetto JSON", 400);
    }

    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        BackendServer backend = new BackendServer();
        for (int i = 0; i < args.length; i++) {
            if ("--account".equals(args[i]) && i + 1 < args.length) {
                String[] account = args[++i].split(":", 2);
                backend.state().addAccount(account[0], account[1]);
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        backend.start(port);
        System.out.println("Backend stand-in serving on " + backend.baseUrl());
    }
}
