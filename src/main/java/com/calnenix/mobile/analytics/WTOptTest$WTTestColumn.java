/*
 * Eleven test columns whose codes run 0 to 10 in declaration order, matching their ordinals;
 * value() is protected, so only code in this package reads them.
 */
package com.calnenix.mobile.analytics;

public enum WTOptTest$WTTestColumn {
    WTTestColumnIdentifier(0),
    WTTestColumnGuid(1),
    WTTestColumnProjectIdentifier(2),
    WTTestColumnProjectTypeId(3),
    WTTestColumnTestId(4),
    WTTestColumnExperimentId(5),
    WTTestColumnTestAlias(6),
    WTTestColumnExpiration(7),
    WTTestColumnProjectLocation(8),
    WTTestColumnProjectId(9),
    WTTestColumnPersonalizedId(10);

    private int _value;
    WTOptTest$WTTestColumn(int value) {
        _value = value;
    }

    protected int value() {
        return _value;
    }
}
