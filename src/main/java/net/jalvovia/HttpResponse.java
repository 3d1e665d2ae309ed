/*
 * Plain reply holder: status code, body text and headers by name.
 */
package net.jalvovia;

import java.util.List;
import java.util.Map;

public class HttpResponse {

    public int statusCode;
    public String body;
    public Map<String, List<String>> headers;

    public HttpResponse() {
    }
}
