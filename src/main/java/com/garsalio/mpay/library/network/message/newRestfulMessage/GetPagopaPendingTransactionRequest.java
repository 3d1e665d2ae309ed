package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get PagoPA pending transaction.
* <p>
* Description: Request for get PagoPA pending transaction.
*/
public class GetPagopaPendingTransactionRequest extends GenericGetRequest {

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
	@Override
	public String getRequestUrl() {
		// Takes no parameters, so the URL is the same on every call.
		return SessionManager.getInstance().apiKey + "pagopa/pending_transaction";
	}

}
