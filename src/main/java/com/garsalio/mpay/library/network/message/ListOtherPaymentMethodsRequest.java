/*
 * Builds the request for the listOtherPaymentMethods operation. Its body has no fields, so only
 * the operation name set in the constructor sets it apart.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class ListOtherPaymentMethodsRequest extends RestRequest<ListOtherPaymentMethodsRequest.RequestBody> {

    public static class RequestBody implements RequestPayload { }

    public ListOtherPaymentMethodsRequest() {
        super("listOtherPaymentMethods", false);
        super.setBody(new RequestBody());
    }

}
