package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the shop's orders, on REST below
 * emporium/. The catalogue (categories, subcategories, products with their prices and VAT) and each
 * pick-up point's stock; tomorrow's hourly pick-up slots of a point (timeslots). An order is created
 * for a point and slot (transaction: CREATED, answered with the catalogue), its cart is replaced by
 * what the app sends (transaction/{id}/products, transaction/{id}: then TO_SEND), and it is sent with
 * a payment method of the user (transaction/{id}/send: the stock is taken, CONFIRMED, priced from the
 * catalogue), unless a line asks for more than the point has, which is reported instead. A cart left
 * for CART_MINUTES expires. The point's staff, through this class's public methods, accept the order
 * (PAID, with its pick-up code; UNPAID when its payment method can no longer pay), refuse it
 * (REFUSED, the stock given back) or hand it over (DELIVERED), and change the stock; the receipt
 * (transaction/{id}/receipt) lists the order; user/refresh lists the orders in progress.
 */
public final class EmporiumHandler {

    /** Minutes a cart stays open before it expires. */
    static final int CART_MINUTES = 30;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(5000);

    private final ShopHandler shops;
    private final JsonArray categories = new JsonArray();
    private final JsonArray subcategories = new JsonArray();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Stock by pick-up point, then by product; a product a point does not list is not sold there. */
    private final Map<String, Map<String, Integer>> stock = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();

    private static final class Order {
        final Account owner;
        final JsonObject tx;
        final long created = System.currentTimeMillis();
        /** Cart lines: product id to quantity, in the order the app sent them. */
        final Map<String, Integer> cart = new LinkedHashMap<>();

        Order(Account owner, JsonObject tx) {
            this.owner = owner;
            this.tx = tx;
        }
    }

    EmporiumHandler(ShopHandler shops) {
        this.shops = shops;
        categories.add(category(1, null, "Bevande"));
        categories.add(category(2, null, "Dolci e snack"));
        subcategories.add(category(11, 1, "Acqua"));
        subcategories.add(category(12, 1, "Succhi"));
        subcategories.add(category(21, 2, "Dolci"));
        product("P100", "Acqua naturale 50cl", 1, 11, 0.80, "22", "0.5", "L");
        product("P101", "Acqua frizzante 50cl", 1, 11, 0.80, "22", "0.5", "L");
        product("P120", "Succo di arancia 20cl", 1, 12, 1.50, "22", "0.2", "L");
        product("P210", "Cornetto al cioccolato", 2, 21, 1.20, "10", "0.08", "KG");
        product("P211", "Biscotti al burro 200g", 2, 21, 2.40, "10", "0.2", "KG");
        stock("S30001", 10, 5, 3, 4, 6);
        stock("S30002", 8, 8, 2, 5, 0);
        stock("S30003", 1, 1, 1, 1, 1);
        stock.get("S30002").remove("P211");
    }

