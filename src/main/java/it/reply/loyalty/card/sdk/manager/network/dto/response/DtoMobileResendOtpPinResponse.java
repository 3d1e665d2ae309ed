/*
 * Payload holding a remaining retry count as a BigInteger, which is null rather than 0 until set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;
import java.math.BigInteger;

public class DtoMobileResendOtpPinResponse implements Serializable {

  protected BigInteger remainingRetry;

  public BigInteger getRemainingRetry() {
    return remainingRetry;
  }

  /**
   * No bound on size or sign is enforced; the value is stored as given.
   */
  public void setRemainingRetry(BigInteger remainingRetry) {
    this.remainingRetry = remainingRetry;
  }

  @Override
  public String toString() {
    // Prints remainingRetry=null when unset.
    return "DtoMobileResendOtpPinResponse{" +
            "remainingRetry=" + remainingRetry +
            '}';
  }
}
