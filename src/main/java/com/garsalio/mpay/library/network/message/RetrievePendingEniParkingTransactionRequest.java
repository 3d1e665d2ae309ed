/*
 * Request for "retrievePendingTransaction" with an empty body set in the constructor;
 * RetrievePendingTransactionRequest is built with the same identifier.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrievePendingEniParkingTransactionRequest extends RestRequest<RetrievePendingEniParkingTransactionRequest.RequestBody> {


    public RetrievePendingEniParkingTransactionRequest() {
        super("retrievePendingTransaction", false);

        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {}


}