    private static JsonObject category(int id, Integer parent, String description) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("parent_category_id", parent);
        category.addProperty("description", description);
        return category;
    }

    private void product(String id, String description, int category, int subcategory, double price, String vat, String quota, String unit) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("description", description);
        product.addProperty("long_description", description + ", confezione singola.");
        product.addProperty("id_category", category);
        product.addProperty("id_subcategory", subcategory);
        product.addProperty("price", price);
        product.addProperty("unit_price", cents(price / Double.parseDouble(quota)));
        product.addProperty("tax_rate", vat + "%");
        product.addProperty("tax_rate_decimal", vat);
        product.addProperty("packaging_quantity_pz", 1);
        product.addProperty("packaging_quota", quota);
        product.addProperty("udm_packaging", unit);
        product.addProperty("udm_packaging_unit_price", unit);
        product.addProperty("product_ingredients", category == 1 ? description : "Farina di frumento, burro, zucchero, uova.");
        product.addProperty("allergens", category == 1 ? "Nessuno" : "Glutine, latte, uova.");
        product.addProperty("product_origin", "Italia");
        product.addProperty("alcohol_presence", 0);
        product.addProperty("enabled", true);
        products.put(id, product);
    }

    private void stock(String shop, int... quantities) {
        Map<String, Integer> byProduct = new LinkedHashMap<>();
        int i = 0;
        for (String id : products.keySet()) byProduct.put(id, quantities[i++]);
        stock.put(shop, byProduct);
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    void register(BackendServer server) {
        server.rest("POST", "emporium/stations/{id}/products", Operation.Access.USER, this::availability);
        server.rest("POST", "emporium/transaction", Operation.Access.USER, this::create);
        server.rest("GET", "emporium/transaction/{id}", Operation.Access.USER, call -> {
            synchronized (this) {
                return reply(order(call));
            }
        });
        server.rest("POST", "emporium/transaction/{id}", Operation.Access.USER, this::update);
        server.rest("POST", "emporium/transaction/{id}/products", Operation.Access.USER, this::products);
        server.rest("POST", "emporium/transaction/{id}/send", Operation.Access.USER, this::send);
        server.rest("GET", "emporium/transaction/{id}/receipt", Operation.Access.USER, this::receipt);
        server.rest("PUT", "emporium/transaction/{id}/notification_read", Operation.Access.USER, this::notificationRead);
    }

    /** Tomorrow's hourly pick-up slots of a point, from its opening to its closing hour. */
    static JsonArray timeslots(JsonObject shop) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        int open = Integer.parseInt(shop.get("open_time").getAsString().substring(0, 2));
        int close = Integer.parseInt(shop.get("close_time").getAsString().substring(0, 2));
        JsonArray slots = new JsonArray();
        for (int hour = open; hour < close; hour++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", shop.get("id").getAsString() + "-" + date + "-" + hour);
            slot.addProperty("date", date);
            slot.addProperty("initial_time", String.format("%sT%02d:00:00", date, hour));
            slot.addProperty("final_time", String.format("%sT%02d:00:00", date, hour + 1));
            slot.addProperty("station_id", shop.get("id").getAsString());
            slot.addProperty("enabled", 1);
            slots.add(slot);
        }
        return slots;
    }

    /** The point with its slots, else the operation fails. */
    private JsonObject shop(String id) throws BackendError {
        JsonObject shop = id == null ? null : shops.shop(id);
        if (shop == null) throw new BackendError("EMPORIUM_STATION_404", "Punto di ritiro non trovato");
        shop = shop.deepCopy();
        shop.add("timeslots", timeslots(shop));
        return shop;
    }

    private static JsonObject slot(JsonObject shop, String id) throws BackendError {
        for (JsonElement slot : shop.getAsJsonArray("timeslots")) {
            if (slot.getAsJsonObject().get("id").getAsString().equals(id)) return slot.getAsJsonObject();
        }
        throw new BackendError("EMPORIUM_TRANSACTION_TIMESLOT_INVALID_403", "La fascia di ritiro non è disponibile");
    }

    /** The product as the point sells it now: its stock, prices and VAT. */
    private JsonObject offer(String shop, String id) {
        Integer quantity = stock.get(shop).get(id);
        if (quantity == null) return null;
        JsonObject product = products.get(id).deepCopy();
        product.addProperty("quantity_stock", quantity);
        return product;
    }

    private Reply availability(Call call) throws BackendError {
        String shop = shop(call.path("id")).get("id").getAsString();
        JsonArray answer = new JsonArray();
        JsonElement ids = call.body.get("product_list_id");
        synchronized (this) {
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject product = offer(shop, id.getAsString());
                    if (product != null) answer.add(product);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("products", answer);
        return Reply.ok("EMPORIUM_PRODUCTS_200", body);
    }

    private Reply create(Call call) throws BackendError {
        JsonObject shop = shop(call.str("station_id"));
        if (shop.get("enabled").getAsInt() != 1) throw new BackendError("EMPORIUM_STATION_CLOSED_403", "Il punto di ritiro è chiuso");
        JsonObject slot = slot(shop, call.str("time_slot"));
        JsonObject tx = new JsonObject();
        int id = NEXT_ID.incrementAndGet();
        tx.addProperty("id", id);
        tx.addProperty("readable_order_id", "ORD-" + id);
        tx.addProperty("status", "CREATED");
        tx.addProperty("currency", "EUR");
        tx.addProperty("source", call.str("source"));
        tx.addProperty("station_id", shop.get("id").getAsString());
        tx.add("station", shop);
        tx.add("timeslot", slot);
        tx.addProperty("time_slot", slot.get("id").getAsString());
        tx.addProperty("creation_timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        tx.addProperty("final_amount", 0.0);
        tx.add("products", new JsonArray());
        Order order = new Order(call.account(), tx);
        JsonObject catalog = new JsonObject();
        synchronized (this) {
            orders.put(id, order);
            catalog.add("categories", categories.deepCopy());
            catalog.add("subcategories", subcategories.deepCopy());
            JsonArray all = new JsonArray();
            for (JsonObject product : products.values()) all.add(product.deepCopy());
            catalog.add("products", all);
        }
        JsonObject body = new JsonObject();
        body.add("transaction", tx.deepCopy());
        body.add("catalog", catalog);
        return Reply.ok("EMPORIUM_TRANSACTION_200", body);
    }

    /** The caller's order named in the path. */
    private synchronized Order order(Call call) throws BackendError {
        Order order = null;
        try {
            order = orders.get(Integer.parseInt(call.path("id")));
        } catch (NumberFormatException ignored) {
        }
        if (order == null || order.owner != call.account()) throw new BackendError("EMPORIUM_TRANSACTION_404", "Ordine non trovato");
        return order;
    }

    private static Reply reply(Order order) {
        JsonObject body = new JsonObject();
        body.add("transaction", order.tx.deepCopy());
        return Reply.ok("EMPORIUM_TRANSACTION_200", body);
    }

    /** The order's cart while it can still change, else the operation fails (an old cart expires). */
    private Order openCart(Call call) throws BackendError {
        Order order = order(call);
        String status = order.tx.get("status").getAsString();
        if (("CREATED".equals(status) || "TO_SEND".equals(status)) && System.currentTimeMillis() - order.created > CART_MINUTES * 60000L) {
            order.tx.addProperty("status", status = "CART_EXPIRED");
        }
        if ("CART_EXPIRED".equals(status)) throw new BackendError("EMPORIUM_TRANSACTION_CART_EXPIRED_402", "Il carrello è scaduto");
        if (!"CREATED".equals(status) && !"TO_SEND".equals(status)) {
            throw new BackendError("EMPORIUM_TRANSACTION_STATUS_400", "Stato dell'ordine: " + status);
        }
        return order;
    }

    /** Replaces the cart with the lines sent, priced from the catalogue. */
    private void fill(Order order, JsonElement lines) throws BackendError {
        String shop = order.tx.get("station_id").getAsString();
        Map<String, Integer> cart = new LinkedHashMap<>();
        if (lines != null && lines.isJsonArray()) {
            for (JsonElement line : lines.getAsJsonArray()) {
                JsonObject product = line.getAsJsonObject();
                String id = product.has("id") ? product.get("id").getAsString() : null;
                int quantity = product.has("quantity") ? product.get("quantity").getAsInt() : 0;
                if (id == null || offer(shop, id) == null) throw new BackendError("EMPORIUM_PRODUCT_404", "Prodotto non venduto in questo punto");
                if (quantity <= 0) throw new BackendError("EMPORIUM_PRODUCT_QUANTITY_400", "Quantità non valida");
                cart.put(id, quantity);
            }
        }
        order.cart.clear();
        order.cart.putAll(cart);
        JsonArray view = new JsonArray();
        double total = 0;
        for (Map.Entry<String, Integer> line : cart.entrySet()) {
            JsonObject product = products.get(line.getKey()).deepCopy();
            product.addProperty("quantity", line.getValue());
            total += product.get("price").getAsDouble() * line.getValue();
            view.add(product);
        }
        order.tx.add("products", view);
        order.tx.addProperty("final_amount", cents(total));
    }

    private Reply products(Call call) throws BackendError {
        synchronized (this) {
            Order order = openCart(call);
            fill(order, call.body.get("products"));
            return reply(order);
        }
    }

    private Reply update(Call call) throws BackendError {
        synchronized (this) {
            Order order = openCart(call);
            JsonObject slot = call.body.getAsJsonObject("selectTimeSlot");
            if (slot != null && slot.has("time_slot")) {
                JsonObject chosen = slot(order.tx.getAsJsonObject("station"), slot.get("time_slot").getAsString());
                order.tx.add("timeslot", chosen);
                order.tx.addProperty("time_slot", chosen.get("id").getAsString());
            }
            JsonObject cart = call.body.getAsJsonObject("updateTransactionProducts");
            if (cart != null) fill(order, cart.get("products"));
            order.tx.addProperty("status", "TO_SEND");
            return reply(order);
        }
    }

    private Reply send(Call call) throws BackendError {
        synchronized (this) {
            Order order = openCart(call);
            JsonObject method;
            synchronized (order.owner) {
                method = Stations.paymentMethod(order.owner, new Stations.JsonElementId(call.body.get("payment_method_data")));
            }
            if (order.cart.isEmpty()) throw new BackendError("EMPORIUM_TRANSACTION_EMPTY_400", "Il carrello è vuoto");
            Map<String, Integer> shopStock = stock.get(order.tx.get("station_id").getAsString());
            JsonArray short_ = new JsonArray();
            for (Map.Entry<String, Integer> line : order.cart.entrySet()) {
                int available = shopStock.getOrDefault(line.getKey(), 0);
                if (line.getValue() > available) {
                    JsonObject report = new JsonObject();
                    report.addProperty("product_id", line.getKey());
                    report.addProperty("available_quantity", available);
                    report.addProperty("available_price", products.get(line.getKey()).get("price").getAsDouble());
                    report.addProperty("available_unit_price", products.get(line.getKey()).get("unit_price").getAsDouble());
                    short_.add(report);
                }
            }
            if (short_.size() == 0) {
                for (Map.Entry<String, Integer> line : order.cart.entrySet()) {
                    shopStock.put(line.getKey(), shopStock.get(line.getKey()) - line.getValue());
                }
                order.tx.addProperty("status", "CONFIRMED");
                order.tx.addProperty("payment_method_id", method.get("id").getAsInt());
                order.tx.addProperty("billing_transaction_type", call.str("billing_transaction_type"));
                order.tx.addProperty("send_timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            }
            JsonObject reports = new JsonObject();
            reports.add("quantity", short_);
            reports.add("price", new JsonArray());
            reports.add("all", short_.deepCopy());
            JsonObject body = new JsonObject();
            body.add("transaction", order.tx.deepCopy());
            body.add("reports", reports);
            return Reply.ok("EMPORIUM_TRANSACTION_SEND_200", body);
        }
    }

    private Reply receipt(Call call) throws BackendError {
        JsonObject body = new JsonObject();
        synchronized (this) {
            JsonObject tx = order(call).tx;
            String status = tx.get("status").getAsString();
            if (!"PAID".equals(status) && !"DELIVERED".equals(status) && !"REFUNDED".equals(status)) {
                throw new BackendError("EMPORIUM_RECEIPT_404", "La ricevuta dell'ordine non è ancora disponibile");
            }
            JsonArray data = new JsonArray();
            data.add(receiptData("ORDER", "Ordine", tx.get("readable_order_id").getAsString(), null));
            data.add(receiptData("STATION", "Punto di ritiro", tx.getAsJsonObject("station").get("business_name").getAsString(), null));
            for (JsonElement line : tx.getAsJsonArray("products")) {
                JsonObject product = line.getAsJsonObject();
                data.add(receiptData("PRODUCT", product.get("quantity").getAsInt() + " x " + product.get("description").getAsString(),
                        String.format(java.util.Locale.ITALY, "%.2f", product.get("price").getAsDouble() * product.get("quantity").getAsInt()), "€"));
            }
            data.add(receiptData("AMOUNT", "Totale", String.format(java.util.Locale.ITALY, "%.2f", tx.get("final_amount").getAsDouble()), "€"));
            JsonObject section = new JsonObject();
            section.addProperty("sectionType", "RECEIPT");
            section.addProperty("title", "Ordine");
            section.add("receiptData", data);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject receipt = new JsonObject();
            receipt.add("receiptSection", sections);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionID", tx.get("id").getAsString());
            // the receipt reads a settled order's status as the success code
            transaction.addProperty("status", "REFUNDED".equals(status) ? status : "0000");
            transaction.addProperty("amount", Math.round(tx.get("final_amount").getAsDouble() * 100));
            body.add("transaction", transaction);
            body.addProperty("sourceType", "EMPORIUM");
            body.addProperty("sourceStatus", status);
            body.add("receipt", receipt);
        }
        return Reply.ok("EMPORIUM_RECEIPT_200", body);
    }

    private static JsonObject receiptData(String key, String label, String value, String unit) {
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("label", label);
        data.addProperty("value", value);
        if (unit != null) data.addProperty("unit", unit);
        return data;
    }

    private Reply notificationRead(Call call) throws BackendError {
        synchronized (this) {
            order(call).tx.addProperty("notification_read", true);
        }
        return Reply.ok("EMPORIUM_NOTIFICATION_200", new JsonObject());
    }

    /**
     * The user's shop orders not yet collected whose news the user has not read (an open cart, an
     * order waiting or ready; a closed one until the app marks it read), as user/refresh lists
     * them among the current activities.
     */
    public synchronized JsonArray activities(Account account) {
        JsonArray list = new JsonArray();
        orders.forEach((id, order) -> {
            if (order.owner != account || "DELIVERED".equals(order.tx.get("status").getAsString()) || order.tx.has("notification_read")) return;
            JsonObject activity = new JsonObject();
            activity.addProperty("id", "EMPORIUM");
            activity.addProperty("refId", id);
            activity.addProperty("status", order.tx.get("status").getAsString());
            activity.addProperty("title", "Ordine " + order.tx.get("readable_order_id").getAsString());
            activity.addProperty("location", order.tx.getAsJsonObject("station").get("business_name").getAsString());
            list.add(activity);
        });
        return list;
    }

    /** The point's staff: the stock of a product at a point (0 and up; negative: no longer sold there). */
    public synchronized void setStock(String shop, String productId, int quantity) {
        if (quantity < 0) stock.get(shop).remove(productId);
        else stock.get(shop).put(productId, quantity);
    }

    /**
     * The point's staff accept a sent order: it is charged to its payment method and gets its
     * pick-up code. A method that can no longer pay (removed, or not active) leaves it UNPAID,
     * the stock given back.
     */
    public synchronized void accept(int id) {
        JsonObject tx = sent(id);
        int method;
        synchronized (orders.get(id).owner) {
            try {
                JsonElement status = Stations.paymentMethod(orders.get(id).owner, new Stations.JsonElementId(tx.get("payment_method_id"))).get("status");
                method = status == null ? 0 : status.getAsInt();
            } catch (BackendError removed) {
                method = 0;
            }
        }
        if (method != 1 && method != 2) {
            giveBack(id, "UNPAID");
            return;
        }
        tx.addProperty("status", "PAID");
        tx.addProperty("payment_timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        tx.addProperty("pickup_code", String.format("%06d", (id * 7919L) % 1000000));
    }

    /** The point's staff refuse a sent order: nothing is charged and the stock goes back. */
    public synchronized void refuse(int id) {
        giveBack(id, "REFUSED");
    }

    /** A sent order closed unpaid: its stock goes back. */
    private void giveBack(int id, String status) {
        JsonObject tx = sent(id);
        tx.addProperty("status", status);
        tx.addProperty("abort_timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        Map<String, Integer> shopStock = stock.get(tx.get("station_id").getAsString());
        for (Map.Entry<String, Integer> line : orders.get(id).cart.entrySet()) {
            shopStock.merge(line.getKey(), line.getValue(), Integer::sum);
        }
    }

    /** The customer collected an accepted order. */
    public synchronized void deliver(int id) {
        Order order = orders.get(id);
        if (order == null || !"PAID".equals(order.tx.get("status").getAsString())) {
            throw new IllegalStateException("Order " + id + " is not ready for pick-up");
        }
        order.tx.addProperty("status", "DELIVERED");
    }

    private JsonObject sent(int id) {
        Order order = orders.get(id);
        if (order == null || !"CONFIRMED".equals(order.tx.get("status").getAsString())) {
            throw new IllegalStateException("Order " + id + " is not waiting for the point");
        }
        return order.tx;
    }
}
