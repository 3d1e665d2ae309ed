package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get an Emporium transaction receipt.
* <p>
* Description: Request for get an Emporium transaction receipt.
*/
public class GetEmporiumTransactionReceiptRequest extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient int transactionId;

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
	@Override
	public String getRequestUrl() {
		// transactionId 42 gives .../emporium/transaction/42/receipt. The int is 0 when unset, and
		// being transient it is sent only in the path.
		return (SessionManager.getInstance().apiKey + "emporium/transaction/{id}/receipt").replace("{id}", String.valueOf(getTransactionId()));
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
