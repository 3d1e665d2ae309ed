/*
 * GET request for a transaction receipt in PDF form; the id fills the path and the fixed query
 * "pdf=true" is part of the template.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetAltTransactionReceiptPdfRequest extends GenericGetRequest {
    private transient int transactionId;

    @Override
    public String getRequestUrl() {
        String url = SessionManager.getInstance().baseUrl + "alt/app/transaction/{id}/receipt?pdf=true";

        // The substitution runs on the full URL and replaces every "{id}" it finds; for example,
        // id 7 yields base URL + "alt/app/transaction/7/receipt?pdf=true".
        url = url.replace("{id}", String.valueOf(getTransactionId()));

        return url;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
