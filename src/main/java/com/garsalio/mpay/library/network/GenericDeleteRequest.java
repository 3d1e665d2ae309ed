/*
 * Fixes the HTTP verb to Volley's DELETE for every subclass of the shared REST request base.
 */
package com.garsalio.mpay.library.network;

import com.android.volley.Request;

public abstract class GenericDeleteRequest extends GenericRestRequest {

	@Override
	public int getRequestMethod() {
		return Request.Method.DELETE;
	}	
}
