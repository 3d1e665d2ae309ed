/*
 * Request for "retrievePendingParkingTransaction" carrying an empty body that the constructor
 * installs; the explicit RequestBody constructor only calls super.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrievePendingParkingTransactionRequest extends RestRequest<RetrievePendingParkingTransactionRequest.RequestBody> {

    public RetrievePendingParkingTransactionRequest() {
        super("retrievePendingParkingTransaction", false);

        super.setBody(new RequestBody());
    }


    public static class RequestBody implements RequestPayload {
        public RequestBody() {
            super();
        }
    }
}
