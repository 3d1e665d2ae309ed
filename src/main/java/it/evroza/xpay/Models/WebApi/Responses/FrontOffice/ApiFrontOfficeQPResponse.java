package it.evroza.xpay.Models.WebApi.Responses.FrontOffice;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

import java.util.HashMap;

/**
 * Outcome of a hosted payment page (QP) payment. Its MAC covers codTrans, esito, importo,
 * divisa, data, orario and codAut.
 */
public class ApiFrontOfficeQPResponse extends ApiFrontOfficeBaseResponse {

    @SerializedName("codTrans")
    @MacParameter(priority = 1)
    private final String codTrans;

    @SerializedName("esito")
    @MacParameter(priority = 2)
    private String esito;

    @SerializedName("importo")
    @MacParameter(priority = 3)
    private final long importo;

    @SerializedName("divisa")
    @MacParameter(priority = 4)
    private final String divisa;

    @SerializedName("data")
    @MacParameter(priority = 5)
    private final String data;

    @SerializedName("orario")
    @MacParameter(priority = 6)
    private final String orario;

    @SerializedName("codAut")
    @MacParameter(priority = 7)
    private final String codAut;

    private final String brand;

    /**
     * Known only by codTrans and amount: the app asks the gateway for the outcome.
     */
    public ApiFrontOfficeQPResponse(String alias, String codTrans, long amount) {
        this(alias, amount, codTrans, null, null, null, null, null, null, null, new HashMap<>());
    }

    public ApiFrontOfficeQPResponse(String alias, long importo, String codTrans, String divisa, String brand, String mac,
                                    String esito, String data, String orario, String codAut,
                                    HashMap<String, String> customFields) {
        super(alias, codTrans, mac, customFields);
        this.codTrans = codTrans;
        this.importo = importo;
        this.divisa = divisa;
        this.brand = brand;
        this.esito = esito;
        this.data = data;
        this.orario = orario;
        this.codAut = codAut;
    }

    public String getEsito() {
        return esito;
    }

    public long getImporto() {
        return importo;
    }

    public String getDivisa() {
        return divisa;
    }

    public String getData() {
        return data;
    }

    public String getOrario() {
        return orario;
    }

    public String getCodAut() {
        return codAut;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Marks a response whose MAC did not match: the payment must not count as done.
     */
    public void invalidateResponse() {
        this.esito = "KO";
    }
}
