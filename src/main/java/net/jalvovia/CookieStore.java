/*
 * Keeps the cookies received for each base URL in memory and hands them back for later requests to
 * that URL, through one lazily created shared instance. storeCookies merges a new batch into the
 * list for a URL, replacing cookies of the same name. Cookies whose names are keys of
 * persistentNames go instead into a single name-keyed map shared by every URL. getCookies rebuilds
 * a name-keyed view from both maps. Both methods are synchronized, but getInstance is not.
 */
package net.jalvovia;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieStore {
    public static CookieStore instance;

    public Map<String, List<HttpCookie>> sessionCookies;
    public Map<String, HttpCookie> pinnedCookies;

    /**
     * Only the keys are consulted; a cookie with a listed name is pinned for all URLs instead of
     * being kept per URL.
     */
    public Map<String, String> persistentNames;

    public CookieStore() {
        sessionCookies = new HashMap<>();
        pinnedCookies = new HashMap<>();

        // Cookies with these names are kept across URLs
        persistentNames = new HashMap<>();
        persistentNames.put("JSESSIONID", "JSESSIONID");
    }

    public static CookieStore getInstance() {
        if (instance == null) {
            instance = new CookieStore();
        }
        return instance;
    }

    public synchronized void storeCookies(String url, List<HttpCookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }

        // The old list is copied into a new one, which replaces it in the map when the merge is
        // done.
        List<HttpCookie> previous = sessionCookies.remove(url);

        List<HttpCookie> foundSession = new ArrayList<>();
        if (previous != null) {
            foundSession.addAll(previous);
        }
        for (HttpCookie cookie : cookies) {
            if (persistentNames.containsKey(cookie.getName())) {
                pinnedCookies.put(cookie.getName(), cookie);
            } else {
                // Walks backwards so a removal does not shift entries still to be checked; e.g.
                // [a, b, a] with a new a drops both a's, leaving [b], then appends to give [b, a].
                for (int i = foundSession.size() - 1; i >= 0; i--) {
                    if (foundSession.get(i).getName().equals(cookie.getName())) {
                        foundSession.remove(i);
                    }
                }
                foundSession.add(cookie);
            }
        }
        sessionCookies.put(url, foundSession);

    }

    public synchronized Collection<HttpCookie> getCookies(String url) {
        Map coll = new HashMap<String, HttpCookie>();

        if (url != null) {
            if (sessionCookies.get(url) != null) {
                for (HttpCookie cookie : sessionCookies.get(url)) {
                    coll.put(cookie.getName(), cookie);
                }
            }
        }

        // Pinned cookies go in last, so they overwrite a per-URL cookie of the same name.
        if (pinnedCookies.values() != null) {
            for (HttpCookie cookie : pinnedCookies.values()) {
                coll.put(cookie.getName(), cookie);
            }
        }

        if (coll.isEmpty()) {
            return new ArrayList<HttpCookie>();
        }

        // An empty map yields a fresh empty list; otherwise the values view of the local map is
        // returned.
        return coll.values();
    }
}
