/*
 * Six factor columns whose codes, returned by value(), run 0 to 5 in declaration order and so
 * equal each constant's ordinal.
 */
package com.calnenix.mobile.analytics;

public enum WTOptFactor$WTFactorColumn {
    WTFactorColumnIdentifier(0),
    WTFactorColumnFactorType(1),
    WTFactorColumnRawValue(2),
    WTFactorColumnTestIdentifier(3),
    WTFactorColumnFactorIdentifier(4),
    WTFactorColumnWtIdentifier(5);

    private int _value;
    WTOptFactor$WTFactorColumn(int value) {
        _value = value;
    }

    public int value() {
        return _value;
    }
}
