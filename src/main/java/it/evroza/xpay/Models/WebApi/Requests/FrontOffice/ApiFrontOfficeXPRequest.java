/*
 * Builds a payment request for the XPay payment page, addressed by terminal, and turns it into the
 * fields posted to that page. The constructor stores each value once and hands alias, transaction
 * id and extra keys to the base request. The getters and getPostFields then read those same
 * values. Terminal id, transaction id, currency and amount also carry MAC priorities 1 to 4, so
 * they enter the MAC in that order.
 */
package it.evroza.xpay.Models.WebApi.Requests.FrontOffice;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A payment on the XPay payment page (XP), addressed by terminal.
 */
public class ApiFrontOfficeXPRequest extends ApiFrontOfficeBaseRequest {

    @SerializedName("TERMINAL_ID")
    @MacParameter(priority = 1)
    private final String terminalId;

    @SerializedName("TRANSACTION_ID")
    @MacParameter(priority = 2)
    private final String transId;

    @SerializedName("CURRENCY")
    @MacParameter(priority = 3)
    private final String currency;

    @SerializedName("AMOUNT")
    @MacParameter(priority = 4)
    private final long amount;

    private final String actionCode;
    private final String language;
    private final String notificationUrl;
    private final String versCode;
    private final String email;
    private final String coPlatform;
    private final String orderDesc;
    private final String msgType;

    public ApiFrontOfficeXPRequest(String alias, String terminalId, String transId, String currency, long amount,
                                   String actionCode, String language, String notificationUrl, String versCode,
                                   String email, String coPlatform, String orderDesc, String msgType,
                                   HashMap<String, String> extraKeys) {
        // The transaction id is handed to the base class and also kept in transId, which
        // getTransId, the MAC and the posted fields read.
        super(alias, transId, extraKeys);
        this.terminalId = terminalId;
        this.transId = transId;
        this.currency = currency;
        this.amount = amount;
        this.actionCode = actionCode;
        this.language = language;
        this.notificationUrl = notificationUrl;
        this.versCode = versCode;
        this.email = email;
        this.coPlatform = coPlatform;
        this.orderDesc = orderDesc;
        this.msgType = msgType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTransId() {
        return transId;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getVersCode() {
        return versCode;
    }

    public String getEmail() {
        return email;
    }

    public String getCoPlatform() {
        return coPlatform;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getMsgType() {
        return msgType;
    }

    @Override
    protected Map<String, String> getPostFields() {
        // A LinkedHashMap keeps the fields in insertion order, so they are posted in the order
        // written below; a HashMap would give no fixed order.
        Map<String, String> f = new LinkedHashMap<>();
        f.put("TERMINAL_ID", terminalId);
        f.put("TRANSACTION_ID", transId);
        f.put("CURRENCY", currency);
        // The amount is sent as the plain decimal text of the long, so 1250 becomes "1250", with
        // no separator or currency symbol added.
        f.put("AMOUNT", String.valueOf(amount));
        f.put("ACTION_CODE", actionCode);
        f.put("LANGUAGE", language);
        f.put("NOTIFICATION_URL", notificationUrl);
        f.put("VERSION_CODE", versCode);
        f.put("EMAIL", email);
        f.put("CO_PLATFORM", coPlatform);
        f.put("ORDER_DESC", orderDesc);
        f.put("MESSAGE_TYPE", msgType);
        return f;
    }
}
