/*
 * Holds a Google Pay payment request: transaction code, amount and currency, which enter the MAC
 * at priorities 2, 3 and 4, plus the wallet payload, which is sent but not signed. The payload is
 * set after construction, from the PaymentData the wallet returned.
 */
package it.evroza.xpay.Models.WebApi.Requests.GooglePay;

import com.google.android.gms.wallet.PaymentData;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.WebApi.Annotations.MacParameter;

/**
 * Pays with the payment data Google Pay returned.
 */
public class ApiGooglePayRequest extends ApiBaseRequest {

    @SerializedName("codiceTransazione")
    @MacParameter(priority = 2)
    private final String codTrans;

    @SerializedName("importo")
    @MacParameter(priority = 3)
    private final long amount;

    @SerializedName("divisa")
    @MacParameter(priority = 4)
    private final String currency;

    /**
     * This field is not final and is not a MAC parameter. setGooglePayPayload fills it later, and
     * it is serialised under "googlePay" without entering the MAC.
     */
    @SerializedName("googlePay")
    private Object googlePayPayload;

    public ApiGooglePayRequest(String alias, String codTrans, String currency, long amount) {
        super(alias);
        this.codTrans = codTrans;
        this.currency = currency;
        this.amount = amount;
    }

    /**
     * Copies only alias, code, amount and currency. The copy starts with no payload, so
     * setGooglePayPayload has to be called on it too before it carries wallet data.
     */
    public ApiGooglePayRequest(ApiGooglePayRequest request) {
        this(request.getAlias(), request.codTrans, request.currency, request.amount);
    }

    public String getCodTrans() {
        return codTrans;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setGooglePayPayload(PaymentData paymentData) {
        // Parsing the wallet JSON into a tree makes Gson write it as a nested JSON object instead
        // of one escaped string.
        this.googlePayPayload = JsonParser.parseString(paymentData.toJson());
    }
}
