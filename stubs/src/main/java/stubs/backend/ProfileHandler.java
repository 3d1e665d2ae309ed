package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the account screens. On
 * v3/UserJson: the documents of a terms group or the versions of one document (with the user's answers), a document's PDF by its key, the linked devices and
 * their removal, the Multicard notifications; REST: the notification inbox (list, detail, read,
 * not read, delete) and the personal vehicles (plate countries, list, one, add, change, delete), each vehicle's plate standing
 * in the user's plate list; the plates (delete, set the default).
 */
final class ProfileHandler {

    private final AtomicInteger vehicleIds = new AtomicInteger();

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
            {"LOY_MGM", "REG_MGM", "Regolamento dell'iniziativa Invita un amico", "DOC_REG_MGM", ""},
    };

    void register(BackendServer server) {
        server.legacy("v3/UserJson", "retrieveTermsOfServiceByGroup", Operation.Access.USER, this::termsByGroup);
        server.legacy("v3/UserJson", "retrieveDocument", Operation.Access.USER, this::document);
        server.legacy("v3/UserJson", "retrieveActiveDevice", Operation.Access.USER, this::devices);
        server.legacy("v3/UserJson", "removeActiveUserDevice", Operation.Access.USER, this::removeDevice);
        server.legacy("v3/UserJson", "retrieveMulticardNotificationList", Operation.Access.USER, this::multicardNotifications);
        server.rest("GET", "user/notification", Operation.Access.USER, this::notifications);
        server.rest("GET", "user/notification/{id}", Operation.Access.USER, this::notification);
        server.rest("POST", "user/notification/{id}", Operation.Access.USER, call -> markRead(call, 1));
        server.rest("PUT", "user/notification/{id}", Operation.Access.USER, call -> markRead(call, 0));
        server.rest("DELETE", "user/notification/{id}", Operation.Access.USER, this::deleteNotification);
        server.rest("GET", "user/personal/vehicles", Operation.Access.USER, this::vehicles);
        server.rest("PUT", "user/personal/vehicles", Operation.Access.USER, this::addVehicle);
        server.rest("GET", "user/personal/vehicles/country", Operation.Access.USER, this::countries);
        server.rest("GET", "user/personal/vehicles/{id}", Operation.Access.USER, this::vehicle);
        server.rest("POST", "user/personal/vehicles/{id}", Operation.Access.USER, this::updateVehicle);
        server.rest("DELETE", "user/personal/vehicles/{id}", Operation.Access.USER, this::deleteVehicle);
        server.rest("DELETE", "user/personal/plate_number/{id}", Operation.Access.USER, this::deletePlate);
        server.legacy("v3/UserJson", "setDefaultCarPlate", Operation.Access.USER, this::defaultPlate);
    }

    private Reply termsByGroup(Call call) throws BackendError {
        String group = call.str("group");
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            JsonArray answers = account.userData.has("termsOfService") && account.userData.get("termsOfService").isJsonArray()
                    ? account.userData.getAsJsonArray("termsOfService") : new JsonArray();
            for (String[] document : DOCUMENTS) {
                // a group, or the versions of one document (its historyId)
                if (!document[0].equals(group) && !document[1].equals(group)) continue;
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
            throw new BackendError("USER_TERMS_404", "Gruppo di consensi sconosciuto: " + group);
        }
        JsonObject body = new JsonObject();
        body.add("termsOfServiceList", list);
        return Reply.ok("USER_TERMS_200", body);
    }

    /** The document whose key is documentID, as a one-page PDF with its title. */
    private Reply document(Call call) throws BackendError {
        for (String[] document : DOCUMENTS) {
            if (!document[3].equals(call.str("documentID"))) continue;
            byte[] pdf = ReceiptHandler.pdf(java.util.List.of(document[2]));
            JsonObject body = new JsonObject();
            body.addProperty("filename", document[3] + ".pdf");
            body.addProperty("dimension", pdf.length);
            body.addProperty("documentBase64", java.util.Base64.getEncoder().encodeToString(pdf));
            return Reply.ok("USER_DOCUMENT_200", body);
        }
        throw new BackendError("USER_DOCUMENT_404", "Documento non trovato");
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
                JsonObject time = dateTime(stored.get("lastLogin").getAsLong());
                device.add("creationTime", time);
                device.add("associationTime", time);
                device.add("lastLoginTime", time);
                list.add(device);
            }
        }
        JsonObject body = new JsonObject();
        body.add("activeDevice", list);
        return Reply.ok("USER_DEVICE_200", body);
    }

    /** A moment as the app reads it: year, month (1 to 12), day, hour, minute, second, local time. */
    static JsonObject dateTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        JsonObject time = new JsonObject();
        time.addProperty("year", calendar.get(Calendar.YEAR));
        time.addProperty("month", calendar.get(Calendar.MONTH) + 1);
        time.addProperty("day", calendar.get(Calendar.DAY_OF_MONTH));
        time.addProperty("hour", calendar.get(Calendar.HOUR_OF_DAY));
        time.addProperty("minute", calendar.get(Calendar.MINUTE));
        time.addProperty("second", calendar.get(Calendar.SECOND));
        return time;
    }

    private Reply removeDevice(Call call) throws BackendError {
        Account account = call.account();
        synchronized (account) {
            if (account.devices.remove(String.valueOf(call.str("userDeviceID"))) == null) {
                throw new BackendError("USER_DEVICE_404", "Dispositivo non associato all'account");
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
        throw new BackendError("USER_NOTIFICATION_404", "Notifica non trovata: " + id);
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

    private Reply vehicles(Call call) {
        Account account = call.account();
        JsonArray list = new JsonArray();
        synchronized (account) {
            for (JsonObject vehicle : account.vehicles) {
                if (vehicle.has("id")) list.add(vehicle.deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.add("vehicles", list);
        synchronized (account) {
            body.add("plate_numbers", account.userData.has("plateNumberList") ? account.userData.get("plateNumberList").deepCopy() : new JsonArray());
        }
        return Reply.ok("USER_VEHICLE_200", body);
    }

    /** One of the user's vehicles, as the garage keeps it. */
    private Reply vehicle(Call call) throws BackendError {
        Account account = call.account();
        String id = call.path("id");
        synchronized (account) {
            for (JsonObject vehicle : account.vehicles) {
                if (vehicle.has("id") && vehicle.get("id").getAsString().equals(id)) {
                    JsonObject body = new JsonObject();
                    body.add("vehicle", vehicle.deepCopy());
                    return Reply.ok("USER_VEHICLE_200", body);
                }
            }
        }
        throw new BackendError("USER_VEHICLE_404", "Veicolo non trovato: " + id, 404);
    }

    /** The countries a plate may be from, by code, with their names in capitals. */
    private Reply countries(Call call) {
        JsonArray list = new JsonArray();
        for (String code : new String[]{"IT", "SM", "VA", "CH", "FR", "DE", "AT", "SI"}) {
            JsonObject country = new JsonObject();
            country.addProperty("code", code);
            country.addProperty("label", new Locale("", code).getDisplayCountry(Locale.ITALIAN).toUpperCase(Locale.ITALIAN));
            list.add(country);
        }
        JsonObject body = new JsonObject();
        body.add("countries", list);
        return Reply.ok("USER_VEHICLE_200", body);
    }

    private static String plate(Call call) throws BackendError {
        String plate = call.str("plate_number");
        if (plate == null || !plate.trim().matches("[A-Za-z0-9]{5,10}")) {
            throw new BackendError("USER_VEHICLE_400", "Targa non valida", 422);
        }
        return plate.trim().toUpperCase(Locale.ROOT);
    }

    /** Changes the vehicle's data and its plate in the plate list. */
    private Reply updateVehicle(Call call) throws BackendError {
        String plate = plate(call);
        Account account = call.account();
        String id = call.path("id");
        synchronized (account) {
            for (JsonObject vehicle : account.vehicles) {
                if (!vehicle.has("id") || !vehicle.get("id").getAsString().equals(id)) continue;
                vehicle.addProperty("plate_number", plate);
                for (String field : new String[]{"description", "nationality", "style", "type"}) {
                    vehicle.addProperty(field, call.str(field));
                }
                if (account.userData.has("plateNumberList")) {
                    for (JsonElement carPlate : account.userData.getAsJsonArray("plateNumberList")) {
                        if (!carPlate.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                        carPlate.getAsJsonObject().addProperty("plateNumber", plate);
                        carPlate.getAsJsonObject().addProperty("description", call.str("description"));
                    }
                }
                JsonArray list = new JsonArray();
                list.add(vehicle.deepCopy());
                JsonObject body = new JsonObject();
                body.add("vehicles", list);
                return Reply.ok("USER_VEHICLE_200", body);
            }
        }
        throw new BackendError("USER_VEHICLE_404", "Veicolo non trovato: " + id, 404);
    }

    /** Adds the vehicle and its plate; a plate already in the garage is refused. */
    private Reply addVehicle(Call call) throws BackendError {
        String plate = plate(call);
        Account account = call.account();
        JsonObject vehicle = new JsonObject();
        synchronized (account) {
            JsonArray plates = account.userData.has("plateNumberList") && account.userData.get("plateNumberList").isJsonArray()
                    ? account.userData.getAsJsonArray("plateNumberList") : new JsonArray();
            for (JsonElement existing : plates) {
                if (plate.equals(existing.getAsJsonObject().get("plateNumber").getAsString())) {
                    throw new BackendError("USER_VEHICLE_409", "Targa già presente", 409);
                }
            }
            String id = String.valueOf(vehicleIds.incrementAndGet());
            vehicle.addProperty("id", id);
            vehicle.addProperty("plate_number", plate);
            for (String field : new String[]{"description", "nationality", "style", "type"}) {
                vehicle.addProperty(field, call.str(field));
            }
            account.vehicles.add(vehicle);
            JsonObject carPlate = new JsonObject();
            carPlate.addProperty("id", id);
            carPlate.addProperty("plateNumber", plate);
            carPlate.addProperty("description", call.str("description"));
            carPlate.addProperty("defaultPlateNumber", plates.size() == 0);
            plates.add(carPlate);
            account.userData.add("plateNumberList", plates);
        }
        JsonArray list = new JsonArray();
        list.add(vehicle.deepCopy());
        JsonObject body = new JsonObject();
        body.add("vehicles", list);
        return Reply.ok("USER_VEHICLE_200", body);
    }

    private Reply deleteVehicle(Call call) throws BackendError {
        Account account = call.account();
        String id = call.path("id");
        synchronized (account) {
            if (!account.vehicles.removeIf(vehicle -> vehicle.has("id") && vehicle.get("id").getAsString().equals(id))) {
                throw new BackendError("USER_VEHICLE_404", "Veicolo non trovato: " + id, 404);
            }
            if (account.userData.has("plateNumberList")) {
                Iterator<JsonElement> plates = account.userData.getAsJsonArray("plateNumberList").iterator();
                while (plates.hasNext()) {
                    if (plates.next().getAsJsonObject().get("id").getAsString().equals(id)) plates.remove();
                }
            }
        }
        return Reply.ok("USER_VEHICLE_200", new JsonObject());
    }

    /** Removes the plate (and its vehicle); the first plate left becomes the default if needed. */
    private Reply deletePlate(Call call) throws BackendError {
        Account account = call.account();
        String id = call.path("id");
        synchronized (account) {
            JsonArray plates = account.userData.has("plateNumberList") ? account.userData.getAsJsonArray("plateNumberList") : new JsonArray();
            JsonObject removed = null;
            for (JsonElement plate : plates) {
                if (plate.getAsJsonObject().get("id").getAsString().equals(id)) removed = plate.getAsJsonObject();
            }
            if (removed == null) throw new BackendError("USER_PLATE_404", "Targa non trovata: " + id, 404);
            plates.remove(removed);
            account.vehicles.removeIf(vehicle -> vehicle.has("id") && vehicle.get("id").getAsString().equals(id));
            if (removed.has("defaultPlateNumber") && removed.get("defaultPlateNumber").getAsBoolean() && plates.size() > 0) {
                plates.get(0).getAsJsonObject().addProperty("defaultPlateNumber", true);
            }
        }
        return Reply.ok("USER_PLATE_200", new JsonObject());
    }

    /** Makes the plate the default one, the others not. */
    private Reply defaultPlate(Call call) throws BackendError {
        Account account = call.account();
        String id = call.str("id");
        synchronized (account) {
            JsonArray plates = account.userData.has("plateNumberList") ? account.userData.getAsJsonArray("plateNumberList") : new JsonArray();
            boolean found = false;
            for (JsonElement plate : plates) found |= plate.getAsJsonObject().get("id").getAsString().equals(id);
            if (!found) throw new BackendError("USER_PLATE_404", "Targa non trovata: " + id);
            for (JsonElement plate : plates) {
                plate.getAsJsonObject().addProperty("defaultPlateNumber", plate.getAsJsonObject().get("id").getAsString().equals(id));
            }
        }
        return Reply.ok("USER_PLATE_200", new JsonObject());
    }
}
