package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * Part of the stand-in for the app's backend (see BackendServer): application configuration, on
 * the SystemJson servlet. retrieveApplicationSettings answers the settings the splash screen loads
 * (with the public key the app encrypts and signs with), for a user's or the system's ticket.
 * The web pages the settings name (staticPage) are pages of this server (GET page/{name}), one for
 * each key of the app's settings model, unless a page was set; so is the charging tariff's image
 * (recharge.priceImgSection, GET image/tariff.png, see RechargeHandler).
 */
final class SystemHandler {

    private static final String STATIC_PAGE_MODEL = "com.garsalio.mpay.library.network.message.model.SettingsStaticPage";

    void register(BackendServer server) {
        server.legacy("SystemJson", "retrieveApplicationSettings", Operation.Access.TICKET,
                call -> Reply.ok("SYSTEM_SETTINGS_200", withPages(call.state.settings.deepCopy(), server.baseUrl())));
        server.rest("GET", "page/{name}", Operation.Access.NONE, call -> {
            JsonObject page = new JsonObject();
            page.addProperty("page", call.path("name"));
            return Reply.ok("PAGE_200", page);
        });
    }

    private static JsonObject withPages(JsonObject settings, String baseUrl) {
        JsonObject pages = settings.has("staticPage") ? settings.getAsJsonObject("staticPage") : new JsonObject();
        try {
            for (Field field : Class.forName(STATIC_PAGE_MODEL).getDeclaredFields()) {
                SerializedName name = field.getAnnotation(SerializedName.class);
                if (name != null && !pages.has(name.value())) pages.addProperty(name.value(), baseUrl + "page/" + name.value());
            }
        } catch (ClassNotFoundException e) {
            // Run on its own, without the app: the pages are the ones set.
        }
        settings.add("staticPage", pages);
        if (settings.has("recharge") && !settings.getAsJsonObject("recharge").has("priceImgSection")) {
            JsonObject image = new JsonObject();
            image.addProperty("url", baseUrl + "image/tariff.png");
            settings.getAsJsonObject("recharge").add("priceImgSection", image);
        }
        return settings;
    }
}
