/*
 * Fixes the verb to POST for typed requests, which makes the shared base serialise the body to
 * JSON.
 */
package com.garsalio.mpay.library.network;

import com.android.volley.Request;

import app.network.RequestPayload;

public abstract class GenericPostRequest <T extends RequestPayload> extends GenericRestRequest<T> {


	@Override
	public int getRequestMethod() {
		return Request.Method.POST;
	}
}
