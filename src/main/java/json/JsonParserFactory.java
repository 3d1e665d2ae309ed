package json;

import java.util.List;
import java.util.Map;

import solrabex.payment.OrderService;

/**
 * Picks the parser for an answer from its Content-Type: an encrypted (JOSE) body or plain JSON.
 */
public final class JsonParserFactory {

    private JsonParserFactory() {
    }

    public static JsonBodyParser getParser(Map<String, List<String>> headers) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey()) && header.getValue() != null
                        && String.join(";", header.getValue()).contains("jose")) {
                    return new OrderService.EncryptedJsonParser();
                }
            }
        }
        return new OrderService.PlainJsonParser();
    }
}
