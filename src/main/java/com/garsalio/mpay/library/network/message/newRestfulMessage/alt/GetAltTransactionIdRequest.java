/*
 * GET request that fetches one alt transaction by integer id; the id is transient, so it only
 * fills the URL path.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetAltTransactionIdRequest extends GenericGetRequest {

    private transient int transactionId;

    @Override
    public String getRequestUrl() {
        String url = SessionManager.getInstance().baseUrl + "alt/app/transaction/{id}";
        // With the default id 0 the path becomes ".../transaction/0", so setTransactionId must be
        // called first.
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
