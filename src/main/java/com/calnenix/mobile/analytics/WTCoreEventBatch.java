/*
 * Collects analytics events keyed by a numeric id and turns them into upload payloads. Callers add
 * events with add2, split off a leading id range with takeBatch, and then serialize the batch in
 * one of three forms. The first is a single event as a UTF-8 query string. The second is a JSON
 * object that lifts values shared by every event into a "static" section. The third is a list of
 * one JSON object per event. All three read the same id-sorted map, so payloads list events in
 * ascending id order, and getStaticParams and getEventsWithoutStatic together build the shared and
 * per-event parts.
 */
package com.calnenix.mobile.analytics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WTCoreEventBatch {

    /**
     * Sorted by id so takeBatch removes the lowest ids first and every payload walks events in id
     * order.
     */
    private final SortedMap<Long, WTCoreKeyValuePairs> events = new TreeMap<Long, WTCoreKeyValuePairs>();

    protected WTCoreEventBatch() {
    }

    /**
     * Copies each entry into a new JSONObject; on an exception it logs and returns whatever
     * entries were copied before the failure.
     */
    private static JSONObject toJson(Map<String, Object> kvp) {
        JSONObject payload = new JSONObject();
        try {
            Iterator<Map.Entry<String, Object>> it = kvp.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> kvPairs = it.next();
                payload.put(kvPairs.getKey(), kvPairs.getValue());
            }
        } catch (Exception e) {
            Logger.error("kvpToJson: Unable to convert events to JSON", e);
        }
        return payload;
    }

    /**
     * A second event under an existing id replaces the first one.
     */
    protected void add2(long id, WTCoreKeyValuePairs eventInfo) {
        events.put(id, eventInfo);
    }

    /**
     * Takes ids from the lowest id up to, but not including, lowest plus size, so the count
     * depends on how dense the ids are: ids 5, 7 and 20 with size 3 give headSet(8), which moves 5
     * and 7 and leaves 20 behind.
     */
    protected WTCoreEventBatch takeBatch(int size) {
        int length = Math.min(size, events.size());
        WTCoreEventBatch batch = new WTCoreEventBatch();
        // length only guards the empty case: with no events, or a size of zero or less, the
        // returned batch is empty and nothing is removed.
        if (length > 0) {
            // getEventIds returns a copy, which lets the loop remove from events without breaking
            // its iterator.
            SortedSet<Long> eventIds = getEventIds();
            Iterator<Long> eventIdIterator = eventIds.headSet(eventIds.first() + size).iterator();
            while (eventIdIterator.hasNext()) {
                long k = eventIdIterator.next();
                batch.add2(k, events.get(k));
                events.remove(k);
            }
        }

        return batch;
    }

    protected SortedSet<Long> getEventIds() {
        return new TreeSet<Long>(events.keySet());
    }

    /**
     * Returns the one event as URL-encoded query-string bytes, an empty array for an empty batch,
     * and throws for more than one event; it returns null only when the single id maps to a null
     * entry.
     */
    protected byte[] getSingleEventPayload() {
        if (events.size() > 1) {
            throw new RuntimeException("Only a single event can be represented in the DC API v1 payload");
        }

        if (events.size() == 0) {
            return new byte[0];
        }

        WTCoreKeyValuePairs event = events.get(events.firstKey());
        if (event != null) {
            return event.asQueryString().getBytes(Charset.forName("UTF-8"));
        }

        return null;
    }

    protected byte[] getPayloadV2() {

        // Example: events {a="x", b="y"} and {a="x", b="z"} give static {a:"x"} and events
        // [{b:"y"}, {b:"z"}]; with a single event every key is static and its entry in events is
        // empty.
        WTCoreKeyValuePairs staticParams = getStaticParams();
        List<WTCoreKeyValuePairs> eventParams = getEventsWithoutStatic(staticParams);

        JSONObject payload = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            Iterator<Map.Entry<String, Object>> staticIt = staticParams.entrySet().iterator();
            while (staticIt.hasNext()) {
                Map.Entry<String, Object> kvPairs = staticIt.next();
                json.put(kvPairs.getKey(), kvPairs.getValue());
            }
            payload.put("static", json);

            JSONArray events = new JSONArray();
            Iterator<WTCoreKeyValuePairs> eventsIt = eventParams.iterator();
            while (eventsIt.hasNext()) {
                WTCoreKeyValuePairs event = eventsIt.next();

                events.put(toJson(event));
            }
            payload.put("events", events);
        } catch (Exception e) {
            Logger.error("getPayloadV2:Unable to convert events to JSON", e);
        }

        return payload.toString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Unlike getPayloadV2, nothing is lifted out: each event becomes its own JSONObject with all
     * its keys, and after a JSONException the list holds only the events converted before it.
     */
    protected List<JSONObject> getPayloadV3() {
        List<JSONObject> eventsList = new ArrayList<JSONObject>();
        try {
            Iterator<Map.Entry<Long, WTCoreKeyValuePairs>> iterator = events.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, WTCoreKeyValuePairs> pair = iterator.next();
                JSONObject event = new JSONObject();
                Iterator<Map.Entry<String, Object>> eventKvps = pair.getValue().entrySet().iterator();
                while (eventKvps.hasNext()) {
                    Map.Entry<String, Object> eventKvp = eventKvps.next();
                    event.put(eventKvp.getKey(), eventKvp.getValue());
                }
                eventsList.add(event);
            }
        } catch (JSONException e) {
            Logger.error("getPayloadV3: Unable to convert events to JSON", e);
        }
        return eventsList;
    }

    /*
    Get hashmap of static parameters included in all events designated by countKeyValue
     */
    protected WTCoreKeyValuePairs getStaticParams() {
        final Map<String, Set<String>> countKeyValue = new HashMap<String, Set<String>>();
        final Map<String, Integer> countKey = new HashMap<String, Integer>();
        WTCoreKeyValuePairs staticParams = new WTCoreKeyValuePairs();
        Iterator<Map.Entry<Long, WTCoreKeyValuePairs>> iterator = events.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Long, WTCoreKeyValuePairs> pair = iterator.next();
            Iterator<Map.Entry<String, Object>> eventKvps = pair.getValue().entrySet().iterator();

            while (eventKvps.hasNext()) {
                Map.Entry<String, Object> eventKvp = eventKvps.next();
                String key = eventKvp.getKey();
                // Values are compared as strings, so an Integer 1 and a String "1" count as the
                // same value, and the static copy keeps the string form.
                final String value = eventKvp.getValue().toString();

                // Check if the key has already been added into the hash map
                if (countKeyValue.containsKey(key)) {
                    countKeyValue.get(key).add(value);
                    countKey.put(key, countKey.get(key) + 1);
                } else {
                    // Starts the key's set of distinct values with this first value; value is
                    // final so the anonymous initializer can capture it.
                    countKeyValue.put(key, new HashSet<String>() {{
                        add(value);
                    }});

                    countKey.put(key, 1);
                }
            }
        }

        Iterator<Map.Entry<String, Set<String>>> countKeyValueIterator = countKeyValue.entrySet().iterator();
        while (countKeyValueIterator.hasNext()) {
            Map.Entry<String, Set<String>> pair = countKeyValueIterator.next();
            Set<String> value = countKeyValue.get(pair.getKey());

            String key = pair.getKey();

            // if value of the key is the same and the number of keys corresponds to the number of events - add it to static params
            if (value.size() == 1 && countKey.get(key) == events.size()) {
                staticParams.put(key, (String) value.toArray()[0]);
            }
        }
        return staticParams;
    }

    /**
     * Works on shallow clones so removing the static keys leaves the stored events untouched; keys
     * are removed by name alone, whatever their value in that event.
     */
    protected List<WTCoreKeyValuePairs> getEventsWithoutStatic(WTCoreKeyValuePairs staticParams) {
        List<WTCoreKeyValuePairs> eventParams = new ArrayList<WTCoreKeyValuePairs>();
        Iterator<Map.Entry<Long, WTCoreKeyValuePairs>> iterator = events.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Long, WTCoreKeyValuePairs> pair = iterator.next();
            WTCoreKeyValuePairs eventCopy = (WTCoreKeyValuePairs) pair.getValue().clone();
            Iterator<Map.Entry<String, Object>> staticIterator = staticParams.entrySet().iterator();

            while (staticIterator.hasNext()) {
                Map.Entry<String, Object> staticParamsPairs = staticIterator.next();
                eventCopy.remove(staticParamsPairs.getKey());
            }

            eventParams.add(eventCopy);
        }

        return eventParams;
    }

    protected int size() {
        return events.size();
    }
}
