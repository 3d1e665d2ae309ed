package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer): signing in and the user's own
 * data. On v3/UserJson: authentication (user or system ticket), refreshUserData and logout; REST:
 * GET user/refresh (unread notifications and open activities for the home: the sessions and the
 * shop's orders in progress), DELETE user/delete (the
 * account and its tickets); updatePassword (the current password checked, the new one kept).
 */
final class AccountHandler {

    private BackendServer server;

    void register(BackendServer server) {
        this.server = server;
        server.legacy("v3/UserJson", "authentication", Operation.Access.NONE, this::authenticate);
        server.legacy("v3/UserJson", "refreshUserData", Operation.Access.USER, this::refreshUserData);
        server.legacy("v3/UserJson", "logout", Operation.Access.USER, this::logout);
        server.rest("GET", "user/refresh", Operation.Access.USER, this::refresh);
        server.rest("DELETE", "user/delete", Operation.Access.USER, this::deleteUser);
        server.legacy("v3/UserJson", "updatePassword", Operation.Access.USER, this::updatePassword);
    }

    private Reply authenticate(Call call) throws BackendError {
        Account account = call.state.login(call.str("username"), call.str("passwordH"), call.str("passwordE"));
        String deviceId = call.str("deviceID") != null ? call.str("deviceID") : call.credential("deviceID");
        if (account != null) {
            synchronized (account) {
                RegistrationHandler.checkDevice(call.state, account, deviceId);
            }
        }
        Ticket ticket = call.state.issueTicket(account, deviceId);
        JsonObject body = new JsonObject();
        body.addProperty("ticketID", ticket.id);
        if (account != null) {
            synchronized (account) {
                JsonObject device = new JsonObject();
                device.addProperty("deviceID", deviceId);
                device.addProperty("deviceName", call.str("deviceName"));
                device.addProperty("deviceToken", call.str("deviceToken"));
                device.addProperty("lastLogin", System.currentTimeMillis());
                account.devices.put(String.valueOf(deviceId), device);
                body.addProperty("loyaltySessionID", ticket.loyaltySessionId);
                body.add("userData", account.userData.deepCopy());
            }
        }
        return Reply.ok("USER_AUTH_200", body);
    }

    private Reply refreshUserData(Call call) {
        Ticket ticket = call.ticket();
        JsonObject body = new JsonObject();
        body.addProperty("ticketID", ticket.id);
        body.addProperty("loyaltySessionID", ticket.loyaltySessionId);
        synchronized (ticket.account) {
            body.add("userData", ticket.account.userData.deepCopy());
        }
        return Reply.ok("USER_REFRESH_200", body);
    }

    private Reply logout(Call call) {
        call.state.removeTicket(call.ticket());
        return Reply.ok("USER_LOGOUT_200", new JsonObject());
    }

    /** A new password for the user, given the current one (as the login sends it). */
    private Reply updatePassword(Call call) throws BackendError {
        Account account = call.account();
        String newPassword = call.str("newPassword");
        if (newPassword == null || newPassword.isBlank()) {
            throw new BackendError("USER_PASSWORD_400", "Nuova password mancante");
        }
        synchronized (account) {
            if (!account.passwordHash.equals(call.str("oldPasswordH"))) {
                throw new BackendError("USER_PASSWORD_401", "Password attuale errata");
            }
            account.passwordHash = BackendState.passwordHash(newPassword);
        }
        return Reply.ok("USER_PASSWORD_200", new JsonObject());
    }

    private Reply deleteUser(Call call) {
        call.state.removeAccount(call.account());
        return Reply.ok("USER_DELETE_200", new JsonObject());
    }

    private Reply refresh(Call call) {
        Account account = call.account();
        JsonObject body = new JsonObject();
        synchronized (account) {
            int unread = 0;
            for (JsonObject notification : account.notifications) {
                JsonElement read = notification.get("read");
                if (read == null || read.getAsInt() == 0) unread++;
            }
            body.addProperty("notifications", unread);
            JsonArray activities = new JsonArray();
            for (JsonObject session : account.sessions) activities.add(session.deepCopy());
            body.add("activities", activities);
        }
        // the user's shop orders in progress, as the shop's home reads them
        body.getAsJsonArray("activities").addAll(server.emporium().activities(account));
        body.add("banners", new JsonArray());
        return Reply.ok("USER_REFRESH_200", body);
    }
}
