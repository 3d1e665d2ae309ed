package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;
import com.garsalio.mpay.library.util.LibConstants;

import app.session.SessionManager;

public class GetAltTransactionReceiptRequest extends GenericGetRequest {

    private transient int transactionId;

    @Override
    public String getRequestUrl() {
        // Both values go into the query string without encoding. For example, id 42 gives
        // "...&transaction_id=42", with type taken from LibConstants.serviceAlt.
        String url = SessionManager.getInstance().baseUrl + "user/receipt/transaction?type={type}&transaction_id={id}";
        url = url.replace("{id}", String.valueOf(getTransactionId()));
        url = url.replace("{type}", LibConstants.serviceAlt);
        return url;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
