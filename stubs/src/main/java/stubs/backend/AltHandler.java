package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the app's backend (see BackendServer): food ordering at the stations
 * (alt/app/...). It keeps the stations with their pick-up time slots and catalogues, and the
 * orders: an order is created for a station and slot, its cart is replaced by the products the app
 * sends (priced and checked against the catalogue, a product that is not available is reported as
 * removed, one whose price changed empties the cart), its total and VAT are computed here, its slot
 * is valid while the station offers it, and it can be cancelled. The station's staff change the
 * catalogue (changeProduct) and close slots (closeSlot). Also the service menus
 * (settings/catalog?type=ALT or ENICAFE), their products by category.
 */
public final class AltHandler {

    private static final String DAY = "2030-01-15";

    /** Stations by id, as the app's AltStation reads them. */
    private final Map<String, JsonObject> stations = new LinkedHashMap<>();
    /** Each station's catalogue: its categories with their products. */
    private final Map<String, JsonArray> catalogues = new HashMap<>();
    /** Orders by id. */
    private final Map<Integer, JsonObject> transactions = new LinkedHashMap<>();
    /** Each order's user. */
    private final Map<Integer, String> owners = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(7001);
    private final Map<String, JsonArray> menus = new HashMap<>();

    AltHandler() {
        JsonObject station = station("A50001", "Bar Stazione Duomo", "Via Torino 5", 45.4630, 9.1860);
        stations.put("A50001", station);
        JsonArray categories = new JsonArray();
        JsonArray drinks = new JsonArray();
        drinks.add(product("P100", "Caffè espresso", 1.20, 1));
        drinks.add(product("P101", "Cappuccino", 1.60, 1));
        categories.add(category(1, "Caffetteria", drinks));
        JsonArray food = new JsonArray();
        food.add(product("P200", "Cornetto vuoto", 1.30, 1));
        food.add(product("P201", "Panino prosciutto", 4.50, 0));
        categories.add(category(2, "Dolci e salati", food));
        catalogues.put("A50001", categories);
        // Two stations without pick-up slots or catalogue, one of them closed.
        stations.put("A40001", station("A40001", "Cucina Navigli", "Alzaia Naviglio Grande 10", 45.4520, 9.1730));
        stations.put("A40002", station("A40002", "Cucina Lambrate", "Via Rombon 5", 45.4870, 9.2460));
        stations.get("A40002").addProperty("enabled", 0);
        for (String id : new String[]{"A40001", "A40002"}) {
            stations.get(id).addProperty("open_time", DAY + "T11:00:00");
            stations.get(id).addProperty("close_time", DAY + "T22:00:00");
            stations.get(id).add("timeslot_daytime", new JsonArray());
            catalogues.put(id, new JsonArray());
        }
        menus.put("ALT", menu(new String[][]{{"Primi", "Pasta al pomodoro", "Risotto giallo"}, {"Dolci", "Torta di mele"}}));
        menus.put("ENICAFE", menu(new String[][]{{"Caffetteria", "Espresso", "Cappuccino"}, {"Snack", "Cornetto"}}));
    }

    private static JsonArray menu(String[][] categories) {
        JsonArray list = new JsonArray();
        for (String[] category : categories) {
            JsonObject entry = new JsonObject();
            entry.addProperty("category", category[0]);
            JsonArray products = new JsonArray();
            for (int i = 1; i < category.length; i++) {
                JsonObject product = new JsonObject();
                product.addProperty("title", category[i]);
                product.addProperty("image", "");
                products.add(product);
            }
            entry.add("products", products);
            list.add(entry);
        }
        return list;
    }

