/*
 * Holds one PIN status string with no check on its value. toString prints it under the label
 * statusCheckPin.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class StatusCheckPinResponse implements Serializable {

    private String statusPin;

    public String getStatusPin() {
        return statusPin;
    }

    public void setStatusPin(String statusPin) {
        this.statusPin = statusPin;
    }

    @Override
    public String toString() {
        return "StatusCheckPinResponse{" +
                "statusCheckPin='" + statusPin + '\'' +
                '}';
    }
}
