/*
 * Fixes the HTTP verb to Volley's GET, so the shared base sends an empty string as the body.
 */
package com.garsalio.mpay.library.network;

import com.android.volley.Request;

public abstract class GenericGetRequest extends GenericRestRequest {

	@Override
	public int getRequestMethod() {
		return Request.Method.GET;
	}
	
}
