/*
 * Builds a request under the operation name skipVirtualization, which differs from the class name;
 * its body declares no fields.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class SkipLoyaltyVirtualizationRequest extends RestRequest<SkipLoyaltyVirtualizationRequest.RequestBody> {

	public static class RequestBody implements RequestPayload {

	}

	public SkipLoyaltyVirtualizationRequest() {
		super("skipVirtualization", false);
		super.setBody(new RequestBody());
	}
}
