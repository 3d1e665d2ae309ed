/*
 * Wraps a single refuel-mode string in a serializable bean. It can be built empty, leaving the
 * value null, or with the value, and the field has package access.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class RefuelModeDto implements Serializable {
    String refuelMode;

    public RefuelModeDto(String refuelMode) {
        this.refuelMode = refuelMode;
    }

    public String getRefuelMode() {
        return refuelMode;
    }

    public void setRefuelMode(String refuelMode) {
        this.refuelMode = refuelMode;
    }

    public RefuelModeDto() {
    }
}
