/*
 * Payload with an OTP code string and an int validity. It has the same two fields and accessor
 * shape as the voucher payload but is kept as a separate type.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoGetOtpTransactionResponse implements Serializable {
  protected String otpCode;
  protected int validity;

  public String getOtpCode() {
    return otpCode;
  }

  public int getValidity() {
    return validity;
  }

  public void setOtpCode(String otpCode) {
    this.otpCode = otpCode;
  }

  public void setValidity(int validity) {
    this.validity = validity;
  }

  @Override
  public String toString() {
    // Prints both fields with the code in single quotes; an unset validity shows as 0.
    return "DtoGetOtpTransactionResponse{"
        + "otpCode='"
        + otpCode
        + '\''
        + ", validity="
        + validity
        + '}';
  }
}
