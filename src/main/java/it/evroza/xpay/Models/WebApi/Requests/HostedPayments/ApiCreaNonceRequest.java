/*
 * Carries a card-nonce request for hosted payments: the transaction code, currency and amount,
 * signed at MAC priorities 2, 3 and 4, and the card number, expiry and security code. The card
 * fields are serialised but stay out of the MAC. The constructor fixes all values.
 */
package it.evroza.xpay.Models.WebApi.Requests.HostedPayments;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.WebApi.Annotations.MacParameter;

/**
 * Creates a nonce for card data (hosted payments): the card and the payment it is for.
 */
public class ApiCreaNonceRequest extends ApiBaseRequest {

    @SerializedName("codiceTransazione")
    @MacParameter(priority = 2)
    private final String codTrans;

    /**
     * Currency comes before amount here (priority 3, then 4), the reverse of the Google Pay
     * request, so the MAC string joins them in this order.
     */
    @SerializedName("divisa")
    @MacParameter(priority = 3)
    private final String currency;

    @SerializedName("importo")
    @MacParameter(priority = 4)
    private final long amount;

    /**
     * The card fields have no MacParameter and no getter; they reach the gateway only through
     * serialisation under pan, scadenza and cvv.
     */
    @SerializedName("pan")
    private final String pan;

    @SerializedName("scadenza")
    private final String expiry;

    @SerializedName("cvv")
    private final String cvv;

    public ApiCreaNonceRequest(String alias, String codTrans, String currency, long amount, String pan,
                               String expiry, String cvv) {
        super(alias);
        this.codTrans = codTrans;
        this.currency = currency;
        this.amount = amount;
        this.pan = pan;
        this.expiry = expiry;
        this.cvv = cvv;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public String getCurrency() {
        return currency;
    }

    public long getAmount() {
        return amount;
    }
}