    private static JsonObject station(String id, String name, String address, double latitude, double longitude) {
        JsonObject station = new JsonObject();
        station.addProperty("id", id);
        station.addProperty("business_name", name);
        station.addProperty("address", address);
        station.addProperty("city", "Milano");
        station.addProperty("province", "MI");
        station.addProperty("country", "IT");
        station.addProperty("latitude", String.valueOf(latitude));
        station.addProperty("longitude", String.valueOf(longitude));
        station.addProperty("vat_number", "01234567890");
        station.addProperty("registered_office_address", address);
        station.addProperty("registered_office_city", "Milano");
        station.addProperty("phone_number", "0212345678");
        station.addProperty("open_time", DAY + "T07:00:00");
        station.addProperty("close_time", DAY + "T21:00:00");
        station.addProperty("enabled", 1);
        JsonArray daytimes = new JsonArray();
        // The app shows a time of day by its name, and its description under it.
        daytimes.add(daytime(id, "Mattina", "Dalle 8:00 alle 9:00", new String[][]{{"S1", "08:00", "08:30"}, {"S2", "08:30", "09:00"}}));
        daytimes.add(daytime(id, "Pranzo", "Dalle 12:00 alle 13:00", new String[][]{{"S3", "12:00", "12:30"}, {"S4", "12:30", "13:00"}}));
        station.add("timeslot_daytime", daytimes);
        return station;
    }

    private static JsonObject daytime(String stationId, String name, String description, String[][] slots) {
        JsonObject daytime = new JsonObject();
        daytime.addProperty("name", name);
        daytime.addProperty("description", description);
        JsonArray list = new JsonArray();
        for (String[] slot : slots) {
            JsonObject timeslot = new JsonObject();
            timeslot.addProperty("id", stationId + "-" + slot[0]);
            timeslot.addProperty("station_id", stationId);
            timeslot.addProperty("date", DAY);
            timeslot.addProperty("initial_time", DAY + "T" + slot[1] + ":00");
            timeslot.addProperty("final_time", DAY + "T" + slot[2] + ":00");
            timeslot.addProperty("enabled", 1);
            list.add(timeslot);
        }
        daytime.add("timeslots", list);
        return daytime;
    }

