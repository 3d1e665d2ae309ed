package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the loyalty programme's rewards.
 * REST below crm/app/loyalty/v2024/: GET reward/catalog, GET reward (reward_id), POST
 * reward/redemption (a physical or gift-card reward, by its voucher_code) and PUT voucher/generate
 * (a digital reward, by its reward_code). The catalogue is what addReward put in; a user's
 * available points are Account.loyaltyPoints, and each redemption takes the voucher's points from
 * them, records an order or a voucher and answers with it. Too few points answer
 * LOYALTY_2024_NOT_ENOUGH_AMOUNT_402.
 */
public final class LoyaltyHandler {

    private final List<JsonObject> rewards = new ArrayList<>();
    private final Map<Account, Integer> spent = new HashMap<>();
    private final Map<Account, List<JsonObject>> orders = new HashMap<>();
    private int nextOrder = 1;

    void register(BackendServer server) {
        server.rest("GET", "crm/app/loyalty/v2024/reward/catalog", Operation.Access.USER, this::catalog);
        server.rest("GET", "crm/app/loyalty/v2024/reward", Operation.Access.USER, this::detail);
        server.rest("POST", "crm/app/loyalty/v2024/reward/redemption", Operation.Access.USER, this::redeem);
        server.rest("PUT", "crm/app/loyalty/v2024/voucher/generate", Operation.Access.USER, this::generateVoucher);
    }

    /**
     * Adds a reward to the catalogue with one voucher of that many points ("<id>-V1"); physical
     * rewards are shipped, the others are vouchers.
     */
    public synchronized JsonObject addReward(String id, String title, int points, boolean physical) {
        JsonObject reward = new JsonObject();
        reward.addProperty("reward_id", id);
        reward.addProperty("title", title);
        reward.addProperty("description", title);
        reward.addProperty("min_points", points);
        reward.addProperty("type", physical ? "PHYSICAL" : "DIGITAL");
        reward.addProperty("is_physical", physical);
        reward.addProperty("is_gift_card", false);
        JsonArray vouchers = new JsonArray();
        JsonObject voucher = new JsonObject();
        voucher.addProperty("voucher_code", id + "-V1");
        voucher.addProperty("points", points);
        voucher.addProperty("amount", 0);
        voucher.addProperty("type", physical ? "PHYSICAL" : "DIGITAL");
        voucher.addProperty("title_detail", title);
        vouchers.add(voucher);
        reward.add("voucher_list", vouchers);
        reward.add("customizations", new JsonArray());
        rewards.add(reward);
        return reward;
    }

    /** The orders the account has placed, oldest first. */
    public synchronized List<JsonObject> orders(Account account) {
        return new ArrayList<>(orders.getOrDefault(account, new ArrayList<>()));
    }

    private synchronized Reply catalog(Call call) {
        Account account = call.account();
        JsonObject body = new JsonObject();
        synchronized (account) {
            body.addProperty("avail_points", account.loyaltyPoints);
            body.addProperty("tot_points", account.loyaltyPoints + spent.getOrDefault(account, 0));
        }
        body.addProperty("catalog", call.query("version") != null ? call.query("version") : "2");
        JsonArray list = new JsonArray();
        for (JsonObject reward : rewards) list.add(reward.deepCopy());
        body.add("rewards", list);
        JsonArray nations = new JsonArray();
        JsonObject italy = new JsonObject();
        italy.addProperty("nation_name", "Italia");
        italy.addProperty("nation_code", "IT");
        nations.add(italy);
        body.add("nations", nations);
        body.add("ranges", new JsonArray());
        return Reply.ok("LOYALTY_2024_200", body);
    }

    private synchronized Reply detail(Call call) throws BackendError {
        call.account();
        JsonObject reward = find(call.query("reward_id"), "reward_id");
        if (reward == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Reward not found", 404);
        return Reply.ok("LOYALTY_2024_200", reward.deepCopy());
    }

    private synchronized Reply redeem(Call call) throws BackendError {
        Account account = call.account();
        String code = call.str("voucher_code");
        JsonObject reward = find(code, null);
        if (reward == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Reward not found", 404);
        int cost = voucher(reward, code).get("points").getAsInt();
        take(account, cost);
        JsonObject order = new JsonObject();
        for (String field : new String[]{"name", "surname", "address", "city", "zip_code", "province", "nation", "note", "mail"}) {
            if (call.str(field) != null) order.addProperty(field, call.str(field));
        }
        if (call.str("street_number") != null) order.addProperty("number", call.str("street_number"));
        order.addProperty("state", "WORKING");
        order.addProperty("voucher_cost", cost);
        order.addProperty("voucher_name", reward.get("title").getAsString());
        order.addProperty("order_number", String.format("LY%06d", nextOrder++));
        order.addProperty("is_gift_card", reward.get("is_gift_card").getAsBoolean());
        JsonElement customizations = call.body.get("customizations");
        if (customizations != null && customizations.isJsonArray() && customizations.getAsJsonArray().size() > 0) {
            StringBuilder label = new StringBuilder();
            for (JsonElement item : customizations.getAsJsonArray()) {
                if (label.length() > 0) label.append(" - ");
                label.append(item.getAsJsonObject().get("value").getAsString());
            }
            order.addProperty("customizations_label", label.toString());
        }
        orders.computeIfAbsent(account, a -> new ArrayList<>()).add(order);
        return Reply.ok("LOYALTY_2024_200", order.deepCopy());
    }

    private synchronized Reply generateVoucher(Call call) throws BackendError {
        Account account = call.account();
        String code = call.str("reward_code");
        JsonObject reward = find(code, null);
        if (reward == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Reward not found", 404);
        JsonObject voucher = voucher(reward, code);
        take(account, voucher.get("points").getAsInt());
        JsonObject issued = voucher.deepCopy();
        issued.addProperty("title", reward.get("title").getAsString());
        synchronized (account) {
            account.vouchers.add(issued);
        }
        return Reply.ok("LOYALTY_2024_200", issued.deepCopy());
    }

    /** Takes the points from the account, or refuses when it has fewer. */
    private void take(Account account, int cost) throws BackendError {
        synchronized (account) {
            if (account.loyaltyPoints < cost) {
                throw new BackendError("LOYALTY_2024_NOT_ENOUGH_AMOUNT_402", "Not enough points", 402);
            }
            account.loyaltyPoints -= cost;
        }
        spent.merge(account, cost, Integer::sum);
    }

    /** The reward with that reward_id (field set) or holding a voucher with that code (field null). */
    private JsonObject find(String value, String field) {
        if (value == null) return null;
        for (JsonObject reward : rewards) {
            if (field != null && value.equals(reward.get(field).getAsString())) return reward;
            if (field == null && voucher(reward, value) != null) return reward;
        }
        return null;
    }

    private static JsonObject voucher(JsonObject reward, String code) {
        for (JsonElement v : reward.getAsJsonArray("voucher_list")) {
            if (code.equals(v.getAsJsonObject().get("voucher_code").getAsString())) return v.getAsJsonObject();
        }
        return null;
    }
}
