package stubs.backend;

/**
 * Part of the stand-in for the app's backend (see BackendServer): a ticket handed out by a login,
 * for a user (account set) or for the system user (account null), on one device.
 */
public final class Ticket {

    public final String id;
    public final String loyaltySessionId;
    public final Account account;
    public final String deviceId;
    long expiresAt;

    Ticket(String id, String loyaltySessionId, Account account, String deviceId, long expiresAt) {
        this.id = id;
        this.loyaltySessionId = loyaltySessionId;
        this.account = account;
        this.deviceId = deviceId;
        this.expiresAt = expiresAt;
    }
}
