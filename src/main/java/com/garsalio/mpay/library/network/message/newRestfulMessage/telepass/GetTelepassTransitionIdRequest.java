/*
 * Builds the GET URL for an emporium transaction from its numeric id.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetTelepassTransitionIdRequest extends GenericGetRequest {

    /**
     * A transient int, so it is left out of serialization and defaults to 0 if never set.
     */
    private transient int transactionId;

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        String telepassUrl = apiKey + "emporium/transaction/{id}";
        // An id of 57 yields apiKey plus emporium/transaction/57; an id that was never set yields
        // emporium/transaction/0.
        return telepassUrl.replace("{id}", String.valueOf(getTransactionId()));

    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
