/*
 * Stand-in for the Google Maps web services the app calls (app/geo/lookup): Places autocomplete and
 * details, Geocoding (by address and by coordinates) and Directions, in their JSON formats. It holds
 * a small set of Italian addresses; directions run one driving leg between the two points (first
 * along the meridian, then along the parallel), with distances from the haversine formula at an
 * urban 40 km/h. Requests without a key are denied, as by the real services.
 * Run: java stubs.maps.MapsServer [port] (default 18084; the app's setting maps_base_url points at
 * http://localhost:18084/); tests call start(port), baseUrl() and stop().
 */
package stubs.maps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapsServer {
    public static final int DEFAULT_PORT = 18084;
    private static final int MAX_PREDICTIONS = 5;
    private static final double SPEED_M_S = 40 / 3.6;

    /** One address the server knows. */
    public static final class Place {
        final String id, route, number, postalCode, city, province, region;
        final double lat, lng;

        Place(String id, String route, String number, String postalCode, String city, String province,
              String region, double lat, double lng) {
            this.id = id;
            this.route = route;
            this.number = number;
            this.postalCode = postalCode;
            this.city = city;
            this.province = province;
            this.region = region;
            this.lat = lat;
            this.lng = lng;
        }

        String street() {
            return number.isEmpty() ? route : route + ", " + number;
        }

        String formatted() {
            return street() + ", " + postalCode + " " + city + " " + province + ", Italia";
        }
    }

    private final List<Place> places = new ArrayList<>();
    private HttpServer server;

    public MapsServer() {
        add("Piazza del Duomo", "", "20122", "Milano", "MI", "Lombardia", 45.4641, 9.1919);
        add("Corso Buenos Aires", "33", "20124", "Milano", "MI", "Lombardia", 45.4781, 9.2107);
        add("Via Emilia", "1", "20097", "San Donato Milanese", "MI", "Lombardia", 45.4184, 9.2633);
        add("Via del Corso", "120", "00186", "Roma", "RM", "Lazio", 41.9009, 12.4810);
        add("Via Appia Nuova", "210", "00183", "Roma", "RM", "Lazio", 41.8810, 12.5150);
        add("Via Roma", "10", "10121", "Torino", "TO", "Piemonte", 45.0677, 7.6825);
        add("Via Toledo", "256", "80132", "Napoli", "NA", "Campania", 40.8400, 14.2490);
        add("Via dell'Indipendenza", "8", "40121", "Bologna", "BO", "Emilia-Romagna", 44.4975, 11.3448);
        add("Via dei Calzaiuoli", "5", "50122", "Firenze", "FI", "Toscana", 43.7710, 11.2548);
        add("Riva degli Schiavoni", "4100", "30122", "Venezia", "VE", "Veneto", 45.4338, 12.3436);
    }

    /** Adds an address to the ones the server knows. */
    public void add(String route, String number, String postalCode, String city, String province,
                    String region, double lat, double lng) {
        synchronized (places) {
            places.add(new Place("place-" + (places.size() + 1), route, number, postalCode, city, province,
                    region, lat, lng));
        }
    }

    public synchronized MapsServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/maps/api/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** http://localhost:PORT/ */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        MapsServer s = new MapsServer().start(port);
        System.out.println("maps web services on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject body;
        if (q.getOrDefault("key", "").isEmpty()) {
            body = status("REQUEST_DENIED");
            body.addProperty("error_message", "You must use an API key to authenticate each request.");
        } else if (path.equals("/maps/api/place/autocomplete/json")) {
            body = autocomplete(q.get("input"));
        } else if (path.equals("/maps/api/place/details/json")) {
            body = details(q.getOrDefault("reference", q.get("place_id")));
        } else if (path.equals("/maps/api/geocode/json")) {
            body = geocode(q);
        } else if (path.equals("/maps/api/directions/json")) {
            body = directions(q.get("origin"), q.get("destination"));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject autocomplete(String input) {
        JsonArray predictions = new JsonArray();
        if (input == null || input.isBlank()) {
            JsonObject body = status("INVALID_REQUEST");
            body.add("predictions", predictions);
            return body;
        }
        for (Place p : matching(input)) {
            if (predictions.size() == MAX_PREDICTIONS) break;
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", p.street() + ", " + p.city + ", " + p.province + ", Italia");
            prediction.addProperty("place_id", p.id);
            prediction.addProperty("reference", p.id);
            JsonArray terms = new JsonArray();
            int offset = 0;
            for (String value : new String[]{p.route, p.number, p.city, p.province, "Italia"}) {
                if (value.isEmpty()) continue;
                JsonObject term = new JsonObject();
                term.addProperty("offset", offset);
                term.addProperty("value", value);
                terms.add(term);
                offset += value.length() + 2;
            }
            prediction.add("terms", terms);
            prediction.add("types", strings(p.number.isEmpty() ? "route" : "street_address", "geocode"));
            predictions.add(prediction);
        }
        JsonObject body = status(predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        body.add("predictions", predictions);
        return body;
    }

    private JsonObject details(String reference) {
        if (reference == null || reference.isEmpty()) return status("INVALID_REQUEST");
        Place p = byId(reference);
        if (p == null) return status("NOT_FOUND");
        JsonObject body = status("OK");
        body.add("result", result(p));
        return body;
    }

    private JsonObject geocode(Map<String, String> q) {
        List<Place> found;
        if (q.containsKey("latlng")) {
            double[] point = latLng(q.get("latlng"));
            if (point == null) return status("INVALID_REQUEST");
            found = new ArrayList<>(snapshot());
            found.sort(Comparator.comparingDouble(p -> distance(point[0], point[1], p.lat, p.lng)));
        } else if (q.containsKey("address") && !q.get("address").isBlank()) {
            found = matching(q.get("address"));
        } else {
            return status("INVALID_REQUEST");
        }
        JsonArray results = new JsonArray();
        for (Place p : found) {
            if (results.size() == MAX_PREDICTIONS) break;
            results.add(result(p));
        }
        JsonObject body = status(results.size() == 0 ? "ZERO_RESULTS" : "OK");
        body.add("results", results);
        return body;
    }

    /** Origin and destination are "lat,lng" or an address the server knows. */
    private JsonObject directions(String origin, String destination) {
        if (origin == null || destination == null) return status("INVALID_REQUEST");
        double[] from = point(origin);
        double[] to = point(destination);
        if (from == null || to == null) return status("NOT_FOUND");
        double[] corner = {to[0], from[1]};
        JsonArray steps = new JsonArray();
        double metres = 0;
        for (double[][] segment : new double[][][]{{from, corner}, {corner, to}}) {
            double d = distance(segment[0][0], segment[0][1], segment[1][0], segment[1][1]);
            if (d < 1) continue;
            boolean north = segment[1][0] > segment[0][0];
            boolean east = segment[1][1] > segment[0][1];
            String heading = segment[0][1] == segment[1][1] ? (north ? "nord" : "sud") : (east ? "est" : "ovest");
            JsonObject step = new JsonObject();
            step.add("distance", measure(d, distanceText(d)));
            step.add("duration", measure(d / SPEED_M_S, durationText(d / SPEED_M_S)));
            step.add("start_location", location(segment[0][0], segment[0][1]));
            step.add("end_location", location(segment[1][0], segment[1][1]));
            step.addProperty("html_instructions", "Procedi in direzione <b>" + heading + "</b>");
            if (steps.size() > 0) step.addProperty("maneuver", turn(from, corner, to));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(segment));
            step.add("polyline", polyline);
            step.addProperty("travel_mode", "DRIVING");
            steps.add(step);
            metres += d;
        }
        JsonObject leg = new JsonObject();
        leg.add("distance", measure(metres, distanceText(metres)));
        leg.add("duration", measure(metres / SPEED_M_S, durationText(metres / SPEED_M_S)));
        leg.add("start_location", location(from[0], from[1]));
        leg.add("end_location", location(to[0], to[1]));
        leg.addProperty("start_address", address(from, origin));
        leg.addProperty("end_address", address(to, destination));
        leg.add("steps", steps);
        JsonObject route = new JsonObject();
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(Math.max(from[0], to[0]), Math.max(from[1], to[1])));
        bounds.add("southwest", location(Math.min(from[0], to[0]), Math.min(from[1], to[1])));
        route.add("bounds", bounds);
        JsonObject overview = new JsonObject();
        overview.addProperty("points", encode(new double[][]{from, corner, to}));
        route.add("overview_polyline", overview);
        route.addProperty("summary", "");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject body = status("OK");
        body.add("routes", routes);
        return body;
    }

    private JsonObject result(Place p) {
        JsonArray components = new JsonArray();
        if (!p.number.isEmpty()) components.add(component(p.number, p.number, "street_number"));
        components.add(component(p.route, p.route, "route"));
        components.add(component(p.city, p.city, "locality", "political"));
        components.add(component(p.city, p.city, "administrative_area_level_3", "political"));
        components.add(component(p.province, p.province, "administrative_area_level_2", "political"));
        components.add(component(p.region, p.region, "administrative_area_level_1", "political"));
        components.add(component("Italia", "IT", "country", "political"));
        components.add(component(p.postalCode, p.postalCode, "postal_code"));
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.addProperty("formatted_address", p.formatted());
        JsonObject geometry = new JsonObject();
        geometry.add("location", location(p.lat, p.lng));
        geometry.addProperty("location_type", "ROOFTOP");
        result.add("geometry", geometry);
        result.addProperty("place_id", p.id);
        result.add("types", strings(p.number.isEmpty() ? "route" : "street_address"));
        return result;
    }

    /** The places whose address holds every word of the text (accents and case aside). */
    private List<Place> matching(String text) {
        String[] words = fold(text).split("[^a-z0-9']+");
        List<Place> found = new ArrayList<>();
        for (Place p : snapshot()) {
            String address = fold(p.formatted());
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !w.equals("italia") && !address.contains(w)) {
                    all = false;
                    break;
                }
            }
            if (all) found.add(p);
        }
        return found;
    }

    private double[] point(String text) {
        double[] p = latLng(text);
        if (p != null) return p;
        List<Place> found = matching(text);
        return found.isEmpty() ? null : new double[]{found.get(0).lat, found.get(0).lng};
    }

    private String address(double[] point, String asked) {
        for (Place p : snapshot()) {
            if (distance(point[0], point[1], p.lat, p.lng) < 50) return p.formatted();
        }
        return latLng(asked) != null ? point[0] + "," + point[1] : asked;
    }

    private Place byId(String id) {
        for (Place p : snapshot()) if (p.id.equals(id)) return p;
        return null;
    }

    private List<Place> snapshot() {
        synchronized (places) {
            return new ArrayList<>(places);
        }
    }

    /** "left"/"right" for the turn at the corner, from the sign of the cross product. */
    private static String turn(double[] a, double[] b, double[] c) {
        double cross = (b[1] - a[1]) * (c[0] - b[0]) - (b[0] - a[0]) * (c[1] - b[1]);
        return cross > 0 ? "turn-left" : "turn-right";
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The encoded polyline format: each delta of lat/lng in 1e-5 degrees, zig-zag, in 5-bit chunks. */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + " m"
                : String.format(Locale.ITALY, "%.1f km", metres / 1000);
    }

    private static String durationText(double seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60));
        return minutes < 60 ? minutes + " min" : minutes / 60 + " h " + minutes % 60 + " min";
    }

    private static JsonObject measure(double value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", Math.round(value));
        return o;
    }

    private static JsonObject location(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    private static JsonObject component(String longName, String shortName, String... types) {
        JsonObject o = new JsonObject();
        o.addProperty("long_name", longName);
        o.addProperty("short_name", shortName);
        o.add("types", strings(types));
        return o;
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
