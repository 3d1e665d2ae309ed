package stubs.backend;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer): application configuration, on
 * the SystemJson servlet. retrieveApplicationSettings answers the settings the splash screen loads
 * (with the public key the app encrypts and signs with), for a user's or the system's ticket.
 */
final class SystemHandler {

    void register(BackendServer server) {
        server.legacy("SystemJson", "retrieveApplicationSettings", Operation.Access.TICKET,
                call -> Reply.ok("SYSTEM_SETTINGS_200", call.state.settings.deepCopy()));
    }
}
