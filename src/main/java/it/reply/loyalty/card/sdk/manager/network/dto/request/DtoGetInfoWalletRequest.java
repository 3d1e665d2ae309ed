/*
 * Request holding a filter string, an hsmKeyVersion string and an ivRequired value typed as
 * BooleanStringTypeEnum. Unlike most request classes beside it, it does not implement
 * Serializable.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.BooleanStringTypeEnum;

public class DtoGetInfoWalletRequest {

    private String filter;
    private String hsmKeyVersion;
    /**
     * An enum rather than a boolean, so besides its constants it can also be null when never set.
     */
    private BooleanStringTypeEnum ivRequired;

    public String getFilter() {
        return filter;
    }

    public String getHsmKeyVersion() {
        return hsmKeyVersion;
    }

    public BooleanStringTypeEnum getIvRequired() {
        return ivRequired;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setHsmKeyVersion(String hsmKeyVersion) {
        this.hsmKeyVersion = hsmKeyVersion;
    }

    public void setIvRequired(BooleanStringTypeEnum ivRequired) {
        this.ivRequired = ivRequired;
    }

}
