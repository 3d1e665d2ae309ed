/*
 * Immutable request for creating a 3DS2 nonce. The constructor validates its arguments and throws
 * Validation3DSException on the first rule broken, so an instance exists only when all checks
 * pass. The API key goes to ApiBaseRequest. The request type is stored as its string form and
 * defaults to PA when null, and the type decides whether card data, contract data or both are
 * required.
 */
package it.evroza.xpay.threeDS2;

import android.text.TextUtils;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.threeDS2.enums.RequestType3DS2;
import it.evroza.xpay.threeDS2.exceptions.Validation3DSException;
import it.evroza.xpay.threeDS2.models.Card;
import it.evroza.xpay.threeDS2.models.Contract3DS2;

@SuppressWarnings("WeakerAccess")
public class CreateNonce3DS2Request extends ApiBaseRequest {

    private final String codTrans;
    private final long amount;
    private final int currency;
    private final String requestType;
    private final boolean softDecline;
    private final Contract3DS2 contract3DS2;
    private final Card card;

    public long getAmount() {
        return amount;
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

    public int getCurrency() {
        return currency;
    }

    public String getRequestType() {
        return requestType;
    }

    public boolean isSoftDecline() {
        return softDecline;
    }

    /**
     * Shorter form that fixes softDecline to false.
     */
    public CreateNonce3DS2Request(String apiKey, String codTrans, long amount, int currency, RequestType3DS2 requestType,
                                  Contract3DS2 contract3DS2, Card card) throws Validation3DSException {
        this(apiKey, codTrans, amount, currency, requestType, contract3DS2, card, false);
    }

    public CreateNonce3DS2Request(String apiKey, String codTrans, long amount, int currency, RequestType3DS2 requestType,
                                  Contract3DS2 contract3DS2, Card card, boolean softDecline) throws Validation3DSException {
        super(apiKey);

        // TextUtils.isEmpty rejects both null and the empty string.
        if (TextUtils.isEmpty(codTrans)) {
            throw new Validation3DSException("ApiCreaNonce3DS2Request - CodTrans must not be null");
        }
        this.codTrans = codTrans;

        // Zero is accepted; only negative amounts fail.
        if(amount < 0) {
            throw new Validation3DSException("ApiCreaNonce3DS2Request - Unable to set negative amount");
        }
        this.amount = amount;

        // Only currency code 978 passes; any other number throws.
        if(currency != 978) {
            throw new Validation3DSException("ApiCreaNonce3DS2Request - This method support only EUR(978) as currency");
        }
        this.currency = currency;

        if(requestType == null) {
            this.requestType = RequestType3DS2.PA.toString();
            XPayLogger.logInfo("ApiCreaNonce3DS2Request - Request type not specified, use default (PA)");
        } else {
            this.requestType = requestType.toString();
        }

        // Validation request type and parameters
        if(requestType == RequestType3DS2.PR && contract3DS2 == null) {
            throw new Validation3DSException("ApiCreaNonce3DS2Request - Unable to process PR without contract");
        }

        if(requestType == RequestType3DS2.PA && card == null) {
            throw new Validation3DSException("ApiCreaNonce3DS2Request - Unable to process PA without card data");
        }

        if(requestType == RequestType3DS2.PP && (card == null || contract3DS2 == null)) {
            throw new Validation3DSException("ApiCreaNonce3DS2Request - Unable to process PP without card and contract data");
        }

        // Assigned only after every check above has passed.
        this.softDecline = softDecline;
        this.contract3DS2 = contract3DS2;
        this.card = card;
    }
}
