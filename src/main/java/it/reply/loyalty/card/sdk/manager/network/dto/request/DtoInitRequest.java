/*
 * Serializable request holding a userInformation flag of type BooleanStringTypeEnum, an
 * hsmDeviceUUIDPublicKey string and an hsmKeyVersion string. Accessors do no checks, and toString
 * prints all three values.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.BooleanStringTypeEnum;

import java.io.Serializable;

public class DtoInitRequest implements Serializable {
    /**
     * Typed as an enum rather than a boolean, so it stays null until set instead of defaulting to
     * false.
     */
    private BooleanStringTypeEnum userInformation;
    private String hsmDeviceUUIDPublicKey;
    /**
     * DtoGetInfoWalletRequest and DtoInsertVoucherRequest declare an hsmKeyVersion field of the
     * same name, but each class keeps its own value with no shared state.
     */
    private String hsmKeyVersion;

    public String getHsmDeviceUUIDPublicKey() {
        return hsmDeviceUUIDPublicKey;
    }

    public String getHsmKeyVersion() {
        return hsmKeyVersion;
    }

    public BooleanStringTypeEnum getUserInformation() {
        return userInformation;
    }

    public void setHsmDeviceUUIDPublicKey(String hsmDeviceUUIDPublicKey) {
        this.hsmDeviceUUIDPublicKey = hsmDeviceUUIDPublicKey;
    }

    public void setHsmKeyVersion(String hsmKeyVersion) {
        this.hsmKeyVersion = hsmKeyVersion;
    }

    public void setUserInformation(BooleanStringTypeEnum userInformation) {
        this.userInformation = userInformation;
    }

    @Override
    public String toString() {
        return "DtoInitRequest{" +
                "userInformation=" + userInformation +
                ", hsmDeviceUUIDPublicKey='" + hsmDeviceUUIDPublicKey + '\'' +
                ", hsmKeyVersion='" + hsmKeyVersion + '\'' +
                '}';
    }
}
