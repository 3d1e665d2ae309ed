package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
 * Summary: Request for get an Emporium transaction receipt as PDF.
 * <p>
 * Description: Request for get an Emporium transaction receipt as PDF.
 */
public class GetEmporiumTransactionReceiptPdfRequest extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient int transactionId;

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
    public String getRequestUrl() {
        // The path starts at alt/app, not emporium as in GetEmporiumTransactionReceiptRequest.
        // transactionId 42 gives .../alt/app/transaction/42/receipt?pdf=true; an unset id sends 0.
        return (SessionManager.getInstance().apiKey + "alt/app/transaction/{id}/receipt?pdf=true").replace("{id}", String.valueOf(getTransactionId()));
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
