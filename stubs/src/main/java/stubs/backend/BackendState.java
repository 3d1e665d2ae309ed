package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Part of the stand-in for the app's backend (see BackendServer): what the backend keeps. Accounts
 * by username, the tickets handed out, the application settings with the RSA public key the app
 * encrypts passwords with (passwordE), and the login rules. Passwords are kept and compared as the
 * app sends them (passwordH): PBKDF2-HMAC-SHA256 with salt "mobilepayment", 1000 rounds, 128 bits,
 * Base64.
 */
public final class BackendState {

    /** The user the app logs in as for its system ticket (NetworkApiClient.loginSystemUser). */
    public static final String SYSTEM_USER = "MPSystemUser";

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final KeyPair keyPair;
    public final JsonObject settings = new JsonObject();
    /**
     * What was last sent to the user, by where it went: "sms:" + prefix + number and "device:" +
     * device id hold the SMS codes, "mail:" + email the token of the verification link (GET
     * user/email/verify/{token}), "password:" + email the password recovery token.
     */
    public final Map<String, String> sent = new ConcurrentHashMap<>();
    /** The promo codes a new user may give (upper case). */
    public final Set<String> promoCodes = ConcurrentHashMap.newKeySet();
    /**
     * The accounts that people hold in the group's other services, which the account migration
     * finds by fiscal code: each {email, system, verified, fiscalCode}; one of the car sharing
     * (system ENJOY) also signs in to the registration with its password (and firstName, lastName).
     */
    public final java.util.List<JsonObject> otherServiceAccounts = new java.util.concurrent.CopyOnWriteArrayList<>();
    long ticketLifetimeMillis = 30 * 60 * 1000L;
    /** The loyalty card server (stubs.loyalty.LoyaltyServer), which authorises Multicard payments by the card's PIN. */
    public String loyaltyUrl = "http://localhost:" + stubs.loyalty.LoyaltyServer.DEFAULT_PORT + "/";

    BackendState() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JsonObject security = new JsonObject();
        security.addProperty("publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        settings.add("security", security);
        JsonObject application = new JsonObject();
        application.addProperty("minVersionAnd", "0");
        application.addProperty("minVersionEniLiveAnd", "0");
        settings.add("application", application);
    }

    public static String passwordHash(String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), "mobilepayment".getBytes(StandardCharsets.UTF_8), 1000, 128);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a user who has completed registration and accepted the terms (status 0), signed in
     * with its email.
     */
    public synchronized Account addAccount(String email, String password) {
        JsonObject userData = new JsonObject();
        userData.addProperty("username", email);
        JsonObject status = new JsonObject();
        status.addProperty("status", 0);
        status.addProperty("registrationCompleted", true);
        status.addProperty("termsOfServiceAccepted", true);
        userData.add("userStatus", status);
        JsonObject security = new JsonObject();
        security.addProperty("email", email);
        security.addProperty("status", 1);
        userData.add("securityData", security);
        userData.addProperty("plateNumStepCompleted", true);
        Account account = new Account(email, passwordHash(password), userData);
        PaymentHandler.methods(account);
        accounts.put(email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    /** The account with this email, or null. */
    public synchronized Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
    }

    /**
     * The account of a login, checked by passwordH, or by passwordE decrypted with the backend's
     * private key when no passwordH is sent; an account that links a fleet account (multicardData)
     * also takes that account's code, by which the My Multicard sign-in signed it in. The system
     * user needs no password: the app derives it from a value that only the device holds.
     */
    Account login(String username, String passwordH, String passwordE) throws BackendError {
        if (SYSTEM_USER.equals(username)) return null;
        Account account = account(username);
        String sent = passwordH;
        if (sent == null && passwordE != null && !passwordE.isEmpty()) sent = passwordHash(decrypt(passwordE));
        if (account == null || sent == null || !takes(account, sent)) {
            throw new BackendError("USER_AUTH_400", "Nome utente o password errati");
        }
        return account;
    }

    private static boolean takes(Account account, String sent) {
        synchronized (account) {
            JsonObject link = account.userData.getAsJsonObject("multicardData");
            return sent.equals(account.passwordHash) || link != null && sent.equals(link.get("userCode").getAsString());
        }
    }

    String decrypt(String passwordE) throws BackendError {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(passwordE)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new BackendError("USER_AUTH_400", "Nome utente o password errati");
        }
    }

    /** A new ticket for the user (null: the system user) on the device. */
    synchronized Ticket issueTicket(Account account, String deviceId) {
        Ticket ticket = new Ticket(UUID.randomUUID().toString(), UUID.randomUUID().toString(), account, deviceId,
                System.currentTimeMillis() + ticketLifetimeMillis);
        tickets.put(ticket.id, ticket);
        return ticket;
    }

    /** The ticket with this id while it is valid, else null. */
    synchronized Ticket ticket(String id) {
        Ticket ticket = id == null ? null : tickets.get(id);
        if (ticket != null && ticket.expiresAt <= System.currentTimeMillis()) {
            tickets.remove(id);
            return null;
        }
        return ticket;
    }

    synchronized void removeTicket(Ticket ticket) {
        tickets.remove(ticket.id);
    }

    /** From now on the account signs in with this email. */
    synchronized void changeEmail(Account account, String email) {
        accounts.values().remove(account);
        accounts.put(email.toLowerCase(Locale.ROOT), account);
    }

    /** Deletes the account and ends its tickets. */
    synchronized void removeAccount(Account account) {
        accounts.values().remove(account);
        tickets.values().removeIf(ticket -> ticket.account == account);
    }

    /** Lets every ticket handed out so far run out, as if their lifetime had passed. */
    public synchronized void expireTickets() {
        for (Ticket ticket : tickets.values()) ticket.expiresAt = 0;
    }
}
