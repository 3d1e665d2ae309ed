package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the account screens. On
 * v3/UserJson: the documents of a terms group (with the user's answers), the linked devices and
 * their removal, the Multicard notifications; REST: the notification inbox (list, detail, read,
 * not read, delete).
 */
final class ProfileHandler {

    /**
     * The documents of each terms group: id, title, document key, and the consent each asks (the
     * app lists documents with a consent before those without, which come with no check list).
     */
    private static final String[][] DOCUMENTS = {
            {"LEGAL", "PRIVACY", "Informativa privacy", "DOC_PRIVACY", "Ho letto l'informativa privacy"},
            {"LEGAL", "TERMS_APP", "Condizioni generali del servizio", "DOC_TERMS_APP", ""},
            {"LEGAL_LOY", "TERMS_LOY", "Regolamento del programma fedeltà", "DOC_TERMS_LOY", ""},
            {"PRIVACY_LOY", "PRIVACY_LOY", "Informativa privacy fedeltà", "DOC_PRIVACY_LOY", "Acconsento al trattamento per il programma fedeltà"},
            {"INFO", "MARKETING", "Comunicazioni commerciali", "DOC_MARKETING", "Acconsento alle comunicazioni commerciali"},
    };

    void register(BackendServer server) {
        server.legacy("v3/UserJson", "retrieveTermsOfServiceByGroup", Operation.Access.USER, this::termsByGroup);
        server.legacy("v3/UserJson", "retrieveActiveDevice", Operation.Access.USER, this::devices);
        server.legacy("v3/UserJson", "removeActiveUserDevice", Operation.Access.USER, this::removeDevice);
        server.legacy("v3/UserJson", "retrieveMulticardNotificationList", Operation.Access.USER, this::multicardNotifications);
        server.rest("GET", "user/notification", Operation.Access.USER, this::notifications);
        server.rest("GET", "user/notification/{id}", Operation.Access.USER, this::notification);
        server.rest("POST", "user/notification/{id}", Operation.Access.USER, call -> markRead(call, 1));
        server.rest("PUT", "user/notification/{id}", Operation.Access.USER, call -> markRead(call, 0));
        server.rest("DELETE", "user/notification/{id}", Operation.Access.USER, this::deleteNotification);
    }

    private Reply termsByGroup(Call call) throws BackendError {
        String group = call.str("group");
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            JsonArray answers = account.userData.has("termsOfService") && account.userData.get("termsOfService").isJsonArray()
                    ? account.userData.getAsJsonArray("termsOfService") : new JsonArray();
            for (String[] document : DOCUMENTS) {
                if (!document[0].equals(group)) continue;
                JsonObject term = new JsonObject();
                term.addProperty("id", document[1]);
                term.addProperty("position", list.size() + 1);
                term.addProperty("title", document[2]);
                term.addProperty("documentKey", document[3]);
                term.addProperty("historyId", document[1]);
                term.addProperty("validityDate", "01/01/2024");
                if (!document[4].isEmpty()) {
                    JsonArray checks = new JsonArray();
                    JsonObject check = new JsonObject();
                    check.addProperty("id", document[1]);
                    check.addProperty("position", 1);
                    check.addProperty("mandatory", false);
                    check.addProperty("conditionText", document[4]);
                    check.addProperty("accepted", accepted(answers, document[1]));
                    checks.add(check);
                    term.add("checkList", checks);
                }
                list.add(term);
            }
        }
        if (list.size() == 0) {
            throw new BackendError("USER_TERMS_404", "Unknown terms group " + group);
        }
        JsonObject body = new JsonObject();
        body.add("termsOfServiceList", list);
        return Reply.ok("USER_TERMS_200", body);
    }

    private static boolean accepted(JsonArray answers, String id) {
        for (JsonElement answer : answers) {
            JsonObject check = answer.getAsJsonObject();
            if (check.has("id") && id.equals(check.get("id").getAsString())) {
                return check.has("accepted") && check.get("accepted").getAsBoolean();
            }
        }
        return false;
    }

    private Reply devices(Call call) {
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            for (JsonObject stored : account.devices.values()) {
                JsonObject device = new JsonObject();
                device.add("deviceID", stored.get("deviceID"));
                device.add("deviceName", stored.get("deviceName"));
                device.add("creationTime", stored.get("lastLogin"));
                device.add("associationTime", stored.get("lastLogin"));
                device.add("lastLoginTime", stored.get("lastLogin"));
                list.add(device);
            }
        }
        JsonObject body = new JsonObject();
        body.add("activeDevice", list);
        return Reply.ok("USER_DEVICE_200", body);
    }

    private Reply removeDevice(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            if (account.devices.remove(String.valueOf(call.str("userDeviceID"))) == null) {
                throw new BackendError("USER_DEVICE_404", "Device not linked to the account");
            }
        }
        return Reply.ok("USER_DEVICE_200", new JsonObject());
    }

    private Reply multicardNotifications(Call call) {
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            for (JsonObject notification : account.notifications) {
                if (notification.has("category") && "MULTICARD".equals(notification.get("category").getAsString())) {
                    list.add(notification.deepCopy());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("notifications", list);
        return Reply.ok("USER_NOTIFICATION_200", body);
    }

    private Reply notifications(Call call) {
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            for (JsonObject notification : account.notifications) list.add(notification.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("notifications", list);
        return Reply.ok("USER_NOTIFICATION_200", body);
    }

    private static JsonObject find(Account account, String id) throws BackendError {
        for (JsonObject notification : account.notifications) {
            if (notification.has("id") && notification.get("id").getAsString().equals(id)) return notification;
        }
        throw new BackendError("USER_NOTIFICATION_404", "No notification " + id);
    }

    private Reply notification(Call call) throws BackendError {
        Account account = call.account();
        JsonObject body = new JsonObject();
        synchronized (account) {
            body.add("notification", find(account, call.path("id")).deepCopy());
        }
        return Reply.ok("USER_NOTIFICATION_200", body);
    }

    private Reply markRead(Call call, int read) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            find(account, call.path("id")).addProperty("read", read);
        }
        return Reply.ok("USER_NOTIFICATION_200", new JsonObject());
    }

    private Reply deleteNotification(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            account.notifications.remove(find(account, call.path("id")));
        }
        return Reply.ok("USER_NOTIFICATION_200", new JsonObject());
    }
}
