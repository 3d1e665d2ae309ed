package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend (see BackendServer): one user and all that the backend
 * keeps for it. userData is sent as the app's UserData; the other collections hold the JSON objects
 * the feature operations hand out (vehicles, payment methods, transactions by id with their state,
 * open parking and charging sessions, vouchers, notifications) and the user's settings.
 */
public final class Account {

    public final String username;
    String passwordHash;
    public final JsonObject userData;
    /** Devices by deviceID: what a login on each sent (deviceName, deviceToken, last login). */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    public final List<JsonObject> vehicles = new ArrayList<>();
    public final List<JsonObject> paymentMethods = new ArrayList<>();
    /** Cards the user keeps in the brand's other services (migrationId, brand, maskedPan, scadenza MM/YY), which may be copied here. */
    public final List<JsonObject> otherCards = new ArrayList<>();
    /** The small amount, in cents, charged to each card at its deposit and not yet confirmed by the user, by method id. */
    public final Map<String, Integer> verificationAmounts = new LinkedHashMap<>();
    public final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    /** Parking and charging sessions that are open, shown by the home as current activities. */
    public final List<JsonObject> sessions = new ArrayList<>();
    public final List<JsonObject> vouchers = new ArrayList<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public final JsonObject settings = new JsonObject();
    public int loyaltyPoints;

    Account(String username, String passwordHash, JsonObject userData) {
        this.username = username;
        this.passwordHash = passwordHash;
        this.userData = userData;
    }
}
