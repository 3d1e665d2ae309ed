/*
 * Builds the setNotifyPromoCode request with a body that declares no fields, so the call carries
 * no payload data of its own.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class SetNotifyPromoCodeRequest extends RestRequest<SetNotifyPromoCodeRequest.RequestBody> {

	public static class RequestBody implements RequestPayload {

	}

	public SetNotifyPromoCodeRequest() {
		super("setNotifyPromoCode", false);
		super.setBody(new RequestBody());
	}
}
