/*
 * Builds the updateMissionCompleted request with a body that declares no fields, so the call
 * carries no payload data of its own.
 */
package com.garsalio.mpay.library.network.message;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateMissionCompletedRequest extends RestRequest<UpdateMissionCompletedRequest.RequestBody> {

	public static class RequestBody implements RequestPayload {

	}

	public UpdateMissionCompletedRequest() {
		super("updateMissionCompleted", false);
		super.setBody(new RequestBody());
	}
}
