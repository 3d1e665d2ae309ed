package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get an Emporium transaction.
* <p>
* Description: Request for get an Emporium transaction by its id.
*/
public class GetEmporiumTransactionIdRequest extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient int transactionId;

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
    public String getRequestUrl() {
        // transactionId is an int, so an unset value sends 0; 42 gives
        // .../emporium/transaction/42. Being transient, it appears only in the URL.
        return (SessionManager.getInstance().apiKey + "emporium/transaction/{id}").replace("{id}", String.valueOf(getTransactionId()));
    }

    // ==========================================
    // Public Methods: Setter/Getter
    // ==========================================

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
