/*
 * Carries a remaining-retry count as a BigInteger, which is null until set.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;
import java.math.BigInteger;

public class ResendOtpPinResponse implements Serializable {
    /**
     * Protected, so subclasses and classes in the same package can read it directly.
     */
    protected BigInteger remainingRetry;

    public BigInteger getRemainingRetry() {
        return remainingRetry;
    }

    public void setRemainingRetry(BigInteger remainingRetry) {
        this.remainingRetry = remainingRetry;
    }

    @Override
    public String toString() {
        return "ResendOtpPinResponse{" +
                "remainingRetry=" + remainingRetry +
                '}';
    }
}
