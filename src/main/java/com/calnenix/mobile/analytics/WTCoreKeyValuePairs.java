/*
 * A string-keyed map for event parameters that keeps the first value stored under a key, looks
 * keys up by their toString form, and converts to and from URL query strings. Values containing
 * all of "_wt.control", "_wt.user" and "_wt.mode" are parsed into a JSONObject when stored.
 */
package com.calnenix.mobile.analytics;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WTCoreKeyValuePairs extends HashMap<String, Object> {

    /**
     * The whole string is URL-decoded before it is split, so an encoded & or = in a value acts as
     * a separator. Text up to the first "?" is dropped only when "?" is past position 0. Only
     * pieces with one "=" and non-empty sides are kept: "a=1&b=&c=d=e" yields only a=1, and keys
     * already present keep their old value.
     */
    protected void addQueryString(String queryString) {
        try {
            String decoded = URLDecoder.decode(queryString == null ? "" : queryString, "UTF-8");
            if (decoded.indexOf("?") > 0) {
                decoded = decoded.substring(decoded.indexOf("?") + 1);
            }

            String[] kvpCombos = decoded.split("&");
            for (String kvp : kvpCombos) {
                if (kvp != null && !StringUtils.isBlank(kvp)) {
                    String[] kvpSplit = kvp.split("=");
                    if (kvpSplit.length == 2 && kvpSplit[0].length() > 0 && kvpSplit[1].length() > 0) {
                        this.put(kvpSplit[0], kvpSplit[1]);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Unable to parse query string: " + queryString, e);
        }
    }

    /**
     * Skips entries with a blank key or a null or blank value, encodes both sides as UTF-8, and
     * drops the leading "&" at the end: {a="x y"} gives "a=x+y" and an empty map gives "". Pair
     * order follows HashMap iteration.
     */
    protected String asQueryString() {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, Object>> it = this.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> pairs = it.next();
            if (StringUtils.isBlank(pairs.getKey()) || pairs.getValue() == null || StringUtils.isBlank(pairs.getValue().toString())) {
                continue;
            }
            try {
                sb.append("&");
                sb.append(URLEncoder.encode(pairs.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(pairs.getValue().toString(), "UTF-8"));
            } catch (Exception e) {
                Logger.error("Error when URLEncoder.encode in asQueryString param:" + pairs.toString(), e);
            }
        }

        return sb.length() > 0 ? sb.deleteCharAt(0).toString() : "";
    }

    @Override
    public boolean containsKey(Object key) {
        return key != null && super.containsKey(key.toString());
    }

    @Override
    public Object get(Object key) {
        if (key == null) {
            return null;
        }

        return super.get(key.toString());
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> map) {
        if (map != null) {
            for (Map.Entry<? extends String, ? extends Object> entry : map.entrySet()) {
                this.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public Object remove(Object o) {
        return super.remove(o.toString());
    }

    /**
     * A null key is ignored and an existing key is never overwritten; the value already stored is
     * returned instead. If the JSON parse fails, the raw value is stored.
     */
    @Override
    public Object put(String key, Object value) {
        if (key == null) {
            return null;
        }

        if (containsKey(key)) {
            return this.get(key);
        }

        if (value != null && value.toString().contains("_wt.control") && value.toString().contains("_wt.user") && value.toString().contains("_wt.mode")) {
            try {
                return super.put(key, new JSONObject((String) value));
            } catch (JSONException e) {
                Logger.error("Unable to convert cookie into object: ", e);
            }
        }

        return super.put(key, value);
    }

}
