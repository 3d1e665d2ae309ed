/*
 * Remembers custom response headers per URL in one lazily created shared instance, so later
 * requests to the same URL can send them back. Storing replaces any header of the same name, and
 * getHeaders returns the stored map itself, or null for an unknown URL.
 */
package net.jalvovia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderStore {
    public static HeaderStore instance;

    public Map<String, Map<String, List<String>>> headersByUrl;


    public HeaderStore() {
        headersByUrl = new HashMap<>();
    }

    public static HeaderStore getInstance() {
        if (instance == null) {
            instance = new HeaderStore();
        }
        return instance;
    }

    public synchronized Map<String, List<String>> getHeaders(String url) {
        return headersByUrl.get(url);
    }

    public synchronized void storeHeader(String url, String name, List<String> value) {

        // Empty names and empty value lists are ignored, so every stored header has at least one
        // value.
        if (name == null || "".equals(name)) {
            return;
        }

        if (value == null || value.isEmpty()) {
            return;
        }

        Map<String, List<String>> map = headersByUrl.get(url);

        if (map != null) {
            map.remove(name);
            map.put(name, value);
        } else {
            Map<String, List<String>> newMap = new HashMap<>();
            newMap.put(name, value);
            headersByUrl.put(url, newMap);
        }
    }
}
