package com.calnenix.mobile.analytics;

final class StringUtils {
    /**
     * True for null, empty and whitespace-only text.
     */
    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
