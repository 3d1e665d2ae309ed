/*
 * Holds a contract number and a group, which Gson writes as numeroContratto and gruppo; both are
 * set only in the constructor.
 */
package it.evroza.xpay.threeDS2.models;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

/**
 * A stored card contract (recurring payment) for the init request.
 */
public class Contract3DS2 {

    /**
     * Priority 4 places the number among the MAC inputs; the group has no MacParameter and no
     * getter.
     */
    @SerializedName("numeroContratto")
    @MacParameter(priority = 4)
    private final String contractNumber;

    @SerializedName("gruppo")
    private final String group;

    public Contract3DS2(String contractNumber, String group) {
        this.contractNumber = contractNumber;
        this.group = group;
    }

    public String getContractNumber() {
        return contractNumber;
    }
}
