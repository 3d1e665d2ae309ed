/*
 * Reads URI query parameters without regard to case by lowercasing the parameter names into a map;
 * getQueryValue lowercases the requested key as well.
 */
package com.garsalio.mpay.utility;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UriQueryParams {
    public static String getQueryValue(Uri uri, String key) {
        return getQueryMap(uri).get(key.toLowerCase());
    }

    public static Map<String, String> getQueryMap(Uri uri) {
        Map<String, String> hashMap = new HashMap<String, String>();
        Iterator<String> queryParameterNames = uri.getQueryParameterNames().iterator();
        while (queryParameterNames.hasNext()) {
            String next = queryParameterNames.next();
            // A repeated name keeps only its first value, and names that differ only in case
            // collapse into one entry, whichever is put last winning.
            hashMap.put(next.toLowerCase(), uri.getQueryParameter(next));
        }
        return hashMap;
    }
}
