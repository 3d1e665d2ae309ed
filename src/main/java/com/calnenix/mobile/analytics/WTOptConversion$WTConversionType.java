/*
 * Two conversion kinds, each carrying a fixed integer code (0 and 1) that getValue returns.
 */
package com.calnenix.mobile.analytics;

enum WTOptConversion$WTConversionType {
    WTConversionTypeNormal(0),
    WTConversionTypePageView(1);

    private int value;

    WTOptConversion$WTConversionType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
