package com.calnenix.mobile.analytics;

/**
 * The analytics settings, each with its parsed value. DEBUG is off.
 */
public enum WTCoreConfigSetting {
    DEBUG(false);

    private final Object parsedValue;

    WTCoreConfigSetting(Object parsedValue) {
        this.parsedValue = parsedValue;
    }

    public Object getParsedValue() {
        return parsedValue;
    }
}
