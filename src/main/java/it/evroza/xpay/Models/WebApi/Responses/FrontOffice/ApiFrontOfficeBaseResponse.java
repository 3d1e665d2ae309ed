package it.evroza.xpay.Models.WebApi.Responses.FrontOffice;

import it.evroza.xpay.Models.Error;

import java.util.HashMap;

/**
 * The outcome a payment page returns to the app, with the MAC the page signed it with and the
 * fields it added.
 */
public abstract class ApiFrontOfficeBaseResponse {

    private final String alias;
    private final String codTrans;
    private final String mac;
    private final HashMap<String, String> customFields;
    private Error error;

    protected ApiFrontOfficeBaseResponse(String alias, String codTrans, String mac, HashMap<String, String> customFields) {
        this.alias = alias;
        this.codTrans = codTrans;
        this.mac = mac;
        this.customFields = customFields;
    }

    public String getAlias() {
        return alias;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public String getMac() {
        return mac;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
