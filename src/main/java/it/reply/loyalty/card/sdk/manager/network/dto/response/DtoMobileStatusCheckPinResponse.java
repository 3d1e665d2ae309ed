/*
 * Payload carrying a PIN status as a free String. No values are checked or mapped to a type here,
 * and the status reads null until set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoMobileStatusCheckPinResponse implements Serializable {

  private String statusPin;

  public String getStatusPin() {
    return statusPin;
  }

  public void setStatusPin(String statusPin) {
    this.statusPin = statusPin;
  }

  @Override
  public String toString() {
    return "DtoMobileStatusCheckPinResponse{" + "statusPin='" + statusPin + '\'' + '}';
  }
}
