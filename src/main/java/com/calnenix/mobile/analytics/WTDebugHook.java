package com.calnenix.mobile.analytics;

import java.util.Observable;

/**
 * Observable singleton that forwards internal debug events to registered observers when the DEBUG
 * setting is on.
 */
public class WTDebugHook extends Observable {
    // enum for all of the internal possible debug events
    public enum WTDebugEventType {
        APPEND_SESSION_INFO,
        INITIALIZE,
        INITIATE_EVENT_SEND,
        LOAD_CONFIG,
        PROCESS_EVENT,
        REFERRER_CHECK,
        SET_CONFIG_SETTING,
        SET_RCS_METADATA,
        SET_SESSION_INFO,
        GET_CONFIG_VALUE,
        HTTP_POST,
        TOGGLE_EVENT_SEND
    }

    // event object to hold the posted event from another portion of the code
    public static class DebugEvent {
        private final WTDebugEventType type;
        private final Object payload;

        public DebugEvent(WTDebugEventType t, Object o) {
            type = t;
            payload = o;
        }

        public WTDebugEventType getType() {
            return type;
        }

        public Object getPayload() {
            return payload;
        }
    }

    // keeping it a singleton
    private static class InstanceHolder {
        private static final WTDebugHook INSTANCE = new WTDebugHook();
    }

    public static WTDebugHook getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void postEvent(WTDebugEventType eventType, Object payload) {
        // only post event with debug on
        if (!(boolean)WTCoreConfigSetting.DEBUG.getParsedValue()) return;
        // notifyObservers does nothing unless the changed flag is set. Observers run synchronously
        // on the posting thread.
        synchronized (this) {
            setChanged();
            notifyObservers(new DebugEvent(eventType, payload));
            clearChanged();
        }
    }
}
