package json;

import org.json.JSONObject;

/**
 * Reads a server answer body into JSON.
 */
public interface JsonBodyParser {

    JSONObject parse(String json) throws Exception;
}
