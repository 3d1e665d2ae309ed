/*
 * Hosted-page payment request: codTrans, divisa and importo form its MAC at priorities 1 to 3, and
 * getPostFields lists the page fields in a fixed order. clientType is posted but has no
 * MacParameter annotation, so it is not part of the MAC.
 */
package it.evroza.xpay.Models.WebApi.Requests.FrontOffice;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A payment on the hosted payment page (QP).
 */
public class ApiFrontOfficeQPRequest extends ApiFrontOfficeBaseRequest {

    /**
     * The base class also keeps codTrans, but only this annotated copy enters the MAC.
     */
    @SerializedName("codTrans")
    @MacParameter(priority = 1)
    private final String codTrans;

    @SerializedName("divisa")
    @MacParameter(priority = 2)
    private final String divisa;

    @SerializedName("importo")
    @MacParameter(priority = 3)
    private final long importo;

    private final String clientType;

    public ApiFrontOfficeQPRequest(String alias, String codTrans, String currency, long amount, String clientType,
                                   HashMap<String, String> extraKeys) {
        super(alias, codTrans, extraKeys);
        this.codTrans = codTrans;
        this.divisa = currency;
        this.importo = amount;
        this.clientType = clientType;
    }

    @Override
    public String getCurrency() {
        return divisa;
    }

    @Override
    public long getAmount() {
        return importo;
    }

    public String getDivisa() {
        return divisa;
    }

    public long getImporto() {
        return importo;
    }

    public String getClientType() {
        return clientType;
    }

    @Override
    protected Map<String, String> getPostFields() {
        // LinkedHashMap keeps insertion order, so getPostUrl emits alias, clientType, codTrans,
        // divisa and importo, then mac and the extra keys; an extra key that repeats one of these
        // replaces its value in place.
        Map<String, String> f = new LinkedHashMap<>();
        f.put("alias", getAlias());
        // getPostUrl drops any field whose value is null, so a null clientType is left out of the
        // query string.
        f.put("clientType", clientType);
        f.put("codTrans", codTrans);
        f.put("divisa", divisa);
        f.put("importo", String.valueOf(importo));
        return f;
    }
}
