/*
 * Two project columns with codes 0 and 1; value() is protected, so only code in this package can
 * read them.
 */
package com.calnenix.mobile.analytics;

public enum WTOptProject$WTProjectColumn {
    WTProjectColumnIdentifier(0),
    WTProjectColumnDomainId(1);

    private int value;

    private WTOptProject$WTProjectColumn(int value) {
        this.value = value;
    }

    protected int value() {
        return this.value;
    }
}
