package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the stand-in for the app's backend (see BackendServer): one request as an operation sees
 * it. For a Json servlet call the body and credential come from the message; for a REST call the
 * body is the request's JSON and the credential comes from its headers (Authorization = ticket).
 */
public final class Call {

    public final BackendState state;
    public final JsonObject body;
    public final JsonObject credential;
    final Map<String, String> pathParams;
    final Map<String, String> query;
    Ticket ticket;

    Call(BackendState state, JsonObject body, JsonObject credential, Map<String, String> pathParams, Map<String, String> query) {
        this.state = state;
        this.body = body;
        this.credential = credential;
        this.pathParams = pathParams;
        this.query = query;
    }

    /** The caller's valid ticket (user or system), or null for operations open to anyone. */
    public Ticket ticket() {
        return ticket;
    }

    /** The signed-in user; operations with Access.USER always have one. */
    public Account account() {
        return ticket == null ? null : ticket.account;
    }

    /** A string field of the body, or null. */
    public String str(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A credential field (deviceID, requestID, appVersion …), or null. */
    public String credential(String name) {
        JsonElement e = credential.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A {name} segment of the REST path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    /** A query parameter of the REST URL, or null. */
    public String query(String name) {
        return query.get(name);
    }
}
