/*
 * Builds a "getLoyaltyPrizes" request whose body is set to null. Its empty RequestBody type is
 * never instantiated in this class.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class GetLoyaltyPrizesRequest extends RestRequest<GetLoyaltyPrizesRequest.RequestBody> {

    public GetLoyaltyPrizesRequest() {
        super("getLoyaltyPrizes", false);
        setBody(null);
    }

    // Request Body
    public static class RequestBody implements RequestPayload {
    }
}
