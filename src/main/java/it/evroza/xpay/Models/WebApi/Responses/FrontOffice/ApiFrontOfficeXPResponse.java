/*
 * Models the outcome an XPay payment page returns. The full constructor fills every value; the
 * short form keeps only terminal and transaction id, for when the app must fetch the outcome from
 * the gateway. Transaction id, outcome, authorisation code and amount enter the MAC in that order,
 * and the transaction id and MAC also go to the base class. Fields without SerializedName keep
 * their Java names when Gson reads or writes them.
 */
package it.evroza.xpay.Models.WebApi.Responses.FrontOffice;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

import java.util.Date;
import java.util.HashMap;

/**
 * Outcome of an XPay payment page (XP) payment. Its MAC covers the transaction id, outcome,
 * authorisation code and amount.
 */
public class ApiFrontOfficeXPResponse extends ApiFrontOfficeBaseResponse {

    @SerializedName("TRANSACTION_ID")
    @MacParameter(priority = 1)
    private final String transactionId;

    @SerializedName("RESPONSE")
    @MacParameter(priority = 2)
    private final String outcome;

    @SerializedName("AUTH_CODE")
    @MacParameter(priority = 3)
    private final String authCode;

    /**
     * The amount is kept as a String, so the MAC joins that text exactly as stored rather than a
     * number formatted from a long.
     */
    @SerializedName("AMOUNT")
    @MacParameter(priority = 4)
    private final String amount;

    private final Date transactionDate;
    private final String brand;
    /**
     * Currency is a number here, unlike the text currency codes of the requests; the short
     * constructor sets it to 0.
     */
    private final int currency;
    private final String transactionType;
    private final String region;
    private final String country;
    private final String productType;
    private final String liabilityShift;
    private final String userEmail;
    private final String language;
    private final String merchantNumber;

    /**
     * Known only by terminal and transaction id: the app asks the gateway for the outcome.
     */
    public ApiFrontOfficeXPResponse(String terminalId, String transactionId) {
        // The terminal id is passed as alias. Every other value is null, currency is 0 and the
        // custom fields are an empty map, so getCustomFields does not return null for this form.
        this(terminalId, transactionId, null, null, null, null, 0, null, null, null, null, null, null, null,
                null, null, null, new HashMap<>());
    }

    public ApiFrontOfficeXPResponse(String alias, String transactionId, String outcome, String authCode,
                                    Date transactionDate, String brand, int currency, String transactionType,
                                    String amount, String region, String country, String productType,
                                    String liabilityShift, String mac, String userEmail, String language,
                                    String merchantNumber, HashMap<String, String> customFields) {
        // The transaction id also becomes the base class's codTrans.
        super(alias, transactionId, mac, customFields);
        this.transactionId = transactionId;
        this.outcome = outcome;
        this.authCode = authCode;
        this.transactionDate = transactionDate;
        this.brand = brand;
        this.currency = currency;
        this.transactionType = transactionType;
        this.amount = amount;
        this.region = region;
        this.country = country;
        this.productType = productType;
        this.liabilityShift = liabilityShift;
        this.userEmail = userEmail;
        this.language = language;
        this.merchantNumber = merchantNumber;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAmount() {
        return amount;
    }
}
