package core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;

import response.RegisterInitResponse;
import response.RegisterResponse;
import response.UpdateResponse;

/**
 * The M2P device registry's calls. Each answer is parsed from JSON; a call that gets no
 * 200 answer returns null.
 */
public final class ApiClient {

    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    private static <T> T post(String serverUrl, String endpoint, String body, Class<T> type) {
        HttpResponse response = new HttpClient().post(serverUrl, endpoint, body);
        if (response.statusCode != 200 || response.body == null) {
            return null;
        }
        return GSON.fromJson(response.body, type);
    }

    /**
     * Starts a registration with the user's one-time token and the code challenge (Base64 of the
     * SHA-256 of the verifier the registration will send).
     */
    public static RegisterInitResponse sendRegisterInit(String serverUrl, String clientId, String apiKey, String product,
                                                        byte[] codeChallenge, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("clientId", clientId);
        body.addProperty("apiKey", apiKey);
        body.addProperty("product", product);
        body.addProperty("codeChallenge", new String(codeChallenge));
        body.addProperty("token", token);
        return post(serverUrl, "registerInit", body.toString(), RegisterInitResponse.class);
    }

    public static RegisterResponse sendRegistration(String serverUrl, String jwe) {
        return post(serverUrl, "register", jwe, RegisterResponse.class);
    }

    public static UpdateResponse sendActivation(String serverUrl, String jwe) {
        return post(serverUrl, "activation", jwe, UpdateResponse.class);
    }

    public static UpdateResponse sendUpdate(String serverUrl, String jwe) {
        return post(serverUrl, "update", jwe, UpdateResponse.class);
    }
}
