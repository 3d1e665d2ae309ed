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
 * (a digital reward, by its reward_code; a partner's benefit, reward_type PARTNER, once a
 * month). The catalogue is what addReward put in; a user's available points are
 * Account.loyaltyPoints, and each redemption takes the voucher's points from them, records an
 * order or a voucher (handed on to the user's wallet on the loyalty card server, toWallet) and
 * answers with it. Too few points answer
 * LOYALTY_2024_NOT_ENOUGH_AMOUNT_402.
 * GET homepage is the user's loyalty page: the tier follows the available points (TIER_MIN), with
 * is_new_tier until POST tier acknowledges it, the Monday goal while startMondayGoal runs it, and
 * the old catalogue's card (floating_button) once startOldCatalogue opened it; GET tiers lists
 * them. The instant win games are the promos that addPromo put in: getUserPromos (v3/UserJson)
 * counts each one's plays left, and GET goal answers the game's address, or NO_IW_AVAILABLE_400
 * when no play is left; asked with no selection while the Monday goal runs, it answers the goal's
 * page. GET history lists the rewards the user requested, newest first. The challenges (boosters)
 * are what addBooster put in: PUT booster completes one with its QR code and gives its points. retrieveJakalaUrl
 * (v3/UserJson) answers the address of a loyalty initiative's page. GET reward/partner lists the
 * partners' benefits (addPartner) tier by tier, with the user's tier. updateBonusVoucherAssignment
 * (v3/UserJson) assigns the user's pending bonus voucher the request names and answers its prize. The
 * invite-a-friend campaign runs once startMgm put it in the settings: GET mgm counts the codes the
 * user generated, and GET mgm/referral_code generates the next one, up to the campaign's maximum;
 * GET mgm/referral_code/check takes a friend's code on joining (referralCodeCheck), which then
 * stands among its owner's invites in GET history (history_list and banner_list).
 */
public final class LoyaltyHandler {

    private final List<JsonObject> rewards = new ArrayList<>();
    private final Map<Account, Integer> spent = new HashMap<>();
    private final Map<Account, List<JsonObject>> orders = new HashMap<>();
    private int nextOrder = 1;
    private static final int[] TIER_MIN = {0, 1000, 3000};
    private static final String[] TIER_NAMES = {"Blu", "Argento", "Oro"};
    /** The Monday goal that runs (startMondayGoal), or null, and when it ends (epoch millis). */
    private JsonObject mondayGoal;
    private long mondayGoalEnd;
    private boolean oldCatalogue;
    private final Map<Account, Integer> shownTier = new HashMap<>();
    private final Map<Account, List<String>> referralCodes = new HashMap<>();
    /** The invite banners of each user, one for each friend who joined with its code. */
    private final Map<Account, List<JsonObject>> mgmBanners = new HashMap<>();
    /** The codes friends have joined with. */
    private final List<String> codesUsed = new ArrayList<>();
    private int maxInvites;
    private final List<JsonObject> promos = new ArrayList<>();
    private final Map<String, Integer> plays = new HashMap<>();
    private final Map<Account, List<JsonObject>> history = new HashMap<>();
    private final List<JsonObject> boosters = new ArrayList<>();
    private final Map<Integer, String> boosterCodes = new HashMap<>();
    private final Map<Account, List<Integer>> boostersDone = new HashMap<>();
    /** The partners' benefits of each tier (index tier - 1). */
    private final List<List<JsonObject>> partners = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    /** The month (yyyy-MM) in which each user last had a partner's benefit. */
    private final Map<Account, String> partnerMonth = new HashMap<>();

    private BackendServer server;

    void register(BackendServer server) {
        this.server = server;
        server.rest("GET", "crm/app/loyalty/v2024/reward/catalog", Operation.Access.USER, this::catalog);
        server.rest("GET", "crm/app/loyalty/v2024/reward", Operation.Access.USER, this::detail);
        server.rest("POST", "crm/app/loyalty/v2024/reward/redemption", Operation.Access.USER, this::redeem);
        server.rest("PUT", "crm/app/loyalty/v2024/voucher/generate", Operation.Access.USER, this::generateVoucher);
        server.rest("GET", "crm/app/loyalty/v2024/homepage", Operation.Access.USER, this::homepage);
        server.rest("GET", "crm/app/loyalty/v2024/tiers", Operation.Access.USER, this::tiers);
        server.rest("POST", "crm/app/loyalty/v2024/tier", Operation.Access.USER, this::tierShown);
        server.rest("GET", "crm/app/loyalty/v2024/mgm", Operation.Access.USER, this::mgm);
        server.rest("GET", "crm/app/loyalty/v2024/mgm/referral_code", Operation.Access.USER, this::referralCode);
        server.rest("GET", "crm/app/loyalty/v2024/mgm/referral_code/check", Operation.Access.USER, this::referralCodeCheck);
        server.rest("GET", "crm/app/loyalty/v2024/goal", Operation.Access.USER, this::goal);
        server.legacy("v3/UserJson", "getUserPromos", Operation.Access.USER, this::userPromos);
        server.legacy("v3/UserJson", "retrieveJakalaUrl", Operation.Access.USER, this::initiativePage);
        server.rest("GET", "crm/app/loyalty/v2024/history", Operation.Access.USER, this::history);
        server.rest("PUT", "crm/app/loyalty/v2024/booster", Operation.Access.USER, this::completeBooster);
        server.rest("GET", "crm/app/loyalty/v2024/reward/partner", Operation.Access.USER, this::partners);
        server.legacy("v3/UserJson", "updateBonusVoucherAssignment", Operation.Access.USER, this::assignBonusVoucher);
    }

    /**
     * Adds a challenge worth that many points, completed by scanning the QR code that reads
     * qrCode (its button's action is SCAN).
     */
    public synchronized JsonObject addBooster(int id, String title, int points, String qrCode) {
        JsonObject booster = new JsonObject();
        booster.addProperty("id", id);
        booster.addProperty("title", title);
        booster.addProperty("description", title);
        booster.addProperty("points", points);
        booster.addProperty("code", "B" + id);
        booster.addProperty("button", "[{\"order\":1,\"label\":\"Scansiona\",\"action\":\"SCAN\",\"primaryColor\":true}]");
        boosters.add(booster);
        boosterCodes.put(id, qrCode);
        return booster;
    }

    /** Adds an instant win promo with that many plays for each user. */
    public synchronized JsonObject addPromo(String code, String title, int maxPlays) {
        JsonObject promo = new JsonObject();
        promo.addProperty("promoCode", code);
        promo.addProperty("title", title);
        promo.addProperty("description", title);
        promo.addProperty("promotionType", "INSTANT_WIN");
        promo.addProperty("maxPlayInstantWin", maxPlays);
        promos.add(promo);
        return promo;
    }

    /** Adds a partner's benefit for the members of that tier (1 to 3). */
    public synchronized JsonObject addPartner(String code, String title, int tier) {
        JsonObject partner = new JsonObject();
        partner.addProperty("code", code);
        partner.addProperty("title", title);
        partner.addProperty("title_detail", title);
        partner.addProperty("description_detail", title);
        partner.addProperty("reward_type", "PARTNER");
        partners.get(tier - 1).add(partner);
        return partner;
    }

    /** The partners' benefits, tier by tier, with the user's tier. */
    private synchronized Reply partners(Call call) {
        Account account = call.account();
        int tier;
        synchronized (account) {
            tier = tierOf(account.loyaltyPoints);
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < TIER_MIN.length; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("tier", i + 1);
            group.addProperty("tier_name", TIER_NAMES[i]);
            JsonArray rewards = new JsonArray();
            for (JsonObject partner : partners.get(i)) rewards.add(partner.deepCopy());
            group.add("rewards_partner", rewards);
            list.add(group);
        }
        JsonObject body = new JsonObject();
        body.add("rewards", list);
        body.addProperty("tier_name", TIER_NAMES[tier - 1]);
        body.addProperty("user_tier", tier);
        return Reply.ok("LOYALTY_2024_200", body);
    }

    /**
     * Assigns the user's pending bonus voucher (userData.bonusVouchers) whose id the request
     * names (bonusVoucherId): it is no longer pending, and the answer is the prize shown, with
     * the voucher's texts.
     */
    private Reply assignBonusVoucher(Call call) throws BackendError {
        Account account = call.account();
        JsonObject voucher = null;
        synchronized (account) {
            JsonElement pending = account.userData.get("bonusVouchers");
            if (pending != null && pending.isJsonArray()) {
                for (int i = 0; i < pending.getAsJsonArray().size() && voucher == null; i++) {
                    if (pending.getAsJsonArray().get(i).getAsJsonObject().get("id").getAsString().equals(call.str("bonusVoucherId"))) {
                        voucher = pending.getAsJsonArray().remove(i).getAsJsonObject();
                    }
                }
            }
            if (voucher == null) {
                throw new BackendError("USER_BONUS_VOUCHER_404", "Nessun buono bonus da assegnare");
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("victory", true);
        body.addProperty("resultTitle", voucher.get("dialogTitle").getAsString());
        body.addProperty("resultText", voucher.get("dialogMessage").getAsString());
        return Reply.ok("USER_BONUS_VOUCHER_200", body);
    }

    private static int tierOf(int points) {
        int tier = 1;
        while (tier < TIER_MIN.length && points >= TIER_MIN[tier]) tier++;
        return tier;
    }

    private int playsLeft(Account account) {
        int left = 0;
        for (JsonObject promo : promos) {
            left += promo.get("maxPlayInstantWin").getAsInt() - plays.getOrDefault(account.username + "/" + promo.get("promoCode").getAsString(), 0);
        }
        return left;
    }

    private synchronized Reply homepage(Call call) {
        Account account = call.account();
        int points;
        synchronized (account) {
            points = account.loyaltyPoints;
        }
        int tier = tierOf(points);
        JsonObject body = new JsonObject();
        body.addProperty("user_points", points);
        body.addProperty("tier", tier);
        body.addProperty("tier_name", TIER_NAMES[tier - 1]);
        body.addProperty("min_tier_points", TIER_MIN[tier - 1]);
        body.addProperty("tot_tier_points", TIER_MIN[Math.min(tier, TIER_MIN.length - 1)]);
        if (tier < TIER_MIN.length) body.addProperty("next_tier_name", TIER_NAMES[tier]);
        body.addProperty("is_new_tier", tier > shownTier.getOrDefault(account, 1));
        body.addProperty("floating_button", oldCatalogue);
        if (mondayGoal != null) {
            body.add("monday_goal", mondayGoal.deepCopy());
            body.addProperty("monday_goal_on", true);
            body.addProperty("end_timestamp_monday_goal", mondayGoalEnd);
        }
        JsonArray list = new JsonArray();
        for (JsonObject reward : rewards) list.add(reward.deepCopy());
        body.add("rewards_points", list);
        body.add("rewards_partner", new JsonArray());
        JsonArray challenges = new JsonArray();
        for (JsonObject booster : boosters) {
            JsonObject item = booster.deepCopy();
            item.addProperty("completed", boostersDone.getOrDefault(account, new ArrayList<>()).contains(booster.get("id").getAsInt()));
            challenges.add(item);
        }
        body.add("boosters", challenges);
        body.add("activities", new JsonArray());
        body.add("cashback_service_list", new JsonArray());
        body.add("cashback_servito_service_list", new JsonArray());
        if (!promos.isEmpty()) {
            JsonObject game = new JsonObject();
            String title = promos.get(0).get("title").getAsString();
            game.addProperty("cover_title", title);
            game.addProperty("cover_text", title);
            game.addProperty("detail_title", title);
            game.addProperty("body_title", title);
            game.addProperty("cta_label", "Gioca");
            game.addProperty("cta_hidden", playsLeft(account) == 0);
            body.add("instant_win", game);
        }
        return Reply.ok("LOYALTY_2024_200", body);
    }

    private Reply tiers(Call call) {
        call.account();
        JsonArray tiers = new JsonArray();
        for (int i = 0; i < TIER_MIN.length; i++) {
            JsonObject tier = new JsonObject();
            tier.addProperty("tier", i + 1);
            tier.addProperty("tier_name", TIER_NAMES[i]);
            tier.addProperty("point_range", TIER_MIN[i] + (i + 1 < TIER_MIN.length ? "-" + (TIER_MIN[i + 1] - 1) : "+"));
            tier.add("benefits", new JsonArray());
            tiers.add(tier);
        }
        JsonObject body = new JsonObject();
        body.add("tiers", tiers);
        return Reply.ok("LOYALTY_2024_200", body);
    }

    /**
     * Starts the invite-a-friend campaign (MGM, with its special edition when special): each user
     * may generate up to maxInvites codes. The application settings carry its rules and the
     * special edition's regulation, ProfileHandler's document DOC_REG_MGM.
     */
    public synchronized void startMgm(int maxInvites, boolean special) {
        this.maxInvites = maxInvites;
        JsonObject settings = server.state().settings;
        JsonObject loyalty = settings.has("loyalty") ? settings.getAsJsonObject("loyalty") : new JsonObject();
        JsonArray campaigns = loyalty.has("activeCampaigns") ? loyalty.getAsJsonArray("activeCampaigns") : new JsonArray();
        campaigns.add("MGM");
        if (special) campaigns.add("MGM_SPECIALEDITION");
        loyalty.add("activeCampaigns", campaigns);
        JsonObject mgm = new JsonObject();
        mgm.addProperty("senderPoints", 100);
        mgm.addProperty("recipientPoints", 50);
        mgm.addProperty("inviteDuration", 30);
        mgm.addProperty("oilMinAmount", 20);
        mgm.addProperty("nonoilMinAmount", 10);
        mgm.addProperty("maxFriends", 10);
        mgm.addProperty("maxPoints", 1000);
        mgm.addProperty("inviteMsg", "Usa il mio codice [CODE] nell'app: [DOWNLOAD_APP]");
        mgm.addProperty("inviteSubject", "Il mio codice invito [CODE]");
        loyalty.add("mgm", mgm);
        settings.add("loyalty", loyalty);
        JsonObject regulation = new JsonObject();
        regulation.addProperty("documentKey", "DOC_REG_MGM");
        JsonObject terms = new JsonObject();
        terms.add("privacy", regulation);
        if (special) settings.add("eniliveInsiemeInstantwinTermsInfo", terms);
    }

    /** The referral codes the account has generated, oldest first. */
    public synchronized List<String> referralCodes(Account account) {
        return new ArrayList<>(referralCodes.getOrDefault(account, new ArrayList<>()));
    }

    private synchronized Reply mgm(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("invited", referralCodes.getOrDefault(call.account(), new ArrayList<>()).size());
        // A friend completes an invite in the programme, which this stand-in does not run.
        body.addProperty("completed", 0);
        body.addProperty("max_invites", maxInvites);
        return Reply.ok("LOYALTY_2024_200", body);
    }

    private synchronized Reply referralCode(Call call) throws BackendError {
        List<String> codes = referralCodes.computeIfAbsent(call.account(), a -> new ArrayList<>());
        if (codes.size() >= maxInvites) throw new BackendError("LOYALTY_2024_MGM_MAX_INVITES_409", "Nessun invito rimasto", 409);
        String code = String.format("MGM%05d", nextOrder++);
        codes.add(code);
        JsonObject body = new JsonObject();
        body.addProperty("referral_code", code);
        return Reply.ok("LOYALTY_2024_200", body);
    }

    /**
     * The invite code a new member types on joining: none joins with no invite; a code another user
     * generated and no friend has used yet is the friend's, shown among its owner's invites (in the
     * history, in progress, and a banner); any other is refused.
     */
    private synchronized Reply referralCodeCheck(Call call) throws BackendError {
        Account friend = call.account();
        String code = call.query("code");
        if (code == null || code.isEmpty()) return Reply.ok("LOYALTY_2024_200", new JsonObject());
        for (Map.Entry<Account, List<String>> owner : referralCodes.entrySet()) {
            if (owner.getKey() == friend || !owner.getValue().contains(code) || codesUsed.contains(code)) continue;
            codesUsed.add(code);
            String name = friend.userData.has("firstName") ? friend.userData.get("firstName").getAsString() : friend.username;
            JsonObject invite = record(owner.getKey(), "MGM", name + " si è iscritto con il tuo codice " + code, 0);
            invite.addProperty("category", "MGM");
            invite.addProperty("status", "PENDING");
            invite.addProperty("code", code);
            JsonObject banner = new JsonObject();
            banner.addProperty("id", code);
            banner.addProperty("category", "MGM");
            banner.addProperty("status", "PENDING");
            banner.addProperty("title", "Invito in corso");
            banner.addProperty("text", invite.get("description").getAsString());
            mgmBanners.computeIfAbsent(owner.getKey(), a -> new ArrayList<>()).add(banner);
            return Reply.ok("LOYALTY_2024_200", new JsonObject());
        }
        throw new BackendError("LOYALTY_2024_MGM_CODE_NOT_FOUND_404", "Codice non valido", 404);
    }

    private synchronized Reply tierShown(Call call) throws BackendError {
        Account account = call.account();
        JsonElement tier = call.body.get("new_tier");
        if (tier == null || tier.isJsonNull()) throw new BackendError("LOYALTY_2024_BAD_REQUEST_400", "new_tier mancante", 400);
        shownTier.put(account, tier.getAsInt());
        return Reply.ok("LOYALTY_2024_200", new JsonObject());
    }

    private synchronized Reply goal(Call call) throws BackendError {
        Account account = call.account();
        JsonObject body = new JsonObject();
        String selection = call.query("selection");
        if (selection == null && mondayGoal != null) {
            body.addProperty("url", server.baseUrl() + "crm/app/loyalty/v2024/monday_goal");
            return Reply.ok("LOYALTY_2024_200", body);
        }
        if (playsLeft(account) <= 0) throw new BackendError("NO_IW_AVAILABLE_400", "Nessuna giocata rimasta", 409);
        body.addProperty("url", server.baseUrl() + "crm/app/loyalty/v2024/game" + (selection != null ? "?selection=" + selection : ""));
        return Reply.ok("LOYALTY_2024_200", body);
    }

    /**
     * Starts the Monday goal campaign (MONDAYGOAL among the settings' active campaigns) until
     * endMillis: the homepage carries the goal, with its title and text.
     */
    public synchronized void startMondayGoal(String title, String text, long endMillis) {
        JsonObject settings = server.state().settings;
        JsonObject loyalty = settings.has("loyalty") ? settings.getAsJsonObject("loyalty") : new JsonObject();
        JsonArray campaigns = loyalty.has("activeCampaigns") ? loyalty.getAsJsonArray("activeCampaigns") : new JsonArray();
        campaigns.add("MONDAYGOAL");
        loyalty.add("activeCampaigns", campaigns);
        settings.add("loyalty", loyalty);
        mondayGoal = new JsonObject();
        for (String field : new String[]{"cover_title", "detail_title", "body_title"}) mondayGoal.addProperty(field, title);
        mondayGoal.addProperty("cover_text", text);
        mondayGoal.addProperty("body_text", text);
        mondayGoal.addProperty("cta_label", "Partecipa");
        mondayGoalEnd = endMillis;
    }

    /** Opens the old catalogue (GET reward/catalog, version 1): the homepage shows its card. */
    public synchronized void startOldCatalogue() {
        oldCatalogue = true;
    }

    /** The address of a loyalty initiative's page (initiativeName) for the signed-in user. */
    private Reply initiativePage(Call call) throws BackendError {
        String initiative = call.str("initiativeName");
        if (initiative == null || !initiative.matches("[A-Za-z0-9_-]+")) {
            throw new BackendError("USER_REQU_400", "initiativeName mancante", 400);
        }
        JsonObject body = new JsonObject();
        body.addProperty("urlRedirect", server.baseUrl() + "crm/app/loyalty/initiative/" + initiative);
        return Reply.ok("USER_JAKALA_200", body);
    }

    private synchronized Reply userPromos(Call call) {
        Account account = call.account();
        JsonArray list = new JsonArray();
        for (JsonObject promo : promos) {
            JsonObject item = promo.deepCopy();
            item.addProperty("availableInstantWin", promo.get("maxPlayInstantWin").getAsInt() - plays.getOrDefault(account.username + "/" + promo.get("promoCode").getAsString(), 0));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("promos", list);
        return Reply.ok("USER_PROMOS_200", body);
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
        if (reward == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Premio non trovato", 404);
        return Reply.ok("LOYALTY_2024_200", reward.deepCopy());
    }

    private synchronized Reply redeem(Call call) throws BackendError {
        Account account = call.account();
        String code = call.str("voucher_code");
        JsonObject reward = find(code, null);
        if (reward == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Premio non trovato", 404);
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
        record(account, "REDEMPTION", reward.get("title").getAsString(), -cost).add("orderDetail", order.deepCopy());
        return Reply.ok("LOYALTY_2024_200", order.deepCopy());
    }

    private synchronized Reply generateVoucher(Call call) throws BackendError {
        Account account = call.account();
        String code = call.str("reward_code");
        if ("PARTNER".equals(call.str("reward_type"))) return partnerVoucher(account, code);
        JsonObject reward = find(code, null);
        if (reward == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Premio non trovato", 404);
        JsonObject voucher = voucher(reward, code);
        take(account, voucher.get("points").getAsInt());
        JsonObject issued = voucher.deepCopy();
        issued.addProperty("title", reward.get("title").getAsString());
        toWallet(account, issued, false, voucher.get("points").getAsInt());
        synchronized (account) {
            account.vouchers.add(issued);
        }
        record(account, "VOUCHER", reward.get("title").getAsString(), -voucher.get("points").getAsInt());
        return Reply.ok("LOYALTY_2024_200", issued.deepCopy());
    }

    /**
     * A partner's benefit (addPartner) by its code: its voucher, one benefit a month for each user
     * (LOYALTY_2024_PARTNER_REWARD_ALREADY_REQUESTED_THIS_MONTH_401 after that).
     */
    private Reply partnerVoucher(Account account, String code) throws BackendError {
        JsonObject partner = null;
        for (List<JsonObject> tier : partners) {
            for (JsonObject p : tier) if (p.get("code").getAsString().equals(code)) partner = p;
        }
        if (partner == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Beneficio non trovato", 404);
        String month = java.time.YearMonth.now().toString();
        if (month.equals(partnerMonth.get(account))) {
            throw new BackendError("LOYALTY_2024_PARTNER_REWARD_ALREADY_REQUESTED_THIS_MONTH_401", "Beneficio già richiesto questo mese", 409);
        }
        JsonObject issued = new JsonObject();
        issued.addProperty("voucher_code", code + "-" + month);
        issued.addProperty("points", 0);
        issued.addProperty("amount", 0);
        issued.addProperty("type", "DIGITAL");
        issued.addProperty("title", partner.get("title").getAsString());
        issued.addProperty("title_detail", partner.get("title_detail").getAsString());
        toWallet(account, issued, true, 0);
        partnerMonth.put(account, month);
        synchronized (account) {
            account.vouchers.add(issued);
        }
        record(account, "VOUCHER", partner.get("title").getAsString(), 0);
        return Reply.ok("LOYALTY_2024_200", issued.deepCopy());
    }

    /**
     * Hands the voucher issued to the user's wallet on the loyalty card server, which the voucher
     * list reads (BackendState.loyaltyUrl, POST services/MobileAPI/issueVoucher; the user is known
     * there by its fiscal code). When the wallet can't take it, the points taken go back and the
     * request fails.
     */
    private void toWallet(Account account, JsonObject issued, boolean partner, int cost) throws BackendError {
        int status = 0;
        try {
            JsonObject body = new JsonObject();
            body.add("userId", account.userData.get("fiscalCode"));
            body.addProperty("partner", partner);
            body.add("voucher", issued);
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.state().loyaltyUrl
                    + "services/MobileAPI/issueVoucher").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            status = http.getResponseCode();
        } catch (java.io.IOException e) {
            // no answer: not taken
        }
        if (status != 200) {
            synchronized (account) {
                account.loyaltyPoints += cost;
            }
            spent.merge(account, -cost, Integer::sum);
            throw new BackendError("LOYALTY_2024_WALLET_503", "Il voucher non è stato emesso", 503);
        }
    }

    /**
     * The vouchers a payment sent (their codes, or null) leave the user's wallet on the loyalty card
     * server (POST services/MobileAPI/useVouchers); their value in cents. A voucher the wallet
     * doesn't hold refuses the payment.
     */
    static int useVouchers(Call call, JsonElement codes) throws BackendError {
        if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) return 0;
        try {
            JsonObject body = new JsonObject();
            body.add("userId", call.account().userData.get("fiscalCode"));
            body.add("codes", codes);
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(call.state.loyaltyUrl
                    + "services/MobileAPI/useVouchers").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (http.getResponseCode() == 200) {
                return com.google.gson.JsonParser.parseString(new String(http.getInputStream().readAllBytes(),
                        java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("value").getAsInt();
            }
        } catch (java.io.IOException | RuntimeException e) {
            // no answer: not used
        }
        throw new BackendError("VOUCHER_NOT_VALID_400", "I voucher non sono stati accettati");
    }

    /**
     * Completes a challenge for the account once, when the QR code scanned is the challenge's, and
     * gives its points.
     */
    private synchronized Reply completeBooster(Call call) throws BackendError {
        Account account = call.account();
        JsonElement id = call.body.get("booster_id");
        JsonObject booster = null;
        for (JsonObject b : boosters) {
            if (id != null && !id.isJsonNull() && b.get("id").getAsInt() == id.getAsInt()) booster = b;
        }
        if (booster == null) throw new BackendError("LOYALTY_2024_NOT_FOUND_404", "Sfida non trovata", 404);
        List<Integer> done = boostersDone.computeIfAbsent(account, a -> new ArrayList<>());
        if (done.contains(id.getAsInt())) throw new BackendError("LOYALTY_2024_BOOSTER_COMPLETED_409", "Sfida già completata", 409);
        if (!boosterCodes.get(id.getAsInt()).equals(call.str("qr_code"))) {
            throw new BackendError("LOYALTY_2024_BOOSTER_CODE_400", "Codice QR non valido", 422);
        }
        done.add(id.getAsInt());
        synchronized (account) {
            account.loyaltyPoints += booster.get("points").getAsInt();
        }
        return Reply.ok("LOYALTY_2024_200", new JsonObject());
    }

    /** Adds a line to the account's history of requests, newest first. */
    private JsonObject record(Account account, String type, String description, int points) {
        JsonObject item = new JsonObject();
        item.addProperty("code", String.format("H%06d", nextOrder++));
        item.addProperty("category", "REWARDS");
        item.addProperty("type", type);
        item.addProperty("status", "WORKING");
        item.addProperty("description", description);
        item.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()));
        item.addProperty("points", points);
        history.computeIfAbsent(account, a -> new ArrayList<>()).add(0, item);
        return item;
    }

    private synchronized Reply history(Call call) {
        Account account = call.account();
        JsonArray list = new JsonArray();
        for (JsonObject item : history.getOrDefault(account, new ArrayList<>())) list.add(item.deepCopy());
        JsonObject body = new JsonObject();
        body.add("history_list", list);
        JsonArray banners = new JsonArray();
        for (JsonObject banner : mgmBanners.getOrDefault(account, new ArrayList<>())) banners.add(banner.deepCopy());
        body.add("banner_list", banners);
        return Reply.ok("LOYALTY_2024_200", body);
    }

    /** Takes the points from the account, or refuses when it has fewer. */
    private void take(Account account, int cost) throws BackendError {
        synchronized (account) {
            if (account.loyaltyPoints < cost) {
                throw new BackendError("LOYALTY_2024_NOT_ENOUGH_AMOUNT_402", "Punti insufficienti", 402);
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
