package com.gigya.android.sdk.ui.plugin;

import java.util.Map;

/**
 * Stand-in for the Gigya SDK's screen-set event (see com.gigya.android.sdk.Gigya): its fields
 * (screen, nextScreen, response, errorCode, errorMessage).
 */
public class GigyaPluginEvent {

    private final Map<String, Object> eventMap;

    public GigyaPluginEvent(Map<String, Object> eventMap) {
        this.eventMap = eventMap;
    }

    public Map<String, Object> getEventMap() {
        return eventMap;
    }
}
