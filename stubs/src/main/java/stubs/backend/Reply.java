package stubs.backend;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the envelope every reply has,
 * {"status":{"statusCode":…,"statusMessage":…},"body":{…}}. A code ending in 200 is a success.
 */
public final class Reply {

    final int httpStatus;
    final JsonObject json = new JsonObject();
    /** A file answered as it is (an image), in place of the envelope; with its content type. */
    byte[] file;
    String contentType;

    private Reply(int httpStatus, String code, String message, JsonObject body) {
        this.httpStatus = httpStatus;
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("statusMessage", message);
        json.add("status", status);
        json.add("body", body == null ? new JsonObject() : body);
    }

    public static Reply ok(String code, JsonObject body) {
        return new Reply(200, code, "OK", body);
    }

    static Reply file(String contentType, byte[] file) {
        Reply reply = new Reply(200, "FILE_200", "OK", null);
        reply.contentType = contentType;
        reply.file = file;
        return reply;
    }

    static Reply error(BackendError error) {
        return new Reply(error.httpStatus, error.code, error.getMessage(), null);
    }
}
