/*
 * Serializable request carrying a phone number string and a privacy flag, with accessors and a
 * toString that prints both.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoCreateLoyaltyCardRequest implements Serializable {

    protected String phoneNumber;
    /**
     * Primitive boolean, so a request built without setPrivacy carries false rather than null.
     */
    protected boolean privacy;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    @Override
    public String toString() {
        return "DtoCreateLoyaltyCardRequest{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", privacy=" + privacy +
                '}';
    }
}
