/*
 * Request body for the 3DS2 init call, built in one step from a CreateNonce3DS2Request and
 * serialized by Gson. It copies the transaction code, amount, currency, request type, contract,
 * card and soft-decline flag. Annotated priorities are codTrans 2 and amount 3, while contract and
 * card are nested groups whose own fields carry their priorities, such as pan 5 in Card.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.WebApi.Annotations.MacGroup;
import it.evroza.xpay.WebApi.Annotations.MacParameter;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Request;
import it.evroza.xpay.threeDS2.models.Card;
import it.evroza.xpay.threeDS2.models.Contract3DS2;

public class Api3DS2InitRequest extends ApiBaseRequest {

    @SerializedName("codiceTransazione")
    @MacParameter(priority = 2)
    private final String codTrans;

    @SerializedName("importo")
    @MacParameter(priority = 3)
    private final String amount;

    @SerializedName("divisa")
    private final String currency;

    @SerializedName("tipo_richiesta")
    private final String requestType;

    @SerializedName("contratto")
    @MacGroup
    private final Contract3DS2 contract3DS2;

    @SerializedName("carta")
    @MacGroup
    private final Card card;

    /**
     * As a primitive boolean this is always present in the JSON, false when not set.
     */
    @SerializedName("softDecline")
    private final boolean softDecline;

    @SerializedName("informazioniSicurezza")
    private final String securityInfos;

    @SerializedName("dataAndroid")
    private final Object androidData;


    public Api3DS2InitRequest(CreateNonce3DS2Request createNonce3DS2Request) {
        // The request's alias is what the base class receives as its API key.
        super(createNonce3DS2Request.getAlias());

        this.codTrans = createNonce3DS2Request.getCodTrans();
        // Amount and currency are sent as text produced by String.valueOf of the request's values,
        // not as JSON numbers.
        this.amount = String.valueOf(createNonce3DS2Request.getAmount());
        this.currency = String.valueOf(createNonce3DS2Request.getCurrency());
        this.requestType = createNonce3DS2Request.getRequestType();
        this.contract3DS2 = createNonce3DS2Request.getContract3DS2();
        this.card = createNonce3DS2Request.getCard();
        this.softDecline = createNonce3DS2Request.isSoftDecline();

        // Both this and androidData are always null from this constructor, so a Gson instance with
        // default settings leaves these keys out of the body.
        this.securityInfos = null;

        this.androidData = null;

    }

    public String getAmount() {
        return amount;
    }

    public Object getAndroidData() {
        return androidData;
    }

    public Card getCard() {
        return card;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public Contract3DS2 getContract3DS2() {
        return contract3DS2;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getSecurityInfos() {
        return securityInfos;
    }

    public boolean isSoftDecline() {
        return softDecline;
    }
}
