package json;

import org.json.JSONObject;

/**
 * Reads a server answer body into JSON.
 */
public interface JsonParser2 {

    JSONObject parse(String json) throws Exception;
}