    private static JsonObject category(int id, String description, JsonArray products) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("description", description);
        for (JsonElement product : products) {
            product.getAsJsonObject().addProperty("category_id", id);
        }
        category.add("products", products);
        return category;
    }

    private static JsonObject product(String id, String description, double price, int enabled) {
        JsonObject product = new JsonObject();
        product.addProperty("product_id", id);
        product.addProperty("description", description);
        product.addProperty("long_description", description + ", preparato al momento.");
        product.addProperty("price", price);
        product.addProperty("unit_price", price);
        product.addProperty("sales_price_per_sales_unit", price);
        product.addProperty("tax_rate", 10);
        product.addProperty("enabled", enabled);
        return product;
    }

    void register(BackendServer server) {
        // Minutes before the pick-up up to which an order can still be changed or cancelled.
        server.state().settings.addProperty("altUpdOrdTimeLimit", 15);
        server.rest("GET", "alt/app/stations", Operation.Access.USER, this::stations);
        server.rest("GET", "alt/app/station/{id}", Operation.Access.USER, this::station);
        server.rest("GET", "alt/app/transactions", Operation.Access.USER, this::transactions);
        server.rest("GET", "alt/app/station/{id}/catalog", Operation.Access.USER, this::catalogue);
        server.rest("POST", "alt/app/transaction", Operation.Access.USER, this::create);
        server.rest("GET", "alt/app/transaction/{id}", Operation.Access.USER, this::transaction);
        server.rest("POST", "alt/app/transaction/{id}", Operation.Access.USER, this::update);
        server.rest("POST", "alt/app/transaction/{id}/products", Operation.Access.USER, this::products);
        server.rest("POST", "alt/app/transaction/{id}/send", Operation.Access.USER, this::send);
        server.rest("POST", "alt/app/transaction/{id}/delete", Operation.Access.USER, this::cancel);
        server.rest("PUT", "alt/app/transaction/{id}/notification_read", Operation.Access.USER, this::notificationRead);
        server.rest("GET", "settings/catalog", Operation.Access.TICKET, call -> {
            JsonArray menu = menus.get(call.query("type"));
            if (menu == null) throw new BackendError("CATALOG_NOT_FOUND_404", "Catalogo non trovato");
            JsonObject body = new JsonObject();
            body.add("product_list", menu.deepCopy());
            return Reply.ok("SETTINGS_CATALOG_200", body);
        });
    }

    private synchronized JsonObject stationById(String id) throws BackendError {
        JsonObject station = stations.get(id);
        if (station == null) {
            throw new BackendError("ALT_STATION_NOT_FOUND_404", "Stazione non trovata");
        }
        return station;
    }

    /** The stations, nearest first to the position the app sends (in their order without one). */
    private synchronized Reply stations(Call call) {
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>(stations.values());
        try {
            double latitude = Double.parseDouble(call.query("latitude"));
            double longitude = Double.parseDouble(call.query("longitude"));
            sorted.sort(java.util.Comparator.comparingDouble(s -> Math.hypot(
                    s.get("latitude").getAsDouble() - latitude, s.get("longitude").getAsDouble() - longitude)));
        } catch (NullPointerException | NumberFormatException e) {
            // no position: the stations keep their order
        }
        sorted.forEach(s -> list.add(s.deepCopy()));
        JsonObject body = new JsonObject();
        body.add("stations", list);
        return Reply.ok("ALT_STATIONS_200", body);
    }

    private Reply station(Call call) throws BackendError {
        JsonObject body = new JsonObject();
        body.add("station", stationById(call.path("id")).deepCopy());
        return Reply.ok("ALT_STATION_200", body);
    }

    private synchronized Reply catalogue(Call call) throws BackendError {
        stationById(call.path("id"));
        JsonObject body = new JsonObject();
        body.add("categories", catalogues.get(call.path("id")).deepCopy());
        return Reply.ok("ALT_CATALOG_200", body);
    }

    /** The station's slot with that id, or null. */
    private static JsonObject slot(JsonObject station, String slotId) {
        for (JsonElement daytime : station.getAsJsonArray("timeslot_daytime")) {
            for (JsonElement slot : daytime.getAsJsonObject().getAsJsonArray("timeslots")) {
                if (slot.getAsJsonObject().get("id").getAsString().equals(slotId)) {
                    return slot.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private synchronized Reply create(Call call) throws BackendError {
        String stationId = call.str("station_id");
        JsonObject station = stationById(stationId);
        JsonObject slot = slot(station, call.str("timeslot_id"));
        if (slot == null || slot.get("enabled").getAsInt() != 1) {
            throw new BackendError("ALT_TRANSACTION_TIMESLOT_INVALID_403", "Fascia oraria non disponibile");
        }
        int id = nextId.getAndIncrement();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", id);
        transaction.addProperty("readable_order_id", "A-" + id);
        setStatus(transaction, "CREATED");
        transaction.addProperty("station_id", stationId);
        transaction.add("station", station.deepCopy());
        transaction.add("cart_timeslot", slot.deepCopy());
        transaction.add("cart_products", new JsonArray());
        transaction.addProperty("cart_amount", 0.0);
        transaction.addProperty("cart_vat_amount", 0.0);
        transactions.put(id, transaction);
        owners.put(id, call.account().username);
        return reply(transaction, null);
    }

    private JsonObject transactionById(Call call) throws BackendError {
        return transactionById(call, call.path("id"));
    }

    private JsonObject transactionById(Call call, String id) throws BackendError {
        JsonObject transaction;
        try {
            transaction = transactions.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            transaction = null;
        }
        if (transaction == null || !owners.get(transaction.get("id").getAsInt()).equals(call.account().username)) {
            throw new BackendError("ALT_TRANSACTION_NOT_FOUND_404", "Ordine non trovato");
        }
        return transaction;
    }

    private synchronized Reply transactions(Call call) {
        JsonArray list = new JsonArray();
        transactions.forEach((id, transaction) -> {
            if (owners.get(id).equals(call.account().username)) list.add(transaction.deepCopy());
        });
        JsonObject body = new JsonObject();
        body.add("transactions", list);
        return Reply.ok("ALT_TRANSACTIONS_200", body);
    }

    private synchronized Reply notificationRead(Call call) throws BackendError {
        transactionById(call).addProperty("notification_read", true);
        return Reply.ok("ALT_NOTIFICATION_READ_200", new JsonObject());
    }

    private synchronized Reply transaction(Call call) throws BackendError {
        return reply(transactionById(call), null);
    }

    /** The catalogue's product with that id, or null. */
    private JsonObject catalogueProduct(String stationId, String productId) {
        for (JsonElement category : catalogues.get(stationId)) {
            for (JsonElement product : category.getAsJsonObject().getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                    return product.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Replaces the cart with the products sent, at the catalogue's prices; a product the
     * catalogue lacks or has disabled is left out and reported, and one sent at a price the
     * catalogue no longer has is reported and empties the cart. Returns the reports.
     */
    private JsonArray fillCart(JsonObject transaction, JsonArray sent) {
        JsonArray cart = new JsonArray();
        JsonArray reports = new JsonArray();
        double amount = 0;
        boolean repriced = false;
        String stationId = transaction.get("station_id").getAsString();
        for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            String productId = item.has("product_id") ? item.get("product_id").getAsString() : item.get("id").getAsString();
            int quantity = item.get("quantity").getAsInt();
            JsonObject product = catalogueProduct(stationId, productId);
            // A line at another price than the catalogue's now (repriced since it was added) is refused too.
            String refused = product == null || product.get("enabled").getAsInt() != 1 ? "NOT_AVAILABLE"
                    : item.has("price") && item.get("price").getAsDouble() != product.get("price").getAsDouble() ? "INVALID_PRICE" : null;
            if (refused != null) {
                JsonObject report = new JsonObject();
                report.addProperty("product_id", productId);
                report.addProperty("product_name", product != null ? product.get("description").getAsString() : productId);
                report.addProperty("removed_quantity", quantity);
                report.addProperty("removed_motivation", refused);
                reports.add(report);
                repriced |= "INVALID_PRICE".equals(refused);
                continue;
            }
            JsonObject line = product.deepCopy();
            line.addProperty("quantity", quantity);
            JsonObject category = new JsonObject();
            category.addProperty("id", product.get("category_id").getAsInt());
            category.addProperty("description", categoryName(stationId, product.get("category_id").getAsInt()));
            line.add("category", category);
            cart.add(line);
            amount += product.get("price").getAsDouble() * quantity;
        }
        amount = repriced ? 0 : Math.round(amount * 100) / 100.0;
        // A repriced product empties the cart: the user chooses again at the new prices.
        transaction.add("cart_products", repriced ? new JsonArray() : cart);
        transaction.addProperty("cart_amount", amount);
        // Prices include VAT at 10%.
        transaction.addProperty("cart_vat_amount", Math.round(amount / 11 * 100) / 100.0);
        return reports;
    }

    private String categoryName(String stationId, int id) {
        for (JsonElement category : catalogues.get(stationId)) {
            if (category.getAsJsonObject().get("id").getAsInt() == id) {
                return category.getAsJsonObject().get("description").getAsString();
            }
        }
        return null;
    }

    private static void checkOpen(JsonObject transaction) throws BackendError {
        if (!"CREATED".equals(transaction.get("status").getAsString())) {
            throw new BackendError("ALT_TRANSACTION_INVALID_STATE_400", "L'ordine non può più essere modificato");
        }
    }

    private synchronized Reply products(Call call) throws BackendError {
        JsonObject transaction = transactionById(call);
        checkOpen(transaction);
        JsonArray sent = call.body.has("products") && call.body.get("products").isJsonArray() ? call.body.getAsJsonArray("products") : new JsonArray();
        return reply(transaction, fillCart(transaction, sent));
    }

    /**
     * With a slot id: the order's slot is changed. With a payment method: the payment is recorded
     * for the send. Without either: the checkout, where the cart is checked again against the
     * catalogue; on a confirmed order, the order is opened again for editing.
     */
    private synchronized Reply update(Call call) throws BackendError {
        JsonObject transaction = transactionById(call);
        if ("CONFIRMED".equals(transaction.get("status").getAsString()) && call.str("timeslot_id") == null && !call.body.has("payment_method")) {
            setStatus(transaction, "CREATED");
            return reply(transaction, null);
        }
        checkOpen(transaction);
        String slotId = call.str("timeslot_id");
        if (slotId != null) {
            JsonObject slot = slot(stations.get(transaction.get("station_id").getAsString()), slotId);
            if (slot == null || slot.get("enabled").getAsInt() != 1) {
                throw new BackendError("ALT_TRANSACTION_TIMESLOT_INVALID_403", "Fascia oraria non disponibile");
            }
            transaction.add("cart_timeslot", slot.deepCopy());
            return reply(transaction, null);
        }
        if (call.body.has("payment_method") && !call.body.get("payment_method").isJsonNull()) {
            transaction.add("payment_method_id", call.body.get("payment_method"));
            transaction.addProperty("billing_transaction_type", call.str("billing_transaction_type"));
            transaction.add("voucher_list", call.body.get("voucher_list"));
            return reply(transaction, null);
        }
        return reply(transaction, fillCart(transaction, transaction.getAsJsonArray("cart_products").deepCopy()));
    }

    /** The order is sent to the station: its cart, checked once more, becomes the order. */
    private synchronized Reply send(Call call) throws BackendError {
        JsonObject transaction = transactionById(call);
        checkOpen(transaction);
        JsonArray reports = fillCart(transaction, transaction.getAsJsonArray("cart_products").deepCopy());
        if (reports.size() > 0) {
            return reply(transaction, reports);
        }
        if (transaction.getAsJsonArray("cart_products").size() == 0) {
            throw new BackendError("ALT_TRANSACTION_CART_EMPTY_400", "Il carrello è vuoto");
        }
        // the vouchers sent with the payment leave the wallet, and their value comes off the amount charged
        long vouchers = LoyaltyHandler.useVouchers(call, transaction.get("voucher_list"));
        transaction.add("order_products", transaction.getAsJsonArray("cart_products").deepCopy());
        transaction.add("order_amount", transaction.get("cart_amount"));
        transaction.add("order_vat_amount", transaction.get("cart_vat_amount"));
        transaction.add("order_timeslot", transaction.get("cart_timeslot").deepCopy());
        transaction.addProperty("final_amount", Math.max(0, Math.round(transaction.get("cart_amount").getAsDouble() * 100) - vouchers) / 100.0);
        transaction.addProperty("pickup_code", String.format("%06d", transaction.get("id").getAsInt() * 37 % 1000000));
        setStatus(transaction, "CONFIRMED");
        return reply(transaction, null);
    }

    /** An order not yet in preparation can be cancelled by its user. */
    private synchronized Reply cancel(Call call) throws BackendError {
        JsonObject transaction = transactionById(call);
        String status = transaction.get("status").getAsString();
        if (!"CREATED".equals(status) && !"CONFIRMED".equals(status)) {
            throw new BackendError("ALT_TRANSACTION_INVALID_STATE_400", "L'ordine non può più essere annullato");
        }
        setStatus(transaction, "USER_ABORTED");
        return reply(transaction, null);
    }

    /** The station's staff change a product of its catalogue: its price, and whether it is sold (enabled 1 or 0). */
    public synchronized void changeProduct(String stationId, String productId, double price, int enabled) {
        catalogueProduct(stationId, productId).addProperty("price", price);
        catalogueProduct(stationId, productId).addProperty("enabled", enabled);
    }

    /** The station's staff close a pick-up slot: it is no longer offered, and an order for it must choose another. */
    public synchronized void closeSlot(String stationId, String slotId) {
        slot(stations.get(stationId), slotId).addProperty("enabled", 0);
    }

    /** The station hands a confirmed order over to its user. */
    public synchronized void deliver(int transactionId) {
        JsonObject transaction = transactions.get(transactionId);
        if (transaction != null && "CONFIRMED".equals(transaction.get("status").getAsString())) {
            setStatus(transaction, "DELIVERED");
        }
    }

    /** A sent order's receipt (user/receipt/transaction?type=ALT): station, products, vouchers used, total paid. */
    synchronized Reply receipt(Call call) throws BackendError {
        JsonObject transaction = transactionById(call, call.query("transaction_id"));
        if (!transaction.has("order_products")) {
            throw new BackendError("RECEIPT_NOT_FOUND_404", "La ricevuta dell'ordine non è ancora disponibile");
        }
        JsonObject station = transaction.getAsJsonObject("station");
        JsonArray data = new JsonArray();
        data.add(receiptData("STATION", "Stazione", station.get("business_name").getAsString() + " - " + station.get("address").getAsString()));
        for (JsonElement element : transaction.getAsJsonArray("order_products")) {
            JsonObject product = element.getAsJsonObject();
            data.add(receiptData("PRODUCT", product.get("quantity").getAsInt() + "x " + product.get("description").getAsString(),
                    String.format(java.util.Locale.ITALY, "%.2f", product.get("price").getAsDouble() * product.get("quantity").getAsInt())));
        }
        // the vouchers the payment used are what came off the order's amount; the total is what was paid
        long vouchers = Math.round(transaction.get("order_amount").getAsDouble() * 100) - Math.round(transaction.get("final_amount").getAsDouble() * 100);
        if (vouchers > 0) data.add(receiptData("VOUCHER", "Voucher", String.format(java.util.Locale.ITALY, "%.2f", -vouchers / 100.0)));
        data.add(receiptData("AMOUNT", "Totale", String.format(java.util.Locale.ITALY, "%.2f", transaction.get("final_amount").getAsDouble())));
        data.add(receiptData("VAT", "di cui IVA", String.format(java.util.Locale.ITALY, "%.2f", transaction.get("order_vat_amount").getAsDouble())));
        JsonObject section = new JsonObject();
        section.addProperty("sectionType", "RECEIPT");
        section.addProperty("title", "Ordine " + transaction.get("readable_order_id").getAsString());
        section.add("receiptData", data);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject receipt = new JsonObject();
        receipt.add("receiptSection", sections);
        JsonObject view = new JsonObject();
        view.addProperty("transactionID", transaction.get("id").getAsString());
        view.addProperty("status", transaction.get("status").getAsString());
        view.addProperty("amount", Math.round(transaction.get("final_amount").getAsDouble() * 100));
        JsonObject body = new JsonObject();
        body.add("transaction", view);
        body.addProperty("sourceType", "ALT");
        body.add("receipt", receipt);
        return Reply.ok("RECEIPT_200", body);
    }

    private static JsonObject receiptData(String key, String label, String value) {
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("label", label);
        data.addProperty("value", value);
        return data;
    }

    private static void setStatus(JsonObject transaction, String status) {
        transaction.addProperty("status", status);
        transaction.addProperty("transaction_status", status);
    }

    /** The order with the reports; its slot is valid while the station still offers it. */
    private Reply reply(JsonObject transaction, JsonArray reports) {
        JsonObject body = new JsonObject();
        body.add("transaction", transaction.deepCopy());
        JsonObject slot = slot(stations.get(transaction.get("station_id").getAsString()), transaction.getAsJsonObject("cart_timeslot").get("id").getAsString());
        body.addProperty("timeslot_valid", slot != null && slot.get("enabled").getAsInt() == 1 ? 1 : 0);
        if (reports != null) {
            body.add("cart_product_reports", reports);
        }
        return Reply.ok("ALT_TRANSACTION_200", body);
    }
}
